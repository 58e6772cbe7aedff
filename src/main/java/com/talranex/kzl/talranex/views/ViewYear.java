/*
 * Draws a whole year as a calendar: a header band split into three equal sections (Myanmar year
 * range, the Gregorian year in the centre, Buddhist year range), then a 4-by-3 grid of month
 * cells, each with a month-name strip, a weekday strip and a 6-by-7 day grid. onDraw paints only
 * while the invalidate flag is set and then clears it, and setCurrentYear sets the year and raises
 * the flag. The shared paint and textPaint objects are reused by every drawing step, so each step
 * sets its own colour, style, typeface and size before drawing. onTouch tells taps from horizontal
 * swipes and reports them to yearViewListener and swipeListener.
 */
package com.talranex.kzl.talranex.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talranex.kzl.talranex.mymcalendarlibs.MyanmarDate;

import java.util.Calendar;

public class ViewYear extends BaseView{
    /**
     * Receives month-cell taps (with the month index and year) and header taps from onTouch.
     */
    public BaseView.OnClickYearViewListener yearViewListener;

    public ViewYear(Context context) {
        super(context);
    }

    public ViewYear(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewYear(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // isInEditMode is true inside the layout editor, so nothing is drawn there; clearing the
        // flag afterwards skips later passes until setInvalidate(true) is called again.
        if (!isInEditMode() && isInvalidate()) {
            drawCalendarHeader(canvas);
            drawCalendarBody(canvas);
            drawBorderFrame(canvas, Color.DKGRAY);
            setInvalidate(false);
        }
    }

    public void setCurrentYear(int year) {
        // Only stores the year and raises the flag; the new year appears on the next onDraw pass.
        currentYear = year;
        setInvalidate(true);
    }

    // draw calendar header
    private void drawCalendarHeader(Canvas canvas) {

        // The header spans the full width minus the side margins and runs from the top edge down
        // to headerHeight.
        rectFHeader = new RectF(margin, 0, width - margin, headerHeight);

        // draw the background at header
        paint.setColor(shweTheme.getBackgroundToolbarColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectFHeader, paint);

        // This local width shadows the field and is a third of the header's right edge, e.g. field
        // width 900 and margin 12 give right 888 and sections of 296. vMargin insets the side
        // sections by 10% at the top and at the bottom.
        float width = rectFHeader.right / 3;
        float vMargin = rectFHeader.height() * 0.1f;

        // draw up half views and second half view of first section
        // this is shwe section
        // up half shwe Year
        RectF tempRect = new RectF(rectFHeader.left, rectFHeader.top + vMargin, width, rectFHeader.bottom - vMargin);
        // This local height shadows the field: it is half of the inset band, and the Buddhist
        // section reuses it for its own top half.
        float height = tempRect.height() / 2;
        RectF topRect = new RectF(tempRect.left, tempRect.top, tempRect.right, tempRect.top + height);

        textPaint.setTypeface(smFontStyle.fontYearViewYearMm());
        textPaint.setColor(shweTheme.getMyanmarYearPrimaryTextColor());
        textPaint.setTextSize(topRect.height() * 0.6f);
        drawStringPaint(canvas, talraNex.getTitleMyanmarYear(), topRect, textPaint);

        // -- start date of shwe
        MyanmarDate janDate = talraNex.getMyanmarDate(currentYear, Calendar.JANUARY, 1);
        MyanmarDate decDate = talraNex.getMyanmarDate(currentYear, Calendar.DECEMBER, 1);
        String startYearText = talraNex.convertDigitEnglishToMyanmar(janDate.getMyanmarYear());
        String endYearText = talraNex.convertDigitEnglishToMyanmar(decDate.getMyanmarYear());

        // second half shwe Year
        RectF bottomRect = new RectF(tempRect.left, topRect.bottom, topRect.right, tempRect.bottom);
        textPaint.setTypeface(smFontStyle.fontYearViewYearMm());
        textPaint.setColor(shweTheme.getMyanmarYearSecondaryTextColor());
        textPaint.setTextSize(bottomRect.height() * 0.6f);


        String yearRangeText = "(".concat(startYearText).concat(" - ").concat(endYearText).concat(")");
        drawStringPaint(canvas, yearRangeText, bottomRect, textPaint);

        // draw Year in the center
        RectF tempRect1 = new RectF(tempRect.right, 0, tempRect.right + width, rectFHeader.bottom);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(rectFHeader.height() * 0.45f);
        drawStringPaint(canvas, talraNex.convertDigitEnglishToMyanmar(currentYear), tempRect1, textPaint);

        // section buddish Year
        // -- up half buddish year
        RectF tempRect2 = new RectF(tempRect1.right, rectFHeader.top + vMargin, tempRect1.right + width, rectFHeader.bottom - vMargin);
        RectF topRect1 = new RectF(tempRect2.left, tempRect2.top, tempRect2.right, tempRect2.top + height);
        textPaint.setTypeface(smFontStyle.fontYearViewYearBuddish());
        textPaint.setColor(shweTheme.getMyanmarYearPrimaryTextColor());
        textPaint.setTextSize(topRect1.height() * 0.6f);
        drawStringPaint(canvas, talraNex.getTitleBuddishYear(), topRect1, textPaint);

        // second half Year
        RectF bottomRect1 = new RectF(tempRect2.left, topRect1.bottom, topRect1.right, tempRect2.bottom);
        textPaint.setTypeface(smFontStyle.fontYearViewYearBuddish());
        textPaint.setColor(shweTheme.getMyanmarYearSecondaryTextColor());
        textPaint.setTextSize(bottomRect1.height() * 0.6f);

        // buddhish year start and end
        startYearText = talraNex.convertDigitEnglishToMyanmar(janDate.getBuddhismYear());
        endYearText = talraNex.convertDigitEnglishToMyanmar(decDate.getBuddhismYear());
        yearRangeText = "(".concat(startYearText).concat(" - ").concat(endYearText).concat(")");

        drawStringPaint(canvas, yearRangeText, bottomRect1, textPaint);
    }

    // draw calendar body below the header
    private void drawCalendarBody(Canvas canvas){
        paint.setColor(shweTheme.getBackgroundCalendarColor());
        paint.setStyle(Paint.Style.FILL);
        // Here width and height are the fields again, so the background fills everything below the
        // header.
        canvas.drawRect( margin, headerHeight,width - margin, height, paint);

        drawCalendarMonth(canvas);
    }

    // frame border
    @Override
    void drawBorderFrame(Canvas canvas, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        // The frame's bottom edge is raised by half a margin.
        RectF rectFMainView = new RectF( margin, headerHeight,width - margin, height - margin * 0.5f);
        canvas.drawRect(rectFMainView, paint);
    }

    private void drawCalendarMonth(Canvas canvas){
        int index = 0;
        int rowTotal = 4, colTotal = 3;
        float new_top_pos, new_bottom_pos, new_left_pos, new_right_post;
        float mHeightValue;
        // the first column / first row get a different inner spacing
        float hMargin = 4f, vMargin = 0f;

        // Each month cell is a third of the width and a quarter of the body height, less a small
        // allowance, e.g. width 904 gives cells 300 wide.
        float mWidth = (width - 4f)/ colTotal;
        float mHeight = (height - headerHeight - 1f) / rowTotal;
        rectFViewArray.clear();

        // draw month view
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);

        for( int x = 0; x < rowTotal; x++) {
            for( int y = 0; y < colTotal; y++ ){

                // Cells in the first column start 4 px in and the others 2 px in; the first row
                // has no top offset and later rows have 2 px. hMargin is set to 2 after each cell
                // and reset to 4 at the end of each row.
                new_left_pos = (mWidth * y) + hMargin;
                new_right_post = mWidth * (y + 1);

                new_top_pos = (mHeight * x) + headerHeight + vMargin;
                new_bottom_pos = mHeight * (x + 1) + headerHeight;

                RectF rect = new RectF(new_left_pos, new_top_pos, new_right_post, new_bottom_pos);
                canvas.drawRect(rect, paint);
                // The list is cleared before the loops, and index always equals its size, so
                // add(index, rect) appends. Order is row-major (index = row * 3 + column), so
                // January is top-left and December is bottom-right.
                rectFViewArray.add(index, rect);

                index++;
                hMargin = 2f;
            }
            hMargin = 4f;
            vMargin = 2f;
        }

        index = 0;
        // -- draw month name area - 2.7
        // -- draw weekName area - 2.5
        // -- draw day area
        float fraction;

        for(RectF rect : rectFViewArray) {
            // draw month name area
            fraction = rect.height() * 2.7f / 16.0f;
            drawMonthNameView(canvas, rect, index, fraction);

            // draw weekday name
            mHeightValue = (rect.height() - fraction) * 2.5f / 16.0f;
            drawWeekDayNameView(canvas, rect, mHeightValue, fraction);

            // draw day value
            drawDayView(canvas, rect, index, fraction + mHeightValue);

            index++;
        }
    }

