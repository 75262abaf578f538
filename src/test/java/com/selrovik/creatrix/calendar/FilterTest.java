package com.selrovik.creatrix.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.view.CalendarDashboard;
import com.selrovik.creatrix.calendar.view.CalendarDashboardFragment;
import com.selrovik.creatrix.calendar.view.CalendarEventFilter;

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
        assertFalse(shown(dashboard.getView()).contains("Sports day"));

        CalendarEventFilter filter = Robolectric.buildActivity(CalendarEventFilter.class).setup().get();
        ListView types = filter.findViewById(R.id.filterList);
        shadowOf(types).performItemClick(1); // Event
        filter.findViewById(R.id.filterApply).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(125, shadowOf(filter).getResultCode());
        assertEquals("[\"Schedule\",\"Event\"]", prefs().getSelectedEventFilter());

        ScheduleTest.today(dashboard).onActivityResult(CalendarDashboardFragment.REQUEST_SWAP, 125, null);
        waitFor(() -> shows(dashboard.getView(), "Sports day"));
    }

    @Test
    public void noTypeChosenIsRefusedAndSelectAllChoosesEvery() {
        schedule("student", "[\"Schedule\"]");
        CalendarEventFilter filter = Robolectric.buildActivity(CalendarEventFilter.class).setup().get();
        ListView types = filter.findViewById(R.id.filterList);
        shadowOf(types).performItemClick(0); // Schedule off
        filter.findViewById(R.id.filterApply).performClick();
        assertEquals("Please select at least one", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());

        filter.findViewById(R.id.filterSelectAll).performClick();
        filter.findViewById(R.id.filterApply).performClick();
        assertEquals("[\"Schedule\",\"Event\",\"Holiday\"]", prefs().getSelectedEventFilter());
    }
}
