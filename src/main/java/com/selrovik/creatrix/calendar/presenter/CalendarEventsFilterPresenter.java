/*
 * Thin wrapper that reads every event type from a CalendarDataBase it creates itself. The view
 * contract is only stored, so the dashboard presenter builds one with a null view just to read the
 * types for its request parameters.
 */
package com.selrovik.creatrix.calendar.presenter;

import com.selrovik.creatrix.calendar.database.CalendarDataBase;
import com.selrovik.creatrix.calendar.database.ICalendarDatabase;
import com.selrovik.creatrix.calendar.model.EventsType;

import java.util.List;

public class CalendarEventsFilterPresenter {
    private final String TAG = CalendarEventsFilterPresenter.class.getSimpleName();
    private ICalendarDatabase mDataBase;
    private CalendarEventsFilterContract mViewContract;

    public CalendarEventsFilterPresenter(CalendarEventsFilterContract viewContract) {
        mDataBase = new CalendarDataBase();
        mViewContract = viewContract;
    }


    /**
     * Returns what the database gives, with no filtering or caching.
     */
    public List<EventsType> getAllEventTypes() {
        return mDataBase.getAllEventTypes();
    }
}
