/*
 * Holds one calendar event as a serializable record: title, note, colour, start and end dates both
 * as day/month/year fields and as millisecond timestamps, a reminder in minutes, and a
 * comma-separated repeat list. Setting the start or end timestamp, the reminder or the repeat list
 * also rebuilds a cached display string, so those setters must run before the matching display
 * getter is read. Identity for equals and hashCode rests on eventId alone.
 */
package com.talranex.kzl.talranex.utils;

import com.talranex.kzl.talranex.apps.ImpGlobals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AppEvent implements Serializable{
    private String eventId, eventTitle, eventNote;
    private int eventColor;
    private int startDay, startMonth, startYear;
    private int endDay, endMonth, endYear;
    private String eventSTime, eventETime;
    /**
     * Epoch milliseconds; they are not kept in step with the separate day/month/year fields, so
     * callers must set both views.
     */
    private long startDateTime, endDateTime;
    private int eventReminder;
    private String eventReminderString;
    private String eventRepeat;
    private String eventRepeatStringShort;
    /**
     * Stored only through its setter; hashCode below does not read it and uses eventId instead.
     */
    private int eventIdHashCode;


    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getEventIdHashCode() {
        return eventIdHashCode;
    }

    public void setEventIdHashCode(int eventIdHashCode) {
        this.eventIdHashCode = eventIdHashCode;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getEventNote() {
        return eventNote;
    }

    public void setEventNote(String eventNote) {
        this.eventNote = eventNote;
    }

    public int getEventColor() {
        return eventColor;
    }

    public void setEventColor(int eventColor) {
        this.eventColor = eventColor;
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    /**
     * Also rebuilds eventSTime, so getEventSTime stays null until this has been called.
     */
    public void setStartDateTime(long startDateTime) {
        this.startDateTime = startDateTime;
        setEventSTime(startDateTime);
    }

    private void setEventSTime(long startDateTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startDateTime);
        // Uses the device default time zone. The hour is not padded and the minute is, so 9:05
        // gives "9:05" and 14:30 gives "14:30".
        this.eventSTime = String.format(Locale.US, "%d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    private void setEventETime(long endDateTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(endDateTime);
        this.eventETime = String.format(Locale.US, "%d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    public String getEventETime(){
        return this.eventETime;
    }
    public String getEventSTime(){
        return this.eventSTime;
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(long endDateTime) {
        this.endDateTime = endDateTime;
        setEventETime(endDateTime);
    }

    /**
     * Month is printed plus one, so it is stored zero-based. The year keeps its last two digits
     * without padding: day 5, month 0, year 2024 gives "5/1/24", and year 2005 gives "5/1/5".
     */
    public String getStartDate() {
        return String.valueOf(this.startDay)
                .concat("/")
                .concat(String.valueOf(this.startMonth + 1))
                .concat("/")
                .concat(String.valueOf(this.startYear % 100));
    }

    public String getEndDate() {
        return String.valueOf(this.endDay)
                .concat("/")
                .concat(String.valueOf(this.endMonth + 1))
                .concat("/")
                .concat(String.valueOf(this.endYear % 100));
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public int getEventReminder() {
        return eventReminder;
    }
    /**
     * Zero or negative gives "None", 15 gives "15 mins", and any value of 60 or more gives "1 hr",
     * including 120.
     */
    private void setEventReminderDisplay(int eventReminder){
        String strReminder = "None";
        if(eventReminder > 0){
            if(eventReminder >= 60){
                strReminder = "1 hr";
            }else{
                strReminder =  String.valueOf(eventReminder).concat(" mins");
            }
        }
        this.eventReminderString = strReminder;
    }
    public String getEventReminderDisplay(){
        return this.eventReminderString;
    }

    public void setEventReminder(int eventReminder) {
        this.eventReminder = eventReminder;
        setEventReminderDisplay(eventReminder);
    }

    public String getEventRepeat() {
        return eventRepeat;
    }

    /**
     * eventRepeat must be non-null and hold only integers and commas: split on null throws
     * NullPointerException, and a non-numeric item throws NumberFormatException from
     * Integer.valueOf.
     */
    public void setEventRepeat(String eventRepeat) {
        this.eventRepeat = eventRepeat;
        setEventRepeatShort(eventRepeat);
    }
    private void setEventRepeatShort(String eventRepeat){
        String[] arrRepeat = eventRepeat.split(",");
        List<Integer> tempArray = new ArrayList<>();
        for(String value: arrRepeat){
            // Empty items from leading, trailing or doubled commas are skipped, so "" and ",,"
            // both end as "Never".
            if(value.isEmpty())
                continue;
            tempArray.add(Integer.valueOf(value));
        }
        String result = "";
        if(tempArray.size() == 0){
            result = "Never";
        }

        if(tempArray.size() != 0){
            int index = 0;
            // Walks ImpGlobals.arrayRepeatValue in order, writing the label at the same index of
            // arrayRepeatShort for a chosen value or "-" otherwise, each followed by a comma. If a
            // three-entry table has only its second value chosen, the result is "-,X,-" where X is
            // that second label.
            for(int value: ImpGlobals.arrayRepeatValue){
                if(tempArray.contains(value)){
                    result = result.concat(ImpGlobals.arrayRepeatShort[index]).concat(",");
                }else{
                    result = result.concat("-").concat(",");
                }
                index++;
            }

            // "Everyday" depends only on the count of parsed items matching the table length.
            // Otherwise, the trailing comma is cut off.
            if(tempArray.size() == ImpGlobals.arrayRepeatValue.length){
                result = "Everyday";
            }else {
                result = result.substring(0, result.length() - 1);
            }
        }

        this.eventRepeatStringShort = result;
    }
    public String getEventRepeatShort(){
        return this.eventRepeatStringShort;
    }

    @Override
    public int hashCode() {
        // Matches equals: two events with the same eventId, or both with null ids, are equal and
        // hash to the same value.
        return this.eventId == null ? 0 : this.eventId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof AppEvent && (this.eventId == ((AppEvent) obj).eventId
                || (this.eventId != null && this.eventId.equals(((AppEvent) obj).eventId))))
            return true;
        else
            return false;
    }
}
