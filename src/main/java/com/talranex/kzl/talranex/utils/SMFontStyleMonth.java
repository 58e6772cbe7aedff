/*
 * Lists one typeface getter per month view text element; it is package-private like the day and
 * year interfaces, and SMFontMyanmar3 answers each getter with one font.
 */
package com.talranex.kzl.talranex.utils;

import android.graphics.Typeface;

interface SMFontStyleMonth {
    Typeface fontMonthViewDay();
    Typeface fontMonthViewDayMm();
    Typeface fontMonthViewMonthMmWithMoon();
    Typeface fontMonthViewPublicHoliday();
    Typeface fontMonthViewMyanmarHoliday();
    Typeface fontMonthViewPyathada_Yatyaza();
    Typeface fontMonthViewRahu();
    Typeface fontMonthViewYear();
    Typeface fontMonthViewMonth();
    Typeface fontMonthViewMonthMm();
    Typeface fontMonthViewYearBuddish();
    Typeface fontMonthViewYearMm();
    Typeface fontMonthViewWeekDayName();
}
