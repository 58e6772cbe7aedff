/*
 * Declares storage for reminders tied to an event: fetch all of them by event id, add one, or
 * remove them.
 */
package com.talranex.kzl.talranex.dao;

import android.content.Context;

import com.talranex.kzl.talranex.utils.AppEventNotification;

import java.util.List;

/**
 * deleteEventNotification is the only method that takes a Context, and it removes all of an
 * event's notifications at once.
 */
public interface DataHelperEventNotification {

    /**
     *
     * @param eventId event id to get notifications from
     * @return All notifications of the event
     */
    List<AppEventNotification> getEventNotification(String eventId);

    /**
     *
     * @param appEventNotification notification to add
     */
    void addEventNotification(AppEventNotification appEventNotification);

    /**
     *
     * @param eventId event id to delete its notifications
     */
    void deleteEventNotification(Context context, String eventId);
}
