/*
 * Callbacks a calendar screen receives: swap and detail navigation by id, loading on and off, and
 * the marked days together with their day-grouped events.
 */
package com.selrovik.creatrix.calendar.model;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.HashSet;
import java.util.List;

public interface EventClickListener {

    void onClickSwapTo(String detailId);

    void goToDetail(String event);

    void setLoading();

    void cancelLoading();

    void setCalendarEvents(HashSet<CalendarDay> eventDates);

    void processedData(HashSet<CalendarDay> eventDates, final List<DateWiseEvents> dateWiseEventses);
}
