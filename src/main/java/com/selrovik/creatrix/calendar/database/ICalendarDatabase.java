/*
 * Declares the calendar store that callers use. It has synchronous reads and writes for single
 * objects, timestamps and event types. Bulk update, delete and query run asynchronously and report
 * through UpdateEventTypeListener or QueryEventsListener instead of returning values.
 */
package com.selrovik.creatrix.calendar.database;

import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.EventsType;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Calendar;
import java.util.List;

/**
 * Calendar Data base contract
 */

public interface ICalendarDatabase {
    void insert(RealmObject object);

    void upDateScheduleEvent(String eventID);

    CalendarEvent getEvent(String eventID);

    void delete(Class<? extends RealmObject> clzz);

    void deleteEvents(List<String> deletes, UpdateEventTypeListener updateListener);

    void updateEvents(List<CalendarEvent> events, UpdateEventTypeListener updateListener);

    /**
     * matcher lists the calendar types to include; an empty list yields an empty result.
     */
    void getEvents(Calendar from, Calendar to, List<String> matcher, QueryEventsListener listener);

    List<EventsType> getAllEventTypes();

    void updateEventTypes(RealmList<EventsType> eventTypes, UpdateEventTypeListener updateListener);

    String getLastUpdatedTime();

    void setLastUpdatedTime(String timeStamp);

    List<CalendarEvent> getSelectorDates(Calendar from, Calendar to);
}
