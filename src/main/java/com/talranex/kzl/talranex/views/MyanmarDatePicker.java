/*
 * Builds a Myanmar-calendar date picker whose year wheel lists years 2 to 2681 and whose month and
 * day wheels hold the months and days of one chosen Myanmar year. arrangeYearOfMonthMyanmarDate
 * estimates the year's first day, then walks forward one Gregorian day at a time, grouping every
 * day of that year into pMonthDays. Each day keeps its Gregorian date, and the month and day wheel
 * values are indexes into that list. A year change rebuilds the list at its first entry, a month
 * change rebuilds the day wheel, and getMyanmarDatePicker maps the selected entry back to a
 * Gregorian Calendar.
 */
package com.talranex.kzl.talranex.views;

import android.view.View;
import android.widget.NumberPicker;

import com.talranex.kzl.talranex.apps.Utils;
import com.talranex.kzl.talranex.mymcalendarlibs.CalendarLibs;
import com.talranex.kzl.talranex.mymcalendarlibs.MyanmarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyanmarDatePicker extends BaseCustomPicker {

    private int startYear = 2;
    /**
     * Wheel value m is pMonthDays index m, and day value d is the d-th entry of that month's day
     * list, so the list must be rebuilt before either wheel is set up.
     */
    private List<PMonthDay> pMonthDays = new ArrayList<>();

    public MyanmarDatePicker(View view) {
        super(view);

        setupYearPicker();

        yearPicker.setOnValueChangedListener((NumberPicker picker, int oldVal, int newVal) -> {
            int myYear = newVal + startYear;
            arrangeYearOfMonthMyanmarDate(myYear, 0, 0);
        });

        monthPicker.setOnValueChangedListener((NumberPicker picker, int oldVal, int newVal) -> {
            setupDayPicker(newVal, 0);
        });

        Calendar calendar = Calendar.getInstance();
        MyanmarDate myanmarDate = talraNex.getMyanmarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        arrangeYearOfMonthMyanmarDate(myanmarDate.getMyanmarYear(), 0, 0);
        // The wheels list the year from its new year's day, so today's entry is found by its date
        for (int m = 0; m < pMonthDays.size(); m++) {
            for (int d = 0; d < pMonthDays.get(m).day.size(); d++) {
                PDay pDay = pMonthDays.get(m).day.get(d);
                // calMonth is stored 1-based, hence the +1 on Calendar.MONTH; a match selects that
                // month and day index, otherwise the wheels stay on the first entry set by
                // arrangeYearOfMonthMyanmarDate.
                if (pDay.calYear == calendar.get(Calendar.YEAR) && pDay.calMonth == calendar.get(Calendar.MONTH) + 1 && pDay.calDay == calendar.get(Calendar.DAY_OF_MONTH)) {
                    setupMonthPicker(pMonthDays, m, d);
                }
            }
        }
    }

    private void setupYearPicker() {

        yearPicker.clearFocus();

        listYear.clear();

        int todayYear = Utils.getTodayDate()[0];
        int todayMonth = Utils.getTodayDate()[1];
        int todayDay = Utils.getTodayDate()[2];

        int year = startYear;
        do {
            listYear.add(talraNex.convertDigitEnglishToMyanmar(year));

        } while (++year <= 2681);

        String[] strYear = listYear.toArray(new String[0]);
        yearPicker.setDisplayedValues(strYear);
        yearPicker.setMinValue(0);
        yearPicker.setMaxValue(strYear.length - 1);

        MyanmarDate myanmarDate = talraNex.getMyanmarDate(todayYear, todayMonth, todayDay);
        // The wheel value is the Myanmar year minus startYear, so year 1385 sits at value 1383.
        yearPicker.setValue(getPositionOfYear(myanmarDate.getMyanmarYear()));
    }

    private int getPositionOfYear(int year) {
        return year - startYear;
    }

    public Calendar getMyanmarDatePicker() {

        PMonthDay pMonthDay = pMonthDays.get(monthPicker.getValue());

        PDay pDay = pMonthDay.day.get(dayPicker.getValue());
        Calendar calendar = Calendar.getInstance();
        // calMonth is 1-based, so 1 is taken off for Calendar; the time of day stays at the
        // current time.
        calendar.set(pDay.calYear, pDay.calMonth - 1, pDay.calDay);

        return calendar;
    }

    private void arrangeYearOfMonthMyanmarDate(int myYear, int monthPos, int dayPos) {
        pMonthDays.clear();

        ShweGregorianDate gregorianDate = findFirstDayOfMyanmarYear(myYear);

        CalendarLibs calib = new CalendarLibs();
        MyanmarDate newMymDate;
        Calendar calendar = Calendar.getInstance();
        // Starts one day after the estimated new year's day; Calendar is lenient, so a day past
        // the month's end rolls into the next month.
        calendar.set(gregorianDate.year, gregorianDate.month - 1, gregorianDate.day + 1);

        String oldMonthName = "";
        int monthIndex = 0;
        // Each pass converts the current Gregorian day to a Julian date and then to a Myanmar
        // date. The loop ends at the first day whose Myanmar year differs from myYear, so the
        // start day has to fall inside myYear or the list stays empty.
        do {
            calib.calGToJ(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0.0, 0.0, 0.0);
            newMymDate = calib.j2m(calib.getJulianDate());
            String mName = talraNex.getMyanmarMonthName(newMymDate);

            if (newMymDate.getMyanmarYear() == myYear) {

                PDay pDay = new PDay();
                pDay.moonPhase = newMymDate.getMoonStatus();
                pDay.monthType = newMymDate.getMyanmarMonthType();
                pDay.day = newMymDate.getMyanmarDay();
                pDay.calDay = calendar.get(Calendar.DAY_OF_MONTH);
                pDay.calMonth = calendar.get(Calendar.MONTH) + 1;
                pDay.calYear = calendar.get(Calendar.YEAR);

                // A new month entry begins whenever the month name differs from the previous
                // day's, and monthIndex tracks the entry being filled.
                if (oldMonthName.isEmpty() || !oldMonthName.equals(mName)) {
                    PMonthDay pmMonth = new PMonthDay();
                    pmMonth.monthName = mName;
                    pmMonth.monthIndex = newMymDate.getMyanmarMonth();
                    pmMonth.day.add(pDay);
                    pMonthDays.add(pmMonth);

                    oldMonthName = mName;
                    monthIndex = pMonthDays.size() - 1;

                } else {
                    pMonthDays.get(monthIndex).day.add(pDay);
                }
                int nDay = calendar.get(Calendar.DAY_OF_MONTH) + 1;
                int nMonth = calendar.get(Calendar.MONTH);
                int nYear = calendar.get(Calendar.YEAR);

                // clear() zeroes the time fields before the next day is set; lenient roll-over
                // turns, for example, (2023, January, 32) into 1 February.
                calendar.clear();
                calendar.set(nYear, nMonth, nDay);
            }
        } while (newMymDate.getMyanmarYear() == myYear);
        setupMonthPicker(pMonthDays, monthPos, dayPos);
    }

    private void setupMonthPicker(List<PMonthDay> monthDays, int posMonth, int posDay) {
        listMonth.clear();
        synchronized(MyanmarDatePicker.class) {
            for (PMonthDay pMonthDay : monthDays) {
                listMonth.add(pMonthDay.monthName);
            }

            String[] strMonth = listMonth.toArray(new String[0]);
            // Displayed values are cleared before the range changes, so an old label array of a
            // different length is never paired with the new range.
            monthPicker.setDisplayedValues(null);
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(strMonth.length - 1);
            monthPicker.setDisplayedValues(strMonth);
            monthPicker.setValue(posMonth);

            setupDayPicker(posMonth, posDay);
        }
    }

    private void setupDayPicker(int pickerMonthIndex, int posDay) {
        listDay.clear();
        synchronized(MyanmarDatePicker.class) {
            dayPicker.clearFocus();
            List<PDay> pDays = pMonthDays.get(pickerMonthIndex).day;
            for (PDay pDay : pDays) {
                listDay.add(pDay.getDisplayDay());
            }
            String[] strDay = listDay.toArray(new String[0]);
            dayPicker.setDisplayedValues(null);
            // Day values start at 0 because they index the month's PDay list, unlike the day
            // numbers in the English picker.
            dayPicker.setMinValue(0);
            dayPicker.setMaxValue(strDay.length - 1);
            dayPicker.setDisplayedValues(strDay);
            dayPicker.setValue(posDay);
        }
    }

    private ShweGregorianDate findFirstDayOfMyanmarYear(int myYear) {
        double JuConst = 1954168.0506;
        double SolarYearConst = 365.2587565;
        // Example: myYear 1385 gives 1385 × 365.2587565 + 1954168.0506 ≈ 2460051.43, which
        // getWesternDate turns into a Gregorian year, month and day.
        double jd = myYear * SolarYearConst + JuConst;

        return getWesternDate(jd);
    }

    /**
     * Convert a full Julian date (JD) to the western date (Gregorian)
     *
     * @param aJD Julian Date double
     * @return western date (year, month, day)
     */
    private ShweGregorianDate getWesternDate(double aJD) {
        ShweGregorianDate shweGregorianDate = new ShweGregorianDate();
        double j, y, m, d;
        if (aJD < 2361222) {
            // Use the Julian Calendar
            j = Math.floor(0.5 + aJD) + 1524;
            y = Math.floor((j - 122.1) / 365.25);
            d = Math.floor(365.25 * y);
            m = Math.floor((j - d) / 30.6001);
            d = j - d - Math.floor(30.6001 * m);
            if (m > 13) {
                m -= 13;
            } else {
                m--;
            }
            if (m < 3) {
                y -= 4715;
            } else {
                y -= 4716;
            }
            shweGregorianDate.year = (int) y;
            shweGregorianDate.month = (int) m;
            shweGregorianDate.day = (int) d + 1;
        } else {
            // Use the Gregorian Calendar
            j = Math.floor(0.5 + aJD) - 1721119;
            // 146097 is the number of days in 400 Gregorian years, so this division counts whole
            // centuries in y; 1461, the days in four years, then gives the year within the century
            // in j, and y later becomes 100 × y + j.
            y = Math.floor((4 * j - 1) / 146097);
            d = Math.floor((4 * j - 1 - 146097 * y) / 4);
            j = Math.floor((4 * d + 3) / 1461);
            d = 4 * d + 3 - 1461 * j;
            d = Math.floor((d + 4) / 4);
            m = Math.floor((5 * d - 3) / 153);
            d = 5 * d - 3 - 153 * m;
            d = Math.floor((d + 5) / 5);
            y = 100 * y + j;
            // Months are counted from March here: m below 10 means March to December (m + 3),
            // otherwise January or February of the following year, hence y++.
            if (m < 10) {
                m += 3;
            } else {
                m -= 9;
                y++;
            }
            shweGregorianDate.year = (int) y;
            shweGregorianDate.month = (int) m;
            shweGregorianDate.day = (int) d;
        }
        return shweGregorianDate;
    }

    class ShweGregorianDate {
        int year;
        int month;
        int day;
    }

    /**
     * Holds one day of the arranged Myanmar year. The Myanmar fields feed the day label, and the
     * cal fields hold the matching Gregorian date with a 1-based month.
     */
    class PDay {
        int monthType = -1;
        int moonPhase = -1;
        int day = 0;

        int calYear = 0;
        int calMonth = 0;
        int calDay = 0;

        String getDisplayDay() {
            // Phases 1 and 3 show only the phase label; every other value, including the default
            // -1, also shows the day number in Myanmar digits.
            switch (moonPhase) {
                case 1:
                case 3:
                    return talraNex.getMoonShortString(moonPhase);
                case 0:
                case 2:
                default:
                    return talraNex.getMoonShortString(moonPhase).concat(" ").concat(talraNex.convertDigitEnglishToMyanmar(day));
            }
        }
    }

    class PMonthDay {
        String monthName = "";
        int monthIndex = 0;
        List<PDay> day = new ArrayList<>();
    }

}
