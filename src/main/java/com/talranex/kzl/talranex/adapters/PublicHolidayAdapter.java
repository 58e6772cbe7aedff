/*
 * Lists holiday days, one card per PublicHolidayEvent. Each card has a heading built from the
 * weekday, month name and day number, with a stack of holiday names below it. The adapter keeps
 * the list and hands each item to PublicHolidayHeaderViewHolder, which pulls fonts and name
 * lookups from the TalraNex singleton. Tapping a card opens ActivityDay for that date.
 */
package com.talranex.kzl.talranex.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talranex.kzl.talranex.ActivityDay;
import com.talranex.kzl.talranex.R;
import com.talranex.kzl.talranex.apps.ImpGlobals;
import com.talranex.kzl.talranex.apps.TalraNex;
import com.talranex.kzl.talranex.utils.SMFontStyle;

import java.util.ArrayList;

public class PublicHolidayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Replaced by reference in the constructor and in setInvalidateData, so the starting empty
     * list only matters if neither supplies one.
     */
    private ArrayList<PublicHolidayEvent> pHolidayData = new ArrayList<>();


    public PublicHolidayAdapter(Context context, ArrayList<PublicHolidayEvent> pHolidayData) {
        this.context = context;
        this.pHolidayData = pHolidayData;
    }

    /**
     * Stores the given list and redraws every row.
     */
    public void setInvalidateData(ArrayList<PublicHolidayEvent> pHolidayData) {
        this.pHolidayData = pHolidayData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_public_holiday_item, parent, false);
        return new PublicHolidayHeaderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PublicHolidayHeaderViewHolder dVH = (PublicHolidayHeaderViewHolder) holder;
        dVH.onBindViewHolder(context, pHolidayData.get(position));

    }

    @Override
    public int getItemCount() {
        return pHolidayData.size();
    }



    public static class PublicHolidayHeaderViewHolder extends RecyclerView.ViewHolder implements ImpGlobals, View.OnClickListener {
        private TextView mTitle, mToday;
        private ImageView mSortResultInfo;
        private ViewGroup mContainerView;
        private Context context;
        private SMFontStyle smFontStyle;
        /**
         * Shared singleton that supplies fonts, weekday and month names, and the digit converter.
         */
        private TalraNex talraNex = TalraNex.getInstance();
        private PublicHolidayEvent publicHolidayEvent;

        PublicHolidayHeaderViewHolder(View itemView) {
            super(itemView);
            mTitle =  itemView.findViewById(R.id.txtHolidayHeader);
            mToday =  itemView.findViewById(R.id.txtToday);
            mSortResultInfo = itemView.findViewById(R.id.imgSortResultInfo);
            mContainerView = itemView.findViewById(R.id.container);
            smFontStyle = talraNex.smFontStyle;
            // The whole card is clickable; onClick reads publicHolidayEvent from the latest bind.
            itemView.setOnClickListener(this);
        }

        void onBindViewHolder(Context context, PublicHolidayEvent holidayEvent) {
            this.context = context;
            this.publicHolidayEvent = holidayEvent;
            mTitle.setTypeface(smFontStyle.fontHolidayViewHeader());
            String weekName = talraNex.getWeekDayFull(holidayEvent.getWeekDayIndex());
            // Heading is the full weekday name, a space, the month name, a space, then the day
            // converted to Myanmar digits.
            String title = weekName.concat(" ").concat(talraNex.getMonthName(holidayEvent.getMonth()))
                    .concat(" ").concat(talraNex.convertDigitEnglishToMyanmar(holidayEvent.getDay()));

            if(holidayEvent.isWeekEnd){
                Spannable wordToSpan = new SpannableString(title);
                // Only the weekday name turns red: the span runs from 0 to the weekday's length,
                // so the month and day keep the default colour.
                wordToSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, weekName.toCharArray().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTitle.setText(wordToSpan);
            }else{
                mTitle.setText(title);
            }

            mToday.setVisibility(holidayEvent.isToday? View.VISIBLE : View.INVISIBLE);
            // The info icon shows only for a day that is not today and is flagged to show it;
            // today's card shows the today label instead.
            mSortResultInfo.setVisibility(holidayEvent.isToday||!holidayEvent.isShowInfoIcon()? View.INVISIBLE : View.VISIBLE);

            // A recycled holder still holds the names of its previous item, so these are cleared
            // before new ones are added.
            mContainerView.removeAllViews();
            for(String data : holidayEvent.holidays) {
                addItem(data);
            }
        }

        private void addItem(String txtData) {
            ViewGroup newView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_public_holiday_name, mContainerView, false);
            TextView t =  newView.findViewById(R.id.txtHolidayData);
            t.setTypeface(smFontStyle.fontHolidayViewName());
            t.setText(txtData);
            // Inserting at index 0 reverses the order, so holidays ["A", "B"] show B above A.
            mContainerView.addView(newView, 0);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, ActivityDay.class);
            // The extra keys come from ImpGlobals; ActivityDay receives the same year, month and
            // day stored in the event.
            intent.putExtra(SELECTED_YEAR, publicHolidayEvent.getYear());
            intent.putExtra(SELECTED_MONTH, publicHolidayEvent.getMonth());
            intent.putExtra(SELECTED_DAY, publicHolidayEvent.getDay());
            context.startActivity(intent);
        }
    }
}
