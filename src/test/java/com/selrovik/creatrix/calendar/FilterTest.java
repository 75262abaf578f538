/*
 * Robolectric tests of the event type filter. CalendarEventFilter is built on its own, its list
 * items are toggled, and Apply finishes it with result 125 after storing the chosen types in the
 * preferences as a JSON array in list order. The dashboard does not receive that result by itself
 * here, so each test passes it to a tab's onActivityResult and then waits for the lists to change.
 * Apply with no type checked is refused with a toast, and the screen stays open.
 */
package com.selrovik.creatrix.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.view.CalendarDashboard;
import com.selrovik.creatrix.calendar.view.CalendarDashboardFragment;
import com.selrovik.creatrix.calendar.view.CalendarEventFilter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Filtering the schedule by event type (CalendarEventFilter, started for result 123, answering 125). */
public class FilterTest extends CalendarScreens {

    @Test
    public void choosingATypeShowsItsEventsOnTheSchedule() {
        schedule("student", "[\"Schedule\"]");
        CalendarDashboard dashboard = host(new CalendarDashboard());
        waitFor(() -> shows(dashboard.getView(), "Physics 101"));
        // Sports day is an Event, a type not yet chosen, so it must be absent before filtering.
        assertFalse(shown(dashboard.getView()).contains("Sports day"));

        CalendarEventFilter filter = Robolectric.buildActivity(CalendarEventFilter.class).setup().get();
        ListView types = filter.findViewById(R.id.filterList);
        shadowOf(types).performItemClick(1); // Event
        filter.findViewById(R.id.filterApply).performClick();
        // Apply finishes at once. The stored filter lists Schedule then Event, the list's order,
        // not the order the types were clicked in.
        assertTrue(filter.isFinishing());
        assertEquals(125, shadowOf(filter).getResultCode());
        assertEquals("[\"Schedule\",\"Event\"]", prefs().getSelectedEventFilter());

        // Passing 125 with REQUEST_SWAP is enough for the tab to read again with the new filter.
        ScheduleTest.today(dashboard).onActivityResult(CalendarDashboardFragment.REQUEST_SWAP, 125, null);
        waitFor(() -> shows(dashboard.getView(), "Sports day"));
    }

    @Test
    public void aFilterAppliedFromOneTabReloadsTheOthersWhenChosen() {
        schedule("student", "[\"Schedule\",\"Event\"]");
        CalendarDashboard dashboard = host(new CalendarDashboard());
        waitFor(() -> shows(dashboard.getView(), "Sports day"));
        CalendarDashboardFragment month = tab(dashboard, 3);
        RecyclerView week = tab(dashboard, 2).getView().findViewById(R.id.rv_list);
        waitFor(() -> shows(week, "Physics 101"));
        // The week count with both types chosen, kept as the baseline that the filtered count is
        // compared with.
        int both = week.getAdapter().getItemCount();
        TabLayout tabs = dashboard.getView().findViewById(R.id.calendarTabs);
        tabs.getTabAt(1).select(); // each tab once: the first load's reloads are done
        tabs.getTabAt(2).select();

        CalendarEventFilter filter = Robolectric.buildActivity(CalendarEventFilter.class).setup().get();
        shadowOf((ListView) filter.findViewById(R.id.filterList)).performItemClick(1); // Event off
        filter.findViewById(R.id.filterApply).performClick();
        // Only the month tab receives the result; the week tab must pick up the changed filter
        // when it is chosen again.
        month.onActivityResult(CalendarDashboardFragment.REQUEST_SWAP, 125, null);
        tabs.getTabAt(1).select();
        // One row fewer than the baseline, with Physics 101 still shown, means only the Event row
        // was dropped.
        waitFor(() -> shows(week, "Physics 101") && week.getAdapter().getItemCount() == both - 1); // Sports day gone
    }

    @Test
    public void noTypeChosenIsRefusedAndSelectAllChoosesEvery() {
        schedule("student", "[\"Schedule\"]");
        CalendarEventFilter filter = Robolectric.buildActivity(CalendarEventFilter.class).setup().get();
        ListView types = filter.findViewById(R.id.filterList);
        shadowOf(types).performItemClick(0); // Schedule off
        filter.findViewById(R.id.filterApply).performClick();
        // Unchecking the only chosen type leaves none, so Apply shows this toast and does not
        // finish.
        assertEquals("Please select at least one", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());

        filter.findViewById(R.id.filterSelectAll).performClick();
        filter.findViewById(R.id.filterApply).performClick();
        // Select all checks every type, and the stored array follows list order: Schedule, Event,
        // Holiday.
        assertEquals("[\"Schedule\",\"Event\",\"Holiday\"]", prefs().getSelectedEventFilter());
    }
}
