/*
 * Shows the app's current settings as rows and lets the user change each one through a modal
 * dialog. A row tap goes through onClick to one of the show* methods. Each dialog stores the
 * pending choice in a select* or temp* field, and only OK writes it into the inherited appSetting
 * and calls setUpdateAppSetting. That call hands the object to the base class and then reruns
 * setUpData, which rebuilds every select* index and refreshes the labels and colour swatches from
 * appSetting. The select* fields are therefore state shared by setUpData and the dialogs.
 */
package com.talranex.kzl.talranex;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talranex.kzl.talranex.themes.Themes;
import com.talranex.kzl.talranex.utils.AppSetting;
import com.talranex.kzl.talranex.views.CircularColorView;

import java.util.Arrays;
import java.util.List;

public class ActivitySetting extends BaseSettingActivity implements View.OnClickListener{

    /**
     * Option labels loaded from string-array resources in initView. The select* indices below
     * point into these arrays, so each array's order must match the enum ordinal or boolean
     * mapping used in setUpData and in the dialog OK handlers.
     */
    private String arrayLanguage[];
    private String arrayTheme[];
    private String arrayGotoYearType[];
    private String arrayWeekDayStart[];
    private String arrayIndicatorType[];

    /**
     * Index of the checked item for each single-choice dialog. setUpData overwrites these initial
     * values from appSetting before any row can be tapped. Tapping an item writes the field
     * directly, and Cancel does not restore it, so after a cancel the dialog reopens on the last
     * tapped item until setUpData runs again.
     */
    private int selectLanguageAndFont = 1;
    private int selectTheme = 7;
    private int selectGoToType = 1;
    private int selectWeekDayStart;
    private int selectIndicatorType = 0;

    /**
     * Positions of today's colours inside CircularColorView.bgColors and fgColors, looked up from
     * appSetting in setUpData. The colour dialog uses them to mark the current swatch.
     */
    private int selectBgColor = -1;
    private int selectFgColor = -1;

    private TextView txtLanguage;
    private TextView txtTheme;
    private TextView txtGotoYearType;
    private TextView txtWeekDayStart;
    private TextView txtIndicatorType;

