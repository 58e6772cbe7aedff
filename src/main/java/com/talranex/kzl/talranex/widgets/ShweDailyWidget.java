/*
 * Draws a one-day calendar home-screen widget by rendering each text item into a bitmap with its
 * own typeface and colour, then pushing the bitmaps through RemoteViews. The shown date lives in
 * the WidgetDate singleton, not in the provider, because ShweWidgetBroadcast builds a new provider
 * for every broadcast. onUpdate resets that date to today; the today, next and previous actions
 * change it and call commonMethod. Each redraw calls setUpWidget before setInitData, since
 * setInitData reads appSetting and the theme held by TalraNex. The arrow buttons carry the shown
 * date in their extras, so each step starts from the date that was on screen when the views were
 * built.
 */
package com.talranex.kzl.talranex.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.RemoteViews;

import com.talranex.kzl.talranex.ActivityMain;
import com.talranex.kzl.talranex.R;
import com.talranex.kzl.talranex.apps.ImpGlobals;
import com.talranex.kzl.talranex.apps.TalraNex;
import com.talranex.kzl.talranex.apps.ThingyanYearCurrent;
import com.talranex.kzl.talranex.dao.DataHelperSetting;
import com.talranex.kzl.talranex.dao.DataStoreFormat;
import com.talranex.kzl.talranex.mymcalendarlibs.MyanmarDate;
import com.talranex.kzl.talranex.themes.ImpThemeApp;
import com.talranex.kzl.talranex.utils.AppSetting;
import com.talranex.kzl.talranex.utils.SMFontStyle;

import java.util.Calendar;

