/*
 * Draws one small day cell of a mini calendar. callInvalidate stores the Gregorian date, works out
 * whether it is today and finds the Myanmar date, then requests a repaint. onDraw reads the canvas
 * size into vWidth and vHeight and paints the cell. Depending on getGotoYearType(), the cell shows
 * either the Myanmar day (or a moon image for moon statuses 1 and 3) or the Gregorian day, both in
 * Myanmar digits.
 */
package com.talranex.kzl.talranex.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.talranex.kzl.talranex.apps.Utils;
import com.talranex.kzl.talranex.mymcalendarlibs.MyanmarDate;

public class ViewDayMiniCalendar extends BaseMiniCalendar {
    /**
     * Both fields are set by callInvalidate, which has to run before a draw in the Myanmar-day
     * mode reads myanmarDate.
     */
    private boolean isTodayDate = false;
    private MyanmarDate myanmarDate;

    public ViewDayMiniCalendar(Context context) {
        super(context);
    }

    public ViewDayMiniCalendar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewDayMiniCalendar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void callInvalidate(int year, int month, int day) {
        this.miniYear = year;
        this.miniMonth = month;
        this.miniDay = day;
        isTodayDate = Utils.isTodayDate(miniYear, miniMonth, miniDay);
        myanmarDate = talraNex.getMyanmarDate(miniYear, miniMonth, miniDay);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Canvas size is read on every draw so the cell follows size changes. Nothing is drawn in
        // the layout editor.
        if (!isInEditMode()) {
            vHeight = canvas.getHeight();
            vWidth = canvas.getWidth();
            drawDayView(canvas);
        }
    }

    //draw a single day cell
    private void drawDayView(Canvas canvas) {
        // A new anti-aliased TextPaint is created on each draw, so no colour or size carries over
        // from an earlier draw. The cell frame is inset MARGIN × 2 on every side.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        //frame
        RectF rectF = new RectF(MARGIN * 2, MARGIN * 2, vWidth - MARGIN * 2, vHeight - MARGIN * 2);
        textPaint.setTypeface(shweFontStyle.fontYearViewDay());
        // When true, the cell shows the Myanmar day or a moon image. When false, it shows the
        // Gregorian day.
        if (shweSetting.getGotoYearType()) {
            switch (myanmarDate.getMoonStatus()) {
                case 1:
                case 3:
                    Bitmap bitmap = getMoonImage(myanmarDate.getMoonStatus(), rectF.width(), rectF.height());
                    canvas.drawBitmap(bitmap, rectF.centerX() - bitmap.getWidth() * 0.5f, rectF.centerY() - bitmap.getHeight() * 0.5f, paint);
                    break;
                default:
                    // Today uses todayBgColor with todayFgColor text. Other days get a white
                    // background with the weekday colour.
                    if (isTodayDate) {
                        drawTodayBackground(canvas, rectF, todayBgColor);
                        textPaint.setColor(todayFgColor);
                    } else {
                        drawTodayBackground(canvas, rectF, Color.WHITE);
                        textPaint.setColor(getWeekDayColorValue(miniYear, miniMonth, miniDay));
                    }
                    // The day number is drawn at 40% of the frame's height, the same size in both
                    // modes.
                    textPaint.setTextSize(rectF.height() * 0.4f);
                    String smDay = talraNex.convertDigitEnglishToMyanmar(myanmarDate.getMyanmarDay());
                    drawStringPaint(canvas, smDay, rectF, textPaint);
                    break;
            }
        } else {
            String day = talraNex.convertDigitEnglishToMyanmar(miniDay);
            if (isTodayDate) {
                drawTodayBackground(canvas, rectF, todayBgColor);
                textPaint.setColor(todayFgColor);
            } else {
                drawTodayBackground(canvas, rectF, Color.WHITE);
                textPaint.setColor(getWeekDayColorValue(miniYear, miniMonth, miniDay));
            }
            textPaint.setTextSize(rectF.height() * 0.4f);
            drawStringPaint(canvas, day, rectF, textPaint);

        }
    }
}
