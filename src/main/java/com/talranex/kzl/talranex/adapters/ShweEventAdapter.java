/*
 * Shows events for a month or for one day in a RecyclerView. Callers push data through the
 * invalidateData overloads, which record the year, the month and optionally the day, then store
 * the list and the month/day mode before redrawing. invalidateDataDelete and invalidateEmpty
 * change that same stored list in place. Each holder fills its row by mode: dates in month mode,
 * and in day mode either times or Start/End/All day labels, chosen by comparing the event's start
 * and end days with the selected day. Row taps and the popup's edit and delete choices go to the
 * constructor's listener.
 */
package com.talranex.kzl.talranex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talranex.kzl.talranex.R;
import com.talranex.kzl.talranex.utils.AppEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShweEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnEventEditDeleteListener listener;
    private List<AppEvent> appEventList = new ArrayList<>();
    private boolean isLoadFromMonth = false;
    /**
     * day starts at -1 and keeps its last value whenever the four-argument invalidateData is used;
     * month and year start at 0.
     */
    private int day = -1, month, year;

    public ShweEventAdapter(Context context, OnEventEditDeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_month_day_event_item, parent, false);
        return new ShweEventAdapterItem(itemView);
    }


    /**
     * Leaves day untouched, which is enough for month mode, where the holder never reads the date.
     */
    public void invalidateData(List<AppEvent> mData, boolean isLoadFromMonth, int year, int month) {
        this.year = year;
        this.month = month;
        reloadData(mData, isLoadFromMonth);
    }

    /**
     * Sets day first and then delegates, so all three date parts are in place before the rebind.
     */
    public void invalidateData(List<AppEvent> mData, boolean isLoadFromMonth, int year, int month, int day) {
        this.day = day;
        invalidateData(mData, isLoadFromMonth, year, month);
    }

    private void reloadData(List<AppEvent> mData, boolean isLoadFromMonth) {
        this.isLoadFromMonth = isLoadFromMonth;
        // Keeps the caller's list reference, so later remove and clear calls act on that same
        // list.
        this.appEventList = mData;
        notifyDataSetChanged();
    }

    public void invalidateDataDelete(AppEvent mData, boolean isLoadFromMonth) {
        this.isLoadFromMonth = isLoadFromMonth;
        // Removes the first entry equal to mData by AppEvent.equals; if nothing matches, the list
        // is unchanged but still redrawn.
        appEventList.remove(mData);
        notifyDataSetChanged();
    }


    public void invalidateEmpty() {
        appEventList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShweEventAdapterItem dVH = (ShweEventAdapterItem) holder;
        // Passes the adapter position, which the holder hands back with edit and delete.
        dVH.onBindViewHolder(context, listener,
                appEventList.get(position), isLoadFromMonth, position, year, month, day);
    }

    @Override
    public int getItemCount() {
        return appEventList.size();
    }

    static class ShweEventAdapterItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Context context;
        private FrameLayout eContainer;
        private TextView txtFirst, txtSecond, txtTitle, txtNote;
        /**
         * Built once per holder in the constructor and reused on every bind.
         */
        private SpannableString sSpannable, eSpannable;
        /**
         * One Calendar per holder, reused for all three day timestamps.
         */
        private Calendar calendar = Calendar.getInstance();
        private AppEvent appEvent;
        private OnEventEditDeleteListener listener;
        private int pos;
        private long sDateTime, eDateTime, cDateTime;

        ShweEventAdapterItem(View itemView) {
            super(itemView);
            eContainer = itemView.findViewById(R.id.eContainer);
            txtFirst = itemView.findViewById(R.id.txtFirst);
            txtSecond =  itemView.findViewById(R.id.txtSecond);
            txtTitle =  itemView.findViewById(R.id.txtEventTitle);
            txtNote =  itemView.findViewById(R.id.txtEventNote);
            itemView.findViewById(R.id.imgPopup).setOnClickListener(this);
            sSpannable = new SpannableString("Start");
            // Grey label shown in place of a time when an event continues past the selected day.
            sSpannable.setSpan(new ForegroundColorSpan(Color.DKGRAY),
                    0, "Start".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            eSpannable = new SpannableString("End");
            eSpannable.setSpan(new ForegroundColorSpan(Color.DKGRAY),
                    0, "End".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        void onBindViewHolder(Context context, OnEventEditDeleteListener eListener,
                              AppEvent appEvent, boolean isLoadFromMonth, int pos, int year, int month, int day) {
            this.listener = eListener;
            this.context = context;
            this.pos = pos;
            this.appEvent = appEvent;
            // getEventColor is treated as a colour resource id.
            eContainer.setBackgroundColor(ContextCompat.getColor(context, appEvent.getEventColor()));

            if (isLoadFromMonth) {
                txtFirst.setText(appEvent.getStartDate());
                txtSecond.setText(appEvent.getEndDate());
                // Month-mode rows report with isLoadFromMonth true; day-mode rows below pass
                // false.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClickEventView(appEvent, true);
                    }
                });
            } else {
                // set(year, month, day, 0, 0) zeroes the hour and minute but keeps seconds and
                // milliseconds. Because the same calendar is set three times in a row, all three
                // values share those fields and compare equal when they fall on the same day.
                calendar.set(year, month, day, 0, 0);
                cDateTime = calendar.getTimeInMillis();
                calendar.set(appEvent.getStartYear(), appEvent.getStartMonth(), appEvent.getStartDay(), 0, 0);
                sDateTime = calendar.getTimeInMillis();
                calendar.set(appEvent.getEndYear(), appEvent.getEndMonth(), appEvent.getEndDay(), 0, 0);
                eDateTime = calendar.getTimeInMillis();

                // Example with selected day 4: an event from 3 to 5 matches neither end, so the
                // row shows All day. On day 3 the row shows the start time and Start, on day 5 it
                // shows End and the end time, and a one-day event on 4 shows both times.
                if (Long.compare(sDateTime, cDateTime) == 0 && Long.compare(eDateTime, cDateTime) == 0) {
                    txtFirst.setText(appEvent.getEventSTime());
                    txtSecond.setText(appEvent.getEventETime());
                } else if (Long.compare(sDateTime, cDateTime) == 0) {
                    txtFirst.setText(appEvent.getEventSTime());
                    txtSecond.setText(sSpannable);
                } else if (Long.compare(eDateTime, cDateTime) == 0) {
                    txtFirst.setText(eSpannable);
                    txtSecond.setText(appEvent.getEventETime());
                } else {
                    txtFirst.setText("All day");
                    txtSecond.setText("");
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClickEventView(appEvent, false);
                    }
                });
            }

            txtTitle.setText(appEvent.getEventTitle());
            txtNote.setText(appEvent.getEventNote());
        }


        private void showPopupMenu(View view) {
            final String tag = (String) view.getTag();

            // inflate menu
            PopupMenu popup = new PopupMenu(context, view);
            popup.getMenuInflater().inflate(R.menu.menu_popup_event, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    popup.dismiss();
                    switch (item.getItemId()) {
                        case R.id.menu_delete:
                            popup.dismiss();
                            if(listener!=null){
                                // pos is the adapter position from the last bind; it is not
                                // re-read when the menu item is tapped.
                                listener.onClickDelete(appEvent, pos);
                            }
                            // Returning true marks the choice as handled; any other item id
                            // returns false.
                            return true;
                        case R.id.menu_edit:
                            if(listener!=null){
                                listener.onClickEdit(appEvent, pos);
                            }
                            return true;
                        default:
                            break;
                    }
                    return false;
                }
            });
            popup.show();
        }

        @Override
        public void onClick(final View view) {
            switch (view.getId()) {
                case R.id.imgPopup:
                    // Posting defers the popup until after this click dispatch returns.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            showPopupMenu(view);
                        }
                    });
                    break;
            }
        }
    }
}
