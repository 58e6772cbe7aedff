/*
 * Persists settings, calendar events and per-event alarm records in SQLite through the
 * DataStoreSql helper, and schedules or cancels exact AlarmManager broadcasts to AlarmReceiver for
 * events. One lazily built singleton holds the helper, and every database method follows the same
 * pattern: open a database, wrap the work in a transaction, mark it successful, end it, and close
 * the database before returning. Adding or updating an event writes the event row first.
 * processNotification then stores a notification row (event id, random notification id, event hash
 * as pending id) and picks the day the alarm fires. Deleting or updating reads those rows back to
 * cancel matching alarms and posted notifications, and each event operation ends by calling the
 * given listener with NEW, UPDATE or DELETE.
 */
package com.talranex.kzl.talranex.dao;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.talranex.kzl.talranex.alarm.AlarmReceiver;
import com.talranex.kzl.talranex.utils.AppEvent;
import com.talranex.kzl.talranex.utils.AppEventNotification;
import com.talranex.kzl.talranex.utils.AppSetting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class DataStoreFormat implements DataHelperSetting, DataHelperEvent, DataHelperEventNotification {

    /**
     * Single shared instance created by getInstance; checkNullInstance refuses to work until both
     * it and its helper exist.
     */
    static private DataStoreFormat instance = null;
    /**
     * Helper for the database file, set once right after the instance is built, using the context
     * of the first caller.
     */
    private DataStoreSql dataStoreSql = null;

    private DataStoreFormat() {

        /*factory Method*/

    }

    /**
     * Lazily creates the instance under a class lock, so concurrent first calls build one helper.
     * Later calls ignore their context and return the same object.
     */
    public static DataStoreFormat getInstance(Context context) {
        synchronized (DataStoreFormat.class) {

            if (instance == null) {
                instance = new DataStoreFormat();
                instance.dataStoreSql = new DataStoreSql(context);
            }

            return instance;
        }

    }

    /*----------------------------------------------------------
    Support method
    -----------------------------------------------------------*/

    private byte[] convertObjectToByteArray(Object setting) {
        // Java-serializes the object, so it must be Serializable. Any failure is printed and null
        // is returned, and that null is then stored in the blob column.
        byte[] bArray = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);

            oos.writeObject(setting);
            oos.flush();
            oos.close();
            bos.close();
            // toByteArray is read after close because closing a ByteArrayOutputStream has no
            // effect on its contents. The earlier flush pushes the buffered object data into it.
            bArray = bos.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bArray;
    }

    /**
     * Reverse of convertObjectToByteArray. It returns null whenever deserialization fails,
     * including for a null array, so callers must expect null.
     */
    private Object readObject(byte[] objectAsByteArray) {
        Object object = null;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(objectAsByteArray);
            ObjectInputStream ins = new ObjectInputStream(byteArrayInputStream);

            object = ins.readObject();

            ins.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return object;
    }

    /*----------------------------------------------------------
          App Setting
     -----------------------------------------------------------*/

    @Override
    public void setSetting(AppSetting appSetting) {

        // Fails fast with a RuntimeException if the object was not obtained through getInstance.
        checkNullInstance();

        SQLiteDatabase sqLiteDatabase = dataStoreSql.getWritableDatabase();

        sqLiteDatabase.beginTransaction();

        ContentValues contentValues = new ContentValues();
        // The key comes from the static AppSetting.getId(), not from the passed object, so every
        // stored setting uses the same row id.
        contentValues.put(DataStoreSql.COL_SETTING_ID, AppSetting.getId());
        contentValues.put(DataStoreSql.COL_SETTING_OBJECT, convertObjectToByteArray(appSetting));

        // insert returns -1 instead of throwing when that primary key already exists, so once the
        // row is present, changes have to go through updateSetting.
        sqLiteDatabase.insert(DataStoreSql.TB_SETTING, null, contentValues);

        // yieldIfContendedSafely may briefly commit and restart the transaction to let other
        // threads use the database; the single statement has already run by this point.
        sqLiteDatabase.yieldIfContendedSafely();
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();

    }//end of method

    /**
     * Returns the stored setting for settingID, or null when no row matches or the blob cannot be
     * deserialized.
     */
    @Override
    public AppSetting getSetting(int settingID) {

        AppSetting appSetting = null;

        SQLiteDatabase sqldatabase = dataStoreSql.getReadableDatabase();

        sqldatabase.beginTransaction();

        // settingID is an int, so concatenating it into the query adds only digits to the SQL.
        String selectQuery = "SELECT * FROM " + DataStoreSql.TB_SETTING + " WHERE " + DataStoreSql.COL_SETTING_ID + " = " + settingID;

        Cursor dbCursor = sqldatabase.rawQuery(selectQuery, null);

        if (dbCursor != null) {

            if (dbCursor.moveToFirst()) {
                // Index 1 is setting_object, the second column in the table's create statement.
                appSetting = (AppSetting) readObject(dbCursor.getBlob(1));
            }

            dbCursor.close();

        }

        sqldatabase.yieldIfContendedSafely();
        sqldatabase.setTransactionSuccessful();
        sqldatabase.endTransaction();
        sqldatabase.close();

        return appSetting;

    }//end of method

    /**
     * Overwrites the row keyed by AppSetting.getId(). If no row exists yet, update changes
     * nothing, so setSetting must have stored it first.
     */
    @Override
    public void updateSetting(AppSetting appSetting) {

        checkNullInstance();

        SQLiteDatabase sqLiteDatabase = dataStoreSql.getWritableDatabase();

        sqLiteDatabase.beginTransaction();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DataStoreSql.COL_SETTING_ID, AppSetting.getId());
        contentValues.put(DataStoreSql.COL_SETTING_OBJECT, convertObjectToByteArray(appSetting));

        sqLiteDatabase.update(DataStoreSql.TB_SETTING, contentValues,
                DataStoreSql.COL_SETTING_ID + "=?",
                new String[]{String.valueOf(AppSetting.getId())});

        sqLiteDatabase.yieldIfContendedSafely();
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();

    }//end of method

    /**
     * Throws until getInstance has built both the instance and the helper. Only setSetting,
     * updateSetting, addEvent and addEventNotification call it.
     */
    private void checkNullInstance() {

        if (instance == null || dataStoreSql == null)
            throw new RuntimeException("Please call getInstance method to access at " + this.getClass().toString());

    }

    /*----------------------------------------------------------
               App Event
     -----------------------------------------------------------*/

    @Override
    public void addEvent(Context context, AppEvent appEvent, OnEventProcessListener processListener) {

        // Stores the event row first, so it exists before processNotification schedules its alarm
        // and reports NEW.
        checkNullInstance();

        //------------------------------------------------------

        SQLiteDatabase sqLiteDatabase = dataStoreSql.getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        // The event id column has no unique constraint, so inserting an id that already exists
        // adds a second row; checkEventId can test for this beforehand.
        sqLiteDatabase.insert(DataStoreSql.TB_NEW_EVENT, null, getEventContentValue(appEvent));

        sqLiteDatabase.yieldIfContendedSafely();
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();

        //------------------------------------------------------

        processNotification(context, appEvent, processListener, OnEventProcessListener.PROCESS_TYPE.NEW);

    }// end of method

    /**
     * Stores the event's notification row, chooses the alarm day, schedules it through setupAlarm,
     * and then reports processType. Both calendars are compared at local midnight. If today is
     * before the start date, the alarm goes on the first day after today that matches a repeat
     * weekday and falls before the start date, or else on the start date itself. If today is on or
     * after the start date, the alarm is set for today only when repeat days or a reminder exist.
     */
    private void processNotification(Context context, AppEvent appEvent, OnEventProcessListener processListener, OnEventProcessListener.PROCESS_TYPE processType) {

        String appEventId = appEvent.getEventId();
        // Hashing a random UUID string gives a fresh, possibly negative, int on every call. That
        // int is both the notification id sent to AlarmReceiver and the id that
        // deleteEventNotification later cancels.
        int notiId = UUID.randomUUID().toString().hashCode();

        // insert in Event Notification table

        AppEventNotification appEventNotification = new AppEventNotification();
        appEventNotification.setEventId(appEventId);
        appEventNotification.setNotificationId(notiId);
        // The pending id is the event hash, which is the same request code setupAlarm uses, so
        // deleteEventNotification can rebuild a matching PendingIntent.
        appEventNotification.setPendingId(appEvent.getEventIdHashCode());

        addEventNotification(appEventNotification);

        //-------------------- set Alarm ----------------------

        int reminder = appEvent.getEventReminder();
        // Repeat is a comma list of numbers compared against Calendar.DAY_OF_WEEK. Empty pieces
        // are skipped, so "2,4," yields [2, 4] and an empty string yields none. A non-numeric
        // piece makes Integer.valueOf throw NumberFormatException.
        String[] strRepeat = appEvent.getEventRepeat().split(",");
        List<Integer> arrWeekday = new ArrayList<>();
        for (String str : strRepeat) {
            if (!str.isEmpty()) {
                arrWeekday.add(Integer.valueOf(str));
            }
        }

        Calendar eCalendar = Calendar.getInstance();

        int eYear = appEvent.getStartYear();
        int eMonth = appEvent.getStartMonth();
        int eDay = appEvent.getStartDay();
        // Calendar.set takes a month counted from 0, so the stored start month is used in that
        // numbering here.
        eCalendar.set(eYear, eMonth, eDay, 0, 0, 0);
        eCalendar.set(Calendar.MILLISECOND, 0);

        Calendar calendar = Calendar.getInstance();

        int cYear = calendar.get(Calendar.YEAR);
        int cMonth = calendar.get(Calendar.MONTH);
        int cDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(cYear, cMonth, cDay, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0); // both at midnight to the millisecond, so the start day compares equal

        boolean bEndLoop = false;
        // Strictly before the start day; equal days fall through to the else branch.
        if (Long.compare(calendar.getTimeInMillis(), eCalendar.getTimeInMillis()) < 0) {

            if (arrWeekday.size() > 0) {

                // The loop advances before testing, so today itself is never chosen, and the loop
                // ends at the start date at the latest. Example: today is Monday, the start is
                // Friday, and repeat is [4]. Tuesday (3) does not match, Wednesday (4) matches,
                // and the alarm is set for Wednesday.
                do {

                    calendar.add(Calendar.DATE, 1);

                    // day before start date
                    if (Long.compare(calendar.getTimeInMillis(), eCalendar.getTimeInMillis()) < 0) {
                        int wDay = calendar.get(Calendar.DAY_OF_WEEK);
                        if (arrWeekday.contains(wDay)) {
                            setupAlarm(context, eCalendar, calendar, reminder, appEvent, notiId);
                            bEndLoop = true;
                        }

                    } else if (Long.compare(calendar.getTimeInMillis(), eCalendar.getTimeInMillis()) == 0) {
                        setupAlarm(context, eCalendar, calendar, reminder, appEvent, notiId);
                        bEndLoop = true;
                    }

                } while (!bEndLoop);


            } else {
                // With no repeat days, the alarm goes on the start date itself.
                calendar.setTimeInMillis(eCalendar.getTimeInMillis()); // on the start date
                setupAlarm(context, eCalendar, calendar, reminder, appEvent, notiId);
            }


        } else {

            // Otherwise no alarm is scheduled, although the notification row was already stored
            // above.
            if (arrWeekday.size() > 0 || reminder > 0) {
                setupAlarm(context, eCalendar, calendar, reminder, appEvent, notiId);
            }

        }

        //------ notify listener ----------

        processListener.onEventProcessDone(processType, appEventId);

    }

    /**
     * Moves the chosen day's calendar to the event's start time of day, subtracts the reminder
     * minutes, and sets an exact wakeup broadcast to AlarmReceiver. It also overwrites eCalendar
     * with the full start timestamp.
     */
    private void setupAlarm(Context context, Calendar eCalendar, Calendar calendar, int reminder, AppEvent appEvent, int notiId) {

        eCalendar.setTimeInMillis(appEvent.getStartDateTime()); // use specific time

        calendar.set(Calendar.HOUR_OF_DAY, eCalendar.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, eCalendar.get(Calendar.MINUTE));

        if (reminder > 0) {
            // Calendar is lenient by default, so a negative minute rolls the hour back. For
            // example, a 09:10 start with a 30-minute reminder sets minute -20, which gives 08:40.
            calendar.set(Calendar.MINUTE, eCalendar.get(Calendar.MINUTE) - reminder);
        }

        // Seconds stay at the zero set at midnight by processNotification; only the milliseconds
        // are copied from the start time.
        calendar.set(Calendar.MILLISECOND, eCalendar.get(Calendar.MILLISECOND));

        Intent intent = new Intent(context, AlarmReceiver.class);

        // to receive fire alarm info
        intent.putExtra(AlarmReceiver.EVENT_ID, appEvent.getEventId());
        intent.putExtra(AlarmReceiver.EVENT_TITLE, appEvent.getEventTitle());
        intent.putExtra(AlarmReceiver.EVENT_NOTE, appEvent.getEventNote());
        intent.putExtra(AlarmReceiver.EVENT_NOTI_ID, notiId); // unique for notification

        // The event hash is the request code, and FLAG_UPDATE_CURRENT replaces the extras of an
        // existing matching PendingIntent. As a result, scheduling the same event again replaces
        // its alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appEvent.getEventIdHashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // If the computed time is already past, AlarmManager fires the alarm right away.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

    }

    /**
     * Overload used for deletions, which have nothing to schedule; it only forwards the result to
     * the listener.
     */
    private void processNotification(String appEventId, OnEventProcessListener processListener, OnEventProcessListener.PROCESS_TYPE processType) {
        processListener.onEventProcessDone(processType, appEventId);
    }

    /**
     * Packs a date into one integer, year*10000+month*100+day, so that date order becomes numeric
     * order. It then counts rows whose packed start and end enclose that integer; for example,
     * year 1, month 2, day 3 gives 10203. month must use the same numbering as the stored columns.
     */
    @Override
    public boolean isTodayHaveEvent(int year, int month, int day) {

        String sqlString = "SELECT  * FROM tbl_NEW_Event WHERE (" + (year * 10000 + month * 100 + day) + " BETWEEN nEventSYear * 10000 + nEventSMonth * 100 + nEventSday And nEventEYear * 10000 + nEventEMonth * 100 + nEventEDay)";

        //------------------------------------------------------------------

        SQLiteDatabase sqldatabase = dataStoreSql.getReadableDatabase();
        int recordCount = 0;
        sqldatabase.beginTransaction();

        Cursor f_cursor = sqldatabase.rawQuery(sqlString, null);
        if (f_cursor != null) {

            // Only the row count matters here; the rows themselves are not read.
            recordCount = f_cursor.getCount();

            f_cursor.close();

        }

        sqldatabase.yieldIfContendedSafely();
        sqldatabase.setTransactionSuccessful();
        sqldatabase.endTransaction();
        sqldatabase.close();

        //------------------------------------------------------------------

        return recordCount > 0;

    } // end of method

    /**
     * Returns the matching event or null. sqlEscapeString quotes the id as an SQL literal, and
     * String.valueOf turns a null id into the text "null".
     */
    @Override
    public AppEvent getEvent(String appEventId) {
        String sqlString = "Select * From tbl_NEW_Event Where new_event_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(appEventId)) + " LIMIT 1;";
        return getAEventResult(sqlString);
    }// end of method

    /**
     * True when a row with this id exists. The whole event is loaded just to decide this.
     */
    @Override
    public boolean checkEventId(String uId) {
        String sqlString = "Select * From tbl_NEW_Event Where new_event_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(uId)) + " LIMIT 1;";
        AppEvent appEvent = getAEventResult(sqlString);
        return appEvent != null;
    }

    /**
     * private method; return prepared value
     *
     * @param appEvent
     * @return
     */
    private ContentValues getEventContentValue(AppEvent appEvent) {

        // Maps every AppEvent field to its column. The result readers fetch these back by
        // position, so the column order in DataStoreSql's create statement has to match.
        ContentValues contentValues = new ContentValues();
        contentValues.put(DataStoreSql.COL_EVENT_ID, appEvent.getEventId());
        contentValues.put(DataStoreSql.COL_EVENT_HASH_CODE, appEvent.getEventIdHashCode());
        contentValues.put(DataStoreSql.COL_EVENT_TITLE, appEvent.getEventTitle());
        contentValues.put(DataStoreSql.COL_EVENT_NOTE, appEvent.getEventNote());
        contentValues.put(DataStoreSql.COL_EVENT_COLOR, appEvent.getEventColor());
        contentValues.put(DataStoreSql.COL_EVENT_REMINDER, appEvent.getEventReminder());
        contentValues.put(DataStoreSql.COL_EVENT_REPEAT, appEvent.getEventRepeat());

        // DateTime
        contentValues.put(DataStoreSql.COL_EVENT_START_DATETIME, appEvent.getStartDateTime());
        contentValues.put(DataStoreSql.COL_EVENT_END_DATETIME, appEvent.getEndDateTime());

        // Start
        contentValues.put(DataStoreSql.COL_EVENT_START_DAY, appEvent.getStartDay());
        contentValues.put(DataStoreSql.COL_EVENT_START_MONTH, appEvent.getStartMonth());
        contentValues.put(DataStoreSql.COL_EVENT_START_YEAR, appEvent.getStartYear());
        // End
        contentValues.put(DataStoreSql.COL_EVENT_END_DAY, appEvent.getEndDay());
        contentValues.put(DataStoreSql.COL_EVENT_END_MONTH, appEvent.getEndMonth());
        contentValues.put(DataStoreSql.COL_EVENT_END_YEAR, appEvent.getEndYear());


        return contentValues;
    }

    private ContentValues getEventNotificationContentValue(AppEventNotification appEventNotification) {

        // Puts the three columns in create order (event id, notification id, pending id), which
        // getEventNotification reads at indexes 0 to 2.
        ContentValues contentValues = new ContentValues();
        contentValues.put(DataStoreSql.COL_NOTI_EVENT_ID, appEventNotification.getEventId());
        contentValues.put(DataStoreSql.COL_NOTI_ID, appEventNotification.getNotificationId());
        contentValues.put(DataStoreSql.COL_PENDNING_ID, appEventNotification.getPendingId());

        return contentValues;
    }

    /**
     * Every stored event, or an empty list when there are none.
     */
    @Override
    public List<AppEvent> getEvents() {

        //--------------------------------- get all events --------------

        String selectQuery = "SELECT  * FROM " + DataStoreSql.TB_NEW_EVENT;

        //----------------------------------------------------------------------------------------

        return getEventResult(selectQuery);

    } // end of method

    /**
     * year*12+month turns a year and month into a single month count. An event is returned when
     * its start count is at most the selected count and its end count is at least that, so any
     * event overlapping the month matches. Example: selYear 2 and selMonth 5 give 29, and an event
     * from year 1 month 11 (23) to year 3 month 0 (36) is included.
     */
    @Override
    public List<AppEvent> getEvents(int selYear, int selMonth) {// get events according to specific year and month

        String selectQuery = "SELECT * FROM " + DataStoreSql.TB_NEW_EVENT + " WHERE ("
                + DataStoreSql.COL_EVENT_START_YEAR + " * 12 + " + DataStoreSql.COL_EVENT_START_MONTH + "<=" + (selYear * 12 + selMonth)
                + " AND "
                + DataStoreSql.COL_EVENT_END_YEAR + " * 12 + " + DataStoreSql.COL_EVENT_END_MONTH + ">=" + (selYear * 12 + selMonth)
                + ")";

        //----------------------------------------------------------------------------------------

        return getEventResult(selectQuery);

    } // end of method

    /**
     * Uses the same date packing as isTodayHaveEvent and returns every event whose range covers
     * that day.
     */
    @Override
    public List<AppEvent> getEvents(int year, int iMonth, int iDay) { // get particular event on some particular day

        String sqlString = "SELECT  * FROM tbl_NEW_Event WHERE (" + (year * 10000 + iMonth * 100 + iDay) + " BETWEEN nEventSYear * 10000 + nEventSMonth * 100 + nEventSday And nEventEYear * 10000 + nEventEMonth * 100 + nEventEDay)";

        //------------------------------------------------------------------

        return getEventResult(sqlString);

    } // end of method

    /**
     * private method; processing query and return the last matching event
     *
     * @param selectQuery
     * @return
     */
    private AppEvent getAEventResult(String selectQuery) {

        // Keeps only the last row read. Both callers add LIMIT 1, so there is at most one row.
        AppEvent appEvent = null;

        SQLiteDatabase sqldatabase = dataStoreSql.getReadableDatabase();

        sqldatabase.beginTransaction();

        Cursor dbCursor = sqldatabase.rawQuery(selectQuery, null);

        if (dbCursor != null) {

            if (dbCursor.moveToFirst()) {

                do {
                    appEvent = new AppEvent();

                    // index start at 0
                    appEvent.setEventId(dbCursor.getString(0));
                    appEvent.setEventIdHashCode(dbCursor.getInt(1));
                    appEvent.setEventTitle(dbCursor.getString(2));
                    appEvent.setEventNote(dbCursor.getString(3));
                    appEvent.setEventColor(dbCursor.getInt(4));
                    appEvent.setEventReminder(dbCursor.getInt(5));
                    appEvent.setEventRepeat(dbCursor.getString(6));

                    // The datetime columns have REAL affinity, so they are read as double and cast
                    // back to long milliseconds.
                    appEvent.setStartDateTime((long) dbCursor.getDouble(7));
                    appEvent.setEndDateTime((long) dbCursor.getDouble(8));

                    // Start
                    appEvent.setStartDay(dbCursor.getInt(9));
                    appEvent.setStartMonth(dbCursor.getInt(10));
                    appEvent.setStartYear(dbCursor.getInt(11));
                    // End
                    appEvent.setEndDay(dbCursor.getInt(12));
                    appEvent.setEndMonth(dbCursor.getInt(13));
                    appEvent.setEndYear(dbCursor.getInt(14));

                } while (dbCursor.moveToNext());

            }

            dbCursor.close();

        }

        sqldatabase.yieldIfContendedSafely();
        sqldatabase.setTransactionSuccessful();
        sqldatabase.endTransaction();
        sqldatabase.close();

        return appEvent;

    } // end of method

    /**
     * private method; processing query and return list of events
     *
     * @param selectQuery
     * @return
     */
    private List<AppEvent> getEventResult(String selectQuery) {

        // Returns an empty list rather than null when nothing matches.
        List<AppEvent> appEventList = new ArrayList<>();

        SQLiteDatabase sqldatabase = dataStoreSql.getReadableDatabase();

        sqldatabase.beginTransaction();

        Cursor dbCursor = sqldatabase.rawQuery(selectQuery, null);

        if (dbCursor != null) {

            if (dbCursor.moveToFirst()) {

                do {
                    AppEvent appEvent = new AppEvent();

                    // index start at 0
                    appEvent.setEventId(dbCursor.getString(0));
                    appEvent.setEventIdHashCode(dbCursor.getInt(1));
                    appEvent.setEventTitle(dbCursor.getString(2));
                    appEvent.setEventNote(dbCursor.getString(3));
                    appEvent.setEventColor(dbCursor.getInt(4));
                    appEvent.setEventReminder(dbCursor.getInt(5));
                    appEvent.setEventRepeat(dbCursor.getString(6));

                    appEvent.setStartDateTime((long) dbCursor.getDouble(7));
                    appEvent.setEndDateTime((long) dbCursor.getDouble(8));

                    // Start
                    appEvent.setStartDay(dbCursor.getInt(9));
                    appEvent.setStartMonth(dbCursor.getInt(10));
                    appEvent.setStartYear(dbCursor.getInt(11));
                    // End
                    appEvent.setEndDay(dbCursor.getInt(12));
                    appEvent.setEndMonth(dbCursor.getInt(13));
                    appEvent.setEndYear(dbCursor.getInt(14));

                    appEventList.add(appEvent);

                } while (dbCursor.moveToNext());

            }

            dbCursor.close();

        }

        sqldatabase.yieldIfContendedSafely();
        sqldatabase.setTransactionSuccessful();
        sqldatabase.endTransaction();
        sqldatabase.close();

        return appEventList;

    } // end of method

    /**
     * Deletes the event row first, then cancels its alarms and notifications and removes their
     * rows, and finally reports DELETE.
     */
    @Override
    public void deleteEvent(Context context, String appEventId, OnEventProcessListener processListener) {

        // delete Event

        String sqlString = "DELETE FROM " + DataStoreSql.TB_NEW_EVENT
                + " WHERE "
                + DataStoreSql.COL_EVENT_ID + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(appEventId));

        deleteRows(sqlString);

        //----- delete event Notification --------------

        deleteEventNotification(context, appEventId);

        //-------- notify listener -----------------

        processNotification(appEventId, processListener, OnEventProcessListener.PROCESS_TYPE.DELETE);


    } // end of method

    /**
     * Runs one non-query statement in its own transaction; it serves both event and notification
     * deletes.
     */
    private void deleteRows(String sqlString) {

        SQLiteDatabase sqLiteDatabase = dataStoreSql.getWritableDatabase();

        sqLiteDatabase.beginTransaction();

        sqLiteDatabase.execSQL(sqlString);

        sqLiteDatabase.yieldIfContendedSafely();
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();

    }

    /**
     * Overwrites the event's columns by id, then cancels and removes the old notification rows
     * before processNotification stores a new row with a fresh notification id and reschedules.
     * Without the cancel step, the old rows would stay next to the new one.
     */
    @Override
    public void updateEvent(Context context, AppEvent appEvent, OnEventProcessListener processListener) {

        SQLiteDatabase sqLiteDatabase = dataStoreSql.getWritableDatabase();

        sqLiteDatabase.beginTransaction();

        ContentValues cv = getEventContentValue(appEvent);

        sqLiteDatabase.update(DataStoreSql.TB_NEW_EVENT, cv, DataStoreSql.COL_EVENT_ID + "=?", new String[]{appEvent.getEventId()});

        sqLiteDatabase.yieldIfContendedSafely();
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();

        //------------------------------------------------------

        deleteEventNotification(context, appEvent.getEventId());
        processNotification(context, appEvent, processListener, OnEventProcessListener.PROCESS_TYPE.UPDATE);

    }// end of method

    /*----------------------------------------------------------
              Alarm Notification
     -----------------------------------------------------------*/

    @Override
    public void addEventNotification(AppEventNotification appEventNotification) {

        checkNullInstance();

        SQLiteDatabase sqLiteDatabase = dataStoreSql.getWritableDatabase();

        sqLiteDatabase.beginTransaction();

        // Appends one row per call, so an event can have several rows, and deleteEventNotification
        // cancels all of them.
        sqLiteDatabase.insert(DataStoreSql.TB_EVENT_NOTIFICATION, null, getEventNotificationContentValue(appEventNotification));

        sqLiteDatabase.yieldIfContendedSafely();
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();

    }// end of method

    /**
     * Runs the caller's full query and maps columns 0 to 2, so the query must return the
     * notification table's columns in create order.
     */
    @Override
    public List<AppEventNotification> getEventNotification(String sqlString) {

        List<AppEventNotification> appEventNotificationList = new ArrayList<>();

        SQLiteDatabase sqldatabase = dataStoreSql.getReadableDatabase();

        sqldatabase.beginTransaction();

        Cursor dbCursor = sqldatabase.rawQuery(sqlString, null);

        if (dbCursor != null) {

            if (dbCursor.moveToFirst()) {

                do {
                    AppEventNotification appEventNotification = new AppEventNotification();

                    // index start at 0
                    appEventNotification.setEventId(dbCursor.getString(0));
                    appEventNotification.setNotificationId(dbCursor.getInt(1));
                    appEventNotification.setPendingId(dbCursor.getInt(2));

                    appEventNotificationList.add(appEventNotification);

                } while (dbCursor.moveToNext());

            }

            dbCursor.close();

        }

        sqldatabase.yieldIfContendedSafely();
        sqldatabase.setTransactionSuccessful();
        sqldatabase.endTransaction();
        sqldatabase.close();

        return appEventNotificationList;

    } // end of method

    /**
     * Reads every notification row for the event, cancels each alarm and posted notification, and
     * only then deletes the rows, because the ids cannot be recovered once the rows are gone.
     */
    @Override
    public void deleteEventNotification(Context context, String appEventId) {

        String sqlString = "SELECT * FROM " + DataStoreSql.TB_EVENT_NOTIFICATION + " WHERE " + DataStoreSql.COL_NOTI_EVENT_ID + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(appEventId));

        List<AppEventNotification> eventNotificationList = getEventNotification(sqlString);

        //----------------------------- delete pending and notification ----------------------------

        NotificationManager alarmNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, AlarmReceiver.class);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        for (AppEventNotification eventNotification : eventNotificationList) {

            // Intent matching ignores extras, so this bare AlarmReceiver intent with the stored
            // request code finds the PendingIntent created by setupAlarm. Flag 0 creates a new one
            // if none exists, and cancelling that one removes no alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, eventNotification.getPendingId(), intent, 0);

            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }

            if (alarmNotificationManager != null) {
                // cancels the existing notification
                alarmNotificationManager.cancel(eventNotification.getNotificationId());
            }

        } // end of for loop

        //---------- delete from event Notification ---------------------

        sqlString = "DELETE FROM " + DataStoreSql.TB_EVENT_NOTIFICATION + " WHERE " + DataStoreSql.COL_NOTI_EVENT_ID + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(appEventId));
        deleteRows(sqlString);

    }// end of method
}// end of class
