/*
 * Robolectric tests of the schedule dashboard's tabs and the Realm store behind them. Each test
 * sets up a user and the chosen types, hosts CalendarDashboard and waits on the shown text, while
 * checking the store through stored and CalendarDataBase. A refresh is triggered through the today
 * tab's menu, and its end is detected by the progress dialog closing, which dialogShowing reports.
 * The incremental read test seeds stored events and a last-updated stamp, then edits the server
 * store so that only later changes should arrive.
 */
package com.selrovik.creatrix.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.database.CalendarDataBase;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.view.CalendarDashboard;
import com.selrovik.creatrix.calendar.view.CalendarDashboardFragment;
import com.selrovik.creatrix.calendar.view.CalendarMonthWeekView;
import com.selrovik.creatrix.support.ui.stickyheaders.SectioningAdapter;

import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.realm.Realm;

/** My schedule: the today, week and month tabs over the local store, refreshed from the server. */
public class ScheduleTest extends CalendarScreens {

    @Test
    public void todayShowsTheChosenTypesOfTheUsersEventsFetchedFromTheServer() {
        schedule("student", "[\"Schedule\",\"Event\"]");
        CalendarDashboard dashboard = host(new CalendarDashboard());
        waitFor(() -> shows(dashboard.getView(), "Physics 101"));
        String today = shown(dashboard.getView());
        assertTrue(today, today.contains("Sports day"));
        assertFalse(today, today.contains("Chemistry 201")); // another user's schedule
        assertFalse(today, today.contains("Founders day")); // a holiday: not chosen
        // Only the user's events are stored: 504, the other user's schedule, never reaches the
        // store.
        assertNotNull(stored("501"));
        assertNull(stored("504"));
    }

    /** The schedule's view taken down and made again, as on a return from the back stack, shows the day again. */
    @Test
    public void theScheduleShowsAgainWhenItsViewIsRebuilt() {
        schedule("student", "[\"Schedule\"]");
        CalendarDashboard dashboard = host(new CalendarDashboard());
        waitFor(() -> shows(dashboard.getView(), "Physics 101"));
        // Detach destroys the fragment's view and attach creates a new one; commitNow makes both
        // happen before the wait, which then checks the rebuilt view.
        dashboard.getParentFragmentManager().beginTransaction().detach(dashboard).commitNow();
        dashboard.getParentFragmentManager().beginTransaction().attach(dashboard).commitNow();
        waitFor(() -> shows(dashboard.getView(), "Physics 101"));
    }

    @Test
    public void forceRefreshReplacesTheStoredEventsWithTheServers() {
        schedule("student", "[\"Schedule\"]");
        CalendarDashboard dashboard = host(new CalendarDashboard());
        waitFor(() -> shows(dashboard.getView(), "Physics 101"));
        // Seeded after the first sync, so this event exists only on the device.
        storeSchedule("999", "Stale lecture", "99", "102");
        today(dashboard).onOptionsItemSelected(new RoboMenuItem(R.id.event_refresh));
        // The wait needs the stale event gone from the store and the dialog closed, so a refresh
        // must drop events the server no longer sends.
        waitFor(() -> shows(dashboard.getView(), "Physics 101") && stored("999") == null && !dialogShowing());
        assertFalse(shown(dashboard.getView()).contains("Stale lecture"));
    }

    @Test
    public void aFailedRefreshEndsAndKeepsTheStoredEvents() {
        schedule("student", "[\"Schedule\"]");
        CalendarDashboard dashboard = host(new CalendarDashboard());
        waitFor(() -> shows(dashboard.getView(), "Physics 101"));
        prefs().setBaseUrl("http://127.0.0.1:1/"); // the server can't be reached
        today(dashboard).onOptionsItemSelected(new RoboMenuItem(R.id.event_refresh));
        // Even on a failed connection the progress dialog must close, and the events stored before
        // stay.
        waitFor(() -> shows(dashboard.getView(), "Physics 101") && !dialogShowing());
        assertNotNull(stored("501"));
    }

    @Test
    public void theNextReadBringsWhatChangedSinceTheStoredStamp() {
        schedule("student", "[\"Schedule\",\"Event\"]");
        storeSchedule("501", "Physics 101", "501", "102");
        storeSchedule("502", "Sports day", "0", "0");
        // The stamp is set to 1, so every server change with a later ts counts as new.
        new CalendarDataBase().setLastUpdatedTime("1"); // the seeded events were read before
        JsonObject gone = new JsonObject();
        gone.addProperty("Id", "502");
        gone.addProperty("ts", 3);
        // A deletion of 502 at ts 3 and a change to 501 at ts 2, both after stamp 1.
        server.store().insert("calendar_deleted", gone);
        JsonObject changed = server.store().find("calendar_events", "Id", "501"); // reassigned, as the swap saves it
        changed.addProperty("EventHandler", "Meera Iyer");
        changed.addProperty("ts", 2);

        CalendarDashboard dashboard = host(new CalendarDashboard());
        waitFor(() -> shows(dashboard.getView(), "Physics 101") && stored("502") == null);
        assertEquals("Meera Iyer", stored("501").getEventHandler());
        // The saved stamp becomes 3, the deletion's ts, the larger of the two changes read, not
        // the change's 2.
        assertEquals("3", new CalendarDataBase().getLastUpdatedTime());
    }

    /** Another zone's schedule view (as after the zone is chosen again) leaves the open list's times in its own zone. */
    @Test
    public void theListsTimesStayInItsZoneWhenAViewOfAnotherZoneIsMade() {
        schedule("student", "[\"Schedule\"]");
        CalendarDashboard dashboard = host(new CalendarDashboard());
        waitFor(() -> shows(dashboard.getView(), "02:30 PM - 03:30 PM")); // 09:00 UTC in Asia/Kolkata
        RecyclerView list = today(dashboard).getView().findViewById(R.id.rv_list);
        // Only the construction of this other-zone view matters; nothing reads the object
        // afterwards.
        new CalendarMonthWeekView(context(), "America/New_York", false, prefs().getTheme());
        ((SectioningAdapter) list.getAdapter()).notifyAllSectionsDataSetChanged();
        // After every section is rebound, the times must still be the ones shown before.
        assertTrue(shown(list), shows(list, "02:30 PM - 03:30 PM"));
    }

    @Test
    public void theSelectorDatesAreThoseOfTheRangesEvents() {
        schedule("student", "[\"Schedule\"]");
        storeSchedule("501", "Physics 101", "501", "102");
        storeSchedule("505", "Physics 102", "505", "102");
        CalendarEvent lastWeeks = stored("505");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Event 505 is moved a week back (7 × 86,400,000 ms), outside the yesterday-to-tomorrow
        // range queried below.
        lastWeeks.setStart(new Date(System.currentTimeMillis() - 7 * 86400_000L));
        realm.insertOrUpdate(lastWeeks);
        realm.commitTransaction();
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -1);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DAY_OF_MONTH, 1);
        List<CalendarEvent> dates = new CalendarDataBase().getSelectorDates(from, to);
        // Only 501, which starts today, falls inside the range.
        assertEquals(1, dates.size());
        assertEquals("501", dates.get(0).getId());
    }

    /**
     * Tab 1 is the today tab; the detail and filter tests use this to deliver their results.
     */
    static CalendarDashboardFragment today(CalendarDashboard dashboard) {
        return tab(dashboard, 1);
    }

    static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False both when no dialog was ever shown and when the latest one has been dismissed.
        return dialog != null && dialog.isShowing();
    }
}
