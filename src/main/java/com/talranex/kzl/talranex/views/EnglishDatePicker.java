/*
 * Drives the year, month and day wheels inherited from BaseCustomPicker as a Gregorian date picker
 * with Myanmar-digit labels. The constructor attaches the listeners, fills the year wheel with 640
 * to 2500 and the month wheel with twelve names, and sizes the day wheel to the current month,
 * with all three positioned from Utils.getTodayDate(). Month and year changes rebuild the day
 * wheel for the new month's length. getSelectDate turns the three wheel values back into a
 * Calendar.
 */
package com.talranex.kzl.talranex.views;

import android.view.View;
import android.widget.NumberPicker;

import com.talranex.kzl.talranex.apps.Utils;

import java.util.Calendar;

public class EnglishDatePicker extends BaseCustomPicker {

    /**
     * Year wheel values are offsets from this year: value 0 is 640, and value 1385 is 2025.
     */
    private int startYear = 640;
    private int startMonth = 1;

    public EnglishDatePicker(View view) {
        super(view);

        // Month values run 0 to 11, the same as Calendar months, so newVal goes straight into
        // Calendar.set; a month change resets the day to 1.
        monthPicker.setOnValueChangedListener((NumberPicker picker, int oldVal, int newVal) -> {

            int year = yearPicker.getValue();

            Calendar calendar = Calendar.getInstance();
            calendar.set(startYear + year, newVal, 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            setupDayPicker(days, false,1);
        });
        // February's length changes with the year: the days are counted again, the chosen day kept
        yearPicker.setOnValueChangedListener((NumberPicker picker, int oldVal, int newVal) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(startYear + newVal, monthPicker.getValue(), 1);
            setupDayPicker(calendar.getActualMaximum(Calendar.DAY_OF_MONTH), false, dayPicker.getValue());
        });

        setupYearPicker();
        setupMonthPicker();

        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);

        setupDayPicker(days, true, 0);
    }

    private void setupYearPicker() {
        listYear.clear();

        int todayYear = Utils.getTodayDate()[0];

        int year = startYear;
        do {
            listYear.add(talraNex.convertDigitEnglishToMyanmar(year));

        } while (++year <= 2500);

        String[] strYear = listYear.toArray(new String[0]);

        yearPicker.setMinValue(0);
        yearPicker.setMaxValue(strYear.length - 1);
        yearPicker.setDisplayedValues(strYear);
        yearPicker.setValue(getPositionOfYear(todayYear));

    }

    private void setupMonthPicker() {
        monthPicker.clearFocus();

        listMonth.clear();

        int todayMonth = Utils.getTodayDate()[1];

        int month = startMonth;
        do {
            listMonth.add(talraNex.getMonthName(month - 1));

        } while (++month <= 12);

        String[] strMonth = listMonth.toArray(new String[0]);
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(strMonth.length - 1);
        monthPicker.setDisplayedValues(strMonth);
        // startMonth is 1, so this position works out to todayMonth itself.
        monthPicker.setValue(getPositionOfMonth(todayMonth + 1));

    }

    private void setupDayPicker(int totalDays, boolean isToday, int pos) {
        dayPicker.clearFocus();

        listDay.clear();

        int day = 1;
        do {
            listDay.add(talraNex.convertDigitEnglishToMyanmar(day));

        } while (++day <= totalDays);

        String[] strDay = listDay.toArray(new String[0]);
        dayPicker.setDisplayedValues(null);
        // Day values are the day numbers themselves, 1 to totalDays, so getSelectDate uses
        // dayPicker.getValue() with no offset.
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(strDay.length);
        dayPicker.setDisplayedValues(strDay);

        if (isToday) {
            int tDay = Utils.getTodayDate()[2];
            dayPicker.setValue(tDay);
        } else {
            dayPicker.setValue(pos);
        }
    }

    private int getPositionOfMonth(int month) {
        return month - startMonth;
    }

    private int getPositionOfYear(int year) {
        return year - startYear;
    }

    public Calendar getSelectDate() {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set, so the time of day stays at the current time from
        // Calendar.getInstance().
        calendar.set(yearPicker.getValue() + startYear, monthPicker.getValue(), dayPicker.getValue());
        return calendar;
    }
}
