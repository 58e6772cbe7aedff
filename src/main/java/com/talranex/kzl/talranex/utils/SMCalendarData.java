/*
 * Declares the localized text a calendar data source supplies for display. Every method takes no
 * arguments and returns either a single label String or a String array of labels. Callers that
 * index into an array rely on each implementation giving the same length and order as the other
 * implementations.
 */
package com.talranex.kzl.talranex.utils;

public interface SMCalendarData {
    public String[] weekDayFull();

    public String[] weekDayShort();

    public String[] monthName();

    public String[] numberDigit();

    public String[] moonStatus();

    public String[] moonShort();

    public String buddishYearString();

    public String myanmarYearTypeString();

    public String bankHolidayString();

    public String sabbathString();

    public String sabbathEveString();

    public String myanmarYearString();

    public String englishYearTypeString();

    public String mahayatkyan();

    public String nagaleString();

    public String[] nagaleDirection();

    public String yatpote();

    public String[] yatyarzar();

    public String warameittugyi();

    public String warameittunge();

    public String amyeittasote();

    public String thamarphyu();

    public String thamanyo();

    public String yatyotema();

    public String[] mahabote();

    public String[] nakhat();

    public String[] pyathadar();

    public String[] thingyan();

    public String[] englishDateHoliday();

    public String[] myanmarDateHoliday();

    public String[] myanmarDateHolidayMatchLists();

    public String[] myanmarMonthNormal();

    public String[] myanmarMonthDuplicate();

    public String[] sortConstantValue();
}
