/*
 * Base for the calendar grid views. It keeps shared paints, the canvas size and hit rectangles,
 * draws borders, today highlights, weekday colours, images and aligned text, and maps touch points
 * to the index of the tapped cell or the header. setInvalidate loads the setting, week start,
 * today indicator shape, theme and font style from the TalraNex instance. It must run before the
 * first draw, because onDraw reads the today colours through that setting. getIndexOnClickView and
 * getIndexHeaderView search rectFViewArray and rectFHeader, and the listener interfaces carry taps
 * out with year, month and day values.
 */
package com.talranex.kzl.talranex.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talranex.kzl.talranex.R;
import com.talranex.kzl.talranex.apps.ImpGlobals;
import com.talranex.kzl.talranex.apps.TalraNex;
import com.talranex.kzl.talranex.themes.ImpThemeApp;
import com.talranex.kzl.talranex.utils.AppSetting;
import com.talranex.kzl.talranex.utils.SMFontStyle;

import java.util.ArrayList;
import java.util.Calendar;

public class BaseView extends View implements View.OnTouchListener, ImpGlobals {

    public interface OnClickHeaderViewListener {
        void onClickHeaderView(View v, int currentYear);
    }

    /**
     * Both tap listeners extend OnClickHeaderViewListener, so an implementer handles header taps
     * as well as cell taps.
     */
    public interface OnClickYearViewListener extends OnClickHeaderViewListener {
        void onClickYearView(View v, int monthIndex, int year);
    }

    public interface OnClickMonthViewListener extends OnClickHeaderViewListener {
        void onClickMonthView(View v, int day, int month, int year);
    }

    static final int MAX_CLICK_DISTANCE = 50;
    static final int MAX_CLICK_DURATION = 1000;

    Paint paint;
    TextPaint textPaint;
    final int[] moonImages = {R.drawable.fullmoon, R.drawable.fullmoon2};
    float width;
    float height;
    float headerHeight;
    float x2, y2;
    float pressedX, pressedY;
    long pressStartTime;
    Vibrator vibrator;
    float margin = 4f;

    /**
     * Fetched at field initialisation, before any constructor body runs.
     */
    TalraNex talraNex = TalraNex.getInstance();
    OnSwipeListener swipeListener = null;
    Calendar calendar = Calendar.getInstance();
    /**
     * getIndexOnClickView searches these rectangles in list order, and a rectangle's position in
     * the list is the index reported for a tap.
     */
    ArrayList<RectF> rectFViewArray = new ArrayList<>();
    RectF rectFHeader;
    private int todayBgColor;
    private int todayFgColor;
    /**
     * -1 marks a date part that has not been set.
     */
    int currentYear = -1, currentMonth = -1, currentDay = -1;
    boolean isStartFromSunday = false;
    boolean isCircleTodayIndicator = true;
    SMFontStyle smFontStyle;
    ImpThemeApp shweTheme;


    public BaseView(Context context) {
        super(context);
        init(context);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The view registers itself as its own touch listener, so every touch reaches onTouch.
     */
    private void init(Context context) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        setOnTouchListener(this);
    }

    private AppSetting shweSetting;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: canvas height 804 with margin 4 gives headerHeight 1.8 × 800 / 16 = 90.
        height = canvas.getHeight();
        width = canvas.getWidth();
        headerHeight = 1.8f * (height - margin) / 16f;

