/*
 * Keeps the app's calendar display preferences in one lazily created shared instance: language,
 * theme, week start, today's background and text colours, the today indicator shape and the
 * go-to-year type. Reset writes back the defaults declared in CalendarSetting. setTheme stores the
 * Themes value and resolves it to a shared theme object. The theme getters fall back to TAZAUNGMON
 * when no theme has been set yet.
 */
package com.talranex.kzl.talranex.utils;

import com.talranex.kzl.talranex.R;
import com.talranex.kzl.talranex.themes.ImpThemeApp;
import com.talranex.kzl.talranex.themes.SMThemeKason;
import com.talranex.kzl.talranex.themes.SMThemeNayon;
import com.talranex.kzl.talranex.themes.SMThemeTagu;
import com.talranex.kzl.talranex.themes.SMThemeTawthalin;
import com.talranex.kzl.talranex.themes.SMThemeTazaungmon;
import com.talranex.kzl.talranex.themes.SMThemeThadingyut;
import com.talranex.kzl.talranex.themes.SMThemeWagaung;
import com.talranex.kzl.talranex.themes.SMThemeWaso;
import com.talranex.kzl.talranex.themes.Themes;

public class AppSetting implements CalendarSetting {
    /**
     * Returned by getId; it does not change anything stored in the instance.
     */
    private static final int CONSTANT_SETTING_ID = 1980;

    public enum LANGUAGE {ENGLISH, AYAR, MYANMAR3, ZAWGYI}

    private static AppSetting instance = null;
    private Themes themes;
    private ImpThemeApp impThemeApp = null;
    private LANGUAGE language = SETTING_DEFAULT_LANGUAGE;
    /**
     * Backs isWeekStartSunday and setIsWeekStartSunday despite its name.
     */
    private boolean isSundayToMonday = true;
    private boolean isCircle = true;
    private boolean isGoToDialogMyanmarYear = true;

    /**
     * Android resource ids for colours, not colour values.
     */
    private int bgToday = R.color.colorBackgroundToday1;
    private int textColorToday = R.color.colorTextToday1;

    private AppSetting() {
    }

    /**
     * The whole check and create run under the class lock, so concurrent first calls still get a
     * single instance.
     */
    public static AppSetting getInstance() {
        synchronized (AppSetting.class) {
            if (instance == null) {
                instance = new AppSetting();
            }
            return instance;
        }
    }

    /**
     * Goes through each public setter, so the theme object is re-resolved along with the other
     * fields.
     */
    public void Reset() {
        setTheme(CalendarSetting.SETTING_DEFAULT_THEME);
        setLanguage(SETTING_DEFAULT_LANGUAGE);
        setIsWeekStartSunday(SETTING_DEFAULT_START_SUN_TO_MON);
        setBackgroundColorToday(SETTING_DEFAULT_BACKGROUND_COLOR_TODAY);
        setTextColorToday(SETTING_DEFAULT_FOREGROUND_COLOR_TODAY);
        setTodayIndicatorType(SETTING_DEFAULT_TODAY_INDICATOR_CIRCLE);
        setGotoYearType(SETTING_DEFAULT_MYANMAR_YEAR_TYPE);
    }

    public static int getId() {
        return CONSTANT_SETTING_ID;
    }

    @Override
    public void setLanguage(LANGUAGE language) {
        this.language = language;
    }

    @Override
    public LANGUAGE getLanguage() {
        return this.language;
    }

    @Override
    public void setTheme(Themes theme) {
        // The switch throws NullPointerException on a null theme, leaving both fields null, so the
        // lazy fallback in the getters applies again on the next read.
        this.impThemeApp = null;
        this.themes = theme;
        switch (theme) {
            case KASON:
                this.impThemeApp = SMThemeKason.getInstance();
                break;
            case NAYON:
                this.impThemeApp = SMThemeNayon.getInstance();
                break;
            case WASO:
                this.impThemeApp = SMThemeWaso.getInstance();
                break;
            case WAGAUNG:
                this.impThemeApp = SMThemeWagaung.getInstance();
                break;
            case TAWTHALIN:
                this.impThemeApp = SMThemeTawthalin.getInstance();
                break;
            case THADINGYUT:
                this.impThemeApp = SMThemeThadingyut.getInstance();
                break;
            case TAGU:
                this.impThemeApp = SMThemeTagu.getInstance();
                break;
            // Covers TAZAUNGMON and any Themes constant not listed above.
            default:
                this.impThemeApp = SMThemeTazaungmon.getInstance();
                break;
        }
    }

    @Override
    public int getThemeOrdinal() {
        // Until a theme is set, themes is null, so the first read installs TAZAUNGMON and returns
        // its ordinal.
        if (this.themes == null)
            setTheme(Themes.TAZAUNGMON);

        return this.themes.ordinal();
    }

    @Override
    public ImpThemeApp getTheme() {
        // Same lazy default as getThemeOrdinal, so getTheme never returns null.
        if (this.impThemeApp == null)
            setTheme(Themes.TAZAUNGMON);

        return this.impThemeApp;
    }

    @Override
    public void setIsWeekStartSunday(boolean isWeekStartSunday) {
        this.isSundayToMonday = isWeekStartSunday;
    }

    @Override
    public boolean isWeekStartSunday() {
        return this.isSundayToMonday;
    }

    @Override
    public int getBackgroundColorToday() {
        return this.bgToday;
    }

    @Override
    public void setBackgroundColorToday(int color) {
        this.bgToday = color;
    }

    @Override
    public void setTextColorToday(int color) {
        this.textColorToday = color;
    }

    @Override
    public int getTextColorToday() {
        return this.textColorToday;
    }

    @Override
    public void setTodayIndicatorType(boolean isCircle) {
        this.isCircle = isCircle;
    }

    @Override
    public boolean getTodayIndicatorType() {
        return this.isCircle;
    }

    @Override
    public void setGotoYearType(boolean isMyanmarYearType) {
        this.isGoToDialogMyanmarYear = isMyanmarYearType;
    }

    @Override
    public boolean getGotoYearType() {
        return this.isGoToDialogMyanmarYear;
    }
}