    /**
     * Swatch previews next to the two colour rows. setUpData redraws them from appSetting.
     */
    private CircularColorView todayIndicatorBgColor;
    private CircularColorView todayIndicatorFgColor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_setting);
        setTitle("");
        initToolbar();
        // initView ends by calling setUpData, so the arrays, rows and labels are filled before the
        // toolbar title and back button are set.
        initView();
        ((TextView)findViewById(R.id.txtToolbarTitle)).setText(getString(R.string.str_setting));
        // The toolbar's own back button goes through onBackPressed, so it behaves the same as the
        // system back key.
        findViewById(R.id.btnBackKey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySetting.this.onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Reset changes appSetting in place. setUpdateAppSetting then passes it to the base
            // class and reruns setUpData, so every row shows the defaults straight away.
            case R.id.id_menu_default:
                appSetting.Reset();
                setUpdateAppSetting(appSetting);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs once from onCreate. It loads the label arrays, routes every row to this activity's
     * onClick, caches the views that setUpData writes to, and finally fills them.
     */
    private void initView(){
        arrayLanguage = getResources().getStringArray(R.array.arrayLanguageAndFont);
        arrayTheme = getResources().getStringArray(R.array.arrayThemes);
        arrayGotoYearType = getResources().getStringArray(R.array.arrayDateType);
        arrayWeekDayStart = getResources().getStringArray(R.array.arrayWeekDayStart);
        arrayIndicatorType = getResources().getStringArray(R.array.arrayIndicatorType);

        // All rows share this activity as their listener; onClick tells them apart by view id.
        LinearLayout rowLanguage = (LinearLayout) findViewById(R.id.rowLanguage);
        rowLanguage.setOnClickListener(this);
        LinearLayout rowTheme = (LinearLayout) findViewById(R.id.rowTheme);
        rowTheme.setOnClickListener(this);
        LinearLayout rowGotoYearType = (LinearLayout) findViewById(R.id.rowGoTo);
        rowGotoYearType.setOnClickListener(this);
        LinearLayout rowWeekStart = (LinearLayout) findViewById(R.id.rowWeekStart);
        rowWeekStart.setOnClickListener(this);
        LinearLayout rowTodayIndicator = (LinearLayout) findViewById(R.id.rowTodayIndicator);
        rowTodayIndicator.setOnClickListener(this);
        LinearLayout rowTodayIndicatorBgColor = (LinearLayout) findViewById(R.id.rowTodayIndicatorBackgroundColor);
        rowTodayIndicatorBgColor.setOnClickListener(this);
        LinearLayout rowTodayIndicatorFgColor = (LinearLayout) findViewById(R.id.rowTodayIndicatorForegroundColor);
        rowTodayIndicatorFgColor.setOnClickListener(this);

        txtLanguage = (TextView) findViewById(R.id.txtLanguage);
        txtTheme = (TextView) findViewById(R.id.txtTheme);
        txtGotoYearType = (TextView) findViewById(R.id.txtGotoYearType);
        txtWeekDayStart = (TextView) findViewById(R.id.txtWeekStart);
        txtIndicatorType = (TextView) findViewById(R.id.txtTodayIndicator);

        todayIndicatorBgColor = (CircularColorView) findViewById(R.id.todayIndicatorColor);
        todayIndicatorFgColor = (CircularColorView) findViewById(R.id.todayIndicatorForegroundColor);

        // Must come after the arrays and text views are assigned, because setUpData dereferences
        // all of them.
        setUpData();
    }

    /**
     * Turns appSetting into dialog indices and then into labels. The booleans map as follows:
     * go-to type true gives 1; week start Sunday gives 0; indicator type true gives 0. For
     * example, a Sunday start gives selectWeekDayStart 0, and the row shows arrayWeekDayStart[0].
     */
    private void setUpData() {
        selectGoToType = appSetting.getGotoYearType() == true ? 1 : 0;
        selectLanguageAndFont = appSetting.getLanguage().ordinal();
        selectTheme = appSetting.getThemeOrdinal();
        selectWeekDayStart = appSetting.isWeekStartSunday() == true ? 0 : 1;
        selectIndicatorType = appSetting.getTodayIndicatorType() ? 0 : 1;
        selectBgColor = CircularColorView.getSelectedBgColorIndex(appSetting.getBackgroundColorToday());
        selectFgColor = CircularColorView.getSelectedFgColorIndex(appSetting.getTextColorToday());

        txtLanguage.setText(arrayLanguage[selectLanguageAndFont]);
        txtTheme.setText(arrayTheme[selectTheme]);
        txtGotoYearType.setText(arrayGotoYearType[selectGoToType]);
        txtWeekDayStart.setText(arrayWeekDayStart[selectWeekDayStart]);
        txtIndicatorType.setText(arrayIndicatorType[selectIndicatorType]);

        // Both previews receive the indicator type and today's background colour. The foreground
        // preview also receives the text colour, so each swatch draws with the same shape and
        // background as the real indicator.
        todayIndicatorBgColor.setUpBgView(appSetting.getTodayIndicatorType(),appSetting.getBackgroundColorToday());
        todayIndicatorFgColor.setUpFgView(appSetting.getTodayIndicatorType(),appSetting.getBackgroundColorToday(),appSetting.getTextColorToday());
    }

    /**
     * Non-cancelable, so only OK or Cancel closes it. Item taps only update selectLanguageAndFont;
     * nothing is saved until OK.
     */
    private void showLanguageDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShweTitleDialog);
        builder.setTitle(R.string.dia_title_language);
        builder.setCancelable(false);
        builder.setSingleChoiceItems(arrayLanguage, selectLanguageAndFont, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectLanguageAndFont = which;
            }
        });
        String positiveText = getString(android.R.string.ok);
        String negativeText = getString(android.R.string.cancel);

        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtLanguage.setText(arrayLanguage[selectLanguageAndFont]);
                // Converts the index back to an enum by ordinal, so arrayLanguage must list
                // languages in AppSetting.LANGUAGE order.
                appSetting.setLanguage(AppSetting.LANGUAGE.values()[selectLanguageAndFont]);
                setUpdateAppSetting(appSetting);
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showThemeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShweTitleDialog);
        builder.setTitle(R.string.dia_title_theme);
        builder.setCancelable(false);
        builder.setSingleChoiceItems(arrayTheme, selectTheme, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectTheme = which;
            }
        });
        String positiveText = getString(android.R.string.ok);
        String negativeText = getString(android.R.string.cancel);

        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtTheme.setText(arrayTheme[selectTheme]);
                // Same ordinal rule as the language dialog: arrayTheme must follow the Themes enum
                // order.
                appSetting.setTheme(Themes.values()[selectTheme]);
                setUpdateAppSetting(appSetting);
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showGoToYearType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShweTitleDialog);
        builder.setTitle(R.string.str_select_type);
        builder.setCancelable(false);
        builder.setSingleChoiceItems(arrayGotoYearType, selectGoToType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectGoToType = which;
            }
        });
        String positiveText = getString(android.R.string.ok);
        String negativeText = getString(android.R.string.cancel);

        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtGotoYearType.setText(arrayGotoYearType[selectGoToType]);
                // Inverse of setUpData: index 0 stores false and any other index stores true.
                appSetting.setGotoYearType(selectGoToType == 0 ? false : true);
                setUpdateAppSetting(appSetting);
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showWeekDayStart() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShweTitleDialog);
        builder.setTitle(R.string.str_select_day);
        builder.setCancelable(false);
        builder.setSingleChoiceItems(arrayWeekDayStart, selectWeekDayStart, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectWeekDayStart = which;
            }
        });
        String positiveText = getString(android.R.string.ok);
        String negativeText = getString(android.R.string.cancel);

        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtWeekDayStart.setText(arrayWeekDayStart[selectWeekDayStart]);
                // Index 0 means the week starts on Sunday, matching the mapping in setUpData.
                appSetting.setIsWeekStartSunday(selectWeekDayStart == 0 ? true : false);
                setUpdateAppSetting(appSetting);
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showIndicatorType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShweTitleDialog);
        builder.setTitle(R.string.str_select_shape);
        builder.setCancelable(false);
        builder.setSingleChoiceItems(arrayIndicatorType, selectIndicatorType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectIndicatorType = which;
            }
        });
        String positiveText = getString(android.R.string.ok);
        String negativeText = getString(android.R.string.cancel);

        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtIndicatorType.setText(arrayIndicatorType[selectIndicatorType]);
                // Index 0 stores true, matching setUpData, which maps a true indicator type to
                // item 0.
                appSetting.setTodayIndicatorType(selectIndicatorType == 0 ? true : false);
                setUpdateAppSetting(appSetting);
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Pending colour picks used while the colour dialog is open. They are copied from
     * selectBgColor and selectFgColor each time the dialog opens, so swatch taps that end in
     * Cancel are simply discarded.
     */
    int tempBgColorIndex;
    int tempFgColorIndex;

    /**
     * One dialog serves both palettes. isBgColor picks bgColors with a white marker, or fgColors
     * with a black marker, and decides which field OK commits.
     */
    private void showTodayBgFgColor(final boolean isBgColor) {

        tempBgColorIndex = selectBgColor;
        tempFgColorIndex = selectFgColor;

        // Inflated with no parent because the view becomes the dialog body through setView below.
        final View view = getLayoutInflater().inflate(R.layout.layout_dialog_color, null);

        // The foreground palette is drawn on black containers. The background palette keeps the
        // layout's own container colour.
        if (!isBgColor) {
            view.findViewById(R.id.container).setBackgroundColor(Color.BLACK);
            view.findViewById(R.id.container1).setBackgroundColor(Color.BLACK);
            view.findViewById(R.id.container2).setBackgroundColor(Color.BLACK);
        }

        // index is the swatch's position in indicatorViewIds, which is also its colour's position
        // in bgColors and fgColors, so swatch i always shows colour i.
        int index = 0;
        for (int vId : indicatorViewIds) {
            final CircularColorView circularColorView = (CircularColorView) view.findViewById(vId);
            circularColorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CircularColorView cView = (CircularColorView) v;
                    // The view id is autoboxed and looked up in the id list, giving the swatch's
                    // colour index. An id not in the list gives -1, and the tap is ignored.
                    List vIds = Arrays.asList(indicatorViewIds);
                    int vIndex = vIds.indexOf(v.getId());
                    if (vIndex >= 0) {
                        if (isBgColor) {
                            // Redraws the previously marked swatch plainly, then draws the tapped
                            // one with the marker. For example, with tempBgColorIndex 2 and a tap
                            // on the sixth swatch: swatch 2 loses its marker, swatch 5 gains it,
                            // and tempBgColorIndex becomes 5.
                            CircularColorView oCView = (CircularColorView) view.findViewById(indicatorViewIds[tempBgColorIndex]);
                            oCView.setUpBgView(true, CircularColorView.bgColors[tempBgColorIndex]);
                            cView.setUpBgView(true, CircularColorView.bgColors[vIndex], vIndex, android.R.color.white);
                            tempBgColorIndex = vIndex;
                        } else {
                            // Same swap for the foreground palette, using fgColors and a black
                            // marker.
                            CircularColorView oCView = (CircularColorView) view.findViewById(indicatorViewIds[tempFgColorIndex]);
                            oCView.setUpBgView(true, CircularColorView.fgColors[tempFgColorIndex]);
                            cView.setUpBgView(true, CircularColorView.fgColors[vIndex], vIndex, android.R.color.black);
                            tempFgColorIndex = vIndex;
                        }
                    }
                }
            });
            // Initial drawing: only the swatch at the saved index gets the marker; all the others
            // are drawn plainly.
            if (isBgColor) {
                if (index == selectBgColor)
                    circularColorView.setUpBgView(true, CircularColorView.bgColors[index], selectBgColor, android.R.color.white);
                else
                    circularColorView.setUpBgView(true, CircularColorView.bgColors[index]);
            } else {
                if (index == selectFgColor)
                    circularColorView.setUpBgView(true, CircularColorView.fgColors[index], selectFgColor, android.R.color.black);
                else
                    circularColorView.setUpBgView(true, CircularColorView.fgColors[index]);
            }
            index++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShweTitleDialog);
        builder.setTitle(R.string.str_select_color);
        builder.setView(view);
        builder.setCancelable(false);
        String positiveText = getString(android.R.string.ok);
        String negativeText = getString(android.R.string.cancel);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK commits only the palette this dialog was opened for. It copies the pending
                // index into select* and stores the actual colour value, not the index, in
                // appSetting.
                if (isBgColor) {
                    selectBgColor = tempBgColorIndex;
                    appSetting.setBackgroundColorToday(CircularColorView.bgColors[selectBgColor]);
                } else {
                    selectFgColor = tempFgColorIndex;
                    appSetting.setTextColorToday(CircularColorView.fgColors[selectFgColor]);
                }
                setUpdateAppSetting(appSetting);
            }
        });
        // Cancel leaves select* and appSetting untouched. The temp indices are overwritten the
        // next time the dialog opens.
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Every OK handler and the menu reset come through here. After the base class handles the
     * update, setUpData rebuilds all indices, labels and previews from appSetting, which also
     * brings any select* field left over from a cancelled dialog back into line.
     */
    @Override
    public void setUpdateAppSetting(AppSetting appSetting) {
        super.setUpdateAppSetting(appSetting);
        setUpData();
    }

    @Override
    public void onClick(View v) {
        // Dispatches a row tap by view id to its dialog. The two colour rows share one dialog and
        // differ only in the isBgColor flag.
        switch (v.getId()) {
            case R.id.rowLanguage:
                showLanguageDialog();
                return;
            case R.id.rowTheme:
                showThemeDialog();
                return;
            case R.id.rowGoTo:
                showGoToYearType();
                return;
            case R.id.rowWeekStart:
                showWeekDayStart();
                return;
            case R.id.rowTodayIndicator:
                showIndicatorType();
                return;
            case R.id.rowTodayIndicatorBackgroundColor:
                showTodayBgFgColor(true);
                return;
            case R.id.rowTodayIndicatorForegroundColor:
                showTodayBgFgColor(false);
                return;
            default:
                return;
        }
    }

    /**
     * Swatch ids in palette order: position i is colour index i in both bgColors and fgColors, so
     * both arrays need an entry for each of the twelve positions. It is Integer[] rather than
     * int[] so that Arrays.asList yields a list of ids instead of a one-element list holding the
     * array.
     */
    private Integer[] indicatorViewIds = new Integer[]{R.id.indicatorColor1, R.id.indicatorColor2, R.id.indicatorColor3, R.id.indicatorColor4, R.id.indicatorColor5, R.id.indicatorColor6, R.id.indicatorColor7, R.id.indicatorColor8, R.id.indicatorColor9, R.id.indicatorColor10, R.id.indicatorColor11, R.id.indicatorColor12};
}
