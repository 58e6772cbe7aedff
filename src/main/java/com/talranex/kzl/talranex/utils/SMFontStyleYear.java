/*
 * Package-private year view typeface getters, exposed to other packages through SMFontStyle.
 */
package com.talranex.kzl.talranex.utils;

import android.graphics.Typeface;

interface SMFontStyleYear {
    Typeface fontYearViewYear();
    Typeface fontYearViewYearMm();
    Typeface fontYearViewYearBuddish();
    Typeface fontYearViewMonthName();
    Typeface fontYearViewWeekDayTitle();
    Typeface fontYearViewDay();
}
