/*
 * Callback that receives the detached, start-sorted events a calendar query found.
 */
package com.selrovik.creatrix.calendar.database;

import com.selrovik.creatrix.calendar.model.CalendarEvent;

import java.util.List;

public interface QueryEventsListener {
    void onQueryEventSuccess(List<CalendarEvent> events);
}
