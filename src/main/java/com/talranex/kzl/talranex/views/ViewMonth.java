/*
 * Renders one Gregorian month as a calendar grid with Myanmar calendar data alongside, and turns
 * taps and horizontal swipes into listener callbacks. onDraw draws in a fixed order: a
 * three-column header of years and month names, the body background, a weekday title row under the
 * header, a six by seven day grid, then a border. Drawing runs only while the inherited invalidate
 * flag is set; setCurrentYearMonth stores the year and month and sets the flag, and onDraw clears
 * it when done. The grid pass fills rectFViewArray and dayObjectArrays at the same position for
 * each cell, and onTouch maps a tap to an index through getIndexOnClickView and reads the date
 * from dayObjectArrays. The header is laid out first because the week row and grid take their
 * position from headerHeight and rectFHeader.
 */
package com.talranex.kzl.talranex.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talranex.kzl.talranex.R;
import com.talranex.kzl.talranex.dao.DataHelperEvent;
import com.talranex.kzl.talranex.dao.DataStoreFormat;
import com.talranex.kzl.talranex.mymcalendarlibs.MyanmarDate;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Month view that combines Gregorian day numbers with Myanmar dates, holiday and event icons, and
 * moon images per cell.
 */
public class ViewMonth extends BaseView {

    /**
     * Receives day and header taps from onTouch; it starts null and onTouch calls it directly, so
     * it has to be assigned before the user taps the view.
     */
    public OnClickMonthViewListener monthViewListener = null;
    /**
     * Event store queried once per drawn cell to decide whether the event icon is shown.
     */
    private DataHelperEvent dataHelperEvent;
    /**
     * Date of each grid cell, rebuilt on every full draw; index i matches rectFViewArray index i,
     * which is what lets onTouch turn a hit rectangle into a date.
     */
    private ArrayList<DayValue> dayObjectArrays = new ArrayList<>();

    public ViewMonth(Context context) {
        super(context);
        initDao();
    }

    public ViewMonth(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDao();
    }

    public ViewMonth(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDao();
    }

