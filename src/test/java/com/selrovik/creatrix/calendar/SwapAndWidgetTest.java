/*
 * Robolectric tests of the faculty swap screen and the home-screen calendar widget.
 * CalendarSwapEvent is built with an event id, and with the faculty list as a data extra or
 * without it; without it the screen loads the list itself, and confirming saves the choice to the
 * server and finishes with result 124. For an event the server no longer has, each call is
 * refused, the progress dialog closes and the screen stays open. The widget test checks the
 * manifest entries, then drives the service's RemoteViewsFactory against the stored event.
 */
package com.selrovik.creatrix.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.view.CalendarSwapEvent;
import com.selrovik.creatrix.calendar.widgets.CalendarWidget;
import com.selrovik.creatrix.calendar.widgets.CalendarWidgetService;

import campusserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Reassigning a schedule's faculty (CalendarSwapEvent) and the home-screen schedule widget. */
public class SwapAndWidgetTest extends CalendarScreens {

    @Test
    public void swapOpenedWithoutItsListLoadsItAndSavesTheChosenFaculty() {
        schedule("hod", "[\"Schedule\"]");
        storeSchedule("501", "Physics 101", "501", "102");
        CalendarSwapEvent swap = Robolectric.buildActivity(CalendarSwapEvent.class,
                new Intent().putExtra("id", "501")).setup().get();
        ListView faculty = swap.findViewById(R.id.assignToList);
        // The adapter is set only once the list has loaded, so the wait checks for the adapter
        // before it counts the three faculty.
        waitFor(() -> faculty.getAdapter() != null && faculty.getAdapter().getCount() == 3);
        shadowOf(faculty).populateItems();
        assertTrue(faculty.isItemChecked(0)); // the schedule's faculty now
        shadowOf(faculty).performItemClick(1);
        swap.findViewById(R.id.assignToConfirm).performClick();
        waitFor(swap::isFinishing);
        // A successful save finishes the screen with result 124, and the server event gets the
        // second faculty's id and name.
        assertEquals(124, shadowOf(swap).getResultCode());
        JsonObject event = server.store().find("calendar_events", "Id", "501");
        assertEquals("104", event.getAsJsonObject("CalendarTypeDetails").get("FacultyId").getAsString());
        assertEquals("Meera Iyer", event.get("EventHandler").getAsString());
    }

    @Test
    public void aFacultyListTheServerRefusesEndsTheProgress() {
        schedule("hod", "[\"Schedule\"]");
        storeSchedule("505", "Physics 102", "505", "102"); // a schedule the server no longer has: 400
        CalendarSwapEvent swap = Robolectric.buildActivity(CalendarSwapEvent.class,
                new Intent().putExtra("id", "505")).setup().get();
        // The list load fails, the progress dialog closes, and the screen does not finish.
        waitFor(() -> !ScheduleTest.dialogShowing());
        assertFalse(swap.isFinishing());
    }

    @Test
    public void aSwapTheServerRefusesEndsTheProgressAndKeepsTheScreen() {
        schedule("hod", "[\"Schedule\"]");
        storeSchedule("505", "Physics 102", "505", "102"); // a schedule the server no longer has: 400
        // The faculty list comes as the data extra, so the screen skips its own load and the
        // failure comes from the save.
        String list = Store.array(server.store().all("calendar_faculty")).toString();
        CalendarSwapEvent swap = Robolectric.buildActivity(CalendarSwapEvent.class,
                new Intent().putExtra("id", "505").putExtra("data", list)).setup().get();
        ListView faculty = swap.findViewById(R.id.assignToList);
        shadowOf(faculty).populateItems();
        shadowOf(faculty).performItemClick(1);
        swap.findViewById(R.id.assignToConfirm).performClick();
        // The progress dialog is already showing straight after the click, before the refused save
        // has answered.
        assertTrue(ScheduleTest.dialogShowing());
        waitFor(() -> !ScheduleTest.dialogShowing());
        assertFalse(swap.isFinishing());
    }

    @Test
    public void widgetIsRegisteredAndListsTodaysEventsOfTheChosenTypes() throws Exception {
        schedule("student", "[\"Schedule\"]");
        storeSchedule("501", "Physics 101", "501", "102");
        PackageManager pm = context().getPackageManager();
        // The widget receiver must carry the appwidget provider metadata key.
        assertTrue(pm.getReceiverInfo(new ComponentName(context(), CalendarWidget.class), PackageManager.GET_META_DATA)
                .metaData.containsKey("android.appwidget.provider"));
        // The service must require BIND_REMOTEVIEWS, the permission the widget host binds with.
        assertEquals(Manifest.permission.BIND_REMOTEVIEWS,
                pm.getServiceInfo(new ComponentName(context(), CalendarWidgetService.class), 0).permission);

        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(CalendarWidgetService.class)
                .onGetViewFactory(new Intent());
        // The factory is driven as a widget host drives it: onDataSetChanged loads the rows before
        // getCount and getViewAt are read.
        rows.onDataSetChanged();
        assertEquals(1, rows.getCount());
        // apply inflates the RemoteViews into a real view so the row's title can be read.
        TextView title = rows.getViewAt(0).apply(context(), new FrameLayout(context())).findViewById(R.id.widget_event_title);
        assertEquals("Physics 101", title.getText().toString());
    }
}
