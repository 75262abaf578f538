/*
 * The events a list shows, wrapped for logging as JSON.
 */
package com.selrovik.creatrix.calendar.model;

import java.util.List;

public class EventListData {

    private List<CalendarEvent> events;

    public void setEvents(List<CalendarEvent> events) {
        this.events = events;
    }
}
