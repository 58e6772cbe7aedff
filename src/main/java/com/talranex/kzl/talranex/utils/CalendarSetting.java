/*
 * Defines the settings contract AppSetting implements: paired getters and setters for each display
 * preference, plus the default values that AppSetting.Reset restores. The two colour defaults are
 * Android resource ids, not colour values.
 */
package com.talranex.kzl.talranex.utils;

import com.talranex.kzl.talranex.R;
import com.talranex.kzl.talranex.themes.ImpThemeApp;
import com.talranex.kzl.talranex.themes.Themes;

import java.io.Serializable;

/**
 * Extends Serializable, so any implementation must keep its fields serializable, including the
 * theme object AppSetting holds.
 */
public interface CalendarSetting extends Serializable {
    public static final int SETTING_DEFAULT_BACKGROUND_COLOR_TODAY = R.color.colorBackgroundToday1;
    public static final int SETTING_DEFAULT_FOREGROUND_COLOR_TODAY = R.color.colorTextToday1;
    public static final boolean SETTING_DEFAULT_TODAY_INDICATOR_CIRCLE = true;
    public static final boolean SETTING_DEFAULT_START_SUN_TO_MON = true;
    public static final Themes SETTING_DEFAULT_THEME = Themes.TAZAUNGMON;
    public static final AppSetting.LANGUAGE SETTING_DEFAULT_LANGUAGE = AppSetting.LANGUAGE.AYAR;
    public static final boolean SETTING_DEFAULT_MYANMAR_YEAR_TYPE = true;

    void setLanguage(AppSetting.LANGUAGE language);

    AppSetting.LANGUAGE getLanguage();

    void setTheme(Themes theme);

    int getThemeOrdinal();

    ImpThemeApp getTheme();

    /**
     * The parameter is a flag for starting the week on Sunday; AppSetting stores it in
     * isSundayToMonday.
     */
    void setIsWeekStartSunday(boolean isSundayToMonday);

    boolean isWeekStartSunday();

    int getBackgroundColorToday();

    void setBackgroundColorToday(int color);

    void setTextColorToday(int color);

    int getTextColorToday();

    void setTodayIndicatorType(boolean isCircle);

    boolean getTodayIndicatorType();


    void setGotoYearType(boolean isMyanmarYearType);

    boolean getGotoYearType();
}
