/*
 * Callback through which DataStoreFormat reports a finished event add, update or delete.
 */
package com.talranex.kzl.talranex.dao;

public interface OnEventProcessListener {

    void onEventProcessDone(PROCESS_TYPE PROCESS_TYPE, String appEventId);

    enum PROCESS_TYPE {
         NEW,UPDATE,DELETE
    }

}
