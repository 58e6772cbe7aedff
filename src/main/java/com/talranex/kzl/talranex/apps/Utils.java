/*
 * Static helpers for the calendar screens: date lookups and weekend checks using the device's
 * default Calendar, the action bar height from the theme, color state lists for tinting, hiding
 * the soft keyboard, and a slide animation that removes a view from its FrameLayout when it
 * finishes.
 */
package com.talranex.kzl.talranex.apps;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import java.util.Calendar;

public final class Utils {
    /**
     * Returns {year, month, day} in the default time zone, with the month zero-based as in
     * Calendar, so January is 0.
     */
    public static int[] getTodayDate() {
        int[] value = new int[3];
        Calendar calendar = Calendar.getInstance();
        value[0] = calendar.get(Calendar.YEAR);
        value[1] = calendar.get(Calendar.MONTH);
        value[2] = calendar.get(Calendar.DAY_OF_MONTH);
        return value;
    }

    /**
     * The month must be zero-based to match getTodayDate, so 1 March is (year, 2, 1).
     */
    public static boolean isTodayDate(int year, int month, int day) {
        int[] todayDate = getTodayDate();

        return todayDate[0] == year && todayDate[1] == month && todayDate[2] == day;
    }

    /**
     * Converts the theme's actionBarSize to whole pixels for this display, or returns 0 if the
     * theme does not define it.
     */
    public static int getHeight(Activity parent) {
        TypedValue tv = new TypedValue();
        if (parent.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            return TypedValue.complexToDimensionPixelSize(tv.data, parent.getResources().getDisplayMetrics());

        return 0;
    }

    public static boolean isWeekEnd(int year, int month, int day) {
        // Calendar is lenient by default, so an out-of-range day rolls forward, for example day 32
        // of January is checked as 1 February.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY);
    }

    public static ColorStateList getColorStateList(int primaryColor, int secondaryColor) {
        // Entries are matched from top to bottom and the first fitting set wins. A negative id
        // means the state is absent, and the empty last set matches anything, so a pressed view
        // shows secondaryColor and every other view shows primaryColor.
        int[][] states = {{android.R.attr.state_focused, -android.R.attr.state_pressed}, {android.R.attr.state_focused, android.R.attr.state_pressed}, {-android.R.attr.state_focused, android.R.attr.state_pressed}, new int[]{}};
        int[] colors = {primaryColor, secondaryColor, secondaryColor, primaryColor};

        return new ColorStateList(states, colors);
    }

    public static void hideInputSoftWindow(Activity activity) {
        final View view = activity.getCurrentFocus();
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static ColorStateList getDarkGrayToRedTintColorStateList(){
        int[][] states = {{android.R.attr.state_pressed}, // pressed
                {-android.R.attr.state_checked}, // unchecked
                {android.R.attr.state_enabled}, // enabled
                {-android.R.attr.state_enabled} // disabled
        };
        int[] colors = { Color.BLUE, Color.GREEN, Color.BLACK, Color.RED };
        return new ColorStateList(states,colors);
    }
    /**
     * Slides view from a quarter of the given offsets to translationX endX and translationY 0 over
     * 500 ms, then removes the child at removeIndex. For example, dXValue 200 gives a start of 0.5
     * × 200 / 2 = 50. Returns the duration so callers can wait it out. The lock covers only
     * building and starting the animator.
     */
    public static long translate(View view, int dXValue, int dYValue, int endX , FrameLayout frameLayout, final int removeIndex){
        synchronized (Utils.class) {
            //set the duration in milliseconds
            final long duration = 500;
            float xValue = (0.50f * dXValue )/2f;
            float yValue = (0.50f * dYValue )/2f;

            PropertyValuesHolder pvhX =
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, xValue, endX);
            PropertyValuesHolder pvhY =
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, yValue, 0);
            ObjectAnimator objectAnim
                    = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);

            // remove the animated view from the layout once the animation ends
            objectAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Android also calls this after a cancel. removeIndex is fixed when translate
                    // is called, so it must still point at the animated view when this runs.
                    frameLayout.removeViewAt(removeIndex);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            objectAnim.setDuration(duration);

            //this will start the animator task
            objectAnim.start();

            return duration;
        }
    }
}
