/*
 * Base screen behaviour for the calendar activities. On creation it loads the stored AppSetting,
 * or saves a default when none exists, and publishes it to talraNex. It paints the toolbar,
 * bottom bar and new-event button in the theme's toolbar colour and repaints them in onStart when
 * the setting captured in onStop has changed. It owns an event list: subclasses call
 * initEventRecyclerView first, then loadCalendarEvent, which posts a delayed reload that queries
 * month or day events into the adapter. Buttons and menu items either launch other activities or
 * call empty hooks that subclasses override, and the mini calendar and date picker dialogs end in
 * processSelectedDatePicker.
 */
package com.talranex.kzl.talranex;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talranex.kzl.talranex.adapters.OnEventEditDeleteListener;
import com.talranex.kzl.talranex.adapters.ShweEventAdapter;
import com.talranex.kzl.talranex.apps.ImpGlobals;
import com.talranex.kzl.talranex.apps.TalraNex;
import com.talranex.kzl.talranex.apps.ThingyanYearCurrent;
import com.talranex.kzl.talranex.apps.Utils;
import com.talranex.kzl.talranex.dao.DataHelperEvent;
import com.talranex.kzl.talranex.dao.DataHelperSetting;
import com.talranex.kzl.talranex.dao.DataStoreFormat;
import com.talranex.kzl.talranex.dao.OnEventProcessListener;
import com.talranex.kzl.talranex.mymcalendarlibs.MyanmarDate;
import com.talranex.kzl.talranex.utils.AppEvent;
import com.talranex.kzl.talranex.utils.AppSetting;
import com.talranex.kzl.talranex.views.EnglishDatePicker;
import com.talranex.kzl.talranex.views.MyanmarDatePicker;
import com.talranex.kzl.talranex.views.ViewDayMiniCalendar;
import com.talranex.kzl.talranex.views.ViewMiniCalendar;

import java.util.Calendar;
import java.util.List;

/**
 * Classes should extend with BaseActivity which use for display data
 */

abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, ImpGlobals {
    /**
     * Assigned only in initBottomActionView; setupBgColor uses it without a null check, so that
     * method must have run before a setting change is seen in onStart.
     */
    private View bottomBar;
    //Event
    private ProgressBar pBarEvent;
    /**
     * Shown only when the loaded list is empty (see changeVisible) and hidden again while a load
     * is pending.
     */
    private Button btnNewEvent;
    /**
     * Created in initEventRecyclerView; loadCalendarEvent and the delete callback use it, so the
     * list must be initialised before any load is requested.
     */
    private ShweEventAdapter eventAdapter;
    //Runnable and handler for Event list (Data)
    Handler handler=new Handler();
    //Previous Setting
    private AppSetting tempSetting;
    //Shwe Setting
    private AppSetting shweSetting;

    Calendar calendar = Calendar.getInstance();

    /**
     * Shared holder of the active setting, fonts and Myanmar calendar conversions used by every
     * method below.
     */
    TalraNex talraNex = TalraNex.getInstance();

    /**
     * Read in onCreateOptionsMenu: the main menu wins if both flags are true, and with neither set
     * no menu is inflated, so subclasses must set these before the menu is created.
     */
    boolean isMainMenu = false;
    boolean isMonthMenu = false;

    /**
     * Passed as year and month to the holiday screen in actionPublicHolidays; all three start at 0
     * until a subclass assigns them, and tempDay is not read here.
     */
    int tempYear = 0;
    int tempMonth = 0;
    int tempDay = 0;

    //Thingyan Year and date data
    private ThingyanYearCurrent thingyanYearCurrent = ThingyanYearCurrent.getInstance();

    //Toolbar initialize
    private Toolbar toolbar;

    //MiniCalendar Dialog
    private int miniYear, miniMonth;
    /**
     * The day picked in the mini calendar dialog; set to today on setup, updated on each day tap,
     * and turned into a Calendar when OK is pressed.
     */
    private int selectYear, selectMonth, selectDay;
    /**
     * These three views are cleared on Cancel, together with miniYear and miniMonth set to -1; OK
     * leaves them as they are.
     */
    private ViewDayMiniCalendar viewDayMini;
    private FrameLayout frameContainer;
    private TextView txtMiniTitle, txtMiniTitleDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the window and to every
        // view inflated afterwards.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        //AppSetting Communicate data
        updateAppSetting();
    }

    /**
     * Looks up the stored setting by AppSetting.getId(); on a first run nothing is found, so a
     * default is created and saved so that later launches find it. The result is pushed to
     * talraNex and also kept locally as shweSetting.
     */
    @SuppressWarnings("ConstantConditions")
    private void updateAppSetting() {
        DataHelperSetting dataStoreHelper = DataStoreFormat.getInstance(this);
        AppSetting appSetting = dataStoreHelper.getSetting(AppSetting.getId());
        if (appSetting == null) {
            appSetting = AppSetting.getInstance();
            dataStoreHelper.setSetting(appSetting);
        }
        //Assign to Global
        talraNex.setShweSetting(getApplicationContext(), appSetting);
        shweSetting = appSetting;
    }

    /**
     * Recomputes Thingyan dates only when the Gregorian year changes, so repeated calls for the
     * same year cost nothing. The Myanmar year is taken from 1 December of that year
     * (Calendar.DECEMBER is 11), and it is that Myanmar year that assignThingyanDate receives.
     */
    void resignThingyanDate(int year) {
        if (thingyanYearCurrent.currentYear != year) {
            thingyanYearCurrent.currentYear = year;
            MyanmarDate myanmarDate = talraNex.getMyanmarDate(year, Calendar.DECEMBER, 1);
            talraNex.assignThingyanDate(myanmarDate.getMyanmarYear());
        }
    }

    //Event List Related ******************************************
    //Loading data and show again
    private boolean isLoadFromMonth = false;
    /**
     * Request parameters stored by loadCalendarEvent and read later by the runnable; eDay is used
     * only when isLoadFromMonth is false.
     */
    private int eYear;
    private int eMonth;
    private int eDay;
    /**
     * removeCallbacks(this) drops any further pending posts of this runnable, so several quick
     * loadCalendarEvent calls produce only one reload, and it reads whatever e-fields and flag are
     * current when it fires.
     */
    private Runnable runnableEventRefresh = new Runnable() {
        @Override
        public void run() {
            eventReload();
            handler.removeCallbacks(this);
        }
    };

    /**
     * Wires the new-event button, the adapter with its edit, delete and view callbacks, and a
     * vertical list with dividers; the button starts hidden until a load reports an empty list.
     */
    @SuppressWarnings("ConstantConditions")
    void initEventRecyclerView() {
        pBarEvent = (ProgressBar) findViewById(R.id.pBarEvent);
        btnNewEvent = (Button) findViewById(R.id.btnNewEvent);
        btnNewEvent.setVisibility(View.GONE);
        // The button text follows the theme's toolbar colour; setupBgColor repeats this when the
        // setting changes.
        btnNewEvent.setTextColor(Utils.getColorStateList(shweSetting.getTheme().getBackgroundToolbarColor(), Color.BLACK));
        btnNewEvent.setOnClickListener(this);
        eventAdapter = new ShweEventAdapter(this, new OnEventEditDeleteListener() {
            @Override
            public void onClickDelete(final AppEvent appEvent, int pos) {
                DataHelperEvent dataHelperEvent = DataStoreFormat.getInstance(BaseActivity.this);
                dataHelperEvent.deleteEvent(BaseActivity.this, appEvent.getEventId(), new OnEventProcessListener() {
                    @Override
                    public void onEventProcessDone(PROCESS_TYPE processType, String eventId) {
                        eventAdapter.invalidateDataDelete(appEvent, isLoadFromMonth);
                        // The empty state is reapplied only when the last item is gone; otherwise
                        // button visibility stays as it was.
                        if (eventAdapter.getItemCount() <= 0) {
                            changeVisible(eventAdapter.getItemCount());
                        }
                        onRefreshViewAfterDeleteEvent();
                    }
                });
            }

            @Override
            public void onClickEdit(AppEvent appEvent, int pos) {
                // Opens the event editor in update mode: the false flag marks it as not new, and
                // the event itself travels in the intent.
                Intent intent = new Intent(BaseActivity.this, ActivityEvent.class);
                intent.putExtra(IS_NEW_EVENT, false);
                intent.putExtra(OLD_EVENT, appEvent);
                startActivity(intent);
            }

            @Override
            public void onClickEventView(AppEvent appEvent, boolean isActiveMonthView) {
                // In month view a tap opens the day screen for the event's start date; elsewhere
                // it goes to the onEventListViewClick hook, which does nothing unless a subclass
                // overrides it.
                if (isActiveMonthView) {
                    Intent dIntent = new Intent(BaseActivity.this, ActivityDay.class);
                    dIntent.putExtra(SELECTED_YEAR, appEvent.getStartYear());
                    dIntent.putExtra(SELECTED_MONTH, appEvent.getStartMonth());
                    dIntent.putExtra(SELECTED_DAY, appEvent.getStartDay());
                    startActivity(dIntent);
                } else {
                    onEventListViewClick(appEvent);
                }
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.pRecyclerView);
        // Lets the list skip size recalculation when its items change, since its own size does not
        // depend on its content.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(eventAdapter);
    }

    //Hook for subclasses, called after an event was deleted
    void onRefreshViewAfterDeleteEvent() {

    }

    //Hook for subclasses, called when an event is clicked outside the month view
    void onEventListViewClick(AppEvent appEvent) {

    }

    //Event List Related ******************************************

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isMainMenu) {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        } else if (isMonthMenu) {
            getMenuInflater().inflate(R.menu.menu_month_day, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu's holiday item passes false and the bottom bar's holiday button passes true, so
        // the two entries open different holiday views; any other id goes to the superclass.
        boolean isHandled;
        switch (item.getItemId()) {
            case R.id.id_menu_event_list:
                Intent intent = new Intent(this, ActivityEventList.class);
                startActivity(intent);
                isHandled = true;
                break;
            case R.id.id_menu_public_holiday:
                actionPublicHolidays(false);
                isHandled = true;
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // tempSetting is null until the first onStop, so the first start never repaints.
        // Afterwards the setting captured at stop is compared with the current one, and only a
        // difference, for example one made in the settings screen, triggers setupBgColor.
        if (tempSetting != null) {
            //Check whether equal or not other options or object
            if (!tempSetting.equals(talraNex.getShweSetting())) {
                //Assigning current shwe setting
                shweSetting = talraNex.getShweSetting();
                //Set Application Theme
                setupBgColor();
            }
        }
    }

    @Override
    protected void onStop() {
        // The captured setting is the baseline that onStart compares against when the activity
        // becomes visible again.
        super.onStop();
        //Setting temp setting for onStart (for check changed setting)
        tempSetting = talraNex.getShweSetting();
    }

    @Override
    protected void onDestroy() {
        // A reload or fade still pending would hold the closed screen and then fill its views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Must run after the layout is set because it looks up R.id.toolbar; setupBgColor later relies
     * on the toolbar field it assigns.
     */
    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //Set Toolbar bg color
        toolbar.setBackgroundColor(talraNex.getShweSetting().getTheme().getBackgroundToolbarColor());
    }

    /**
     * All five bottom buttons share this activity as their click listener and are told apart by
     * view id in onClick.
     */
    public void initBottomActionView() {
        bottomBar = findViewById(R.id.bottomBar);
        findViewById(R.id.imgBtnToday).setOnClickListener(this);
        findViewById(R.id.imgBtnAddEvent).setOnClickListener(this);
        findViewById(R.id.imgBtnSetting).setOnClickListener(this);
        findViewById(R.id.imgBtnPublicHolidays).setOnClickListener(this);
        findViewById(R.id.imgBtnGoTo).setOnClickListener(this);

        //Set bottom bar bg color
        bottomBar.setBackgroundColor(shweSetting.getTheme().getBackgroundToolbarColor());
    }

    /**
     * The bottom bar reads shweSetting while the toolbar reads talraNex's setting; after
     * onStart's assignment both refer to the same setting. btnNewEvent is checked for null because
     * only screens that call initEventRecyclerView create it.
     */
    private void setupBgColor() {
        bottomBar.setBackgroundColor(shweSetting.getTheme().getBackgroundToolbarColor());
        toolbar.setBackgroundColor(talraNex.getShweSetting().getTheme().getBackgroundToolbarColor());
        if (btnNewEvent != null) {
            btnNewEvent.setTextColor(Utils.getColorStateList(shweSetting.getTheme().getBackgroundToolbarColor(), Color.BLACK));
        }
    }

    @Override
    public void onClick(View v) {
        // Both the list's new-event button and the bottom bar's add button open the same editor;
        // the holiday button asks for yearly holidays.
        switch (v.getId()) {
            case R.id.btnNewEvent:
                actionNewEvent();
                break;
            case R.id.imgBtnAddEvent:
                actionNewEvent();
                break;
            case R.id.imgBtnGoTo:
                actionMiniCalendar();
                break;
            case R.id.imgBtnPublicHolidays:
                actionPublicHolidays(true);
                break;
            case R.id.imgBtnSetting:
                actionSetting();
                break;
            case R.id.imgBtnToday:
                actionToday();
                break;
            default:
                break;
        }
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    void actionToday() {

    }

    /**
     * The true flag makes the event screen create an event instead of editing one.
     */
    void actionNewEvent() {
        Intent intent = new Intent(this, ActivityEvent.class);
        intent.putExtra(IS_NEW_EVENT, true);
        startActivity(intent);
    }

    void actionSetting() {
        Intent intent = new Intent(this, ActivitySetting.class);
        startActivity(intent);
    }

    /**
     * The flag picks the holiday view; year and month come from tempYear and tempMonth, so they
     * are 0 unless a subclass has set them.
     */
    void actionPublicHolidays(boolean isYearlyHolidays) {
        Intent intent = new Intent(this, ActivityPublicHolidays.class);
        intent.putExtra(YEARLY_HOLIDAYS, isYearlyHolidays);
        intent.putExtra(SELECTED_YEAR, tempYear);
        intent.putExtra(SELECTED_MONTH, tempMonth);
        startActivity(intent);
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    void actionMiniCalendar() {

    }

    /**
     * Clears the list, shows the progress bar and hides the new-event button, then posts the query
     * duration milliseconds later. This overload marks the load as month-wide.
     */
    void loadCalendarEvent(long duration, int year, int month) {
        eventAdapter.invalidateEmpty();
        isLoadFromMonth = true;
        eYear = year;
        eMonth = month;
        pBarEvent.setVisibility(View.VISIBLE);
        btnNewEvent.setVisibility(View.GONE);
        handler.postDelayed(runnableEventRefresh, duration);
    }

    /**
     * Delegates to the month overload, which sets isLoadFromMonth to true, then resets it to
     * false. This is safe because the posted runnable runs only after this call returns, even with
     * a duration of 0, so it sees false and queries the single day.
     */
    void loadCalendarEvent(long duration, int year, int month, int day) {
        this.eDay = day;
        loadCalendarEvent(duration, year, month);
        isLoadFromMonth = false;
    }

    @SuppressWarnings("ConstantConditions")
    private void eventReload() {
        DataHelperEvent dataHelperEvent = DataStoreFormat.getInstance(this);
        List<AppEvent> appEventList;
        if (isLoadFromMonth) {
            appEventList = dataHelperEvent.getEvents(eYear, eMonth);
        } else {
            appEventList = dataHelperEvent.getEvents(eYear, eMonth, eDay);
        }
        changeVisible(appEventList.size());
        if (isLoadFromMonth) {
            eventAdapter.invalidateData(appEventList, isLoadFromMonth, eYear, eMonth);
        } else {
            eventAdapter.invalidateData(appEventList, isLoadFromMonth, eYear, eMonth, eDay);
        }
    }

    /**
     * A count of 0 shows the new-event button and any positive count hides it; for example, 3
     * events means GONE. In both cases the progress bar is hidden, ending the loading state.
     */
    private void changeVisible(int count) {
        btnNewEvent.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        pBarEvent.setVisibility(View.GONE);
    }

    /**
     * The dialog can be closed only by its buttons. OK builds a Calendar from the selected day;
     * because Calendar.getInstance starts from the current time, the time-of-day fields remain,
     * and only the year, month and day are replaced.
     */
    public void showMiniCalendarDialog(final STATE_CURRENT stateCurrent) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_mini_calendar, null);
        setupMiniCalendar(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        String positiveText = getString(android.R.string.ok);
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = Calendar.getInstance();
                        c.set(selectYear, selectMonth, selectDay);
                        processSelectedDatePicker(c, stateCurrent);
                    }
                });
        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        frameContainer = null;
                        viewDayMini = null;
                        miniYear = -1;
                        miniMonth = -1;
                        txtMiniTitle = null;
                        txtMiniTitleDetail = null;
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @SuppressWarnings("ConstantConditions")
    private void setupMiniCalendar(View view) {
        // The three values are used as Calendar fields, and setMiniTitleData passes the month
        // straight to Calendar.set, so index 1 is taken as a zero-based month.
        int[] today = Utils.getTodayDate();
        miniYear = today[0];
        miniMonth = today[1];
        int miniDay = today[2];

        selectYear = miniYear;
        selectMonth = miniMonth;
        selectDay = miniDay;

        View vHeader = view.findViewById(R.id.viewHeader);
        vHeader.setBackgroundColor(shweSetting.getTheme().getBackgroundToolbarColor());

        txtMiniTitle = (TextView) view.findViewById(R.id.txtMiniTitle);
        txtMiniTitleDetail = (TextView) view.findViewById(R.id.txtMiniTitleDetail);

        setMiniTitleData(miniYear, miniMonth, miniDay);

        viewDayMini = (ViewDayMiniCalendar) view.findViewById(R.id.viewCalDay);
        viewDayMini.callInvalidate(miniYear, miniMonth, miniDay);

        frameContainer = (FrameLayout) view.findViewById(R.id.frameContainer);
        frameContainer.setBackgroundColor(talraNex.getShweSetting().getTheme().getBackgroundCalendarColor());
        // The first month page goes into the frame container; later pages are added by
        // callSwipeView when the user swipes.
        ViewMiniCalendar viewMiniCalendar = createDayViewMiniCalendar(miniYear, miniMonth);
        frameContainer.addView(viewMiniCalendar);
    }

    /**
     * Each page gets its own listener. A day tap updates the selection, the large day view, the
     * title and the highlighted cell; swipes move miniYear and miniMonth and slide in a new page.
     */
    private ViewMiniCalendar createDayViewMiniCalendar(int mYear, int mMonth) {
        final ViewMiniCalendar viewMiniCalendar = new ViewMiniCalendar(this);
        viewMiniCalendar.setSwipeListener(new ViewMiniCalendar.OnMiniSwipeListener() {
            @Override
            public void onMiniSelectDay(View v, int mYear, int mMonth, int mDay, int selectDayPosition) {
                selectYear = mYear;
                selectMonth = mMonth;
                selectDay = mDay;
                viewDayMini.callInvalidate(mYear, mMonth, mDay);
                setMiniTitleData(mYear, mMonth, mDay);
                viewMiniCalendar.setPositionOfSelectDay(selectDayPosition);
            }

            @Override
            public void onMiniSwipeLeftToRightListener(View v) {
                // Calendar rolls over out-of-range months, so going back from January 2024 (month
                // 0 minus 1) gives December 2023, which is read back into miniYear and miniMonth.
                Calendar calendar = Calendar.getInstance();
                calendar.set(miniYear, miniMonth - 1, 1);
                miniYear = calendar.get(Calendar.YEAR);
                miniMonth = calendar.get(Calendar.MONTH);
                callSwipeView(miniYear, miniMonth, v.getWidth(), 1, 0, 1, -300, 1);
            }

            @Override
            public void onMiniSwipeRightToLeftListener(View v) {
                // Going forward from December 2024 (month 11 plus 1) rolls over to January 2025;
                // the direction factor -1 mirrors the 1 used for the opposite swipe.
                Calendar calendar = Calendar.getInstance();
                calendar.set(miniYear, miniMonth + 1, 1);
                miniYear = calendar.get(Calendar.YEAR);
                miniMonth = calendar.get(Calendar.MONTH);
                callSwipeView(miniYear, miniMonth, v.getWidth(), -1, 0, 1, -300, 1);
            }

        });
        viewMiniCalendar.callInvalidate(mYear, mMonth);
        return viewMiniCalendar;
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives indexes 0 to 6. The
     * detail line shows the Myanmar month name with moon status when getGotoYearType is true, and
     * otherwise the English month name with the year in Myanmar digits.
     */
    private void setMiniTitleData(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        MyanmarDate myanmarDate = talraNex.getMyanmarDate(year, month, day);

        String weekName = talraNex.getWeekDayFull(calendar.get(Calendar.DAY_OF_WEEK) - 1);
        txtMiniTitle.setTypeface(talraNex.smFontStyle.fontYearViewWeekDayTitle());
        txtMiniTitle.setTextSize(20);
        txtMiniTitle.setTextColor(Color.WHITE);
        txtMiniTitle.setText(weekName);

        if (shweSetting.getGotoYearType()) {
            weekName = talraNex.getMyanmarMonthName(myanmarDate).concat(" - ").
                    concat(talraNex.getMoonStatusString(myanmarDate));
        } else {
            weekName = talraNex.getMonthName(month).concat(" - ").
                    concat(talraNex.convertDigitEnglishToMyanmar(year));
        }

        txtMiniTitleDetail.setTypeface(talraNex.smFontStyle.fontYearViewMonthName());
        txtMiniTitleDetail.setTextSize(16);
        txtMiniTitleDetail.setTextColor(Color.WHITE);
        txtMiniTitleDetail.setText(weekName);
    }

    /**
     * The new page is inserted at newIndex 0, which shifts the old page to removeIndex 1, and that
     * old page is the one animated. Offsets are scaled by the direction: with a width of 600 and
     * xValue -1, translate receives 300, 0, -600 and frame index 1.
     */
    private void callSwipeView(int newYear, int newMonth, int viewWidth, int xValue, int newIndex, int removeIndex, int moveXValue, int frameRemoveIndex) {
        ViewMiniCalendar viewMiniCalendar = createDayViewMiniCalendar(newYear, newMonth);
        frameContainer.addView(viewMiniCalendar, newIndex);
        View selectedView = frameContainer.getChildAt(removeIndex);
        Utils.translate(selectedView, moveXValue * xValue, 0, viewWidth * xValue, frameContainer, frameRemoveIndex);
    }

    //Date picker dialog and process
    void showSelectEnglishDateDialog(final STATE_CURRENT stateCurrent) {
        // The picker reads its controls from the inflated layout; OK passes the picked date on
        // with the caller's state, and Cancel only closes the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_select_date_dialog, null);
        final EnglishDatePicker englishDatePicker = new EnglishDatePicker(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShweTitleDialog);
        builder.setTitle(R.string.str_select_date);
        builder.setView(view);
        builder.setCancelable(false);
        String positiveText = getString(android.R.string.ok);
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        processSelectedDatePicker(englishDatePicker.getSelectDate(), stateCurrent);
                    }
                });
        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //Date picker dialog and process
    void showSelectMyanmarDateDialog(final STATE_CURRENT stateCurrent) {
        // Shares its layout, title and buttons with the English dialog; only the picker differs,
        // and it returns a Calendar built from its Myanmar selection.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_select_date_dialog, null);
        final MyanmarDatePicker myanmarDatePicker = new MyanmarDatePicker(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShweTitleDialog);
        builder.setTitle(R.string.str_select_date);
        builder.setView(view);
        builder.setCancelable(false);
        String positiveText = getString(android.R.string.ok);
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        processSelectedDatePicker(myanmarDatePicker.getMyanmarDatePicker(), stateCurrent);
                    }
                });
        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Both intents are prepared up front from the same Calendar fields, with the month zero-based.
     * YEAR starts the month screen and the day screen together, so Back from the day screen
     * returns to the month; MONTH opens only the day screen; DAY passes the date to the
     * selectDatePicker hook without starting anything.
     */
    public void processSelectedDatePicker(Calendar calendar, STATE_CURRENT stateCurrent) {
        //Switch or if-else case check with showing activity
        Intent mIntent = new Intent(this, ActivityMonth.class);
        mIntent.putExtra(SELECTED_YEAR, calendar.get(Calendar.YEAR));
        mIntent.putExtra(SELECTED_MONTH, calendar.get(Calendar.MONTH));

        Intent dIntent = new Intent(this, ActivityDay.class);
        dIntent.putExtra(SELECTED_YEAR, calendar.get(Calendar.YEAR));
        dIntent.putExtra(SELECTED_MONTH, calendar.get(Calendar.MONTH));
        dIntent.putExtra(SELECTED_DAY, calendar.get(Calendar.DAY_OF_MONTH));

        switch (stateCurrent) {
            case YEAR:
                Intent[] intents = {mIntent, dIntent};
                startActivities(intents);
                break;
            case MONTH:
                startActivity(dIntent);
                break;
            case DAY:
                selectDatePicker(calendar);
                break;
        }
    }

    //Hook for subclasses, called when a date is picked in the DAY state
    void selectDatePicker(Calendar calendar) {

    }

    /**
     * Tells the date dialogs which kind of screen opened them, and so what
     * processSelectedDatePicker does with the picked date.
     */
    enum STATE_CURRENT {YEAR, MONTH, DAY}


}
