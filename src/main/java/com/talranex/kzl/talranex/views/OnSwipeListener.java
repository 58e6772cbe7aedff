package com.talranex.kzl.talranex.views;

import android.view.View;

/**
 * Interface for call when the user swipes the view
 */
public interface OnSwipeListener{

    /**
     * Called when the use swiped right to left
     * @param v The view that is swiped
     */
    void onSwipeRightToLeftListener(View v);

    /**
     * Called when the use swiped left to right
     * @param v The view that is swiped
     */
    void onSwipeLeftToRightListener(View v);
}
