/*
 * Draws a month grid of 6 rows by 7 columns for miniYear and miniMonth, with a header label, a
 * weekday strip and leading and trailing days from the neighbouring months shown faded. Depending
 * on shweSetting.getGotoYearType(), the header and cells show either Myanmar calendar values or
 * Gregorian day numbers written in Myanmar digits. Each grid drawing rebuilds rectFViewArray and
 * dayObjectArrays in step, so a touch point can be mapped to a cell index and then to that cell's
 * date. Touches are classified on release as a short tap or as a horizontal swipe and are reported
 * to the listener. setPositionOfSelectDay starts a growing ring around one cell, which keeps
 * reposting redraws until it reaches its full size.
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
import android.view.MotionEvent;
import android.view.View;

import com.talranex.kzl.talranex.apps.ImpGlobals;
import com.talranex.kzl.talranex.apps.Utils;
import com.talranex.kzl.talranex.mymcalendarlibs.MyanmarDate;

import java.util.ArrayList;
import java.util.Calendar;

public class ViewMiniCalendar extends BaseMiniCalendar implements View.OnTouchListener, ImpGlobals {
    /**
     * Set on every onDraw to 2.5/16 of the view height, e.g. 50 px for a 320 px tall view.
     */
    private float vHeaderHeight;

    /**
     * -1 means no selection ring is animating; any other value indexes rectFViewArray.
     */
    private int selectDayPosition = -1;

    private OnMiniSwipeListener swipeListener = null;
    private long pressStartTime;
    private float pressedX;
    private float pressedY;

    /**
     * Taps must be released within this many milliseconds.
     */
    private static final int MAX_CLICK_DURATION = 1000;
    /**
     * Measured in dp, because distance() converts the pixel distance by screen density.
     */
    private static final int MAX_CLICK_DISTANCE = 50;

    /**
     * Ring size as a fraction of the cell height, grown frame by frame until it reaches 0.4.
     */
    private float radius = 0f;

    private class DayValue {
        int day, month, year;

        DayValue(int day, int month, int year) {
            this.day = day;
            this.month = month;
            this.year = year;
        }
    }

    /**
     * Parallel to rectFViewArray: entry i holds the date drawn in cell i.
     */
    private ArrayList<DayValue> dayObjectArrays = new ArrayList<>();
    private ArrayList<RectF> rectFViewArray = new ArrayList<>();
    /**
     * -1 until the first animation frame stamps it; reset to -1 when the ring finishes.
     */
    private long mStartTime = -1;

    public interface OnMiniSwipeListener {
        void onMiniSwipeLeftToRightListener(View view);

        void onMiniSwipeRightToLeftListener(View view);

        void onMiniSelectDay(View view, int year, int month, int day, int position);
    }

    public ViewMiniCalendar(Context context) {
        super(context);
        init();
    }

    public ViewMiniCalendar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewMiniCalendar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.setOnTouchListener(this);
    }

    public void setSwipeListener(OnMiniSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * Only stores the month to show; the grid and the touch lookup tables are rebuilt in the next
     * onDraw.
     */
    public void callInvalidate(int miniYear, int miniMonth) {
        this.miniYear = miniYear;
        this.miniMonth = miniMonth;

        this.invalidate();
    }

    public void setPositionOfSelectDay(int position) {
        this.selectDayPosition = position;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        vWidth = canvas.getWidth();
        vHeight = canvas.getHeight();

        vHeaderHeight = vHeight * 2.5f / 16;

        if (!isInEditMode()) {
            drawHeaderView(canvas);
            drawBodyView(canvas);
            drawFrameBorder(canvas);

            // Growth step: the previous radius is scaled by the elapsed time, then
            // callDelayDrawing adds 0.15. On the first frame radius is 0, so the huge elapsed
            // value (mStartTime is still -1) has no effect and radius becomes 0.15. About 16 ms
            // later, 0.15 × 0.15 × 16 / 11 ≈ 0.033 is drawn and then raised to about 0.18. This
            // repeats until the value reaches 0.4.
            if (selectDayPosition != -1) {
                float elapsed = System.currentTimeMillis() - mStartTime;
                radius = radius * 0.15f * elapsed / 11;

                if (radius < 0.4f) {
                    callDrawCircleIndicator(canvas, radius);

                    //Call after Draw Day View
                    callDelayDrawing();
                } else {
                    // The final frame is clamped to 0.4 and drawn, then all animation state is
                    // reset so later onDraw calls skip the ring.
                    radius = 0.4f;
                    callDrawCircleIndicator(canvas, radius);
                    mStartTime = -1;
                    radius = 0;
                    selectDayPosition = -1;
                }
            }
        }
    }

    private void callDelayDrawing() {
        radius = radius + 0.15f;

        if (mStartTime == -1) {
            mStartTime = System.currentTimeMillis();
        }

        // Schedules the next animation frame after 1 ms, which is what keeps onDraw running while
        // the ring grows.
        this.postInvalidateDelayed(1);
    }

    private void callDrawCircleIndicator(Canvas canvas, float radius) {
        RectF rectF = rectFViewArray.get(selectDayPosition);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(shweTheme.getBackgroundToolbarColor());

        // The ring is centered on the selected cell with a radius relative to the cell height,
        // e.g. 0.4 gives 40% of the height.
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), (rectF.height() * radius), paint);
    }

    private void drawBodyView(Canvas canvas) {
        // The weekday strip takes 2/16 of the height left below the header and margin; the day
        // grid gets the rest.
        float wHeight = (vHeight - MARGIN - vHeaderHeight) * 2f / 16;

        RectF rectWeekDay = drawWeekDayBackground(canvas, wHeight);
        drawWeekNameView(canvas, rectWeekDay);
        drawDayView(canvas, wHeight);
    }

    private void drawWeekNameView(Canvas canvas, RectF rectWeekDay) {
        float left = rectWeekDay.left;

        int colTotal = 7;
        float mColWidth = rectWeekDay.width() / colTotal;

        // Columns are laid out from a fixed left edge, so column y spans [left + y·w, left +
        // (y+1)·w].
        for (int y = 0; y < colTotal; y++) {
            float right = left + ((y + 1) * mColWidth);

            RectF rectDayValue = new RectF(left + (y * mColWidth), rectWeekDay.top, right, rectWeekDay.bottom);

            int newCol;

            // With a Monday start, column y shows weekday y+1, and 7 wraps to 0, so the first
            // column shows index 1 and the last shows index 0.
            if (isStartFromSunDay) {
                newCol = y;
            } else {
                newCol = y + 1;

                if (newCol >= 7) {
                    newCol = 0;
                }
            }

            // Color comes from the column position; the shared textPaint field is replaced here,
            // so later drawing starts from this paint.
            textPaint = getWeekDayTextPaint(y);
            textPaint.setTypeface((shweFontStyle.fontMonthViewMonthMm()));
            textPaint.setTextSize(rectDayValue.height() * 0.55f);

            drawStringPaint(canvas, talraNex.getWeekDayShort(newCol), rectDayValue, textPaint);
        }
    }

    private RectF drawWeekDayBackground(Canvas canvas, float wHeight) {
        // Runs from MARGIN to the full width, unlike the grid below, which also leaves MARGIN on
        // the right.
        RectF rectF = new RectF(MARGIN, vHeaderHeight, vWidth, vHeaderHeight + wHeight);
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint);

        return rectF;
    }

    private void drawDayView(Canvas canvas, float wHeight) {
        Calendar calendar = Calendar.getInstance();

        final int COL = 7;
        final int ROW = 6;

        // Both lists are emptied and refilled on every draw, so hit-testing always matches the
        // last drawn layout.
        rectFViewArray.clear();
        dayObjectArrays.clear();
        int pos = 0;

        float hTop = vHeaderHeight + wHeight;
        float bottom = 0;
        RectF bRectF = new RectF(MARGIN, hTop, vWidth - MARGIN, vHeight - MARGIN);
        paint.setColor(shweTheme.getBackgroundCalendarColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bRectF, paint);

        float mWidth = bRectF.width() / COL;
        float mHeight = (bRectF.bottom - hTop) / ROW;

        float left = bRectF.left;
        float top = bRectF.top;
        int dayValue = 1;

        int previous_month_day;
        int next_month_day = 1;
        int start_pos_for_next_month;
        int current_year = miniYear;
        int current_month = miniMonth;

        calendar.set(current_year, current_month, 1);
        int maxDays = calendar.getActualMaximum(Calendar.DATE);

        // Weekday offset of the first column (Sunday or Monday start)
        int firstDayOfWeek = isStartFromSunDay ? Calendar.SUNDAY : Calendar.MONDAY;

        // DAY_OF_WEEK of the 1st of the month drives how many leading cells belong to the previous
        // month.
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);

        // get position for dayOfWeek
        int start_pos_for_dayOfWeek;

        // Sunday-start: offset = weekDay − 1. Monday-start: offset = weekDay − 2, except Sunday,
        // which would give −1 and so goes to the last column. Example: a month starting on
        // Wednesday (4) with a Monday start gives 2 leading cells.
        if (weekDay == Calendar.SUNDAY && !isStartFromSunDay) {
            start_pos_for_dayOfWeek = 6;
        } else {
            start_pos_for_dayOfWeek = weekDay - firstDayOfWeek;
        }

        // First cell index for the next month, e.g. 2 + 31 = 33, leaving cells 33 to 41 for it.
        // The largest possible value is 6 + 31 = 37, so the 42 cells always hold the whole month.
        start_pos_for_next_month = start_pos_for_dayOfWeek + maxDays;

        // Calendar is lenient by default, so month −1 in January resolves to December of the
        // previous year.
        calendar.set(current_year, current_month - 1, 1);
        previous_month_day = calendar.getActualMaximum(Calendar.DATE);
        // Starts the count one below the first shown day, because the loop increments before use;
        // e.g. 30 − 2 = 28, so the cells show 29 and 30.
        previous_month_day -= start_pos_for_dayOfWeek;
        calendar.get(Calendar.MONTH);

        for (int x = 0; x < ROW; x++) {
            for (int y = 0; y < COL; y++) {
                float right = left + mWidth;
                bottom = top + mHeight;
                RectF rect = new RectF(left, top, right, bottom);

                float nWidth;

                // The inner drawing rect is the largest square that fits the cell, centered and
                // then inset by MARGIN on each side; e.g. a 40×30 cell gives a 30 px square with 5
                // px horizontal gaps.
                if (rect.height() >= rect.width()) {
                    nWidth = rect.width();
                } else {
                    nWidth = rect.height();
                }

                float hGap = (rect.width() - nWidth) * 0.5f;
                float vGap = (rect.height() - nWidth) * 0.5f;

                RectF nRectF = new RectF(rect.left + hGap + MARGIN,
                        rect.top + vGap + MARGIN,
                        rect.left + hGap + nWidth - MARGIN,
                        rect.top + vGap + nWidth - MARGIN);

                // pos always equals the current list size here, so this appends in cell order.
                rectFViewArray.add(pos, rect);

                left = rect.right;

                if (pos < start_pos_for_dayOfWeek) {
                    previous_month_day++;
                    calendar.clear();
                    calendar.set(current_year, current_month - 1, previous_month_day);
                    DayValue dayObject = getDayObject(calendar);
                    dayObjectArrays.add(pos, dayObject);

                    fillDayValue(canvas, nRectF, dayObject, y);
                    coverHintRect(canvas, rect);
                } else if (pos >= start_pos_for_next_month) {
                    calendar.clear();
                    // Month + 1 in December rolls over to January of the next year through lenient
                    // Calendar handling.
                    calendar.set(current_year, current_month + 1, next_month_day);

                    DayValue dayObject = getDayObject(calendar);
                    dayObjectArrays.add(pos, dayObject);
                    fillDayValue(canvas, nRectF, dayObject, y);
                    coverHintRect(canvas, rect);

                    next_month_day++;
                } else {
                    // Current-month cells get a plain dark border; only adjacent-month cells are
                    // washed out by coverHintRect.
                    calendar.set(current_year, current_month, dayValue);
                    DayValue dayObject = getDayObject(calendar);

                    dayObjectArrays.add(pos, dayObject);
                    fillDayValue(canvas, nRectF, dayObject, y);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1);
                    paint.setColor(Color.DKGRAY);
                    canvas.drawRect(rect, paint);

                    dayValue++;
                }

                pos++;
            }

            left = bRectF.left;
            top = bottom;
        }
    }

    private void fillDayValue(Canvas canvas, RectF rect, DayValue dayObject, int weekIndex) {
        // The today highlight is checked on both branches below, but in Myanmar mode moon-status
        // days 1 and 3 show an image instead and never get it.
        boolean isTodayDate = Utils.isTodayDate(dayObject.year, dayObject.month, dayObject.day);
        MyanmarDate myanmarDate = talraNex.getMyanmarDate(dayObject.year, dayObject.month, dayObject.day);

        if (shweSetting.getGotoYearType()) {
            // Statuses 1 and 3 are drawn as an image from getMoonImage scaled to the cell; every
            // other status shows the Myanmar day number.
            switch (myanmarDate.getMoonStatus()) {
                case 1:
                case 3:
                    Bitmap bitmap = getMoonImage(myanmarDate.getMoonStatus(), rect.width(), rect.height());
                    canvas.drawBitmap(bitmap,
                            rect.centerX() - (bitmap.getWidth() * 0.5f),
                            rect.centerY() - (bitmap.getHeight() * 0.5f), paint);
                    break;
                default:

                    if (isTodayDate) {
                        drawTodayBackground(canvas, rect, todayBgColor);
                        textPaint.setColor(todayFgColor);
                    } else {
                        // Non-today colors are chosen by column index, not by the date's own
                        // weekday.
                        textPaint = getWeekDayTextPaint(weekIndex);
                    }

                    textPaint.setTypeface(shweFontStyle.fontYearViewDay());
                    textPaint.setTextSize(rect.height() * 0.4f);

                    drawStringPaint(canvas, talraNex.convertDigitEnglishToMyanmar(
                            myanmarDate.getMyanmarDay()), rect, textPaint);
                    break;
            }
        } else {
            if (isTodayDate) {
                drawTodayBackground(canvas, rect, todayBgColor);
                textPaint.setColor(todayFgColor);
            } else {
                textPaint = getWeekDayTextPaint(weekIndex);
            }

            textPaint.setTypeface(shweFontStyle.fontYearViewDay());
            textPaint.setTextSize(rect.height() * 0.4f);

            drawStringPaint(canvas, talraNex.convertDigitEnglishToMyanmar(dayObject.day), rect, textPaint);
        }
    }

    private DayValue getDayObject(Calendar calendar) {
        int day, month, year;
        day = calendar.get(Calendar.DATE);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        return new DayValue(day, month, year);
    }

    private void coverHintRect(Canvas canvas, RectF rect) {
        // A translucent white fill drawn over the already drawn number fades previous and next
        // month cells.
        paint.setColor(Color.parseColor("#8Affffff"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);

        //Frame Border
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(rect, paint);
    }

    private void drawHeaderView(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        RectF rectF = new RectF(0, 0, vWidth, vHeaderHeight);
        canvas.drawRect(rectF, paint);

        // Creates a fresh TextPaint so the header does not inherit color or size from the shared
        // paint's last use.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(shweFontStyle.fontYearViewMonthName());

        if (shweSetting.getGotoYearType()) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(miniYear, miniMonth, 1);
            int dayTotals = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            MyanmarDate pMymDate = talraNex.getMyanmarDate(miniYear, miniMonth, 1);
            MyanmarDate nMymDate = talraNex.getMyanmarDate(miniYear, miniMonth, dayTotals);

            String value;

            // When the first and last day of the Gregorian month fall in the same Myanmar year,
            // the year is shown once before the month range; otherwise the ending year is added
            // after the range.
            if (pMymDate.getMyanmarYear() == nMymDate.getMyanmarYear()) {
                value = talraNex.convertDigitEnglishToMyanmar(pMymDate.getMyanmarYear())
                        .concat(" (")
                        .concat(talraNex.getMyanmarMonthName(pMymDate))
                        .concat(" - ").concat(talraNex.getMyanmarMonthName(nMymDate))
                        .concat(")");
            } else {
                value = talraNex.convertDigitEnglishToMyanmar(pMymDate.getMyanmarYear())
                        .concat(" (")
                        .concat(talraNex.getMyanmarMonthName(pMymDate))
                        .concat(" - ").concat(talraNex.getMyanmarMonthName(nMymDate))
                        .concat(") ")
                        .concat(talraNex.convertDigitEnglishToMyanmar(nMymDate.getMyanmarYear()));
            }

            textPaint.setTextSize(rectF.height() * 0.3f);
            drawStringPaint(canvas, value, rectF, textPaint);
        } else {
            textPaint.setTextSize(rectF.height() * 0.4f);

            String value = talraNex.getMonthName(miniMonth).concat(" - ")
                    .concat(talraNex.convertDigitEnglishToMyanmar(miniYear));

            drawStringPaint(canvas, value, rectF, textPaint);
        }
    }

    private void drawFrameBorder(Canvas canvas) {
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);

        // Draws an outline around the strip and grid area only, not the header.
        canvas.drawRect(MARGIN, vHeaderHeight, vWidth - MARGIN, vHeight - MARGIN, paint);
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressStartTime = System.currentTimeMillis();
                pressedX = event.getX();
                pressedY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                long pressDuration = System.currentTimeMillis() - pressStartTime;
                float x2 = event.getX();

                if (swipeListener != null) {
                    // A tap needs less than 1000 ms and less than 50 dp of movement; it then looks
                    // up the cell under the finger. A miss, such as a tap on the header, returns
                    // −1 and is ignored.
                    if (pressDuration < MAX_CLICK_DURATION && distance(pressedX, pressedY, event.getX(), event.getY()) < MAX_CLICK_DISTANCE) {
                        int result = getIndexOnClickView((int) event.getX(), (int) event.getY());

                        if (result >= 0) {
                            vibrator.vibrate(VIBRATE_RATE);
                            DayValue dayValue = dayObjectArrays.get(result);
                            swipeListener.onMiniSelectDay(v, dayValue.year, dayValue.month, dayValue.day, result);
                        }

                    } else if (pressedX < x2) {
                        vibrator.vibrate(VIBRATE_RATE);
                        swipeListener.onMiniSwipeLeftToRightListener(v);
                    } else if (pressedX > x2) {
                        vibrator.vibrate(VIBRATE_RATE);
                        swipeListener.onMiniSwipeRightToLeftListener(v);
                    }
                } else {
                    // Releasing a touch with no listener set throws, so setSwipeListener must be
                    // called before the view receives touches.
                    throw new RuntimeException("Need to implements OnTouchYearViewListener at " + ViewYear.class.toString());
                }

                break;
            default:
                break;
        }

        // Returning true consumes ACTION_DOWN, which is needed for ACTION_UP to be delivered to
        // this listener.
        return true;
    }

    /**
     * Linear search over the cells of the last draw; returns the first index whose rectangle
     * contains the point, or −1 if none does.
     */
    protected int getIndexOnClickView(int x, int y) {
        synchronized (ViewMiniCalendar.class) {
            int index = 0;

            for (RectF rect : rectFViewArray) {
                if (rect.contains(x, y)) {
                    return index;
                }

                index++;
            }
        }

        return -1;
    }

    float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        float distanceInPx = (float) Math.sqrt(dx * dx + dy * dy);

        // The Euclidean pixel distance is divided by screen density, e.g. 100 px at density 2
        // gives 50 dp, which is not below MAX_CLICK_DISTANCE and so counts as a swipe.
        return pxToDp(distanceInPx);
    }

    private float pxToDp(float px) {
        return px / getResources().getDisplayMetrics().density;
    }
}
