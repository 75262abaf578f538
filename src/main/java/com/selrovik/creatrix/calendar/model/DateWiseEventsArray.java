/*
 * An ArrayList subtype that also carries a date. Its contains override ignores the list's elements
 * and instead checks whether another DateWiseEventsArray has an event date on the same day in the
 * device's default time zone.
 */
package com.selrovik.creatrix.calendar.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateWiseEventsArray extends ArrayList {

    private Date eventDate;
    private String headerText;
    private List<CalendarEvent> calendarEvents = new ArrayList<>();

    /**
     * Any argument that is not a DateWiseEventsArray gives false, even if it is an element of this
     * list.
     */
    @Override
    public boolean contains(Object object) {
        if (object instanceof DateWiseEventsArray) {
            Date d1 = ((DateWiseEventsArray) object).getEventDate();

            Calendar calendar = Calendar.getInstance();
            Calendar otherCalendar = Calendar.getInstance();

            calendar.setTime(this.eventDate);
            otherCalendar.setTime(d1);

            // Zeroing the hour, minutes, seconds and milliseconds leaves local midnight in the
            // default zone, so 09:15 and 18:40 on the same day compare equal.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            Date date = calendar.getTime();

            otherCalendar.set(Calendar.HOUR_OF_DAY, 0);
            otherCalendar.set(Calendar.MINUTE, 0);
            otherCalendar.set(Calendar.SECOND, 0);
            otherCalendar.set(Calendar.MILLISECOND, 0);
            otherCalendar.set(Calendar.HOUR_OF_DAY, 0);
            Date date1 = otherCalendar.getTime();

            return date.compareTo(date1) == 0;
        }
        return false;
    }

    private Date getEventDate() {
        return this.eventDate;
    }
}
