/*
 * Lists all stored events in a vertical RecyclerView and keeps the list matched to storage.
 * onCreate builds the toolbar, the list and an empty-state label. eventReload runs on every
 * onResume and after each delete finishes: it reads every event from the DataStoreFormat instance,
 * hides the progress bar and passes the list to the adapter. The adapter reports taps through
 * onClickDelete, onClickEdit and onClickEventView. These delete the event through the data helper,
 * or open ActivityEvent or ActivityDay with the event's details as extras.
 */
package com.talranex.kzl.talranex;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talranex.kzl.talranex.adapters.EventListAdapter;
import com.talranex.kzl.talranex.adapters.OnEventEditDeleteListener;
import com.talranex.kzl.talranex.apps.ImpGlobals;
import com.talranex.kzl.talranex.dao.DataHelperEvent;
import com.talranex.kzl.talranex.dao.DataStoreFormat;
import com.talranex.kzl.talranex.dao.OnEventProcessListener;
import com.talranex.kzl.talranex.utils.AppEvent;

import java.util.List;

public class ActivityEventList extends BaseAdmobActivity implements OnEventEditDeleteListener {
    private TextView txtEmpty;
    private EventListAdapter eventListAdapter;

    /**
     * Posted once from onCreate with a one-second delay. It calls initAdMob a second time, then
     * removes any copy of itself still queued on the inherited handler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            initAdMob();
            handler.removeCallbacks(this);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_event_list);
        updateAppSetting();
        initToolbar();
        initAdMob();
        setTitle("");
        ((TextView) findViewById(R.id.txtToolbarTitle)).setText("Events");

        findViewById(R.id.btnBackKey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must run before the first onResume, because eventReload dereferences txtEmpty.
        initTxtEmpty();
        RecyclerView recyclerView = findViewById(R.id.pRecyclerView);
        // Tells RecyclerView that adapter updates never change its own size, so it can skip a full
        // relayout when the data changes.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        eventListAdapter = new EventListAdapter(this);
        recyclerView.setAdapter(eventListAdapter);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Builds the empty-state label in code and adds it to the RelativeLayout with id layout_top,
     * centred, with a 16-pixel bottom margin. Only eventReload decides whether the label is shown.
     */
    private void initTxtEmpty() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL | RelativeLayout.CENTER_IN_PARENT);
        layoutParams.bottomMargin = 16;
        txtEmpty = new TextView(this);
        txtEmpty.setId(R.id.txtEmpty);
        txtEmpty.setLayoutParams(layoutParams);
        txtEmpty.setTypeface(Typeface.DEFAULT_BOLD);
        txtEmpty.setTextColor(Color.DKGRAY);
        txtEmpty.setTextSize(16f);
        String info = "Your event collection list is empty.";
        // The red span covers the first "empty" in the sentence, from index 30 to 35 with both
        // ends exclusive, so the full stop stays dark grey.
        int indexp = info.indexOf("empty");
        SpannableString spannableString = new SpannableString(info);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                indexp, indexp + "empty".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtEmpty.setText(spannableString);

        RelativeLayout parentLayout = findViewById(R.id.layout_top);
        parentLayout.addView(txtEmpty);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_event_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the editor in create mode. The item still goes on to the superclass handler,
            // whose result is returned.
            case R.id.id_menu_new:
                Intent intent = new Intent(this, ActivityEvent.class);
                intent.putExtra(ImpGlobals.IS_NEW_EVENT, true);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the whole list rather than patching single rows, so changes made on other screens
     * appear on return. An empty result shows the label and a non-empty one hides it.
     */
    private void eventReload() {
        DataHelperEvent dataHelperEvent = DataStoreFormat.getInstance(this);
        List<AppEvent> appEventList = dataHelperEvent.getEvents();
        progressBarView.setVisibility(View.GONE);
        txtEmpty.setVisibility(appEventList.size() > 0 ? View.GONE : View.VISIBLE);
        eventListAdapter.invalidateData(appEventList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventReload();
    }

    @Override
    public void onClickDelete(final AppEvent appEvent, int pos) {
        DataHelperEvent dataHelperEvent = DataStoreFormat.getInstance(this);
        dataHelperEvent.deleteEvent(this, appEvent.getEventId(), new OnEventProcessListener() {
            @Override
            public void onEventProcessDone(PROCESS_TYPE processType, String eventId) {
                eventReload();
            }
        });
    }

    @Override
    public void onClickEdit(final AppEvent appEvent, int pos) {
        Intent intent = new Intent(this, ActivityEvent.class);
        // TAG_NEW_EVENT false together with the event under TAG_UPDATE_EVENT puts ActivityEvent
        // into update mode for that event.
        intent.putExtra(ImpGlobals.IS_NEW_EVENT, false);
        intent.putExtra(ImpGlobals.OLD_EVENT, appEvent);
        startActivity(intent);
    }

    @Override
    public void onClickEventView(AppEvent appEvent, boolean isActiveMonthView) {
        Intent dIntent = new Intent(this, ActivityDay.class);
        dIntent.putExtra(ImpGlobals.SELECTED_YEAR, appEvent.getStartYear());
        dIntent.putExtra(ImpGlobals.SELECTED_MONTH, appEvent.getStartMonth());
        dIntent.putExtra(ImpGlobals.SELECTED_DAY, appEvent.getStartDay());
        startActivity(dIntent);
    }

}
