/*
 * Base activity that keeps the shared TalraNex singleton and a Handler, loads the stored
 * AppSetting into TalraNex, colors the toolbar from its theme, and runs the banner AdView
 * through the activity lifecycle. A subclass must set a layout holding R.id.toolbar,
 * R.id.pBarEvent and R.id.adView, and call initAdMob in onCreate. onResume, onPause and onDestroy
 * all use mAdView directly, so it must exist before they run.
 */
package com.talranex.kzl.talranex;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.talranex.kzl.talranex.apps.TalraNex;
import com.talranex.kzl.talranex.dao.DataHelperSetting;
import com.talranex.kzl.talranex.dao.DataStoreFormat;
import com.talranex.kzl.talranex.utils.AppSetting;

import java.util.GregorianCalendar;

abstract class BaseAdmobActivity extends AppCompatActivity {
    TalraNex talraNex;
    Handler handler;
    private AdView mAdView;
    ProgressBar progressBarView;
    /**
     * Set by the ad listener. onResume reads it to choose between requesting a new ad and resuming
     * the current one.
     */
    private boolean isAdViewFail;

    public BaseAdmobActivity() {
        talraNex = TalraNex.getInstance();
        handler = new Handler();
        isAdViewFail = false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reads the stored setting and, when none exists, saves the default instance first. It then
     * hands the setting to talraNex, so call it before initToolbar to get the stored theme
     * color.
     */
    void updateAppSetting() {
        DataHelperSetting dataStoreHelper = DataStoreFormat.getInstance(this);
        AppSetting appSetting = dataStoreHelper.getSetting(AppSetting.getId());
        if (appSetting == null) {
            appSetting = AppSetting.getInstance();
            dataStoreHelper.setSetting(appSetting);
        }
        talraNex.setShweSetting(getApplicationContext(), appSetting);
    }

    public void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(talraNex.getShweSetting().getTheme().getBackgroundToolbarColor());
        progressBarView = findViewById(R.id.pBarEvent);
    }

    /**
     * Finds the banner, attaches the listener and starts the first load. This must happen before
     * the lifecycle callbacks below, which dereference mAdView.
     */
    void initAdMob() {

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load hides the banner so it takes no space, and flags it for a fresh
                // request on the next resume.
                isAdViewFail = true;
                mAdView.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                isAdViewFail = false;
                mAdView.setVisibility(View.VISIBLE);
            }

        });
        mAdView.loadAd(getAdRequest());
    }

    /**
     * Builds a new request on every call with the same fixed targeting and child-directed tagging,
     * so a retry sends identical parameters.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder()
                .setGender(AdRequest.GENDER_MALE)
                .setBirthday(new GregorianCalendar(1985, 1, 1).getTime())
                .tagForChildDirectedTreatment(true)
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isAdViewFail) {
            mAdView.loadAd(getAdRequest());
        } else {
            mAdView.resume();
        }
    }

    @Override
    protected void onPause() {
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }
}