    // draw month name
    private void drawMonthNameView(Canvas canvas, RectF rectF, int monthPos, float viewHeight) {

        paint.setStyle(Paint.Style.FILL);

        // draw month view background
        paint.setColor(shweTheme.getBackgroundMonthTitleColor());
        RectF rectMonthNameDisplay = new RectF(rectF.left, rectF.top, rectF.right, rectF.top + viewHeight);
        canvas.drawRect(rectMonthNameDisplay, paint);

        // draw month name at center
        textPaint.setTypeface(smFontStyle.fontYearViewWeekDayTitle());
        textPaint.setColor(shweTheme.getYearViewMonthTitleColor());
        textPaint.setTextSize(rectMonthNameDisplay.height() * 0.6f);
        drawStringPaint(canvas, talraNex.getMonthName(monthPos), rectMonthNameDisplay, textPaint);
    }

    private void drawWeekDayNameView(Canvas canvas, RectF rectF, float viewHeight, float top) {

        int colTotal = 7, newCol;
        float left, right, mColWidth;
        RectF rectWeekDay, rectDayValue;

        // draw week day background
        rectWeekDay = drawWeekDayBackground(canvas, rectF, viewHeight, top);

        // draw week day name
        left = rectWeekDay.left;
        // The strip is divided into seven equal label columns.
        mColWidth = rectWeekDay.width() / colTotal;

        for(int y = 0; y < colTotal; y++) {
            // Column y spans from left + mColWidth * y to left + mColWidth * (y + 1).
            right = left + (mColWidth * (y+1));
            rectDayValue = new RectF((mColWidth * y) + left, rectWeekDay.top, right, rectWeekDay.bottom);

            // The paint returned for the column replaces textPaint, so the typeface and size are
            // set on that returned paint.
            textPaint = getWeekDayTextPaint(y);
            textPaint.setTypeface(smFontStyle.fontYearViewWeekDayTitle());
            textPaint.setTextSize(rectDayValue.height() * 0.7f);

            // In a Monday-first layout each column shows the label one index higher, wrapping 7 to
            // 0, so the last column shows the label that the Sunday-first layout puts in the first
            // column.
            if (isStartFromSunday) {
                newCol = y;
            }
            else {
                newCol = y + 1;
                if (newCol >= 7)
                    newCol = 0;
            }

            drawStringPaint(canvas, talraNex.getWeekDayShort(newCol), rectDayValue, textPaint);
        }

        // draw the border frame of week day
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(rectWeekDay, paint);
    }

