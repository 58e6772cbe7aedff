/*
 * Shows one day at a time in the container of the layout it shares with the month screen, with
 * the same swipe and Today handling, and loads that day's calendar events below. The day on show
 * is kept in the inherited tempYear/tempMonth/tempDay and in talraNex's current date. Day steps go
 * through the inherited Calendar so that months and years roll over.
 */
package com.talranex.kzl.talranex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talranex.kzl.talranex.apps.Utils;
import com.talranex.kzl.talranex.views.BaseView;
import com.talranex.kzl.talranex.views.OnSwipeListener;
import com.talranex.kzl.talranex.views.ViewDay;

import java.util.Calendar;

public class ActivityDay extends BaseActivity implements OnSwipeListener, BaseView.OnClickHeaderViewListener {
    private FrameLayout containerDayView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_month_day);
        setTitle("");
        isMainMenu = false;
        isMonthMenu = true;
        initToolbar();
        initBottomActionView();

        initParameter();
        initEventRecyclerView();
        TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setText("Daily");

        findViewById(R.id.btnBackKey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        containerDayView = findViewById(R.id.containerMonthView);
        containerDayView.addView(createDayView(tempYear, tempMonth, tempDay));
    }

    /**
     * Today is the default, and extras replace it; the lenient calendar folds an overflowing day
     * or month into the next one.
     */
    private void initParameter() {
        int[] todayDate = Utils.getTodayDate();
        calendar.clear();
        calendar.set(todayDate[0], todayDate[1], todayDate[2]);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            calendar.clear();
            calendar.set(bundle.getInt(SELECTED_YEAR), bundle.getInt(SELECTED_MONTH), bundle.getInt(SELECTED_DAY));
        }
        tempYear = calendar.get(Calendar.YEAR);
        tempMonth = calendar.get(Calendar.MONTH);
        tempDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen may have moved talraNex's date, so the shown day takes it back.
        talraNex.setCurrentYearMonthDay(tempYear, tempMonth, tempDay);
        loadCalendarEvent(500, tempYear, tempMonth, tempDay);
    }

    private ViewDay createDayView(int year, int month, int day) {
        talraNex.setCurrentYearMonthDay(year, month, day);
        tempYear = year;
        tempMonth = month;
        tempDay = day;
        resignThingyanDate(tempYear);
        ViewDay viewDay = new ViewDay(ActivityDay.this);
        viewDay.setBackgroundColor(talraNex.getShweSetting().getTheme().getBackgroundCalendarColor());
        viewDay.onClickHeaderViewListener = this;
        viewDay.setSwipeListener(this);
        viewDay.setDate(tempYear, tempMonth, tempDay);
        return viewDay;
    }

    @Override
    public void onSwipeLeftToRightListener(View v) {
        moveDay(-1, v.getWidth(), 1);
    }

    @Override
    public void onSwipeRightToLeftListener(View v) {
        moveDay(1, v.getWidth(), -1);
    }

    private void moveDay(int amount, int viewWidth, int xValue) {
        calendar.clear();
        calendar.set(tempYear, tempMonth, tempDay);
        calendar.add(Calendar.DAY_OF_MONTH, amount);
        callSwipeView(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), viewWidth, xValue);
    }

    /**
     * The new view goes in at index 0, beneath the old one, which Utils.translate slides out and
     * removes; the day's events load once the slide is over.
     */
    private void callSwipeView(int newYear, int newMonth, int newDay, int viewWidth, int xValue) {
        containerDayView.addView(createDayView(newYear, newMonth, newDay), 0);
        View selectedView = containerDayView.getChildAt(1);
        loadCalendarEvent(Utils.translate(selectedView, -300 * xValue, 0, viewWidth * xValue, containerDayView, 1), newYear, newMonth, newDay);
    }

    /**
     * An earlier shown day swipes forward to the given one, a later one swipes back, and the same
     * day does nothing.
     */
    private void showDay(int year, int month, int day) {
        Calendar calCurrent = Calendar.getInstance();
        calCurrent.clear();
        calCurrent.set(tempYear, tempMonth, tempDay);
        Calendar calNew = Calendar.getInstance();
        calNew.clear();
        calNew.set(year, month, day);
        int width = containerDayView.getChildAt(0).getWidth();
        if (calCurrent.before(calNew)) {
            callSwipeView(year, month, day, width, -1);
        } else if (calCurrent.after(calNew)) {
            callSwipeView(year, month, day, width, 1);
        }
    }

    @Override
    public void onClickHeaderView(View view, int currentYear) {
        if (talraNex.getShweSetting().getGotoYearType()) {
            showSelectMyanmarDateDialog(STATE_CURRENT.DAY);
        } else {
            showSelectEnglishDateDialog(STATE_CURRENT.DAY);
        }
    }

    @Override
    void selectDatePicker(Calendar calendar) {
        showDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    void actionMiniCalendar() {
        showMiniCalendarDialog(STATE_CURRENT.DAY);
    }

    @Override
    void actionToday() {
        int[] todayDate = Utils.getTodayDate();
        showDay(todayDate[0], todayDate[1], todayDate[2]);
    }

    @Override
    void onRefreshViewAfterDeleteEvent() {
        loadCalendarEvent(0, tempYear, tempMonth, tempDay);
    }
}
