/*
 * Draws one colour swatch as a circle or a filled square, optionally with a check mark or the
 * digit 1 on top. Callers choose a mode through one of three setUp methods, which resolve colour
 * resource ids and request a redraw. onDraw then reads the stored colours and flags.
 */
package com.talranex.kzl.talranex.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

public class CircularColorView extends BaseCircularView {
    /**
     * Starts at 0, which is fully transparent, until a setUp call assigns it.
     */
    private int bgColor;
    private boolean isBackgroundColor = false;
    private boolean isCircle = true;
    private int fgColor = Color.WHITE;
    private int selectColorIndex = -1;

    public CircularColorView(Context context) {
        super(context);
    }

    public CircularColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Background-only mode: onDraw paints the shape and no text.
     */
    public void setUpBgView(boolean isCircle, int bgColor) {
        isBackgroundColor = true;
        this.isCircle = isCircle;
        this.bgColor = ContextCompat.getColor(getContext(), bgColor);
        invalidate();
    }

    /**
     * A selectColorIndex other than -1 makes onDraw draw a check mark instead of the digit 1.
     */
    public void setUpBgView(boolean isCircle, int bgColor, int selectColorIndex, int fgColor) {
        this.selectColorIndex = selectColorIndex;
        this.fgColor = ContextCompat.getColor(getContext(), fgColor);
        this.bgColor = ContextCompat.getColor(getContext(), bgColor);
        isBackgroundColor = false;
        this.isCircle = isCircle;
        invalidate();
    }

    /**
     * Keeps any selectColorIndex set earlier, so a swatch that was already marked still shows the
     * check mark.
     */
    public void setUpFgView(boolean isCircle, int bgColor, int fgColor) {
        isBackgroundColor = false;
        this.isCircle = isCircle;
        this.fgColor = ContextCompat.getColor(getContext(), fgColor);
        this.bgColor = ContextCompat.getColor(getContext(), bgColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped in the layout editor, which then shows an empty view.
        if (!isInEditMode()) {
            float width = canvas.getWidth();
            float height = canvas.getHeight();

            paint.setColor(bgColor);
            // The radius is half the width around the centre, so a 40×60 view gets a circle of
            // radius 20 at (20,30).
            if (isCircle)
                canvas.drawCircle(0.5f * width, 0.5f * height, 0.5f * width, paint);
            else
                canvas.drawRect(0, 0, width, height, paint);

            if (!isBackgroundColor) {
                textPaint.setColor(fgColor);
                // Text is 45% of the view's height and is centred in the full view bounds.
                textPaint.setTextSize(0.45f * height);
                RectF rectF = getRectF(width, height);
                if (selectColorIndex != -1)
                    drawStringPaint(canvas, "\u2713", rectF, textPaint);
                else
                    drawStringPaint(canvas, "1", rectF, textPaint);
            }
        }
    }

    private RectF getRectF(float width, float height) {
        return new RectF(0, 0, width, height);
    }
}
