/*
 * Lists one typeface getter per day view text element; being package-private, it is reachable
 * outside this package only through SMFontStyle.
 */
package com.talranex.kzl.talranex.utils;

import android.graphics.Typeface;

interface SMFontStyleDay {
    Typeface fontDayViewDay();
    Typeface fontDayViewDayMm();
    Typeface fontDayViewMonth();
    Typeface fontDayViewYear();
    Typeface fontDayViewMonthAndYearMm();
    Typeface fontDayViewEnglishDateHoliday();
    Typeface fontDayViewMyanmarDateHoliday();
    Typeface fontDayViewWeekName();
    Typeface fontDayViewBuddishYear();
    Typeface fontDayViewNagahle();
    Typeface fontDayViewSabbath();
    Typeface fontDayViewYatyarzarPyathadaRahu();
    Typeface fontDayViewAstrology();
}
