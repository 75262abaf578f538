/*
 * onDataSetChanged works out today's start and end in the preference time zone and reads the
 * chosen type names from preferences. It then asks CalendarDataBase for the matching events, and
 * the callback refills the shared events list. getCount and getViewAt read that list, one
 * calendar_widget_row per event, with the row's position as its id.
 */
package com.selrovik.creatrix.calendar.widgets;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.gson.Gson;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.database.CalendarDataBase;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The rows of the home-screen schedule widget: today's events of the chosen types from the local store, each as
 * its title and its from-to time.
 */
public class CalendarWidgetDataProvider implements RemoteViewsService.RemoteViewsFactory {

    private final Context context;
    private final PreferenceManager preferenceManager;
    /**
     * Replaced in full on each refresh and emptied in onDestroy.
     */
    private final List<CalendarEvent> events = new ArrayList<>();

    public CalendarWidgetDataProvider(Context context, Intent intent) {
        this.context = context;
        this.preferenceManager = new PreferenceManager(context);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        TimeZone zone = TimeZone.getTimeZone(preferenceManager.getTIMEZONE());
        Calendar from = Calendar.getInstance(zone);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        // The copy keeps the same day; with the clock set to 23:59:59 and milliseconds left at 0,
        // the day runs from 00:00:00.000 to 23:59:59.000.
        Calendar to = (Calendar) from.clone();
        to.set(Calendar.HOUR_OF_DAY, 23);
        to.set(Calendar.MINUTE, 59);
        to.set(Calendar.SECOND, 59);
        // The same JSON array of type names that the event filter screen saves.
        List<String> types = Arrays.asList(new Gson().fromJson(preferenceManager.getSelectedEventFilter(), String[].class));
        new CalendarDataBase().getEvents(from, to, types, list -> {
            events.clear();
            if (list != null) events.addAll(list);
        });
    }

    @Override
    public void onDestroy() {
        events.clear();
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        CalendarEvent event = events.get(position);
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.calendar_widget_row);
        row.setTextViewText(R.id.widget_event_title, event.getTitle());
        row.setTextViewText(R.id.widget_event_time, event.getFromToTime(preferenceManager.getTIMEZONE()));
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the widget host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, which is why hasStableIds answers false.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
