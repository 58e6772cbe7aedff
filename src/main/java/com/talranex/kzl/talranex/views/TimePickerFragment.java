/*
 * Shows a time dialog for the start or end of an event and reports the result through
 * OnPickerFragmentListener. The factory sets the flag, both instants and the listener, and
 * onSaveInstanceState keeps the three values for a recreated fragment. onCreateDialog opens the
 * clock on the selected instant in the device's 12- or 24-hour style. onTimeSet swaps in the new
 * hour and minute and keeps the date. When the change crosses the other instant, it moves that one
 * so the end stays 30 minutes after the start, or the start 30 minutes before the end.
 */
package com.talranex.kzl.talranex.views;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {

    private boolean isClickStartTime = false;
    private long eventEndDateTime;
    private long eventStartDateTime;

    private OnPickerFragmentListener listener;

    /**
     * Only this factory sets the listener; after recreation it comes from the activity, which must
     * then implement OnPickerFragmentListener.
     */
    public static DialogFragment newInstance(boolean _isClickStartTime, long _eventEndDateTime, long _eventStartDateTime, OnPickerFragmentListener _listener) {

        TimePickerFragment tFragment = new TimePickerFragment();
        tFragment.isClickStartTime = _isClickStartTime;
        tFragment.eventEndDateTime = _eventEndDateTime;
        tFragment.eventStartDateTime = _eventStartDateTime;

        tFragment.listener = _listener;

        return tFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment the system recreates (the screen turned) is built empty: its values come
        // back from the saved state, and its listener is the editor it is attached to.
        if (savedInstanceState != null) {
            isClickStartTime = savedInstanceState.getBoolean("isClickStartTime");
            eventEndDateTime = savedInstanceState.getLong("eventEndDateTime");
            eventStartDateTime = savedInstanceState.getLong("eventStartDateTime");
            listener = (OnPickerFragmentListener) getActivity();
        }
        // Use the selected start or end time as the default values for the picker
        final Calendar c = Calendar.getInstance();

        c.setTimeInMillis(isClickStartTime? eventStartDateTime :eventEndDateTime);

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        Dialog dialog =  new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));

        dialog.setTitle("");
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read back in onCreateDialog.
        outState.putBoolean("isClickStartTime", isClickStartTime);
        outState.putLong("eventEndDateTime", eventEndDateTime);
        outState.putLong("eventStartDateTime", eventStartDateTime);
    }

    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        Calendar c = Calendar.getInstance();
        if (isClickStartTime) {
            c.setTimeInMillis(eventStartDateTime);
            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
            c.set(Calendar.MINUTE, minute);

            // Example: with the end at 11:00, moving the start to 11:45 sets the end's MINUTE to
            // 75, which the lenient Calendar rolls to 12:15; the end is reported before the start.
            if (c.getTimeInMillis() > eventEndDateTime) {
                Calendar oc = Calendar.getInstance();
                oc.setTimeInMillis(c.getTimeInMillis());
                oc.set(Calendar.MINUTE, oc.get(Calendar.MINUTE)+30);
                eventEndDateTime = oc.getTimeInMillis();

                listener.setEventDateTimeData(eventEndDateTime,false);
            }

            eventStartDateTime = c.getTimeInMillis();
            listener.setEventDateTimeData(eventStartDateTime,true);
        } else {
            c.setTimeInMillis(eventEndDateTime);
            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
            c.set(Calendar.MINUTE, minute);

            // Mirror case: an end set to 9:10 before a 10:00 start sets the start's MINUTE to −20,
            // which rolls back to 8:40.
            if (c.getTimeInMillis() < eventStartDateTime) {
                Calendar oc = Calendar.getInstance();
                oc.setTimeInMillis(c.getTimeInMillis());
                oc.set(Calendar.MINUTE, oc.get(Calendar.MINUTE)-30);
                eventStartDateTime = oc.getTimeInMillis();

                listener.setEventDateTimeData(eventStartDateTime, true);
            }

            eventEndDateTime = c.getTimeInMillis();
            listener.setEventDateTimeData(eventEndDateTime,false);
        }
    }
}
