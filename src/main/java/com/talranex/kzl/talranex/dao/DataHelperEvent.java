/*
 * Declares the storage contract for calendar events. Reads return all events or those for a given
 * year and month, or year, month and day. Single events are found, and ids checked, by string id,
 * and a per-day flag marks days that have events. Writes each take a Context and an optional
 * completion listener.
 */
package com.talranex.kzl.talranex.dao;

import android.content.Context;

import com.talranex.kzl.talranex.utils.AppEvent;

import java.util.List;

/**
 * By the documented contract, updateEvent needs an event id that already exists, which
 * checkEventId can confirm beforehand. Every write accepts a null listener when no callback is
 * wanted.
 */
public interface DataHelperEvent {

    /**
     * @return All events
     */
    List<AppEvent> getEvents();

    /**
     *
     * @param year year to search from
     * @param month month to search from
     * @return All events within the year and month
     */
    List<AppEvent> getEvents(int year, int month);

    /**
     *
     * @param year year to search from
     * @param month month to search from
     * @param day day to search from
     * @return All events within the year month and day
     */
    List<AppEvent> getEvents(int year, int month, int day);

    /**
     *
     * @param eventId app event id
     * @return a single app event with app event id
     */
    AppEvent getEvent(String eventId);

    /**
     *
     * @param year year to check
     * @param month month to check
     * @param day day to check
     * @return true if the given day has one or more events
     */
    boolean isTodayHaveEvent(int year, int month, int day);

    /**
     *
     * @param context
     * @param appEvent event to add
     * @param listener interface callback , pass null to ignore
     */
    void addEvent(Context context, AppEvent appEvent, OnEventProcessListener listener);

    /**
     *
     * @param context
     * @param appEvent event to update its value, appEvent id must exists
     * @param listener interface callback , pass null to ignore
     */
    void updateEvent(Context context, AppEvent appEvent, OnEventProcessListener listener);

    /**
     *
     * @param context
     * @param eventId event id to delete its event
     * @param listener interface callback , pass null to ignore
     */
    void deleteEvent(Context context, String eventId, OnEventProcessListener listener);


    /**
     *
     * @param eventId
     * @return true if eventId exists
     */
    boolean checkEventId(final String eventId);


}