    // draw week day background
    private RectF drawWeekDayBackground(Canvas canvas, RectF rectF, float viewHeight, float top) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shweTheme.getBackgroundWeekDayTitleColor());
        // The strip sits top pixels below the cell's top and is viewHeight tall; the caller uses
        // the returned rectangle to lay out labels and draw its border.
        RectF rectWeekDay = new RectF(rectF.left, rectF.top + top, rectF.right, rectF.top + top + viewHeight);
        canvas.drawRect(rectWeekDay, paint);

        // return rect of week day
        return rectWeekDay;
    }


    // draw day value at cell
    private void drawDayView(Canvas canvas, RectF rect, int monthPos, float top) {

        // Six rows of seven slots give 42 slots, which is enough for any month: the largest offset
        // is 6, and 6 plus 31 days is 37 slots.
        int row = 6, col = 7, rowTotal, colTotal, pos= 0, startRowHeight;
        int start_pos_for_dayOfWeek, dayValue = 1, firstDayOfWeek;
        float left, right, mColWidth, mRowHeight;

        RectF rectF = new RectF(rect.left, rect.top + top, rect.right, rect.bottom);

        // using jdk calendar for first day of week
        calendar.clear();
        // clear() drops any earlier fields, so only the year, the 0-based month and day 1 decide
        // the result.
        calendar.set(currentYear, monthPos, 1);

        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (isStartFromSunday)
            firstDayOfWeek = Calendar.SUNDAY;
        else
            firstDayOfWeek = Calendar.MONDAY;

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The offset is weekDay - 1 for
        // Sunday-first and weekDay - 2 for Monday-first, and a Sunday start in the Monday-first
        // layout maps to 6. For example, a month starting on Wednesday (4) in the Monday-first
        // layout gets offset 2, so day 1 is drawn in the third column.
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        if(weekDay == Calendar.SUNDAY && ! isStartFromSunday)
            start_pos_for_dayOfWeek = 6;
        else
            start_pos_for_dayOfWeek = weekDay - firstDayOfWeek;

        rowTotal = row;
        colTotal = col;

        startRowHeight = 1;
        mRowHeight = rectF.height() / rowTotal;
        mColWidth = rectF.width() / colTotal;

        for(int x = 0; x < rowTotal; x++) {
            left = rectF.left;
            for(int y = 0; y < colTotal; y++) {
                // pos counts slots row by row; only slots from the offset up to offset + maxDays
                // get a day. For example, offset 2 with 30 days fills slots 2 to 31.
                if (pos >= start_pos_for_dayOfWeek && pos < maxDays + start_pos_for_dayOfWeek) {
                    right = left + (mColWidth * (y+1));
                    // startRowHeight is the 1-based row number, so the row's top edge is one row
                    // height less than its bottom edge.
                    RectF rectDayValue = new RectF((mColWidth * y) + left, rectF.top + (mRowHeight * (startRowHeight - 1)), right, rectF.top + (mRowHeight * startRowHeight));

                    String dayString = talraNex.convertDigitEnglishToMyanmar(dayValue);
                    // The holiday dot is drawn first so the day number is painted over it.
                    drawPublicHolidayCircle(canvas, rectDayValue, monthPos, dayValue);

                    // draw day value
                    drawDayValueAtYearView(canvas, monthPos, dayValue, dayString, rectDayValue, y);
                    dayValue++;
                }
                pos++;
            }
            startRowHeight++;
        }
    }

    // draw the day value, highlighting today
    private void drawDayValueAtYearView(Canvas canvas, int monthPos, int dayValue, String dayString, RectF rectDayValue, int weekPos) {
        // Today's date goes through drawTodayView for its highlight; every other day is drawn in
        // its column's weekday colour.
        if (isTodayDate(currentYear, monthPos, dayValue))
            drawTodayView(canvas, rectDayValue, dayString, true, smFontStyle.fontYearViewDay());
        else {
            textPaint.setTypeface(smFontStyle.fontYearViewDay());
            textPaint = getWeekDayTextPaint(weekPos);
            // The day text is 60% of the slot height.
            textPaint.setTextSize(rectDayValue.height() * 0.6f);
            drawStringPaint(canvas, dayString, rectDayValue, textPaint);
        }
    }

    // public holiday date is circle
    private void drawPublicHolidayCircle(Canvas canvas, RectF rectDayValue, int monthPos, int dayValue) {
        if (talraNex.isPublicHoliday(currentYear, monthPos, dayValue)) {
            paint.setColor(Color.DKGRAY);
            paint.setStyle(Paint.Style.FILL);
            // The dot is a small disc near the top-left corner: its box runs from 10% to 20% of
            // the slot width on both axes. For a 40 px slot the box is 4 to 8 px, so the radius is
            // 2 px.
            float    vMarginCircle = rectDayValue.width() * 0.1f;
            float vWidth = rectDayValue.width() * 0.2f;
            RectF  holidayCircle   = new RectF(rectDayValue.left + vMarginCircle, rectDayValue.top + vMarginCircle, rectDayValue.left + vWidth, rectDayValue.top +vWidth);
            canvas.drawCircle(holidayCircle.centerX(), holidayCircle.centerY(), holidayCircle.width() * 0.5f, paint);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The method returns true except after a tap on a month cell, where it returns false.
        boolean backHandled = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The press time and position are kept so the later up event can tell a tap from a
                // swipe.
                pressStartTime = System.currentTimeMillis();
                pressedX = event.getX();
                pressedY = event.getY();

                break;
            }
            case MotionEvent.ACTION_UP: {
                long pressDuration = System.currentTimeMillis() - pressStartTime;
                x2 = event.getX();
                y2 = event.getY();

                // This check runs on every up event, before taps and swipes are told apart.
                if (swipeListener == null) {
                    throw new  RuntimeException("Need to implements OnTouchYearViewListener at " + ViewYear.class.toString());
                }

                //  click
                if(pressDuration < MAX_CLICK_DURATION && (distance(pressedX, pressedY, event.getX(), event.getY()) < MAX_CLICK_DISTANCE)) {

                    // A non-negative index means a month cell was hit; only when no cell is hit is
                    // the header tested.
                    int result = getIndexOnClickView((int) event.getX(), (int) event.getY());
                    if ( result >= 0) {
                        vibrator.vibrate(VIBRATE_RATE);
                        yearViewListener.onClickYearView(v, result, this.currentYear);
                        backHandled = false;
                    }
                    else {
                        result = getIndexHeaderView((int) event.getX(),(int) event.getY());
                        // The header counts as hit only for a result above zero, and the listener
                        // receives talraNex.getCurrentYear() rather than this view's currentYear.
                        if (result > 0) {
                            vibrator.vibrate(VIBRATE_RATE);
                            yearViewListener.onClickHeaderView(v, talraNex.getCurrentYear());
                        }
                    }

                }
                else  if(pressedX < x2) { // swipe left to right
                    vibrator.vibrate(VIBRATE_RATE);
                    swipeListener.onSwipeLeftToRightListener(v);
                }
                else if (pressedX > x2 ) // swipe right to left
                {
                    vibrator.vibrate(VIBRATE_RATE);
                    swipeListener.onSwipeRightToLeftListener(v);
                }
                break;
            }
        }
        return backHandled;
    }


}
