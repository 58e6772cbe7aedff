/*
 * Receives start or end instants, epoch milliseconds, from the picker dialogs.
 */
package com.talranex.kzl.talranex.views;

public interface OnPickerFragmentListener {
     void setEventDateTimeData(long dateTime, boolean isStartClick);
}
