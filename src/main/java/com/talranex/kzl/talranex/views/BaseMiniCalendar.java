/*
 * Base for mini calendar views. At construction it reads the week start, theme and today colours
 * from the app settings, then offers helpers for centred text, today highlights, moon images and
 * weekday colouring. Weekends are found in two ways: from a real date through Calendar, or from a
 * column index interpreted by the week-start flag. In the layout editor the settings are not read,
 * so the setting, theme and font fields stay null there.
 */
package com.talranex.kzl.talranex.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talranex.kzl.talranex.R;
import com.talranex.kzl.talranex.apps.TalraNex;
import com.talranex.kzl.talranex.themes.ImpThemeApp;
import com.talranex.kzl.talranex.utils.AppSetting;
import com.talranex.kzl.talranex.utils.SMFontStyle;

import java.util.Calendar;

public class BaseMiniCalendar extends View {
    Paint paint;
    TextPaint textPaint;
    private final int[] moonImages = {R.drawable.fullmoon, R.drawable.fullmoon2};
    float vWidth;
    float vHeight;
    float MARGIN = 4f;

    /**
     * Field initialisers run before the constructor body calls init and setup, so setup can
     * already read this instance.
     */
    TalraNex talraNex = TalraNex.getInstance();
    AppSetting shweSetting;
    Vibrator vibrator;
    SMFontStyle shweFontStyle;
    ImpThemeApp shweTheme;
    /**
     * Stays false until setup reads the setting, and remains false in edit mode.
     */
    boolean isStartFromSunDay = false;

    int miniYear, miniMonth, miniDay;
    int todayBgColor;
    int todayFgColor;

    public BaseMiniCalendar(Context context) {
        super(context);
        init(context);
    }

    public BaseMiniCalendar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseMiniCalendar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setup();
    }

    private void setup() {
        // isInEditMode is true in the layout editor, where the settings are not read and both
        // today colours stay 0.
        if (!isInEditMode()) {
            shweSetting = talraNex.getShweSetting();
            shweFontStyle = talraNex.smFontStyle;
            shweTheme = shweSetting.getTheme();
            isStartFromSunDay = shweSetting.isWeekStartSunday();
            // The setting gives a colour resource id, which is resolved to an ARGB value only once
            // here. A later change to the setting is not picked up by this instance.
            todayBgColor = ContextCompat.getColor(getContext(), shweSetting.getBackgroundColorToday());
            todayFgColor = ContextCompat.getColor(getContext(), shweSetting.getTextColorToday());
        }
    }

    void drawStringPaint(Canvas canvas, String dayValue, RectF rectF, TextPaint textPaint) {
        float textOffsetX = 0.5f * textPaint.measureText(dayValue);
        float textOffsetY = -0.25f * textPaint.getFontMetrics().ascent;
        canvas.drawText(dayValue, rectF.centerX() - textOffsetX,
                rectF.centerY() + textOffsetY, textPaint);
    }

    /**
     * calMonth is zero-based, as Calendar expects, so 0 means January. Saturday and Sunday get the
     * theme's red text colour and other days blue. The calendar keeps the current time of day,
     * which does not affect the weekday.
     */
    int getWeekDayColorValue(int calYear, int calMonth, int calDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calYear, calMonth, calDay);
        int calWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
        int color;
        if (calWeekDay == Calendar.SUNDAY || calWeekDay == Calendar.SATURDAY)
            color = shweTheme.getTextDayRedColor();
        else
            color = shweTheme.getTextDayBlueColor();
        return color;
    }

    void drawTodayBackground(Canvas canvas, RectF rectF, int bgColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);

        // true draws a circle centred in the rect with radius half its width; false fills the
        // whole rect.
        if (shweSetting.getTodayIndicatorType())
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), 0.5f * rectF.width(), paint);
        else
            canvas.drawRect(rectF, paint);
    }

    Bitmap getMoonImage(int index, float width, float height) {
        // Index 1 selects the first moon drawable; any other value, including 0 or a negative,
        // selects the second.
        int idx = (index == 1) ? 0 : 1;
        int selectedId = moonImages[idx];
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectedId);
        // Sizes are truncated, so 23.9 becomes 23. Both must come out at least 1, since
        // createScaledBitmap rejects zero.
        return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
    }

    /**
     * With a Sunday start, indices 0 and 6 are weekend. Otherwise indices 5 and above are, which
     * in a seven-day row means 5 and 6.
     */
    private boolean isWeekend(int weekIndex) {
        boolean isWeekend = false;
        if (isStartFromSunDay) {
            if ((weekIndex == 0) || (weekIndex == 6)) {
                isWeekend = true;
            }
        } else {
            if (weekIndex >= 5)
                isWeekend = true;
        }
        return isWeekend;
    }

    TextPaint getWeekDayTextPaint(int weekIndex) {
        // Each call builds a fresh TextPaint and replaces the field, so paints handed out earlier
        // keep their own colour. Text size is left at its default.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        if (isWeekend(weekIndex))
            textPaint.setColor(shweTheme.getTextDayRedColor());
        else
            textPaint.setColor(shweTheme.getTextDayBlueColor());
        return textPaint;
    }
}
