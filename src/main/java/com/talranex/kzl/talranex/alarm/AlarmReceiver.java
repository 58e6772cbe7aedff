/*
 * Handles a reminder alarm for a stored event. It reloads the event, works out a reminder time and
 * schedules it with AlarmManager, then forwards the same intent to AlarmNotificationService so the
 * current reminder is shown. setupAlarm builds a broadcast aimed back at this receiver, carrying
 * the title, note and ID extras that the service later reads. Scheduling happens only while today
 * is before the event's start day and the reminder is above zero.
 */
package com.talranex.kzl.talranex.alarm;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.talranex.kzl.talranex.dao.DataHelperEvent;
import com.talranex.kzl.talranex.dao.DataStoreFormat;
import com.talranex.kzl.talranex.utils.AppEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {
    public static final String EVENT_ID = "request_event_notification_id";
    public static final String EVENT_TITLE = "request_event_notification_title";
    public static final String EVENT_NOTE = "request_event_notification_note";
    public static final String EVENT_NOTI_ID = "request_event_notification_noti_id";

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // An intent without extras is ignored entirely, so no alarm is scheduled and the service
        // is not started.
        if (extras != null) {
            // A missing ID falls back to the string "null", which is passed to the lookup as is.
            String eventID = extras.getString(AlarmReceiver.EVENT_ID,"null");
            int notiID = extras.getInt(AlarmReceiver.EVENT_NOTI_ID);

            DataHelperEvent dh = DataStoreFormat.getInstance(context);
            AppEvent event = dh.getEvent(eventID);
            int reminderMinute = event.getEventReminder();
            String strRepeat = event.getEventRepeat();
            // The repeat string is a comma list of numbers that are compared with
            // Calendar.DAY_OF_WEEK (1 = Sunday to 7 = Saturday). Empty pieces are skipped, so an
            // empty string gives an empty list and takes the one-off branch.
            String[] strArray = strRepeat.split(",");
            List<Integer> arrWeekday = new ArrayList<>();
            for (String value : strArray) {
                if (!value.isEmpty()) {
                    arrWeekday.add(Integer.valueOf(value));
                }
            }
            Calendar eCalendar = Calendar.getInstance();
            int eYear = event.getStartYear();
            int eMonth = event.getStartMonth();
            int eDay = event.getStartDay();
            // The start day is set at local midnight; the time of day is restored from
            // getStartDateTime in setupAlarm.
            eCalendar.set(eYear, eMonth, eDay,0,0,0);
            eCalendar.set(Calendar.MILLISECOND, 0);

            Calendar calendar = Calendar.getInstance();
            int cYear = calendar.get(Calendar.YEAR);
            int cMonth = calendar.get(Calendar.MONTH);
            int cDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(cYear,cMonth,cDay,0,0,0);
            calendar.set(Calendar.MILLISECOND, 0); // both at midnight to the millisecond, so the start day compares equal
            // Nothing is scheduled on or after the start day.
            if (Long.compare(calendar.getTimeInMillis(),eCalendar.getTimeInMillis()) < 0) {
                if (arrWeekday.size() > 0) {
                    if(reminderMinute > 0) {
                        boolean bEndLoop = false;
                        // Steps from tomorrow one day at a time. The first day before the start
                        // whose weekday is in the list gets the alarm; if no such day comes first,
                        // the start day itself does. Example: today Monday, start the next Monday,
                        // repeat "4" (Wednesday); the loop skips Tuesday (3) and stops on
                        // Wednesday.
                        do {
                            calendar.add(Calendar.DAY_OF_MONTH, 1);

                            if (Long.compare(calendar.getTimeInMillis(),eCalendar.getTimeInMillis()) < 0) {
                                int wDay = calendar.get(Calendar.DAY_OF_WEEK);
                                if (arrWeekday.contains(wDay)) {
                                    setupAlarm(context, eCalendar, calendar, reminderMinute, event,notiID);
                                    bEndLoop = true;
                                }
                            } else if (Long.compare(calendar.getTimeInMillis(),eCalendar.getTimeInMillis()) == 0) {
                                setupAlarm(context, eCalendar, calendar, reminderMinute, event,notiID);
                                bEndLoop = true;
                            }
                        } while (!bEndLoop);
                    }
                } else {
                    if(reminderMinute > 0) {
                        setupAlarm(context, eCalendar, calendar, reminderMinute, event,notiID);
                    }
                }
            }

            // Explicitly specify that AlarmNotificationService will handle the intent.
            ComponentName comp = new ComponentName(context.getPackageName(),
                    AlarmNotificationService.class.getName());
            // Start the service, keeping the device awake while it is launching.
            WakefulBroadcastReceiver.startWakefulService(context, (intent.setComponent(comp)));
        }
    }

    /**
     * Mutates both calendars. eCalendar takes the full start time, while calendar keeps its chosen
     * day but gets the start's hour and the start's minute less the reminder.
     */
    private void setupAlarm(Context context, Calendar eCalendar, Calendar calendar, int reminderMinute, AppEvent event,int notiID) {
        eCalendar.setTimeInMillis(event.getStartDateTime());
        calendar.set(Calendar.HOUR_OF_DAY, eCalendar.get(Calendar.HOUR_OF_DAY));
        // Calendar is lenient, so a negative minute rolls back into the previous hour. For a 09:05
        // start with a 10-minute reminder the minute is set to -5, giving 08:55.
        calendar.set(Calendar.MINUTE, eCalendar.get(Calendar.MINUTE) - reminderMinute);
        calendar.set(Calendar.MILLISECOND,eCalendar.get(Calendar.MILLISECOND));

        Intent notiIntent = new Intent(context, AlarmReceiver.class);
        notiIntent.putExtra(AlarmReceiver.EVENT_ID, event.getEventId());
        notiIntent.putExtra(AlarmReceiver.EVENT_TITLE,event.getEventTitle());
        notiIntent.putExtra(AlarmReceiver.EVENT_NOTE, event.getEventNote());
        notiIntent.putExtra(AlarmReceiver.EVENT_NOTI_ID,notiID);

        // The event's hashCode is the request code. Flags 0 returns an existing matching
        // PendingIntent as it was, without replacing its extras.
        PendingIntent reminderPendingIntent = PendingIntent.getBroadcast(context, event.hashCode(), notiIntent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // RTC_WAKEUP wakes the device at the wall-clock time; if the service lookup returned
            // null, nothing is scheduled.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), reminderPendingIntent);
        }
    }
}
