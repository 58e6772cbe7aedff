/*
 * Wires up the day, month and year CustomDatePicker widgets found inside a given layout. It turns
 * off wrap-around scrolling on each and blocks focus to their child views. It also keeps empty
 * year, month and day string lists and the TalraNex instance for code built on it.
 */
package com.talranex.kzl.talranex.views;

import android.view.View;
import android.view.ViewGroup;

import com.talranex.kzl.talranex.R;
import com.talranex.kzl.talranex.apps.TalraNex;

import java.util.ArrayList;

class BaseCustomPicker {
    ArrayList<String> listYear = new ArrayList<>();
    ArrayList<String> listMonth = new ArrayList<>();
    ArrayList<String> listDay = new ArrayList<>();
    TalraNex talraNex;
    CustomDatePicker dayPicker;
    CustomDatePicker monthPicker;
    CustomDatePicker yearPicker;

    /**
     * The view must contain all three ids. A missing id leaves its field null, and the
     * setWrapSelectorWheel call on it throws.
     */
    BaseCustomPicker(View view) {
        talraNex = TalraNex.getInstance();
        dayPicker = (CustomDatePicker) view.findViewById(R.id.dayPicker);
        monthPicker = (CustomDatePicker) view.findViewById(R.id.monthPicker);
        yearPicker = (CustomDatePicker) view.findViewById(R.id.yearPicker);

        yearPicker.setWrapSelectorWheel(false);
        monthPicker.setWrapSelectorWheel(false);
        dayPicker.setWrapSelectorWheel(false);

        dayPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        monthPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        yearPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }
}
