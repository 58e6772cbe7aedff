/*
 * Shows one month at a time in a FrameLayout, with the same swipe, fade and Today handling as the
 * year screen, and also loads that month's calendar events. The month on show is kept in both the
 * inherited tempYear/tempMonth and talraNex's current year and month. createMonthView and
 * callSwipeView set both, and onResume fades the existing view when they differ. Month steps go
 * through the inherited Calendar so that the year rolls over. Tapping a day opens ActivityDay for
 * it.
 */
package com.talranex.kzl.talranex;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talranex.kzl.talranex.apps.Utils;
import com.talranex.kzl.talranex.views.BaseView;
import com.talranex.kzl.talranex.views.OnSwipeListener;
import com.talranex.kzl.talranex.views.ViewMonth;

import java.util.Calendar;

public class ActivityMonth extends BaseActivity implements OnSwipeListener, BaseView.OnClickMonthViewListener {
    private FrameLayout containerMonthView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_month_day);
        setTitle("");
        isMainMenu = false;
        isMonthMenu = true;
        initToolbar();
        initBottomActionView();

        // Must run before the runnable posted at the end of onCreate, which builds the first view
        // from tempYear and tempMonth.
        initParameter();
        initEventRecyclerView();
        TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setText("Monthly");

        findViewById(R.id.btnBackKey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        containerMonthView = findViewById(R.id.containerMonthView);
        runOnUiThread(runnable);
    }

    /**
     * Today's year and month are the defaults, and extras replace them. A missing key reads as 0.
     */
    private void initParameter() {
        int[] todayDate = Utils.getTodayDate();
        int todayYear = todayDate[0];
        int todayMonth = todayDate[1];

        tempYear = todayYear;
        tempMonth = todayMonth;
        // Get value from Intent
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tempYear = bundle.getInt(SELECTED_YEAR);
            tempMonth = bundle.getInt(SELECTED_MONTH);
            // clear() drops the time and earlier fields, so only the year, the month and day 1
            // decide what is read back. On a lenient calendar, year 2023 with month 12 reads back
            // as month 0 of 2024.
            calendar.clear();
            calendar.set(Calendar.YEAR, tempYear);
            calendar.set(Calendar.MONTH, tempMonth);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            tempMonth = calendar.get(Calendar.MONTH);
            tempYear = calendar.get(Calendar.YEAR);
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            containerMonthView.addView(createMonthView(tempYear, tempMonth));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // A match only rebinds listeners on child 0. A mismatch means another screen moved
        // talraNex, so the view fades to that month.
        if (tempYear == talraNex.getCurrentYear() && tempMonth == talraNex.getCurrentMonth()) {
            callOriginalView();
        } else {
            fadeOut();
        }
        // Events for talraNex's month are loaded on every resume with 500 as the first
        // argument, even while a fade is still running.
        loadCalendarEvent(500, talraNex.getCurrentYear(), talraNex.getCurrentMonth());
    }

    private void callOriginalView() {
        ViewMonth viewMonth = (ViewMonth) containerMonthView.getChildAt(0);
        viewMonth.monthViewListener = this;
        viewMonth.setSwipeListener(this);
        viewMonth.setCurrentYearMonth(tempYear, tempMonth);
    }

    private ViewMonth getOriginalView(int tempYear, int tempMonth) {
        ViewMonth viewMonth = (ViewMonth) containerMonthView.getChildAt(0);
        viewMonth.monthViewListener = this;
        viewMonth.setSwipeListener(this);
        viewMonth.setCurrentYearMonth(tempYear, tempMonth);
        return viewMonth;
    }

    private void fadeOut() {
        ViewMonth viewMonth = getOriginalView(tempYear, tempMonth);
        viewMonth.animate().setDuration(1000).alpha(0.0f);
        // fadeIn is posted after 800 ms while the fade-out lasts 1000 ms, so the month switches
        // shortly before the view is fully transparent.
        handler.postDelayed(fadeIn, 800);
    }

    private final Runnable fadeIn = new Runnable() {
        @Override
        public void run() {
            // The month is read only when this runs, so it picks up whatever talraNex holds
            // after the delay.
            tempYear = talraNex.getCurrentYear();
            tempMonth = talraNex.getCurrentMonth();
            ViewMonth viewMonth = getOriginalView(tempYear, tempMonth);
            viewMonth.animate().setDuration(1000).alpha(1.0f);
            handler.removeCallbacks(this);
        }
    };

    /**
     * Sets talraNex's month and tempYear/tempMonth, and runs resignThingyanDate for the year,
     * before the view is built.
     */
    private ViewMonth createMonthView(int year, int month) {
        talraNex.setCurrentYearMonth(year, month);
        tempYear = year;
        tempMonth = month;
        resignThingyanDate(tempYear);
        ViewMonth viewMonth = new ViewMonth(ActivityMonth.this);
        viewMonth.setBackgroundColor(talraNex.getShweSetting().getTheme().getBackgroundCalendarColor());
        viewMonth.monthViewListener = this;
        viewMonth.setSwipeListener(this);
        viewMonth.setCurrentYearMonth(tempYear, tempMonth);
        return viewMonth;
    }

    @Override
    public void onSwipeLeftToRightListener(View v) {
        // Day 1 is set before the month is added, so a step can never overflow into the following
        // month. For example, tempYear 2024 with tempMonth 0 minus one month gives month 11 of
        // 2023.
        calendar.clear();
        calendar.set(Calendar.YEAR, tempYear);
        calendar.set(Calendar.MONTH, tempMonth);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        tempMonth = calendar.get(Calendar.MONTH);
        tempYear = calendar.get(Calendar.YEAR);
        callSwipeView(tempYear, tempMonth, v.getWidth(), 1, 0, 1, -300, 1);
    }

    @Override
    public void onSwipeRightToLeftListener(View v) {
        calendar.clear();
        calendar.set(Calendar.YEAR, tempYear);
        calendar.set(Calendar.MONTH, tempMonth);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Forward step: tempYear 2023 with tempMonth 11 plus one month gives month 0 of 2024.
        calendar.add(Calendar.MONTH, 1);
        tempMonth = calendar.get(Calendar.MONTH);
        tempYear = calendar.get(Calendar.YEAR);
        callSwipeView(tempYear, tempMonth, v.getWidth(), -1, 0, 1, -300, 1);
    }

    /**
     * The new view goes in at index 0, beneath the old one, and the old view at index 1 is passed
     * to Utils.translate with offsets scaled by xValue. Events are loaded for the new month, and
     * translate's return value becomes loadCalendarEvent's first argument.
     */
    private void callSwipeView(int newYear, int newMonth, int viewWidth, int xValue, int newIndex, int removeIndex, int moveXValue, int frameRemoveIndex) {
        talraNex.setCurrentYearMonth(newYear, newMonth);
        ViewMonth viewMonth = createMonthView(newYear, newMonth);
        containerMonthView.addView(viewMonth, newIndex);

        View selectedView = containerMonthView.getChildAt(removeIndex);
        loadCalendarEvent(Utils.translate(selectedView, (moveXValue * xValue), 0, (viewWidth * xValue), containerMonthView, frameRemoveIndex), newYear, newMonth);
    }

    @Override
    public void onClickMonthView(View view, int day, int month, int year) {
        // Saves talraNex's month into tempYear/tempMonth so that the onResume after returning
        // from the day screen finds a match and skips the fade.
        tempYear = talraNex.getCurrentYear();
        tempMonth = talraNex.getCurrentMonth();
        callDayViewActivity(day, month, year);
    }

    private void callDayViewActivity(int day, int month, int year) {
        Intent intent = new Intent(ActivityMonth.this, ActivityDay.class);
        intent.putExtra(SELECTED_DAY, day);
        intent.putExtra(SELECTED_MONTH, month);
        intent.putExtra(SELECTED_YEAR, year);
        startActivity(intent);
    }

    @Override
    public void onClickHeaderView(View view, int currentYear) {
        // getGotoYearType selects the Myanmar-date picker when true and the English-date picker
        // otherwise.
        if (talraNex.getShweSetting().getGotoYearType()) {
            showSelectMyanmarDateDialog(STATE_CURRENT.MONTH);
        } else {
            showSelectEnglishDateDialog(STATE_CURRENT.MONTH);
        }
    }

    @Override
    void actionMiniCalendar() {
        showMiniCalendarDialog(STATE_CURRENT.MONTH);
    }

    @Override
    void actionToday() {
        int[] todayDate = Utils.getTodayDate();
        int todayYear = todayDate[0];
        int todayMonth = todayDate[1];
        View v = getOriginalView(tempYear, tempMonth);

        // The shown month and today's month are compared by their first day. An earlier month
        // swipes forward, a later one swipes back, and an equal one does nothing.
        Calendar calCurrent = Calendar.getInstance();
        calCurrent.set(tempYear, tempMonth, 1);

        Calendar calToday = (Calendar) calCurrent.clone(); // the same time of day
        calToday.set(todayYear, todayMonth, 1);

        if (calCurrent.getTimeInMillis() < calToday.getTimeInMillis()) {
            callSwipeView(todayYear, todayMonth, v.getWidth(), -1, 0, 1, -300, 1);
        } else if (calCurrent.getTimeInMillis() > calToday.getTimeInMillis()) {
            callSwipeView(todayYear, todayMonth, v.getWidth(), 1, 0, 1, -300, 1);
        }
    }

    @Override
    void onRefreshViewAfterDeleteEvent() {
        fadeOut();
    }

}