        // Today colours are resolved from resource ids on every draw, through whichever
        // shweSetting setInvalidate last loaded.
        todayBgColor = ContextCompat.getColor(getContext(), shweSetting.getBackgroundColorToday());
        todayFgColor = ContextCompat.getColor(getContext(), shweSetting.getTextColorToday());
    }

    void drawBorderFrame(Canvas canvas, int color) {
        Paint paint = getPaint(color, 1);
        // The frame is inset by margin on the left, right and bottom, but its top edge sits at 0.
        canvas.drawRect(margin, 0, width - margin, height - margin, paint);
    }

    void drawBorderFrame(Canvas canvas, int color, int strokeWidth) {
        Paint paint = getPaint(color, strokeWidth);
        canvas.drawRect(margin, 0, width - margin, height - margin, paint);
    }

    /**
     * Reconfigures the shared paint field rather than a new Paint, so after a border is drawn the
     * paint stays in STROKE style. drawTodayView sets FILL again before it draws.
     */
    private Paint getPaint(int color, int strokeWidth) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    private boolean isInvalidate = false;

    boolean isInvalidate() {
        return isInvalidate;
    }

    /**
     * Reloads every settings-derived field on each call, even with false. Only true also schedules
     * a redraw.
     */
    public void setInvalidate(boolean invalidate) {
        shweSetting = talraNex.getShweSetting();
        isStartFromSunday = shweSetting.isWeekStartSunday();
        isCircleTodayIndicator = shweSetting.getTodayIndicatorType();
        shweTheme = shweSetting.getTheme();
        smFontStyle = talraNex.smFontStyle;

        isInvalidate = invalidate;
        if (isInvalidate)
            invalidate();
    }

    /**
     * With a Sunday start, indices 0 and 6 are weekend. Otherwise indices 5 and above are, which
     * in a seven-day row means 5 and 6.
     */
    private boolean isWeekend(int weekIndex) {
        boolean isWeekend = false;
        if (isStartFromSunday) {
            if ((weekIndex == 0) || (weekIndex == 6)) {
                isWeekend = true;
            }
        } else {
            if (weekIndex >= 5)
                isWeekend = true;
        }
        return isWeekend;
    }

    /**
     * Fills the today highlight, then centres the day text in the full rect at half the rect's
     * height. isLessRadius shrinks the circle radius from 0.5 to 0.4 of the width. In square mode
     * it shrinks each side to 80% and keeps it centred, so a 100×60 rect at (0,0) becomes 80×48 at
     * (10,6).
     */
    void drawTodayView(Canvas canvas, RectF rectF, String day, boolean isLessRadius, Typeface typeface) {
        paint.setColor(todayBgColor);
        paint.setStyle(Paint.Style.FILL);

        textPaint.setTypeface(typeface);
        textPaint.setColor(todayFgColor);
        textPaint.setTextSize(0.5f * rectF.height());

        float radiusRatio = 0.5f;
        if (isLessRadius)
            radiusRatio = 0.4f;

        if (isCircleTodayIndicator)
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radiusRatio * rectF.width(), paint);
        else {
            if (isLessRadius) {
                float rectWidth = 0.8f * rectF.width();
                float rectHeight = 0.8f * rectF.height();
                float startX = (rectF.left + (0.5f * (rectF.width() - rectWidth)));
                float startY = (rectF.top + (0.5f * (rectF.height() - rectHeight)));
                RectF newRectF = new RectF(startX, startY, (startX + rectWidth), (startY + rectHeight));
                canvas.drawRect(newRectF, paint);
            } else
                canvas.drawRect(rectF, paint);
        }
        drawStringPaint(canvas, day, rectF, textPaint);
    }

    /**
     * Changes the colour of the shared textPaint, and that colour stays for any later text drawn
     * with it.
     */
    TextPaint getWeekDayTextPaint(int weekIndex) {
        if (isWeekend(weekIndex))
            textPaint.setColor(shweTheme.getTextDayRedColor());
        else
            textPaint.setColor(shweTheme.getTextDayBlueColor());
        return textPaint;
    }

    int getWeekDayColorValue(int calYear, int calMonth, int calDay) {
        // clear drops leftover time fields so only the given date counts, and the month is
        // zero-based. Saturday and Sunday give the red text colour; other days give blue.
        calendar.clear();
        calendar.set(calYear, calMonth, calDay);
        int calWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
        int color;
        if (calWeekDay == Calendar.SUNDAY || calWeekDay == Calendar.SATURDAY)
            color = shweTheme.getTextDayRedColor();
        else
            color = shweTheme.getTextDayBlueColor();
        return color;
    }

    /**
     * Unlike the date form, this returns the theme's base background colours rather than text
     * colours.
     */
    int getWeekDayColorValue(boolean isWeekEnd) {
        int color;
        if (isWeekEnd)
            color = shweTheme.getBackgroundDayOfWeekBaseRedColor();
        else
            color = shweTheme.getBackgroundDayOfWeekBaseBlueColor();
        return color;
    }

    boolean isTodayDate(int year, int month, int day) {
        // Replaces the shared calendar with a fresh instance set to the current time.
        // getWeekDayColorValue clears that calendar before use, so the two methods do not disturb
        // each other. Months compare zero-based.
        calendar = Calendar.getInstance();
        int calYear = calendar.get(Calendar.YEAR);
        int calMonth = calendar.get(Calendar.MONTH);
        int calDay = calendar.get(Calendar.DAY_OF_MONTH);
        return (calYear == year && calMonth == month && calDay == day);
    }

    Bitmap getWeekDayAnimal(int[] weekDayAnimals, int animalIndex, float width, float height) {
        // animalIndex must lie inside weekDayAnimals, and both scaled sizes must truncate to at
        // least 1.
        int selectedId = weekDayAnimals[animalIndex];
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectedId);
        return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
    }

    Bitmap getMoonImage(int index, float width, float height) {
        // Index 1 picks the first moon drawable; anything else picks the second.
        int idx = (index == 1) ? 0 : 1;
        int selectedId = moonImages[idx];
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectedId);
        return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every event, so the view keeps receiving the move and up events
        // of each gesture.
        return true;
    }

    /**
     * Returns dp rather than pixels: a 300 px distance at density 3 gives 100.
     */
    float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        float distanceInPx = (float) Math.sqrt(dx * dx + dy * dy);
        return pxToDp(distanceInPx);
    }

    private float pxToDp(float px) {
        return px / getResources().getDisplayMetrics().density;
    }

    public void setSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    void drawStringPaint(Canvas canvas, String dayValue, RectF rectF, TextPaint textPaint) {
        float textOffsetX = 0.5f * textPaint.measureText(dayValue);
        // Half the measured width centres x, and a quarter of the negative ascent lowers the
        // baseline toward the vertical centre.
        float textOffsetY = -0.25f * textPaint.getFontMetrics().ascent;
        canvas.drawText(dayValue, rectF.centerX() - textOffsetX,
                rectF.centerY() + textOffsetY, textPaint);
    }

    void drawStringLeftOrRightPosition(Canvas canvas, String strValue,
                                       RectF rect, TextPaint textPaint, boolean isLeft) {
        float textWidth = textPaint.measureText(strValue, 0, strValue.length());
        float textOffsetY = -0.25f * textPaint.getFontMetrics().ascent;

        float textOffsetX;
        // Left puts the start of the text on rect.left. Right ends it on rect.right, so with right
        // edge 200 and text width 30 the text starts at 170.
        if (isLeft)
            textOffsetX = rect.left;
        else
            textOffsetX = (rect.right - textWidth);
        canvas.drawText(strValue, textOffsetX, rect.centerY() + textOffsetY, textPaint);
    }

    /**
     * Returns 1 when the point falls inside the header. It returns -1 otherwise, including while
     * rectFHeader is still null.
     */
    protected int getIndexHeaderView(int x, int y) {
        int count = -1;
        if (rectFHeader != null && rectFHeader.contains(x, y))
            count = 1;
        return count;
    }

    protected int getIndexOnClickView(int x, int y) {
        // Locks on the class, so lookups from all BaseView instances run one at a time. The first
        // containing rectangle wins, so where rectangles overlap the lower index is reported. No
        // match, or an empty list, gives -1.
        synchronized (BaseView.class) {
            int index = -1;
            int count = 0;
            for (RectF rect : rectFViewArray) {
                if (rect.contains(x, y)) {
                    index = count;
                    break;
                }
                count++;
            }
            return index;
        }
    }
}
