/*
 * Base for settings screens. On creation it loads the stored AppSetting into the appSetting field
 * and the shared TalraNex, first saving a default when none exists. It lets subclasses persist
 * a changed setting, recolor the toolbar from the new theme and tell ShweWidgetBroadcast to
 * redraw the home-screen widget with it. initToolbar must run before
 * setUpdateAppSetting, because the recolor uses the toolbar field.
 */
package com.talranex.kzl.talranex;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.talranex.kzl.talranex.apps.TalraNex;
import com.talranex.kzl.talranex.dao.DataHelperSetting;
import com.talranex.kzl.talranex.dao.DataStoreFormat;
import com.talranex.kzl.talranex.utils.AppSetting;
import com.talranex.kzl.talranex.widgets.ImpWidgetGlobal;
import com.talranex.kzl.talranex.widgets.ShweWidgetBroadcast;

abstract class BaseSettingActivity extends AppCompatActivity {
    TalraNex talraNex;
    AppSetting appSetting;
    private Toolbar toolbar;

    public BaseSettingActivity() {
        talraNex = TalraNex.getInstance();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateAppSetting();
    }

    private void updateAppSetting() {
        DataHelperSetting dataStoreHelper = DataStoreFormat.getInstance(this);
        appSetting = dataStoreHelper.getSetting(AppSetting.getId());
        if (appSetting == null) {
            appSetting = AppSetting.getInstance();
            dataStoreHelper.setSetting(appSetting);
        }
        talraNex.setShweSetting(getApplicationContext(), appSetting);
    }

    /**
     * Writes the given setting, then reads it back from the store so that appSetting and
     * talraNex hold the stored copy. Finally it applies the theme's toolbar color and sends the
     * widget's update action.
     */
    public void setUpdateAppSetting(AppSetting appSetting) {
        DataHelperSetting dataStoreHelper = DataStoreFormat.getInstance(this);
        dataStoreHelper.updateSetting(appSetting);
        updateAppSetting();
        setToolbarColor();
        sendBroadcast(new Intent(this, ShweWidgetBroadcast.class).setAction(ImpWidgetGlobal.WIDGET_UPDATE_ACTION));
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setToolbarColor();
    }

    private void setToolbarColor() {
        toolbar.setBackgroundColor(talraNex.getShweSetting().getTheme().getBackgroundToolbarColor());
    }
}
