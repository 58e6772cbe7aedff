/*
 * Shared keys and lookup tables for the calendar screens and events. The three day arrays are
 * parallel and Monday first, pairing each Calendar weekday constant with its short label.
 */
package com.talranex.kzl.talranex.apps;

import java.util.Calendar;

public interface ImpGlobals {
    String SELECTED_DAY = "TAG_SELECTED_DAY";
    String SELECTED_MONTH = "TAG_SELECTED_MONTH";
    String SELECTED_YEAR = "TAG_SELECTED_YEAR";
    String YEARLY_HOLIDAYS = "TAG_HOLIDAY_ACTIVITY_TYPE";
    String IS_NEW_EVENT = "TAG_NEW_EVENT";
    String OLD_EVENT = "TAG_UPDATE_EVENT";
    Integer[] arrayRepeatValue = {Calendar.MONDAY, Calendar.TUESDAY,Calendar.WEDNESDAY,Calendar.THURSDAY,Calendar.FRIDAY,Calendar.SATURDAY,Calendar.SUNDAY};
    /**
     * Reminder choices. AlarmReceiver schedules nothing for a reminder of 0, since it needs a
     * value above zero.
     */
    Integer[] arrayReminderValue = {0, 10,15,20,30,45,60};
    String[] arrayRepeatShort = {"M","T","W","T","F","S","S"};

    int STROKE_COLOR = 0xFF444444;
    int VIBRATE_RATE = 10;
    String IS_FROM_WIDGET = "IS_FROM_WIDGET";
    String TO_GO_DAILY_VIEW = "GOTO_DAILY_VIEW";
    String TO_GO_EVENT_VIEW = "GOTO_EVENT_VIEW";


}
