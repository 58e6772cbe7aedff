/*
 * Draws an event's day of month and its weekday name, both colored by whether the date falls on a
 * weekend. invalidateDraw turns a millisecond timestamp into year, month, day and a localized
 * weekday name, then asks for a redraw. onDraw uses the top 6/16 of the height as the band for the
 * weekday name and the whole view for the day number. The theme is read in init only outside edit
 * mode, and onDraw also skips all text drawing in edit mode, so the color lookup never runs
 * without a theme.
 */
package com.talranex.kzl.talranex.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talranex.kzl.talranex.apps.TalraNex;
import com.talranex.kzl.talranex.themes.ImpThemeApp;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class ViewEventDayAndWeekName extends View {
    private Paint paint;
    private TextPaint textPaint;

    private float width;
    private float height;

    /**
     * Recomputed on every onDraw as 6/16 of the height and used to size both texts, e.g. a 160 px
     * tall view gives 60 px.
     */
    private float topHeight;

    private int day;
    private int month;
    private int year;

    private String weekDayName = "";

    private ImpThemeApp shweTheme;

    public ViewEventDayAndWeekName(Context context) {
        super(context);
        init();
    }

    public ViewEventDayAndWeekName(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewEventDayAndWeekName(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        if (!isInEditMode()) {
            shweTheme = TalraNex.getInstance().getShweSetting().getTheme();
        }
    }

    public void invalidateDraw(long eStartDateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(eStartDateTime);

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and getWeekdays() returns an
        // array laid out for exactly those indices, so no offset is applied.
        weekDayName = DateFormatSymbols.getInstance().getWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)];

        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = canvas.getWidth();
        height = canvas.getHeight();

        topHeight = height * 6f / 16;

        if (!isInEditMode()) {
            weekNameDraw(canvas);
            dayOfMonth(canvas);
        }
    }

    private void dayOfMonth(Canvas canvas) {
        RectF rectF = new RectF(0, 0, width, height);

        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // The day number is 90% of the top band, e.g. 54 px text for a 60 px band, twice the
        // weekday name's 45%.
        textPaint.setTextSize(topHeight * 0.9f);
        textPaint.setColor(getWeekDayColorValue(year, month, day));

        // Font ascent is negative, so the negative factor turns it into a downward shift of 65% of
        // the ascent height, lowering the baseline so the glyphs sit near the vertical center.
        drawStringPaint(canvas, String.valueOf(day), rectF, textPaint, -0.65f);
    }

    private void weekNameDraw(Canvas canvas) {
        RectF rectF = new RectF(0, 16, width, topHeight);

        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(topHeight * 0.45f);
        textPaint.setColor(getWeekDayColorValue(year, month, day));

        drawStringPaint(canvas, weekDayName, rectF, textPaint, -0.25f);
    }

    void drawStringPaint(Canvas canvas, String dayValue, RectF rectF
            , TextPaint textPaint, float offSetY) {

        // Half the measured text width is subtracted from the rectangle's center so the string is
        // horizontally centered.
        float textOffsetX = textPaint.measureText(dayValue) * 0.5f;
        float textOffsetY = (textPaint.getFontMetrics().ascent * offSetY);

        canvas.drawText(dayValue, rectF.centerX() - textOffsetX, rectF.centerY() + textOffsetY, textPaint);
    }

    /**
     * Rebuilds a Calendar from the stored fields to find the weekday; Saturday and Sunday take the
     * theme's red text color, every other day the blue one.
     */
    int getWeekDayColorValue(int cYear, int cMonth, int cDay) {
        int mColor;
        Calendar instance = Calendar.getInstance();
        instance.set(cYear, cMonth, cDay);
        int calWeekDay = instance.get(Calendar.DAY_OF_WEEK);

        if (calWeekDay == Calendar.SUNDAY || calWeekDay == Calendar.SATURDAY) {
            mColor = shweTheme.getTextDayRedColor();
        } else {
            mColor = shweTheme.getTextDayBlueColor();
        }

        return mColor;
    }
}
