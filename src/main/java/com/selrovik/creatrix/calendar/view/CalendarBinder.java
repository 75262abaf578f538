/*
 * Contract for asking a calendar view to refresh and for handing it the days that have events.
 */
package com.selrovik.creatrix.calendar.view;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.HashSet;

public interface CalendarBinder {

    public void refresh(boolean callbacks);

    public void setCalendarEvents(HashSet<CalendarDay> calendarDays);

}
