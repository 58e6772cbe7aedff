/*
 * Shows one year at a time in a FrameLayout and moves between years by swipe, by the Today action
 * or by a fade. The year on show is kept in both the inherited tempYear and talraNex's current
 * year. createYearView and callSwipeView set both, and onResume compares them, fading the existing
 * view to talraNex's year when they differ. A widget launch carries a date and flags that, on
 * the first onResume only, either open that day or open the new-event screen.
 */
package com.talranex.kzl.talranex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.talranex.kzl.talranex.apps.Utils;
import com.talranex.kzl.talranex.views.BaseView;
import com.talranex.kzl.talranex.views.OnSwipeListener;
import com.talranex.kzl.talranex.views.ViewYear;

import java.util.Calendar;

public class ActivityMain extends BaseActivity implements OnSwipeListener, BaseView.OnClickYearViewListener {
    private FrameLayout containerMainView;
    /**
     * These three flags matter only for the first onResume after a widget launch, which clears
     * them all at its end.
     */
    private boolean isFromWidget = false;
    private boolean isGotoDailyView = false;
    private boolean isGotoNewEventView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_main);
        isMainMenu = true;
        isMonthMenu = false;
        initToolbar();
        initBottomActionView();
        tempYear = Utils.getTodayDate()[0];
        // Get value from Intent
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromWidget = bundle.getBoolean(IS_FROM_WIDGET, false);
            if (isFromWidget) {
                // The year falls back to today's year, but the month and day read as 0 when their
                // extras are absent.
                tempYear = bundle.getInt(SELECTED_YEAR, tempYear);
                tempMonth = bundle.getInt(SELECTED_MONTH);
                tempDay = bundle.getInt(SELECTED_DAY);
                isGotoDailyView = bundle.getBoolean(TO_GO_DAILY_VIEW, false);
                isGotoNewEventView = bundle.getBoolean(TO_GO_EVENT_VIEW, false);
            }
        }

        containerMainView = findViewById(R.id.containerMainView);
        // The first ViewYear is added through this runnable, so container child 0 exists before
        // onResume rebinds or fades it.
        runOnUiThread(runnable);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ViewYear viewYear = createYearView(tempYear);
            containerMainView.addView(viewYear);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFromWidget) {
            // Another screen may have moved talraNex to a different year. In that case the
            // existing view fades out and back in at that year instead of being rebuilt.
            if (tempYear != talraNex.getCurrentYear()) {
                fadeOut();
            } else {
                callOriginalView();
            }
        } else {
            if (isGotoDailyView) {
                startFromWidget();
            } else if (isGotoNewEventView) {
                actionNewEvent();
            }
        }
        isFromWidget = false;
        isGotoNewEventView = false;
        isGotoDailyView = false;
    }

    private void startFromWidget() {
        Calendar calendar = Calendar.getInstance();
        // tempMonth is passed straight in, so it is a zero-based Calendar month.
        calendar.set(tempYear, tempMonth, tempDay);
        processSelectedDatePicker(calendar, STATE_CURRENT.YEAR);
    }

    private void callOriginalView() {
        ViewYear viewYear = (ViewYear) containerMainView.getChildAt(0);
        viewYear.yearViewListener = this;
        viewYear.setCurrentYear(tempYear);
        viewYear.setSwipeListener(this);
    }

    private ViewYear getOriginalView(int tempYear) {
        ViewYear viewYear = (ViewYear) containerMainView.getChildAt(0);
        viewYear.yearViewListener = this;
        viewYear.setCurrentYear(tempYear);
        viewYear.setSwipeListener(this);
        return viewYear;
    }

    private void fadeOut() {
        ViewYear viewYear = getOriginalView(tempYear);
        // The fade-out lasts 1000 ms and fadeIn is posted after the same 1000 ms, so the year
        // changes once the view is transparent.
        viewYear.animate().setDuration(1000).alpha(0.0f);
        handler.postDelayed(fadeIn, 1000);
    }

    private final Runnable fadeIn = new Runnable() {
        @Override
        public void run() {
            // The year is read only when this runs, so it takes whatever talraNex holds after
            // the delay. The same view then fades back to full opacity.
            tempYear = talraNex.getCurrentYear();
            ViewYear viewYear = getOriginalView(tempYear);
            viewYear.animate().setDuration(1000).alpha(1.0f);
            handler.removeCallbacks(this);
        }
    };

    @Override
    public void onSwipeLeftToRightListener(View v) {
        // A left-to-right swipe steps back one year and a right-to-left swipe steps forward one.
        // The only other difference in the call is the sign of xValue.
        tempYear = tempYear - 1;
        callSwipeView(tempYear, v.getWidth(), 1, 0, 1, -300, 1);
    }

    @Override
    public void onSwipeRightToLeftListener(View v) {
        tempYear = tempYear + 1;
        callSwipeView(tempYear, v.getWidth(), -1, 0, 1, -300, 1);
    }

    /**
     * The new view is inserted at index 0, beneath the old one, because FrameLayout draws later
     * children on top. The old view, now at index 1, goes to Utils.translate. Both offsets are
     * scaled by xValue: with a 1080-pixel width, xValue -1 gives 300 and -1080, and xValue 1 gives
     * -300 and 1080.
     */
    private void callSwipeView(int newYear, int viewWidth, int xValue, int newIndex, int removeIndex, int moveXValue, int frameRemoveIndex) {
        talraNex.setCurrentYear(newYear);
        ViewYear viewYear = createYearView(newYear);
        containerMainView.addView(viewYear, newIndex);
        View selectedView = containerMainView.getChildAt(removeIndex);
        Utils.translate(selectedView, (moveXValue * xValue), 0, (viewWidth * xValue), containerMainView, frameRemoveIndex);
    }

    /**
     * Sets talraNex's year and tempYear, and runs resignThingyanDate for that year, before the
     * view is built.
     */
    private ViewYear createYearView(int tempYear) {
        talraNex.setCurrentYear(tempYear);
        this.tempYear = tempYear;
        resignThingyanDate(tempYear);
        ViewYear viewYear = new ViewYear(this);
        viewYear.setBackgroundColor(talraNex.getShweSetting().getTheme().getBackgroundCalendarColor());
        viewYear.yearViewListener = this;
        viewYear.setCurrentYear(tempYear);
        viewYear.setSwipeListener(this);
        return viewYear;
    }

    @Override
    public void onClickYearView(View view, int monthIndex, int year) {
        // Saves talraNex's year into tempYear so that the onResume after returning from the
        // month screen finds a match, unless the year was changed there.
        tempYear = talraNex.getCurrentYear();
        callMonthActivity(year, monthIndex);
    }

    @Override
    public void onClickHeaderView(View view, int currentYear) {
        if (talraNex.getShweSetting().getGotoYearType()) {
            showSelectMyanmarDateDialog(STATE_CURRENT.YEAR);
        } else {
            showSelectEnglishDateDialog(STATE_CURRENT.YEAR);
        }
    }

    @Override
    void actionMiniCalendar() {
        showMiniCalendarDialog(STATE_CURRENT.YEAR);
    }

    @Override
    void actionToday() {
        // Swipes toward today's year, in the direction set by whether the shown year is earlier or
        // later. When they already match, nothing happens.
        int todayYear = Utils.getTodayDate()[0];
        View v = getOriginalView(tempYear);
        if (tempYear < todayYear) {
            callSwipeView(todayYear, v.getWidth(), -1, 0, 1, -300, 1);
        } else if (tempYear > todayYear) {
            callSwipeView(todayYear, v.getWidth(), 1, 0, 1, -300, 1);
        }
    }

    private void callMonthActivity(int year, int monthIndex) {
        Intent intent = new Intent(ActivityMain.this, ActivityMonth.class);
        intent.putExtra(SELECTED_YEAR, year);
        intent.putExtra(SELECTED_MONTH, monthIndex);
        startActivity(intent);
    }
}
