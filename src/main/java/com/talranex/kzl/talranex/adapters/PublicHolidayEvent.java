/*
 * Holds one calendar day for the holiday list: its date, a sort time, a display name, the holiday
 * names on that day, and public flags for the kinds of day it is. The constructor derives the
 * weekday index, the weekend flag and whether the day is today, which PublicHolidayAdapter reads
 * when drawing. Static comparators let callers order a list by time or move days with a given flag
 * to the front. Equality rests only on the name.
 */
package com.talranex.kzl.talranex.adapters;

import com.talranex.kzl.talranex.apps.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public class PublicHolidayEvent {

    /**
     * Ascending by timeLong, so earlier times come first.
     */
    public static Comparator<PublicHolidayEvent> SortByDefault = new Comparator<PublicHolidayEvent>() {
        @Override
        public int compare(PublicHolidayEvent s1, PublicHolidayEvent s2) {
            return Long.compare(s1.timeLong, s2.timeLong);
        }

    };

    /**
     * Each flag comparator swaps its arguments, so true sorts before false. If s1 is a new moon
     * and s2 is not, Boolean.compare(false, true) returns -1 and s1 goes first. Items with the
     * same flag compare equal, so a stable sort keeps their earlier order.
     */
    public static Comparator<PublicHolidayEvent> SortByNewMoon = new Comparator<PublicHolidayEvent>() {
        @Override
        public int compare(PublicHolidayEvent s1, PublicHolidayEvent s2) {
            return Boolean.compare(s2.isNewMoon, s1.isNewMoon);
        }

    };
    public static Comparator<PublicHolidayEvent> SortByFullMoon = new Comparator<PublicHolidayEvent>() {
        @Override
        public int compare(PublicHolidayEvent s1, PublicHolidayEvent s2) {
            return Boolean.compare(s2.isFullMoon, s1.isFullMoon);
        }

    };

    public static Comparator<PublicHolidayEvent> SortByPublicHoliday = new Comparator<PublicHolidayEvent>() {
        @Override
        public int compare(PublicHolidayEvent s1, PublicHolidayEvent s2) {
            return Boolean.compare(s2.isPublicHoliday, s1.isPublicHoliday);
        }

    };


    public static Comparator<PublicHolidayEvent> SortBySabbathEve = new Comparator<PublicHolidayEvent>() {
        @Override
        public int compare(PublicHolidayEvent s1, PublicHolidayEvent s2) {
            return Boolean.compare(s2.isSabbathEve, s1.isSabbathEve);
        }

    };

    public static Comparator<PublicHolidayEvent> SortBySabbath = new Comparator<PublicHolidayEvent>() {
        @Override
        public int compare(PublicHolidayEvent s1, PublicHolidayEvent s2) {
            return Boolean.compare(s2.isSabbath, s1.isSabbath);
        }

    };

    public static Comparator<PublicHolidayEvent> SortByRahu = new Comparator<PublicHolidayEvent>() {
        @Override
        public int compare(PublicHolidayEvent s1, PublicHolidayEvent s2) {
            return Boolean.compare(s2.isRahu, s1.isRahu);
        }

    };


    public static Comparator<PublicHolidayEvent> SortByYatyarza = new Comparator<PublicHolidayEvent>() {
        @Override
        public int compare(PublicHolidayEvent s1, PublicHolidayEvent s2) {
            return Boolean.compare(s2.isYatyarza, s1.isYatyarza);

        }

    };

    public static Comparator<PublicHolidayEvent> SortByPyathada = new Comparator<PublicHolidayEvent>() {
        @Override
        public int compare(PublicHolidayEvent s1, PublicHolidayEvent s2) {
            return Boolean.compare(s2.isPyathada, s1.isPyathada);
        }

    };

    public enum SortType {
        DEFAULT,
        SABBATH,
        SABBATHEVE,
        YATYARZA,
        PYATHADA,
        RAHU,
        FULLMOON,
        NEWMOON,
        PUBLICHOLIDAY
    }

    public boolean isPyathada = false;
    public boolean isYatyarza = false;
    public boolean isRahu = false;
    public boolean isSabbath = false;
    public boolean isSabbathEve = false;
    public boolean isToday = false;
    public boolean isFullMoon = false;
    public boolean isNewMoon = false;
    public boolean isPublicHoliday = false;
    /**
     * Package-private; it is set only by setWeekDayIndex and read by PublicHolidayAdapter for the
     * red weekday.
     */
    boolean isWeekEnd = false;
    private int weekIndex;
    private String mName = "";
    private int year, month, day;
    /**
     * Read only by SortByDefault.
     */
    private long timeLong;
    /**
     * Set from isSortResult in the constructor; the adapter shows the info icon only when this is
     * true and the day is not today.
     */
    private boolean isShowInfoIcon = false;
    /**
     * Public and mutable; the adapter draws one row per entry.
     */
    public List<String> holidays = new ArrayList<>();

    public PublicHolidayEvent(String name, int year, int month, int day, long timeLong, boolean isSortResult) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.timeLong = timeLong;
        this.mName = name;
        this.isShowInfoIcon = isSortResult;
        setWeekDayIndex(this.year, this.month, this.day);
        setIsToday();
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    private void setWeekDayIndex(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so month must be 0 for January; only the date fields are
        // set and the time of day stays at the current time.
        c.set(year, month, day);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and subtracting one gives 0 to 6; for
        // example, Saturday 7 becomes 6.
        weekIndex = c.get(Calendar.DAY_OF_WEEK) - 1;
        isWeekEnd = (weekIndex == 0 || weekIndex == 6);
    }

    private void setIsToday() {
        isToday = Utils.isTodayDate(year, month, day);
    }

    int getWeekDayIndex() {
        return weekIndex;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getYear() {
        return year;
    }

    public boolean isShowInfoIcon() {
        return isShowInfoIcon;
    }

    public void setShowInfoIcon(boolean showInfoIcon) {
        isShowInfoIcon = showInfoIcon;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode use only the name, so two days with the same name are equal
        // whatever their dates; this affects contains, remove and hash-based collections.
        return o instanceof PublicHolidayEvent && mName.equals(((PublicHolidayEvent) o).mName);
    }

    @Override
    public int hashCode() {
        return mName.hashCode();
    }

}
