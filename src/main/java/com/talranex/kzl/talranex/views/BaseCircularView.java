/*
 * Base view for small colour swatches. It holds three palettes of twelve colour resource ids
 * (event titles, today text and today background) plus two check colours. Static lookups turn a
 * stored resource id back into its palette position, and a helper centres a string in a rectangle.
 * Each constructor runs init, which prepares the anti-aliased paint and text paint that subclasses
 * such as CircularColorView set and draw with.
 */
package com.talranex.kzl.talranex.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talranex.kzl.talranex.R;
import com.talranex.kzl.talranex.apps.TalraNex;

import java.util.Arrays;
import java.util.List;

class BaseCircularView extends View {
    /**
     * Entries hold resource ids, not resolved colours, so callers pass them through
     * ContextCompat.getColor before drawing. The array is Integer[] so that Arrays.asList gives a
     * list of the ids themselves, which indexOf can search.
     */
    public static final Integer[] eventColors = {
            R.color.colorEventTitle1, R.color.colorEventTitle2, R.color.colorEventTitle3,
            R.color.colorEventTitle4, R.color.colorEventTitle5, R.color.colorEventTitle6,
            R.color.colorEventTitle7, R.color.colorEventTitle8, R.color.colorEventTitle9,
            R.color.colorEventTitle10, R.color.colorEventTitle11, R.color.colorEventTitle12,
    };

    public static final Integer[] fgColors = {
            R.color.colorTextToday1, R.color.colorTextToday2, R.color.colorTextToday3,
            R.color.colorTextToday4, R.color.colorTextToday5, R.color.colorTextToday6,
            R.color.colorTextToday7, R.color.colorTextToday8, R.color.colorTextToday9,
            R.color.colorTextToday10, R.color.colorTextToday11, R.color.colorTextToday12,
    };

    /**
     * Same length as fgColors, so a position found in one palette is also a valid position in the
     * other.
     */
    public static final Integer[] bgColors = {
            R.color.colorBackgroundToday1, R.color.colorBackgroundToday2, R.color.colorBackgroundToday3,
            R.color.colorBackgroundToday4, R.color.colorBackgroundToday5, R.color.colorBackgroundToday6,
            R.color.colorBackgroundToday7, R.color.colorBackgroundToday8, R.color.colorBackgroundToday9,
            R.color.colorBackgroundToday10, R.color.colorBackgroundToday11, R.color.colorBackgroundToday12,
    };
    static final int[] checkColors = {
            R.color.colorCheckColor1, R.color.colorCheckColor2
    };
    TalraNex talraNex;
    Paint paint;
    TextPaint textPaint;

    public BaseCircularView(Context context) {
        super(context);
        init();
    }

    public BaseCircularView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCircularView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Drawing for this view goes through a software layer instead of the hardware-accelerated
        // path.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        talraNex = TalraNex.getInstance();
    }

    /**
     * Centres text. x moves left by half the measured width, and y moves the baseline down by a
     * quarter of the ascent, which is negative. Example: width 40 and ascent -20 in a rect centred
     * at (50,50) draw at (30,55).
     */
    void drawStringPaint(Canvas canvas, String dayValue, RectF rectF, TextPaint textPaint) {
        float textOffsetX = 0.5f * textPaint.measureText(dayValue);
        float textOffsetY = -0.25f * textPaint.getFontMetrics().ascent;
        canvas.drawText(dayValue, rectF.centerX() - textOffsetX,
                rectF.centerY() + textOffsetY, textPaint);
    }

    /**
     * cId is boxed to Integer, so indexOf compares by value. The first match wins, and an id not
     * in the palette gives -1.
     */
    public static int getEventColorIndex(int cId) {
        List colorList = Arrays.asList(BaseCircularView.eventColors);
        return colorList.indexOf(cId);
    }

    public static int getSelectedBgColorIndex(int cId) {
        List colorList = Arrays.asList(bgColors);
        return colorList.indexOf(cId);
    }

    public static int getSelectedFgColorIndex(int cId) {
        List colorList = Arrays.asList(fgColors);
        return colorList.indexOf(cId);
    }
}
