/*
 * Shows AppEvent items in a RecyclerView, one card per event. invalidateData swaps in the list and
 * redraws it. onBindViewHolder hands each event and the adapter's Context to the holder, which
 * fills the card and casts that Context to OnEventEditDeleteListener. A tap on the card asks the
 * listener to open the event, and a tap on the popup icon opens an edit/delete menu whose choice
 * goes back to the same listener.
 */
package com.talranex.kzl.talranex.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talranex.kzl.talranex.R;
import com.talranex.kzl.talranex.utils.AppEvent;
import com.talranex.kzl.talranex.views.ViewEventDayAndWeekName;

import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to resolve colours and also as the listener for every bound holder, so it must
     * implement OnEventEditDeleteListener.
     */
    private Context context;
    /**
     * Stays null until invalidateData is first called; getItemCount reads its size, so data must
     * be set before the RecyclerView lays out rows.
     */
    private List<AppEvent> eventList;

    public EventListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_event_list_activity_item, parent, false);
        return new EventListAdapterViewHolder(itemView);
    }

    /**
     * Keeps the given list itself rather than a copy, and notifyDataSetChanged rebinds every
     * visible row from it.
     */
    public void invalidateData(List<AppEvent> mData) {
        this.eventList  = mData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventListAdapterViewHolder dVH = (EventListAdapterViewHolder) holder;
        dVH.onBindViewHeader(context, eventList.get(position), position);

    }
    @Override
    public int getItemCount() {
        return eventList.size();
    }



    /**
     * Recycled across events: every bind overwrites the event, position, context and listener that
     * the click handlers read later.
     */
    public static class EventListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View eContainer;
        private ViewEventDayAndWeekName vDayAndWeekName;
        private TextView txtTitle, txtNote, txtReminder, txtRepeat, txtEventSEDate, txtEventSTime;
        private OnEventEditDeleteListener listener;
        private Context context;
        private AppEvent appEvent;
        private int position = 0;

        EventListAdapterViewHolder(View itemView) {
            super(itemView);
            eContainer = itemView.findViewById(R.id.eContainer);
            vDayAndWeekName = itemView.findViewById(R.id.eventDayAndWeekName);
            txtTitle =  itemView.findViewById(R.id.txtTitle);
            txtNote =  itemView.findViewById(R.id.txtNote);
            txtReminder = itemView.findViewById(R.id.txtReminder);
            txtRepeat =  itemView.findViewById(R.id.txtRepeat);
            txtEventSEDate =  itemView.findViewById(R.id.txtEventSEDate);
            txtEventSTime = itemView.findViewById(R.id.txtEventSTime);
            // Only the popup icon gets this holder as its click listener; the whole card gets its
            // own listener at bind time.
            itemView.findViewById(R.id.imgPopup).setOnClickListener(this);
        }

        void onBindViewHeader(Context context, final AppEvent appEvent, int position) {
            this.context = context;
            // Throws ClassCastException if the Context does not implement
            // OnEventEditDeleteListener.
            this.listener = (OnEventEditDeleteListener) context;
            this.appEvent = appEvent;
            this.position = position;

            // getEventColor is treated as a colour resource id and resolved through ContextCompat.
            eContainer.setBackgroundColor(ContextCompat.getColor(context, appEvent.getEventColor()));
            vDayAndWeekName.invalidateDraw(appEvent.getStartDateTime());

            txtTitle.setText(appEvent.getEventTitle());
            txtNote.setText(appEvent.getEventNote());
            txtReminder.setText(appEvent.getEventReminderDisplay());
            // Start and end dates joined as "<start> - <end>".
            txtEventSEDate.setText(appEvent.getStartDate().concat(" - ").concat(appEvent.getEndDate()));
            txtRepeat.setText(appEvent.getEventRepeatShort());
            txtEventSTime.setText(appEvent.getEventSTime());

            // Set again on every bind so a recycled card reports the event it now shows; true is
            // passed as isLoadFromMonth.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickEventView(appEvent, true);
                }
            });
        }

        /**
         * Builds a fresh PopupMenu anchored to the tapped icon each time; the menu actions read
         * appEvent and listener from the latest bind.
         */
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
                            if(listener!=null){
                                listener.onClickDelete(appEvent, 0);
                            }
                            // Returning true marks the choice as handled; any other item id falls
                            // through to false.
                            return true;
                        case R.id.menu_edit:
                            if(listener!=null){
                                listener.onClickEdit(appEvent, 0);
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
                    // Posting defers the popup until the view's message queue runs it, after this
                    // click dispatch has returned.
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
