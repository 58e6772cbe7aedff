/*
 * Defines the SQLite schema for settings, events and event notifications, and creates the database
 * file through SQLiteOpenHelper. DataStoreFormat shares the column name constants but reads rows
 * by column position, so the order inside each create statement is part of the contract. Any
 * change of version drops every table and recreates it empty.
 */
package com.talranex.kzl.talranex.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DataStoreSql extends SQLiteOpenHelper {

    // Shared Column Names
    static final String COL_EVENT_ID = "new_event_id";
    static final String COL_EVENT_HASH_CODE = "new_event_hash_code";
    static final String COL_EVENT_TITLE = "new_event_title";
    static final String COL_EVENT_NOTE = "new_event_note";
    static final String COL_EVENT_COLOR = "new_event_color";
    static final String COL_EVENT_REMINDER = "new_event_reminder";
    static final String COL_EVENT_REPEAT = "new_event_repeat";

    // date time
    static final String COL_EVENT_START_DATETIME = "new_eventStartDateTime";
    static final String COL_EVENT_END_DATETIME = "new_eventEndDateTime";

    // Start
    static final String COL_EVENT_START_DAY = "nEventSday";
    static final String COL_EVENT_START_MONTH = "nEventSMonth";
    static final String COL_EVENT_START_YEAR = "nEventSYear";
    // End
    static final String COL_EVENT_END_DAY = "nEventEDay";
    static final String COL_EVENT_END_MONTH = "nEventEMonth";
    static final String COL_EVENT_END_YEAR = "nEventEYear";

    //************ tblSetting Column Names ************************************************************

     // Table Names
     static final String TB_SETTING = "tblSetting";

     /**
      * Declared INTEGER PRIMARY KEY, so inserting a second row with the same id is rejected.
      */
     static final String COL_SETTING_ID="setting_id";
     static final String COL_SETTING_OBJECT="setting_object";

     // Table Create Statements
     private static final String SQL_SETTING = "CREATE TABLE " + TB_SETTING
        + " (" + COL_SETTING_ID + " INTEGER PRIMARY KEY,"
        + COL_SETTING_OBJECT + " BLOB);";

    //************************* New EVENT ******************************************************************
    // Table Names
    static final String TB_NEW_EVENT = "tbl_NEW_Event";
    /**
     * There is no primary key or unique constraint on the event id, so duplicate ids can be
     * stored. The datetime columns are declared DOUBLE, which gives them REAL affinity, and they
     * are read back with getDouble.
     */
    private static final String SQL_NEW_EVENT = "CREATE TABLE " + TB_NEW_EVENT
            + " (" + COL_EVENT_ID + " TEXT,"
            + COL_EVENT_HASH_CODE + " INTEGER,"
            + COL_EVENT_TITLE + " TEXT,"
            + COL_EVENT_NOTE + " TEXT,"
            + COL_EVENT_COLOR + " INTEGER,"
            + COL_EVENT_REMINDER + " INTEGER,"
            + COL_EVENT_REPEAT + " TEXT,"
            // Date Time
            + COL_EVENT_START_DATETIME + " DOUBLE,"
            + COL_EVENT_END_DATETIME + " DOUBLE,"
            // Start
            + COL_EVENT_START_DAY + " INTEGER, "
            + COL_EVENT_START_MONTH + " INTEGER, "
            + COL_EVENT_START_YEAR + " INTEGER,"
            // End
            + COL_EVENT_END_DAY + " INTEGER,"
            + COL_EVENT_END_MONTH + " INTEGER,"
            + COL_EVENT_END_YEAR + " INTEGER);";
    //-----------------------------------------------------------------------------------------------------------------
    //------------------------ EVENT NOTIFICATION -------------------------------------------------------------------
    static final String TB_EVENT_NOTIFICATION = "tblEventNotification";
    /**
     * Same text as COL_EVENT_ID; it holds the id of the event that the notification row belongs
     * to.
     */
    static final String COL_NOTI_EVENT_ID = "new_event_id";
    static final String COL_NOTI_ID = "noti_id";
    static final String COL_PENDNING_ID = "pending_id";

    /**
     * Keep this column order, because getEventNotification reads indexes 0 to 2.
     */
    private static final String SQL_EVENT_NOTIFICATION = "CREATE TABLE " + TB_EVENT_NOTIFICATION
            + " (" + COL_NOTI_EVENT_ID + " TEXT,"
            + COL_NOTI_ID + " INTEGER,"
            + COL_PENDNING_ID + " INTEGER);";
    //------------------------ End Table Creation SQL -----------------------------------------------------------------------------------

    /*----------------------------------------------------------
     Class Variables
  -----------------------------------------------------------*/


    private static final String DB_NAME = "kzlTalraNex.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which discards all stored
     * rows.
     */
    private static final int DB_VERSION = 5;

    /*----------------------------------------------------------
   Constructor
  -----------------------------------------------------------*/


    private DataStoreSql(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The only constructor visible outside the class; it fixes the file name and version and uses
     * the default cursor factory.
     */
    DataStoreSql(Context context) {

        this(context, DB_NAME, null, DB_VERSION);

    }

    /*----------------------------------------------------------
    override LifeCycle
    -----------------------------------------------------------*/

    @Override
      public void onCreate(SQLiteDatabase db) {

          // create tables
          db.execSQL(SQL_SETTING);
          db.execSQL(SQL_NEW_EVENT);
          db.execSQL(SQL_EVENT_NOTIFICATION);
  
      }//end of method

    /**
     * Runs for any older version. It drops all three tables and rebuilds them through onCreate, so
     * settings, events and notification rows are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        // Drop older tables if existed

        db.execSQL("DROP TABLE IF EXISTS " + TB_SETTING);
        db.execSQL("DROP TABLE IF EXISTS " + TB_NEW_EVENT);
        db.execSQL("DROP TABLE IF EXISTS " + TB_EVENT_NOTIFICATION);

        //--------------------------------------

        // create new tables
        onCreate(db);

    }// end of main method


}//end of class