public class ShweDailyWidget extends AppWidgetProvider implements ImpWidgetGlobal, ImpGlobals {
    /**
     * Null until setUpWidget runs; setInitData and getWeekDayColorValue dereference it, so every
     * redraw path must load settings first.
     */
    private AppSetting appSetting;
    /**
     * Caches which Gregorian year's Thingyan dates are assigned, so resignThingyanDate recomputes
     * them only when the shown year changes.
     */
    private ThingyanYearCurrent thingyanYearCurrent = ThingyanYearCurrent.getInstance();
    private WidgetDate widgetDate = WidgetDate.getInstance();
    private TalraNex talraNex = TalraNex.getInstance();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A system update throws away any day the user moved to and shows today again.
        widgetDate.setTodayDate();
        resignThingyanDate(widgetDate.getYear());
        setUpWidget(context);
        // Each widget id gets its own freshly built views, but all of them show the same shared
        // date.
        for (int widgetId : appWidgetIds) {
            RemoteViews remoteView = getRemoteView(context);
            setInitData(remoteView);
            appWidgetManager.updateAppWidget(widgetId, remoteView);
        }
    }

    private void setUpWidget(Context context) {
        synchronized (this) {
            // On first run no stored setting exists, so a default instance is created and saved.
            // It is then handed to TalraNex, where setInitData reads the theme back.
            DataHelperSetting dataHelperSetting = DataStoreFormat.getInstance(context);
            appSetting = dataHelperSetting.getSetting(AppSetting.getId());
            if (appSetting == null) {
                appSetting = AppSetting.getInstance();
                dataHelperSetting.setSetting(appSetting);
            }
            talraNex.setShweSetting(context, appSetting);
        }
    }

    void resignThingyanDate(int calYear) {
        // Recomputes only on a year change. For example, stepping from 31 Dec of one year to 1 Jan
        // of the next triggers it once.
        if (thingyanYearCurrent.currentYear != calYear) {
            thingyanYearCurrent.currentYear = calYear;
            // December 1 of calYear is used to look up the Myanmar year; that Myanmar year is then
            // passed to assignThingyanDate.
            MyanmarDate thingyanDate = talraNex.getMyanmarDate(calYear, Calendar.DECEMBER, 1);
            talraNex.assignThingyanDate(thingyanDate.getMyanmarYear());
        }
    }

    private void setInitData(RemoteViews remoteViews) {
        int weekDayTitle_h, engMonth_h, fixHoli_w;
        float fHoliday_m, mHoliday_m;
        float engYearSize = 0.8f;

        // English and AYAR share one set of sizes. Any other language gets a taller weekday title
        // (120) and smaller holiday text multipliers (0.8 and 0.5).
        switch (appSetting.getLanguage()) {
            case ENGLISH:
                weekDayTitle_h = 90;
                engMonth_h = 70;
                fixHoli_w = 420;
                fHoliday_m = 1.0f;
                mHoliday_m = 1.0f;
                break;
            case AYAR:
                weekDayTitle_h = 90;
                engMonth_h = 70;
                fixHoli_w = 420;
                fHoliday_m = 1.0f;
                mHoliday_m = 1.0f;
                break;
            default:
                weekDayTitle_h = 120;
                engMonth_h = 70;
                fixHoli_w = 420;
                fHoliday_m = 0.8f;
                mHoliday_m = 0.5f;
                break;
        }

        // Holds Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday.
        // getWeekDayFull receives it minus one, so Sunday maps to 0.
        int calWeekdIndex = getWeekDayIndex(widgetDate.getYear(), widgetDate.getMonth(), widgetDate.getDay());
        SMFontStyle smFontStyle = talraNex.smFontStyle;
        MyanmarDate myanmarDate = talraNex.getMyanmarDate(widgetDate.getYear(), widgetDate.getMonth(), widgetDate.getDay());
        ImpThemeApp shweTheme = talraNex.getShweSetting().getTheme();

        //Top
        remoteViews.setInt(R.id.layout_top, "setBackgroundColor", shweTheme.getBackgroundToolbarColor());

        //client header
        remoteViews.setImageViewBitmap(R.id.txtEngWeekDay, getTextBitmap(talraNex.getWeekDayFull(calWeekdIndex - 1), 420, weekDayTitle_h, smFontStyle.fontDayViewWeekName(), Color.WHITE, 1.0f));
        // The month is passed as the 0-based Calendar month kept in widgetDate.
        remoteViews.setImageViewBitmap(R.id.txtEngMonth, getTextBitmap(talraNex.getMonthName(widgetDate.getMonth()), 320, engMonth_h, smFontStyle.fontDayViewMonth(), shweTheme.getMyanmarYearPrimaryTextColor(), engYearSize));
        remoteViews.setImageViewBitmap(R.id.txtEngYear, getTextBitmap(talraNex.convertDigitEnglishToMyanmar(widgetDate.getYear()), 320, 70, smFontStyle.fontDayViewYear(), shweTheme.getMyanmarYearPrimaryTextColor(), engYearSize));
        //client content
        remoteViews.setImageViewBitmap(R.id.txtEngDay, getTextBitmap(talraNex.convertDigitEnglishToMyanmar(widgetDate.getDay()), 640, 280, smFontStyle.fontDayViewDay(), Color.WHITE, 1.0f));
        // The day panel colour follows the weekday, using the raw 1 to 7 index rather than the
        // shifted one.
        remoteViews.setInt(R.id.layout_engDay, "setBackgroundColor", getWeekDayColorValue(calWeekdIndex));
        // Joins Myanmar year, month name and moon status with "-" into a single line, drawn at 0.7
        // of the 60-pixel height.
        remoteViews.setImageViewBitmap(R.id.txtMymDate, getTextBitmap(talraNex.convertDigitEnglishToMyanmar(myanmarDate.getMyanmarYear()).concat("-").concat(talraNex.getMyanmarMonthName(myanmarDate)).concat("-").concat(talraNex.getMoonStatusString(myanmarDate)), 640, 60, smFontStyle.fontDayViewMonthAndYearMm(), Color.WHITE, 0.7f));
        remoteViews.setImageViewBitmap(R.id.txtMymDay, getTextBitmap("- ".concat(talraNex.convertDigitEnglishToMyanmar(myanmarDate.getMyanmarDay())).concat(" -"), 240, 60, smFontStyle.fontDayViewDayMm(), Color.YELLOW, 0.5f));
        remoteViews.setImageViewBitmap(R.id.txtNagar, getTextBitmap(talraNex.getNagahle(myanmarDate), 440, 60, smFontStyle.fontDayViewNagahle(), Color.WHITE, 0.7f));
        remoteViews.setImageViewBitmap(R.id.txtYatyarzar, getTextBitmap(talraNex.getYatyaza(myanmarDate), 240, 60, smFontStyle.fontDayViewYatyarzarPyathadaRahu(), Color.parseColor("#FF9B812B"), 1.0f));
        remoteViews.setImageViewBitmap(R.id.txtPyattadar, getTextBitmap(talraNex.getPyathada(myanmarDate), 240, 60, smFontStyle.fontDayViewYatyarzarPyathadaRahu(), Color.BLACK, 1.0f));
        remoteViews.setImageViewBitmap(R.id.txtUpote, getTextBitmap(talraNex.getSabbath(myanmarDate), 240, 60, smFontStyle.fontDayViewSabbath(), Color.RED, 1.0f));
        remoteViews.setImageViewBitmap(R.id.txtYatPote, getTextBitmap(talraNex.getYatpote(myanmarDate), 240, 60, smFontStyle.fontDayViewAstrology(), Color.BLACK, 1.0f));
        // fixHoli_w and fHoliday_m come from the language switch above.
        remoteViews.setImageViewBitmap(R.id.txtFixHoliday, getTextBitmap(talraNex.getHolidayEnglishDate(myanmarDate), fixHoli_w, 60, smFontStyle.fontDayViewEnglishDateHoliday(), Color.RED, fHoliday_m));

        String holiday = talraNex.getHolidayMyanmarDate(myanmarDate);
        // When no holiday falls on the Myanmar date in April, the Thingyan day is looked up by
        // date string. This relies on resignThingyanDate having assigned this year's Thingyan
        // dates.
        if (holiday.isEmpty() && widgetDate.getMonth() == Calendar.APRIL) {
            holiday = talraNex.getThingyanDay(widgetDate.getDateString());
        }
        remoteViews.setImageViewBitmap(R.id.txtMymHoliday, getTextBitmap(holiday, 420, 60, smFontStyle.fontDayViewMyanmarDateHoliday(), Color.RED, mHoliday_m));
    }

    /**
     * Starts from the current time and overwrites year, month (0-based) and day. The result is a
     * weekday from 1 (Sunday) to 7 (Saturday).
     */
    int getWeekDayIndex(int calYear, int calMonth, int calDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calYear, calMonth, calDay);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    int getWeekDayColorValue(int calWeekDay) {
        ImpThemeApp shweTheme = appSetting.getTheme();
        // Saturday and Sunday use the theme's red day colour; all other days use its blue one.
        if (calWeekDay == Calendar.SUNDAY || calWeekDay == Calendar.SATURDAY) {
            return shweTheme.getTextDayRedColor();
        }
        return shweTheme.getTextDayBlueColor();
    }

    private RemoteViews getRemoteView(Context context) {
        // The pending intents below copy widgetDate at this moment. Views must therefore be built
        // after the date changes, as commonMethod does.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_daily);
        remoteViews.setOnClickPendingIntent(R.id.imgAddEvent, callAddEvent(context));
        remoteViews.setOnClickPendingIntent(R.id.txtTodayWidget, callToday(context));
        remoteViews.setOnClickPendingIntent(R.id.imgNextDay, callNextDay(context));
        remoteViews.setOnClickPendingIntent(R.id.imgPreviousDay, callPreviousDay(context));
        remoteViews.setOnClickPendingIntent(R.id.txtEngDay, callDailyViewActivity(context));
        return remoteViews;
    }

    public void setChangeWidgetValue(Context context) throws IllegalArgumentException {
        commonMethod(context);
    }

    public void setTodayWidgetAction(Context context) {
        widgetDate.setTodayDate();
        commonMethod(context);
    }

    public void setNextDayWidgetAction(Context context, Intent intent) {
        // The clicked button's extras restore the date it was built with, so the step starts from
        // what was on screen.
        setBundleDate(intent);
        int day = widgetDate.getDay();
        newDayOfDate(day + 1);
        commonMethod(context);
    }

    public void setPreviousDayWidgetAction(Context context, Intent intent) {
        setBundleDate(intent);
        int day = widgetDate.getDay();
        newDayOfDate(day - 1);
        commonMethod(context);
    }

    /**
     * Relies on Calendar's default lenient mode to roll over. Setting 31 January plus one, i.e.
     * day 32, normalises to 1 February. Day 0 becomes the last day of the previous month, and the
     * year changes across 1 January.
     */
    private void newDayOfDate(int newDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(widgetDate.getYear(), widgetDate.getMonth(), newDay);
        widgetDate.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Crossing into a new year here needs that year's Thingyan dates before setInitData runs.
        resignThingyanDate(widgetDate.getYear());
    }

    private void commonMethod(Context context) {
        // Nothing is redrawn when the shown year is below 640.
        if (widgetDate.getYear() >= 640) {
            setUpWidget(context);
            RemoteViews remoteViews = getRemoteView(context);
            setInitData(remoteViews);
            pushWidgetUpdate(context, remoteViews);
        }
    }

    private void pushWidgetUpdate(Context context, RemoteViews remoteViews) {
        // Updates every instance of this provider at once through its ComponentName, unlike
        // onUpdate, which updates each id on its own.
        ComponentName myWidget = new ComponentName(context, ShweDailyWidget.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(myWidget, remoteViews);
    }

    private void setBundleDate(Intent intent) {
        // Without extras the shared date stays as it is. A missing key inside the bundle reads as
        // 0 through Bundle.getInt.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            int year = bundle.getInt(SELECTED_YEAR);
            int month = bundle.getInt(SELECTED_MONTH);
            int day = bundle.getInt(SELECTED_DAY);
            widgetDate.setDate(year, month, day);
        }
    }

    private PendingIntent callDailyViewActivity(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED_YEAR, widgetDate.getYear());
        bundle.putInt(SELECTED_MONTH, widgetDate.getMonth());
        bundle.putInt(SELECTED_DAY, widgetDate.getDay());
        // The three flags tell ActivityMain the launch came from the widget and should open the
        // daily view rather than the event view.
        bundle.putBoolean(IS_FROM_WIDGET, true);
        bundle.putBoolean(TO_GO_DAILY_VIEW, true);
        bundle.putBoolean(TO_GO_EVENT_VIEW, false);
        Intent intent = new Intent(context, ActivityMain.class);
        intent.putExtras(bundle);
        // Starting an activity from a non-activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request codes 1 to 5 keep the five pending intents apart. FLAG_UPDATE_CURRENT replaces
        // the extras of an existing one, so the newest date wins.
        return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent callToday(Context context) {
        Intent intent = new Intent(context, ShweWidgetBroadcast.class);
        intent.setAction(WIDGET_TODAY_ACTION);
        return PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent callNextDay(Context context) {
        Intent intent = new Intent(context, ShweWidgetBroadcast.class);
        intent.setAction(WIDGET_NEXT_ACTION);
        intent.putExtra(SELECTED_YEAR, widgetDate.getYear());
        intent.putExtra(SELECTED_MONTH, widgetDate.getMonth());
        intent.putExtra(SELECTED_DAY, widgetDate.getDay());
        return PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent callPreviousDay(Context context) {
        Intent intent = new Intent(context, ShweWidgetBroadcast.class);
        intent.setAction(WIDGET_PREVIOUS_ACTION);
        intent.putExtra(SELECTED_YEAR, widgetDate.getYear());
        intent.putExtra(SELECTED_MONTH, widgetDate.getMonth());
        intent.putExtra(SELECTED_DAY, widgetDate.getDay());
        return PendingIntent.getBroadcast(context, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent callAddEvent(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED_YEAR, widgetDate.getYear());
        bundle.putInt(SELECTED_MONTH, widgetDate.getMonth());
        bundle.putInt(SELECTED_DAY, widgetDate.getDay());
        bundle.putBoolean(IS_FROM_WIDGET, true);
        bundle.putBoolean(TO_GO_DAILY_VIEW, false);
        bundle.putBoolean(TO_GO_EVENT_VIEW, true);
        Intent intent = new Intent(context, ActivityMain.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The text size is _height times _size; for example, 60 × 0.7 gives 42 px. If the measured
     * width plus 2, plus 10 padding, reaches _width, the size drops to 80%, so 42 becomes 33.6.
     */
    public Bitmap getTextBitmap(String _str, int _width, int _height, Typeface _typeFace, int _color, float _size) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(_color);
        textPaint.setTextSize(_height * _size);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(_typeFace);

        // text boundary
        int textWidth = (int) textPaint.measureText(_str, 0, _str.length()) + 2;
        int padding = 10;

        // if textWidth exceed width , we have to decrease text size
        if (textWidth + padding >= _width) {
            textPaint.setTextSize(_height * _size * 0.8f);
        }

        // Wraps at _width with centred lines, single line spacing and font padding included. Text
        // that still does not fit breaks onto more lines instead of being cut.
        StaticLayout staticLayoutHidden = new StaticLayout(_str, textPaint, _width, Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, true); // true includes font padding
        int width = staticLayoutHidden.getWidth();
        int height = staticLayoutHidden.getHeight();

        // The bitmap takes the layout's size, so its width is _width. Its height can exceed
        // _height when the text wraps.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmp);
        staticLayoutHidden.draw(c);

        return bmp;
    }
}
