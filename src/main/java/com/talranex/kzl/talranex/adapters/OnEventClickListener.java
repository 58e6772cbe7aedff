/*
 * Callback for a tap on a calendar day, given as day, month and year.
 */
package com.talranex.kzl.talranex.adapters;

public interface OnEventClickListener {
    void onClickEventView(int day, int month, int year);
}