    /**
     * Called from every constructor so dataHelperEvent is set before the first draw.
     */
    private void initDao(){
        dataHelperEvent = DataStoreFormat.getInstance(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips the layout-editor preview and any frame after a full draw until
        // setCurrentYearMonth sets the flag again.
        if (isInEditMode() || !isInvalidate()) return;
        // Header takes 2.4/16 of the height above the margin; for height 816 and margin 16 that is
        // 800 * 2.4 / 16 = 120.
        headerHeight = (height - margin) * 2.4F / 16.0F;

        // 1. Draw Header View
        drawHeaderMonthView(canvas);
        // 2. Draw Calendar Body
        drawCalendarBody(canvas);
        // 3. Draw Week Title
        drawWeekNameView(canvas);
        // 4. Draw Day Label
        drawDayOfMonthView(canvas);
        // Draw border frame
        drawBorderFrame(canvas, Color.DKGRAY);
        // disable onDraw method
        setInvalidate(false);
    }

    /**
     * Fills from the header's bottom edge to the view's bottom with the theme calendar color;
     * drawn before the week row and grid so they paint over it.
     */
    private void drawCalendarBody(Canvas canvas) {
        paint.setColor(shweTheme.getBackgroundCalendarColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(margin, headerHeight, width - margin, height, paint);
    }

    /**
     * Lays out the header band and stores it in rectFHeader, which the week row and day grid later
     * use as their anchor. The band is cut into three columns, each split into top and bottom
     * halves: Buddhist and Myanmar years, English month name and Gregorian year, and the Myanmar
     * month names at the first and last day.
     */
    private void drawHeaderMonthView(Canvas canvas) {
        rectFHeader = new RectF(margin, 0, this.width - margin,
                headerHeight);
        paint.setColor(shweTheme.getBackgroundToolbarColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectFHeader, paint);
        // Draw Buddhism Year
        // Header is split into three equal columns
        float width = rectFHeader.right / 3;
        // Ten percent of the header height is trimmed from the top and bottom of each column.
        float vMargin = rectFHeader.height() * 0.1F;
        RectF tempRect = new RectF(rectFHeader.left, rectFHeader.top + vMargin,
                width, rectFHeader.bottom - vMargin);
        // Half the column height; it is reused for the third column's top row.
        float height = tempRect.height() / 2;

        RectF topRect = new RectF(tempRect.left, tempRect.top, tempRect.right, tempRect.top + height);
        textPaint.setColor(shweTheme.getMyanmarYearSecondaryTextColor());
        textPaint.setTextSize(topRect.height() * 0.6F);
        textPaint.setTypeface(smFontStyle.fontMonthViewYearMm());
        MyanmarDate beginMonth = talraNex.getMyanmarDate(currentYear, currentMonth, 1);

        // The last day of the month is needed for the Myanmar date at the month's end, so the
        // header can show values that change within the month.
        calendar.set(currentYear, currentMonth, 1);
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        MyanmarDate endMonth = talraNex.getMyanmarDate(currentYear, currentMonth, maxDays);

        String mYearString, bYearString;

        // In April the Myanmar and Buddhist years at the first and last day are both shown as a
        // range, so years N and N+1 become (N-N+1) in Myanmar digits; other months show one year
        // each.
        if(currentMonth == Calendar.APRIL){
            String startYearText,endYearText;
            startYearText = talraNex.convertDigitEnglishToMyanmar(beginMonth.getMyanmarYear());
            endYearText = talraNex.convertDigitEnglishToMyanmar(endMonth.getMyanmarYear());
            mYearString = "(".concat(startYearText).concat("-").concat(endYearText).concat(")");
            startYearText = talraNex.convertDigitEnglishToMyanmar(beginMonth.getBuddhismYear());
            endYearText = talraNex.convertDigitEnglishToMyanmar(endMonth.getBuddhismYear());
            bYearString = "(".concat(startYearText).concat("-").concat(endYearText).concat(")");
        }else{
            // Outside April the Myanmar year is taken from the first day and the Buddhist year
            // from the last day.
            mYearString = talraNex.convertDigitEnglishToMyanmar(beginMonth.getMyanmarYear());
            bYearString = talraNex.convertDigitEnglishToMyanmar(endMonth.getBuddhismYear());
        }

        drawStringPaint(
                canvas, bYearString, topRect, textPaint);
        // Draw Myanmar Year
        RectF bottomRect = new RectF(tempRect.left, topRect.bottom, topRect.right, tempRect.bottom);
        // Bottom Layer
        textPaint.setTypeface(smFontStyle.fontMonthViewYearMm());
        textPaint.setColor(shweTheme.getMyanmarYearSecondaryTextColor());
        textPaint.setTextSize(bottomRect.height() * 0.6F);

        drawStringPaint(
                canvas, mYearString,
                bottomRect,
                textPaint);

        // Draw English Name Month
        RectF tempRect1 = new RectF(tempRect.right, rectFHeader.top + vMargin,
                tempRect.right + width, rectFHeader.bottom - vMargin);

        // The month name row is pushed down by 20% of half the column height.
        float nMargin = (tempRect1.height() / 2) * 0.2F;
        RectF topRect1 = new RectF(tempRect1.left, tempRect1.top + nMargin, tempRect1.right, (tempRect1.height() / 2) + nMargin);

        textPaint.setTypeface(smFontStyle.fontMonthViewMonth());
        textPaint.setColor(shweTheme.getYearViewMonthTitleColor());
        // The month name is drawn larger, at 85% of its row height, than the 60% used for years.
        textPaint.setTextSize(topRect1.height() * 0.85F);

        drawStringPaint(
                canvas,
                talraNex.getMonthName(currentMonth),
                topRect1,
                textPaint);


        // Draw Gregorian Year
        RectF bottomRect1 = new RectF(tempRect1.left, tempRect1.top + tempRect1.height() / 2,
                tempRect1.right, tempRect1.bottom);
        // Bottom Layer
        textPaint.setTypeface(smFontStyle.fontMonthViewYearMm());
        textPaint.setColor(shweTheme.getMyanmarYearSecondaryTextColor());
        textPaint.setTextSize(bottomRect1.height() * 0.6F);
        drawStringPaint(
                canvas,
                talraNex.convertDigitEnglishToMyanmar(currentYear),
                bottomRect1,
                textPaint);
        // Draw Myanmar Name Month
        RectF tempRect2 = new RectF(tempRect1.right, rectFHeader.top + vMargin,
                tempRect1.right + width, rectFHeader.bottom - vMargin);

        // Top  Layer
        RectF topRect2 = new RectF(tempRect2.left, tempRect2.top, tempRect2.right, tempRect2.top + height);
        textPaint.setTypeface(smFontStyle.fontMonthViewYearMm());
        textPaint.setColor(shweTheme.getMyanmarYearSecondaryTextColor());
        textPaint.setTextSize(topRect2.height() * 0.6F);

        drawStringPaint(
                canvas, talraNex.getMyanmarMonthName(beginMonth), topRect2, textPaint);

        // Draw Myanmar month name at the end of the month
        RectF bottomRect2 = new RectF(tempRect2.left, topRect2.bottom, topRect2.right, tempRect2.bottom);
        // Bottom Layer
        textPaint.setTypeface(smFontStyle.fontMonthViewYearMm());
        textPaint.setColor(shweTheme.getMyanmarYearSecondaryTextColor());
        // The end-of-month Myanmar month name uses a smaller 50% text size.
        textPaint.setTextSize(bottomRect2.height() * 0.5F);
        drawStringPaint(
                canvas,
                talraNex.getMyanmarMonthName(endMonth),
                bottomRect2,
                textPaint);
    }

    /**
     * Draws the weekday title row with height headerHeight * 7/16, e.g. 52.5 for a 120 header,
     * split into seven equal columns.
     */
    private void drawWeekNameView(Canvas canvas) {
        float viewHeight = headerHeight * 7.0F / 16.0F;

        // The top offset equals the header height, so the row starts where the header ends.
        RectF rectWeekDay = drawWeekDayBackground(canvas, rectFHeader,
                viewHeight,
                rectFHeader.height());

        float left = rectWeekDay.left;
        int colTotal = 7;

        float mColWidth = rectWeekDay.width() / colTotal;
        for (int y = 0; y < colTotal; y++) {
            // Each cell spans from left + w*y to left + w*(y+1), with left kept fixed at the row's
            // start.
            float right = left + (mColWidth * (y + 1));
            RectF rectDayValue = new RectF(left + (mColWidth * y), rectWeekDay.top,
                    right, rectWeekDay.bottom);
            // Maps column to weekday index: with a Sunday start the column is used as is; with a
            // Monday start it is shifted by one and wraps, so column 0 gets index 1 and column 6
            // gets index 0.
            int newCol = isStartFromSunday ? y : y+1 >= 7 ? 0 :  y+1;
            // Replaces the shared textPaint with the per-column paint before the typeface and size
            // are set on it.
            textPaint = getWeekDayTextPaint(y);
            textPaint.setTypeface(smFontStyle.fontMonthViewMonthMm());
            textPaint.setTextSize(rectDayValue.height() * 0.7F);

            drawStringPaint(canvas,
                    talraNex.getWeekDayShort(newCol),
                    rectDayValue, textPaint);
        }
    }

    /**
     * Fills a band of height viewHeight starting top pixels below rectF's top, and returns it so
     * the caller can split it into columns.
     */
    private RectF drawWeekDayBackground(Canvas canvas, RectF rectF, float viewHeight, float top) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shweTheme.getBackgroundWeekDayTitleColor());
        RectF rectWeekDay = new RectF(rectF.left, rectF.top + top, rectF.right, rectF.top + top + viewHeight);
        canvas.drawRect(rectWeekDay, paint);
        return rectWeekDay;
    }
    /**
     * Builds the 42-cell grid, six rows of seven, below the week row and draws each cell. Cells
     * before the first of the month show the previous month's last days and cells after the last
     * show the next month's first days; both get the cover overlay, while current-month cells get
     * only an outline.
     */
    private void drawDayOfMonthView(Canvas canvas) {
        int cols = 7, rows = 6;
        rectFViewArray.clear();
        dayObjectArrays.clear();

        // The grid starts below header plus week row: 120 + 52.5 = 172.5 for a 120 header.
        float hTop = headerHeight + headerHeight * 7.0F / 16.0F;
        float bottom = 0;
        RectF bRectF = new RectF(rectFHeader.left, hTop,
                width - 4,
                height - 4);
        float mWidth = bRectF.width() / (float) cols;
        float mHeight = (bRectF.bottom - hTop) / (float) rows;
        float left = bRectF.left;
        float top = bRectF.top;

        int dayValue = 1;
        int nextDay = 1;

        int pos = 0;
        int currentYear = this.currentYear;
        int currentMonth = this.currentMonth;

        calendar.set(currentYear, currentMonth, 1);
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        int firstDayOfWeek = isStartFromSunday ? Calendar.SUNDAY : Calendar.MONDAY;
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Number of leading cells from the previous month. Calendar counts Sunday as 1 up to
        // Saturday as 7, so with a Sunday start a month beginning on Wednesday gives 4 - 1 = 3;
        // with a Monday start it gives 4 - 2 = 2, and a Sunday first day would give -1, which is
        // replaced by 6.
        int start_pos_for_dayOfWeek = weekDay == Calendar.SUNDAY && !isStartFromSunday ? 6 : weekDay - firstDayOfWeek;
        // First cell index holding the next month: for 2 leading cells and 30 days, cells 32 to 41
        // show days 1 to 10 of the next month.
        int nextStart = start_pos_for_dayOfWeek + maxDays;

        // Month index -1 rolls back to December of the previous year through the lenient Calendar,
        // so January needs no special case.
        calendar.set(currentYear, currentMonth - 1, 1);
        int maxPrevious = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Starts just before the first leading day; the pre-increment below yields the last
        // leading days, e.g. 31 - 2 = 29 gives 30 and 31.
        maxPrevious = maxPrevious - start_pos_for_dayOfWeek;

        calendar.get(Calendar.MONTH);

        for (int x = 0; x < rows; x++) {
            for (int y = 0; y < cols; y++) {
                float right = left + mWidth;
                bottom = top + mHeight;

                RectF rect = new RectF(left, top, right, bottom);
                // Stored at pos so rectFViewArray and dayObjectArrays stay index-aligned for
                // onTouch.
                rectFViewArray.add(pos, rect);
                left = rect.right;

                if (pos < start_pos_for_dayOfWeek) {
                    ++maxPrevious;
                    // clear drops fields left by earlier sets, so the new date is computed only
                    // from the three values given.
                    calendar.clear();
                    calendar.set(currentYear, currentMonth - 1, maxPrevious);
                    DayValue dayObject = getDayObject(calendar);
                    dayObjectArrays.add(pos,dayObject);
                    fillDayValue(canvas, rect, dayObject, y);
                    coverHintRect(canvas, rect);
                } else if (pos >= nextStart) {
                    calendar.clear();
                    // Month index 12 rolls over to January of the next year.
                    calendar.set(currentYear, currentMonth + 1, nextDay);
                    DayValue dayObject = getDayObject(calendar);
                    dayObjectArrays.add(pos,dayObject);
                    fillDayValue(canvas, rect, dayObject, y);
                    coverHintRect(canvas, rect);
                    nextDay++;
                } else {
                    // Current-month cells take consecutive days from 1; dayValue equals pos minus
                    // the leading count plus one, so it stays within maxDays because pos stops
                    // before nextStart.
                    calendar.set(currentYear, currentMonth, dayValue);
                    DayValue dayObject = getDayObject(calendar);
                    dayObjectArrays.add(pos,dayObject);
                    fillDayValue(canvas, rect, dayObject, y);
                    // Draw box around
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1);
                    paint.setColor(Color.DKGRAY);
                    canvas.drawRect(rect, paint);
                    ++dayValue;
                }
                ++pos;
            }
            // Back to the left edge for the next row, which starts where this row ended.
            left = bRectF.left;
            top = bottom;
        }
    }

    /**
     * Reads the normalized fields back, so a rolled-over month like -1 or 12 is stored as its real
     * month and year; month keeps Calendar's zero-based numbering.
     */
    private DayValue getDayObject(Calendar calendar){
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        return new DayValue(day,month,year);
    }

    /**
     * Painted after fillDayValue, so the fill lies over the cell's text and icons and sets
     * out-of-month cells apart; it is then outlined in dark gray like the current-month cells.
     */
    private void coverHintRect(Canvas canvas, RectF rect) {
        // Draw backround rectangle
        paint.setColor(Color.parseColor("#8Affffff"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(rect, paint);
    }

    /**
     * Draws one cell on a 3 by 3 grid of thirds: event icon centered, holiday icon top left,
     * Gregorian day top right, and in the bottom row either a moon image with the Myanmar month
     * name or the Myanmar day number. weekIndex is the column, used to pick the weekday text
     * paint.
     */
    private void fillDayValue(Canvas canvas, RectF rect, DayValue dayObject, int weekIndex) {
        MyanmarDate myanmarDate = talraNex.getMyanmarDate(dayObject.year, dayObject.month, dayObject.day);
        float height = rect.height() / 3;
        float width = rect.width() / 3;
        float right = rect.right;
        // Main Margin
        float vMargin = height * 0.1f;
        // Event icon area, centered in the cell
        float bSize = (rect.width() <= rect.height() ? rect.width() : rect.height())
                * 0.45F;
        // The icon square is 45% of the shorter side, centered: a 90 by 120 cell gives 40.5, with
        // gaps (90 - 40.5) / 2 = 24.75 and (120 - 40.5) / 2 = 39.75.
        float gapH = (rect.width() - bSize) * 0.5F;
        float gapV = (rect.height() - bSize) * 0.5F;
        RectF eventIconRect = new RectF(rect.left + gapH, rect.top + gapV, rect.left + gapH + bSize, rect.top + gapV + bSize);
        // Draw event icon
        if(dataHelperEvent.isTodayHaveEvent(dayObject.year, dayObject.month, dayObject.day)){
            // The bitmap is decoded and scaled for each cell with an event on every full draw.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_event_note_black_48dp);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) eventIconRect.width(), (int) eventIconRect.height(), false);
            ColorFilter filter = new LightingColorFilter(Color.DKGRAY, Color.LTGRAY);
            // The filter is cleared right after drawing so later draws with the shared paint are
            // not tinted.
            paint.setColorFilter(filter);
            canvas.drawBitmap(bitmap, eventIconRect.centerX() - (bitmap.getWidth() * 0.5F), eventIconRect.centerY() - (bitmap.getHeight() * 0.5F), paint);
            paint.setColorFilter(null);
        }
        // Label Icon
        RectF holidayIconRect = new RectF(rect.left + vMargin, rect.top + vMargin, rect.left + width * 0.9F + vMargin, rect.top + width * 0.9F + vMargin);
        // The holiday icon is a square of 0.9 of a column third, inset by vMargin from the top
        // left.
        if (talraNex.isPublicHoliday(dayObject.year, dayObject.month, dayObject.day)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_beach_grey600_36dp);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) holidayIconRect.width(), (int) holidayIconRect.height(), false);
            ColorFilter filter = new LightingColorFilter(Color.parseColor("#F44336"), Color.parseColor("#F44336"));
            paint.setColorFilter(filter);
            canvas.drawBitmap(bitmap, holidayIconRect.centerX() - (bitmap.getWidth() * 0.5F), holidayIconRect.centerY() - (bitmap.getHeight() * 0.5F), paint);
            paint.setColorFilter(null);
        }
        // Draw Gregorian Day
        RectF dayRect = new RectF(rect.left + (width * 2), rect.top, rect.right - vMargin, rect.top + height);
        String dayString = talraNex.convertDigitEnglishToMyanmar(dayObject.day);
        // test if today date to draw
        if (isTodayDate(dayObject.year, dayObject.month, dayObject.day)) {
            // Today gets a square label one row third high, placed at the start of the right third
            // shifted left by vMargin, in place of the plain day number.
            float top = rect.top + vMargin;
            float left = (rect.left + (width * 2)) - vMargin;
            RectF todayRect = new RectF(left, top, left + height, top + height);
            // Draw today label
            drawTodayView(canvas, todayRect, dayString, false, smFontStyle.fontMonthViewDay());
        } else {
            textPaint.setTypeface(smFontStyle.fontMonthViewDay());
            textPaint = getWeekDayTextPaint(weekIndex);
            textPaint.setTextSize(dayRect.height() * 0.6F);
            drawStringPaint(
                    canvas, dayString,
                    dayRect, textPaint);
        }
        RectF lunarDayRect = new RectF(rect.left, rect.top + (2 * height), rect.left + width, rect.bottom);
        // Moon status 1 or 3 puts a moon image and the Myanmar month name in the cell; any other
        // status shows the Myanmar day number in the bottom left third instead.
        switch (myanmarDate.getMoonStatus()) {
            case 1:
            case 3:
                // Draw moon
                int myanmarMonth = myanmarDate.getMyanmarMonth();
                float vMgin = rect.width() * 0.05F;
                float vHeight = height * 0.65F;
                RectF moonRect;
                // For Myanmar months 6 to 8 the moon sits higher, starting 1.4 row thirds from the
                // top rather than 1.8.
                if (myanmarMonth >= 6 && myanmarMonth <= 8) {
                    float top = rect.top + (height * 1.4F);
                    float bottom = top + vHeight;
                    // The moon square is 0.65 of a row third, right-aligned with a margin of 5% of
                    // the cell width.
                    moonRect = new RectF(right - vMgin - vHeight, top, right - vMgin, bottom);
                } else {
                    float top = rect.top + (height * 1.8F);
                    float bottom = top + vHeight;
                    moonRect = new RectF(right - vMgin - vHeight, top, right - vMgin, bottom);
                }

                Bitmap bitmap = getMoonImage(myanmarDate.getMoonStatus(), moonRect.width(), moonRect.height());
                canvas.drawBitmap(bitmap, moonRect.centerX() - (bitmap.getWidth() * 0.5F), moonRect.centerY() - (bitmap.getHeight() * 0.5F), paint);
                // Draw lunar month
                RectF lunarMonthRect = new RectF(rect.left + vMargin, rect.top + (2 * height), rect.right, rect.bottom);
                // The month name is drawn in black regardless of the column's weekday paint.
                textPaint.setColor(Color.BLACK);
                textPaint.setTextSize(lunarMonthRect.height() * 0.5F);
                drawStringLeftOrRightPosition(canvas, talraNex.getMyanmarMonthName(myanmarDate),
                        lunarMonthRect, textPaint,
                        true);
                break;
            default:
                // Draw lunar day
                dayString = talraNex.convertDigitEnglishToMyanmar(myanmarDate.getMyanmarDay());
                textPaint = getWeekDayTextPaint(weekIndex);
                textPaint.setTypeface(smFontStyle.fontMonthViewDayMm());
                textPaint.setTextSize(lunarDayRect.height() * 0.55F);
                drawStringPaint(
                        canvas, dayString,
                        lunarDayRect,
                        textPaint);
                break;
        }
    }

    /**
     * Sets the month to show and re-enables drawing; month follows Calendar's zero-based
     * numbering, since it is passed straight to Calendar.set.
     */
    public void setCurrentYearMonth(int currentYear, int currentMonth) {
        this.currentYear = currentYear;
        this.currentMonth = currentMonth;
        setInvalidate(true);
    }

    /**
     * Treats a release within MAX_CLICK_DURATION and MAX_CLICK_DISTANCE of the press as a tap and
     * any other release as a swipe whose direction comes from the horizontal change. Returns true
     * for every event so the view keeps receiving the gesture through ACTION_UP.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Press time and position are kept for comparison on release.
                pressStartTime = System.currentTimeMillis();
                pressedX = event.getX();
                pressedY = event.getY();
                break;
            case MotionEvent.ACTION_UP: {
                long pressDuration = System.currentTimeMillis() - pressStartTime;
                x2 = event.getX();
                y2 = event.getY();

                // A missing swipeListener raises a RuntimeException on release, even for taps.
                if (swipeListener != null) {
                    if (pressDuration < MAX_CLICK_DURATION && distance(pressedX, pressedY, event.getX(), event.getY()) < MAX_CLICK_DISTANCE) {
                        // A negative index means no day cell was hit, so the header is tested
                        // next.
                        int result = getIndexOnClickView((int) event.getX(), (int) event.getY());
                        if (result < 0) {
                            // For select header title
                            if (getIndexHeaderView((int) event.getX(), (int) event.getY()) > 0) {
                                vibrator.vibrate(VIBRATE_RATE);
                                monthViewListener.onClickHeaderView(v,talraNex.getCurrentYear());
                            }
                        } else {
                            vibrator.vibrate(VIBRATE_RATE);
                            // Index into the list filled by the last grid draw, at the same
                            // position as the hit rectangle.
                            DayValue dayValue = dayObjectArrays.get(result);
                            monthViewListener.onClickMonthView(v, dayValue.day, dayValue.month, dayValue.year);
                        }
                    } else if (pressedX < x2) {
                        vibrator.vibrate(VIBRATE_RATE);
                        swipeListener.onSwipeLeftToRightListener(v);
                    } else if (pressedX > x2) {
                        vibrator.vibrate(VIBRATE_RATE);
                        swipeListener.onSwipeRightToLeftListener(v);
                    }
                } else {
                    // Swipe listener is null
                    throw new RuntimeException("Need to implements OnTouchYearViewListener at ".concat(ViewYear.class.toString()));
                }
            }
            break;
        }
        return true;
    }

    /**
     * Gregorian date of one grid cell; month is zero-based as read from Calendar.MONTH.
     */
    private class DayValue{
        int day;
        int month;
        int year;

        DayValue(int day,int month, int year){
            this.day = day;
            this.month = month;
            this.year = year;
        }
    }
}
