/*
 * Groups year, month and day view fonts, plus two holiday-view fonts.
 */
package com.talranex.kzl.talranex.utils;

import android.graphics.Typeface;

public interface SMFontStyle extends SMFontStyleYear, SMFontStyleMonth, SMFontStyleDay {
    Typeface fontHolidayViewHeader();
    Typeface fontHolidayViewName();
}
