/*
 * Shows the public holidays of one year or one month and lets the user re-sort the monthly list
 * from a dialog of radio buttons. The shared selectedIndex links the dialog, the delayed runnable
 * and setResorting, which maps that index to a PublicHolidayEvent.SortType and reloads the list.
 * onCreate sets year, month and mode from the intent and starts with the default sort. Every
 * onStart then reapplies the current sort after a short delay.
 */
package com.talranex.kzl.talranex;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talranex.kzl.talranex.adapters.PublicHolidayEvent;
import com.talranex.kzl.talranex.apps.ImpGlobals;
import com.talranex.kzl.talranex.apps.ThingyanYearCurrent;
import com.talranex.kzl.talranex.apps.Utils;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class ActivityPublicHolidays extends BaseHolidayActivity implements ImpGlobals {

    /**
     * Position in radioIds of the chosen sort, where 0 means default. A value of -1 matches no
     * case in setResorting, so nothing is reloaded.
     */
    private int selectedIndex;

    /**
     * Order must match the cases in setResorting, so index 3 means YATYARZA. processDialogLayout
     * indexes this array by label position, so more than nine sort labels would throw
     * ArrayIndexOutOfBoundsException.
     */
    Integer[] radioIds = {R.id.radioDefault, R.id.radioSabbath, R.id.radioSabbathEve, R.id.radioYatyaza, R.id.radioPyathada, R.id.radioRahu, R.id.radioFullMoon, R.id.radioNewMoon, R.id.radioPublicHoliday};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_public_holidays);
        setTitle("");
        updateAppSetting();
        initToolbar();

        if (getIntent() != null) {

            // The shortcut path uses today's year in yearly mode and leaves the toolbar title as
            // it is.
            if (getIntent().getBooleanExtra("SHORT_CUT_PUBLIC_HOLIDAY", false)) {
                tempYear = Utils.getTodayDate()[0];
                isYearlyHoliday = true;
                // No calendar screen ran before the launcher's shortcut, so this year's Thingyan
                // days are set here, as BaseActivity.resignThingyanDate does.
                ThingyanYearCurrent.getInstance().currentYear = tempYear;
                talraNex.assignThingyanDate(talraNex.getMyanmarDate(tempYear, Calendar.DECEMBER, 1).getMyanmarYear());
            } else {
                isYearlyHoliday = getIntent().getBooleanExtra(YEARLY_HOLIDAYS, false);
                // Keeps the current tempYear when the extra is absent.
                tempYear = getIntent().getIntExtra(SELECTED_YEAR, tempYear);
                TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
                txtToolbarTitle.setText("Public Holidays for ".concat(String.valueOf(tempYear)));
                if (!isYearlyHoliday) {
                    tempMonth = getIntent().getIntExtra(SELECTED_MONTH, tempMonth);
                    // getMonths() is zero-based in the default locale, so tempMonth must be 0 to
                    // 11; for example, 0 gives "January of " followed by the year.
                    txtToolbarTitle.setText(DateFormatSymbols.getInstance().getMonths()[tempMonth].concat(" of ").concat(String.valueOf(tempYear)));
                }
            }

        }

        findViewById(R.id.btnBackKey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initAdMob();

        initRecyclerView();
        // The first delayed load therefore uses DEFAULT.
        selectedIndex = 0;

    }


    /**
     * Reapplies whatever sort is current when it runs. removeCallbacks drops any other pending
     * posts of this same runnable.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setResorting(selectedIndex);
            handler.removeCallbacks(this);
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
        // This also runs when returning to the screen, so the list is reloaded with the last
        // chosen sort 500 ms later.
        handler.postDelayed(runnable, 500);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The sort menu exists only in monthly mode.
        if (!isYearlyHoliday) {
            getMenuInflater().inflate(R.menu.menu_public_holiday, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.id_menu_sort_by:
                showDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    void loadPublicHolidays(PublicHolidayEvent.SortType publicHolidayType) {
        super.loadPublicHolidays(publicHolidayType);
    }

    public void showDialog() {
        // A new view is inflated on every call, so the checked state comes only from
        // processDialogLayout and selectedIndex.
        final View customLayout = getLayoutInflater().inflate(R.layout.layout_dialog_sort_by, null);
        processDialogLayout(customLayout);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShweTitleDialog);
        builder.setTitle(R.string.sort_title);
        builder.setView(customLayout);

        String positiveText = getString(android.R.string.ok);
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK reads the checked button and reloads. Cancel leaves selectedIndex and
                        // the list unchanged.
                        selectedIndex = getSelectedIndex(customLayout);
                        setResorting(selectedIndex);
                    }
                });

        String negativeText = getString(android.R.string.cancel);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private int getSelectedIndex(View view) {
        // Returns the position of the first checked button, or -1 if none is checked.
        int selectedIndex = -1, index = 0;
        for (int id : radioIds
        ) {
            RadioButton radioButton = view.findViewById(id);
            if (radioButton.isChecked()) {
                selectedIndex = index;
                break;
            }
            index++;
        }
        return selectedIndex;
    }

    private void processDialogLayout(View customLayout) {
        RadioButton radioButton;
        // The loop runs over the labels, not over radioIds, so label i is placed on radioIds[i].
        // Buttons past the last label keep their layout defaults.
        String[] sortTypes = talraNex.getSortTypeConstantList();
        int index = 0;
        for (String sortType : sortTypes
        ) {
            radioButton = customLayout.findViewById(radioIds[index]);
            radioButton.setTypeface(talraNex.smFontStyle.fontHolidayViewHeader());
            radioButton.setTextSize(18);
            radioButton.setText(sortType);
            // When selectedIndex is within range, exactly that button starts checked.
            radioButton.setChecked(index == selectedIndex);
            index++;
        }
    }

    /**
     * Maps a radio position to its sort type, for example 6 to FULLMOON. Any index outside 0 to 8
     * does nothing.
     */
    private void setResorting(int selectedIndex) {
        switch (selectedIndex) {
            case 0:
                loadPublicHolidays(PublicHolidayEvent.SortType.DEFAULT);
                break;
            case 1:
                loadPublicHolidays(PublicHolidayEvent.SortType.SABBATH);
                break;
            case 2:
                loadPublicHolidays(PublicHolidayEvent.SortType.SABBATHEVE);
                break;
            case 3:
                loadPublicHolidays(PublicHolidayEvent.SortType.YATYARZA);
                break;
            case 4:
                loadPublicHolidays(PublicHolidayEvent.SortType.PYATHADA);
                break;
            case 5:
                loadPublicHolidays(PublicHolidayEvent.SortType.RAHU);
                break;
            case 6:
                loadPublicHolidays(PublicHolidayEvent.SortType.FULLMOON);
                break;
            case 7:
                loadPublicHolidays(PublicHolidayEvent.SortType.NEWMOON);
                break;
            case 8:
                loadPublicHolidays(PublicHolidayEvent.SortType.PUBLICHOLIDAY);
                break;
        }
    }
}
