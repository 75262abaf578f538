/*
 * Holds one EventSwapToRequest under the name calendar, adding one level of nesting around it.
 */
package com.selrovik.creatrix.calendar.model;

public class EventSwapToRequestWrap {

    private EventSwapToRequest calendar;

    public EventSwapToRequest getCalendar() {
        return calendar;
    }

    public void setCalendar(EventSwapToRequest calendar) {
        this.calendar = calendar;
    }
}
