/*
 * Shows a date dialog for either the start or the end of an event and reports the chosen day back
 * through OnPickerFragmentListener. newInstance fills the flag, both instants and the listener.
 * onCreateDialog opens the picker on whichever instant the flag selects, and onSaveInstanceState
 * stores the same three values so a recreated fragment can rebuild them. onDateSet replaces only
 * the year, month and day of the chosen instant, keeping its time of day, and moves the other
 * instant when the new date would cross it.
 */
package com.talranex.kzl.talranex.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    /**
     * Chooses both the instant that seeds the picker and the branch that runs in onDateSet.
     */
    private boolean isClickStartDate = false;
    private long eventStartDateTime;
    private long eventEndDateTime;

    private OnPickerFragmentListener listener;

    /**
     * Only this factory sets the listener; after recreation it comes from the activity instead,
     * which must then implement OnPickerFragmentListener for the cast in onCreateDialog to work.
     */
    public static DialogFragment newInstance(boolean _isClickStartDate, long _eventEndDateTime, long _eventStartDate, OnPickerFragmentListener _listener) {

        DatePickerFragment datePickerFragment = new DatePickerFragment();

        datePickerFragment.isClickStartDate = _isClickStartDate;
        datePickerFragment.eventEndDateTime = _eventEndDateTime;
        datePickerFragment.eventStartDateTime = _eventStartDate;

        datePickerFragment.listener = _listener;

        return datePickerFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment the system recreates (the screen turned) is built empty: its values come
        // back from the saved state, and its listener is the editor it is attached to.
        if (savedInstanceState != null) {
            isClickStartDate = savedInstanceState.getBoolean("isClickStartDate");
            eventEndDateTime = savedInstanceState.getLong("eventEndDateTime");
            eventStartDateTime = savedInstanceState.getLong("eventStartDateTime");
            listener = (OnPickerFragmentListener) getActivity();
        }
        // Use the selected start or end date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(isClickStartDate ? eventStartDateTime : eventEndDateTime);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read back in onCreateDialog; a missing key reads back as 0.
        outState.putBoolean("isClickStartDate", isClickStartDate);
        outState.putLong("eventEndDateTime", eventEndDateTime);
        outState.putLong("eventStartDateTime", eventStartDateTime);
    }

    public void onDateSet(DatePicker view, int year, int month, int day) {

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(isClickStartDate ? eventStartDateTime : eventEndDateTime); // keeps its time of day
        c.set(year, month, day);

        Calendar oc = Calendar.getInstance();
        if (isClickStartDate) {

            // old endDate
            oc.setTimeInMillis(eventEndDateTime);
            oc.set(oc.get(Calendar.YEAR), oc.get(Calendar.MONTH), oc.get(Calendar.DAY_OF_MONTH)); // for compare purpose

            // Example: start 5 March 10:00, end 6 March 11:00, picking 8 March makes c 8 March
            // 10:00, later than the end, so the end takes that same instant and is reported before
            // the start.
            if (c.getTimeInMillis() > oc.getTimeInMillis()) {
                eventEndDateTime = c.getTimeInMillis();
                listener.setEventDateTimeData(eventEndDateTime,false);
            }

            eventStartDateTime = c.getTimeInMillis();
            listener.setEventDateTimeData(eventStartDateTime,true);
        } else {

            // old startDate
            oc.setTimeInMillis(eventStartDateTime);
            oc.set(oc.get(Calendar.YEAR), oc.get(Calendar.MONTH), oc.get(Calendar.DAY_OF_MONTH)); // for compare purpose

            // Mirror case: an end dated before the start pulls the start to the same instant, and
            // the start is reported first.
            if (c.getTimeInMillis() < oc.getTimeInMillis()) {
                eventStartDateTime = c.getTimeInMillis();
                listener.setEventDateTimeData(eventStartDateTime, true);
            }

            eventEndDateTime = c.getTimeInMillis();
            listener.setEventDateTimeData(eventEndDateTime,false);
        }
    }
}
