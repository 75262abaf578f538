/*
 * Shows calendar events as a pull-to-refresh list with sticky date headers, inflated from
 * month_week. A CalendarBinder drives loading: attaching the view, or pulling down, starts the
 * spinner and asks the binder to refresh, and the results arrive through updateEvents.
 * updateEvents hands the events to EventsAdapter and shows or hides the empty-data panel.
 * EventsAdapter reports back the dates that have events and its grouped date list; these are
 * cached so goToDate can work out the list position of a day. setBinder and
 * setCalendarEventListener must both be called before the view is attached, because the refresh
 * and click callbacks use those fields without null checks.
 */
package com.selrovik.creatrix.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.adapters.EventsAdapter;
import com.selrovik.creatrix.calendar.adapters.FoldingCellRecyclerAdapter;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.DateWiseEvents;
import com.selrovik.creatrix.calendar.model.EventClickListener;
import com.selrovik.creatrix.calendar.model.EventListData;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.ui.stickyheaders.StickyHeaderLayoutManager;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class CalendarMonthWeekView extends LinearLayout {
    private String TAG = CalendarMonthWeekView.class.getSimpleName();

    private FoldingCellRecyclerAdapter adapter;

    private EventClickListener calendarEventListener;

    private SwipeRefreshLayout loadmore_parent;

    private LinearLayout noData;

    private SwipeRefreshLayout.OnRefreshListener refresher;

    private RecyclerView rv_list;

    private CalendarBinder calendarBinder;

    private EventsAdapter eventsAdapter;

    /**
     * Cached copies of EventsAdapter's grouped list and event dates, filled by processedData.
     * goToDate reads them, and while they are empty it always scrolls to the top.
     */
    private List<DateWiseEvents> _eventsList = new ArrayList<>();
    private HashSet<CalendarDay> _dates = new HashSet<>();

    /**
     * Zone ID passed to both adapters and used by goToDate to turn an instant into a local day.
     * Only the four-argument constructor sets it, together with isToday and theme.
     */
    private String timeZone = "";

    private boolean isToday = false;

    private String theme = "";

    /**
     * With this constructor timeZone, isToday and theme keep their defaults of empty, false and
     * empty.
     */
    public CalendarMonthWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppLog.info("MonthWeekView", "costructor");
        init(context);
    }

    /**
     * Behaves the same as the two-argument constructor.
     */
    public CalendarMonthWeekView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppLog.info("MonthWeekView", "costructor");
        init(context);
    }

    public CalendarMonthWeekView(Context context, String timeZone, boolean isToday, String theme) {
        super(context);
        AppLog.info("MonthWeekView", "costructor");
        // The fields are assigned before init because init passes them to the EventsAdapter it
        // creates. Setting them afterwards would leave that adapter with the defaults.
        this.timeZone = timeZone;
        this.isToday = isToday;
        this.theme = theme;
        init(context);
    }

    private void init(Context context) {
        AppLog.info("MonthWeekView", "init");
        LayoutInflater inflater;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached directly to this LinearLayout, so the findViewById calls below
        // find its children.
        inflater.inflate(R.layout.month_week, this, true);
        this.loadmore_parent = findViewById(R.id.loadmore_parent);
        this.noData = findViewById(R.id.noData);
        this.loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Shared by pull-to-refresh and onAttachedToWindow. It shows the spinner first, then asks
        // the binder to reload. The spinner stops when EventsAdapter calls cancelLoading or when
        // hideProgress is called.
        this.refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showProgress();
                calendarBinder.refresh(true);
            }
        };
        this.loadmore_parent.setOnRefreshListener(refresher);

        rv_list = findViewById(R.id.rv_list);

        // Item clicks are forwarded to calendarEventListener, and the adapter's processed data is
        // cached for goToDate. The swap and setLoading callbacks do nothing here.
        eventsAdapter = new EventsAdapter(new EventClickListener() {
            @Override
            public void goToDetail(String eventId) {
                calendarEventListener.goToDetail(eventId);
            }

            @Override
            public void onClickSwapTo(String eventId) {

            }

            @Override
            public void setLoading() {

            }

            @Override
            public void cancelLoading() {
                loadmore_parent.setRefreshing(false);
            }

            @Override
            public void setCalendarEvents(HashSet<CalendarDay> _dates) {
                calendarBinder.setCalendarEvents(_dates);
            }

            @Override
            public void processedData(HashSet<CalendarDay> _dates, List<DateWiseEvents> eventsList) {
                CalendarMonthWeekView.this._dates = _dates;
                _eventsList = eventsList;
            }
        }, this.timeZone, this.isToday, this.theme);

        // This folding-cell adapter is not set on rv_list. goToDate and clear call it, and
        // updateEvents and goToDate check it for null before doing anything.
        adapter = new FoldingCellRecyclerAdapter(timeZone);
        adapter.addEventListener(new EventClickListener() {
            @Override
            public void onClickSwapTo(String string) {
                calendarEventListener.onClickSwapTo(string);
            }

            @Override
            public void goToDetail(String data) {
                calendarEventListener.goToDetail(data);
            }

            @Override
            public void setCalendarEvents(HashSet<CalendarDay> _dates) {
                calendarBinder.setCalendarEvents(_dates);
            }

            @Override
            public void setLoading() {

            }

            @Override
            public void cancelLoading() {

            }

            @Override
            public void processedData(HashSet<CalendarDay> _dates, List<DateWiseEvents> eventsList) {

            }
        });

        // The sticky-header layout manager keeps date headers pinned while the events under them
        // scroll.
        rv_list.setLayoutManager(new StickyHeaderLayoutManager());
        rv_list.setAdapter(eventsAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach starts a full load, so detaching and re-attaching the view reloads the
        // events.
        refresher.onRefresh();
    }

    public void showProgress() {
        if (this.loadmore_parent != null) {
            this.loadmore_parent.setRefreshing(true);
        }
    }

    public void hideProgress() {
        if (this.loadmore_parent != null) {
            this.loadmore_parent.setRefreshing(false);
        }
    }

    protected void showEmptyMessage() {
        if (this.noData != null) {
            this.noData.setVisibility(VISIBLE);
        }
    }

    protected void cancelEmptyMessage() {
        if (this.noData != null) {
            this.noData.setVisibility(GONE);
        }
    }

    /**
     * Logs the events as JSON and hands them to EventsAdapter. It then shows the empty panel when
     * the list has no items. events must not be null, because its size is read in every case.
     */
    public void updateEvents(List<CalendarEvent> events) {
        if (adapter != null) {
            EventListData eventListData = new EventListData();
            eventListData.setEvents(events);
            AppLog.info(TAG, new Gson().toJson(eventListData));
            eventsAdapter.updateEvents(events);
        }

        if (events.size() == 0) {
            showEmptyMessage();
        } else {
            cancelEmptyMessage();
        }
    }

    public void goToDate(Calendar calendar) {
        if (adapter != null) {
            // adapter.goToDate receives the caller's original calendar, since that calendar is
            // rewritten just below. Its result is only logged.
            AppLog.info("GOTO", "" + adapter.goToDate(calendar));
            if (rv_list != null) {
                // Moves the instant into the configured zone and takes the local date there. An
                // evening time in one zone can therefore fall on the next day in timeZone.
                DateTime dt = new DateTime(calendar.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(timeZone)));
                LocalDateTime localDate = new LocalDateTime(dt);

                // clear() first resets every field, so the result is midnight of that local date
                // in timeZone. This changes the Calendar object the caller passed in.
                calendar.clear();
                calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
                calendar.set(Calendar.YEAR, localDate.getYear());
                calendar.set(Calendar.MONTH, (localDate.getMonthOfYear() - 1));
                calendar.set(Calendar.DAY_OF_MONTH, localDate.getDayOfMonth());

                CalendarDay date = CalendarDay.from(calendar);
                int datePosition = 0;
                // A day with no events leaves datePosition at 0, which scrolls to the top. A day
                // that is in _dates but not found in _eventsList also gets index 0.
                if (_dates.contains(date)) {
                    DateWiseEvents _date = new DateWiseEvents(calendar.getTime(), timeZone);
                    int dateIndex = 0;
                    if (_eventsList.contains(_date)) {
                        dateIndex = _eventsList.indexOf(_date);
                    }
                    int events = 0;

                    // each date header precedes its events in the list
                    for (int i = 0; i < (dateIndex); i++) {
                        events += _eventsList.get(i).getCalendarEvents().size();
                    }
                    // The position counts one header for each earlier date plus all of that date's
                    // events. With event counts [2, 3, 1] and the target at index 2, the headers
                    // sit at rows 0, 3 and 7, so datePosition is 2 + 5 = 7.
                    datePosition = dateIndex + events;
                }
                // Total row count: all events plus one header per date. For [2, 3, 1] this is 6 +
                // 3 = 9.
                int allEvents = 0;
                for (DateWiseEvents event : _eventsList) {
                    allEvents += event.getCalendarEvents().size();
                }
                allEvents += _eventsList.size();

                // Stopping the current fling first keeps it from carrying the list past the target
                // row.
                rv_list.stopScroll();
                // Caps the target at the total row count, so a position beyond the list scrolls to
                // allEvents instead.
                if (allEvents >= datePosition) {
                    rv_list.getLayoutManager().scrollToPosition(datePosition);
                } else if (allEvents <= datePosition) {
                    rv_list.getLayoutManager().scrollToPosition(allEvents);
                }
            }
        }
    }

    /**
     * Clears only the folding-cell adapter. EventsAdapter and the cached dates are left as they
     * are.
     */
    public void clear() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    public void setBinder(CalendarBinder binder) {
        this.calendarBinder = binder;
    }

    public void setCalendarEventListener(EventClickListener eventListener) {
        this.calendarEventListener = eventListener;
    }
}
