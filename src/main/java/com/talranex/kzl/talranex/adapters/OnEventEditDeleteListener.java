/*
 * Callbacks for deleting, editing or opening an AppEvent; the adapters here pass either a row
 * position or a month-mode flag.
 */
package com.talranex.kzl.talranex.adapters;

import com.talranex.kzl.talranex.utils.AppEvent;

public interface OnEventEditDeleteListener {
    void onClickDelete(AppEvent data, int position);
    void onClickEdit(AppEvent data, int position);
    void onClickEventView(AppEvent appEvent, boolean isLoadFromMonth);

}
