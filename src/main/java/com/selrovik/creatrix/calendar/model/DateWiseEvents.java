/*
 * Groups calendar events under one day, keeping the date, the time zone used to judge that day,
 * and a label built by DateManager.getUIDateNew from the date. equals treats two groups as
 * the same when their dates fall on the same local day in this instance's zone, so List.contains
 * or indexOf with a fresh group for a day finds the existing group. hashCode reads only the stored
 * label.
 */
package com.selrovik.creatrix.calendar.model;

import com.selrovik.creatrix.support.apputility.DateManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class DateWiseEvents {
    private static final String TAG = DateWiseEvents.class.getSimpleName();
    private Date eventDate;
    private String headerText;
    private String dateUtill;
    private String timeZone;
    /**
     * Starts empty; the constructor that takes a list replaces it with the caller's list.
     */
    private List<CalendarEvent> calendarEvents = new ArrayList<>();

    /**
     * Seeds the list with the single event passed in.
     */
    public DateWiseEvents(Date eventDate, CalendarEvent calendarEvent, String timeZone) {
        this.eventDate = eventDate;
        this.calendarEvents.add(calendarEvent);
        this.timeZone = timeZone;
        setDateUtill(DateManager.getUIDateNew(this.eventDate, timeZone));
    }

    public DateWiseEvents(Date eventDate, String timeZone) {
        this.eventDate = eventDate;
        this.timeZone = timeZone;
        setDateUtill(DateManager.getUIDateNew(eventDate, timeZone));
    }

    /**
     * Keeps the given list reference, so later addEvents calls also change the caller's list.
     */
    public DateWiseEvents(Date eventDate, List<CalendarEvent> calendarEvents, String timeZone) {
        this.eventDate = eventDate;
        this.calendarEvents = calendarEvents;
        this.timeZone = timeZone;
        setDateUtill(DateManager.getUIDateNew(eventDate, timeZone));
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public List<CalendarEvent> getCalendarEvents() {
        return calendarEvents;
    }

    public void setCalendarEvents(List<CalendarEvent> calendarEvents) {
        this.calendarEvents = calendarEvents;
    }

    @Override
    public int hashCode() {
        // Only dateUtill feeds the hash; a null label gives (0 + 1) * 31 = 31.
        return ((dateUtill == null ? 0 : dateUtill.hashCode()) + 1) * 31;
    }

    // Two entries are equal when their event dates fall on the same day in the given time zone.
    @Override
    public boolean equals(Object object) {

        if (object == this) return true;
        if (object instanceof DateWiseEvents) {
            Date d1 = ((DateWiseEvents) object).getEventDate();

            // The other object's own timeZone is ignored, and both dates are read in this
            // instance's zone. TimeZone.getTimeZone maps an unknown id to GMT.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
            calendar.setTime(this.getEventDate());

            // Joda turns the instant into a local year, month and day in the zone. In a UTC+5:30
            // zone, 17:00 UTC becomes 22:30 on the same day, while 20:00 UTC becomes 01:30 on the
            // next day, so those two are not equal even though their UTC day matches.
            LocalDateTime localDateTime = new LocalDateTime(new DateTime(this.getEventDate()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(timeZone))));

            calendar.set(Calendar.YEAR, localDateTime.getYear());
            // Joda months run from 1 to 12 and Calendar months from 0 to 11, hence the minus one.
            calendar.set(Calendar.MONTH, localDateTime.getMonthOfYear() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, localDateTime.getDayOfMonth());

            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // HOUR zero together with AM_PM zero puts the time at midnight, so only the day is
            // left to compare.
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.AM_PM, Calendar.AM);

            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeZone(TimeZone.getTimeZone(timeZone));
            calendar1.setTime(d1);

            LocalDateTime localDateTime1 = new LocalDateTime(new DateTime(d1).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(timeZone))));

            calendar1.set(Calendar.YEAR, localDateTime1.getYear());
            calendar1.set(Calendar.MONTH, localDateTime1.getMonthOfYear() - 1);
            calendar1.set(Calendar.DAY_OF_MONTH, localDateTime1.getDayOfMonth());

            calendar1.set(Calendar.MINUTE, 0);
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.MILLISECOND, 0);
            calendar1.set(Calendar.HOUR, 0);
            calendar1.set(Calendar.AM_PM, Calendar.AM);

            // compareTo compares the millisecond instants of the two midnights in the same zone,
            // so zero means the same local day.
            return calendar.compareTo(calendar1) == 0;
        }
        return false;
    }

    public Date getEventDate() {
        return eventDate;
    }

    /**
     * dateUtill is recomputed here, so it and hashCode follow the new date.
     */
    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
        setDateUtill(DateManager.getUIDateNew(eventDate, timeZone));
    }

    public void addEvents(CalendarEvent calendarEvent) {
        this.calendarEvents.add(calendarEvent);
    }

    public String getDateUtill() {
        return dateUtill;
    }

    public void setDateUtill(String dateUtill) {
        this.dateUtill = dateUtill;
    }
}
