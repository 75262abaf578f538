/*
 * Hosts the student and faculty dashboards and their schedule and faculty attendance tabs for
 * seeded users, then reads names, tab titles, timeline rows and chart bars once the server's data
 * has been drawn. `schedule()` prepares what a sign-in would leave behind: the stored event
 * filter, the user's time zone and the event types in Realm. The base class's after-test step
 * restores the time zone and empties Realm, so each test begins without them. Within one test
 * Realm is not cleared, which the test that opens the schedule twice depends on.
 */
package com.selrovik.creatrix.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.tabs.TabLayout;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.model.EventsType;
import com.selrovik.creatrix.calendar.view.CalendarEventDetail;
import com.selrovik.creatrix.userprofile.userdashboard.facultyattendance.FacultyAttendanceFragment;
import com.selrovik.creatrix.userprofile.userdashboard.facultydashboard.FacultyDashboardFragment;
import com.selrovik.creatrix.userprofile.userdashboard.schedule.ScheduleFragment;
import com.selrovik.creatrix.userprofile.userdashboard.studentdashboard.StudentDashboardFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.realm.Realm;

/** The student and faculty dashboards: the profile header and tabs, today's schedule, a teacher's classes of the day. */
public class DashboardsTest extends ProfileScreens {

    private static List<String> tabs(View root) {
        TabLayout tabs = root.findViewById(R.id.my_profile_tabs);
        List<String> titles = new ArrayList<>();
        // Titles are collected in tab order, so comparing whole lists checks both which tabs
        // appear and their order.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    @Test
    public void studentDashboardShowsTheProfileHeaderOverScheduleAndAttendance() {
        user("student");
        View root = host(new StudentDashboardFragment()).findViewById(android.R.id.content);
        waitFor(() -> text(root, R.id.tv_user_name).equals("Asha Rao"));
        assertEquals("student@demo.edu", text(root, R.id.tv_user_role));
        assertEquals(List.of("Schedule", "Attendance"), tabs(root));
    }

    @Test
    public void facultyDashboardAddsPendingLessons() {
        user("faculty");
        View root = host(new FacultyDashboardFragment()).findViewById(android.R.id.content);
        waitFor(() -> text(root, R.id.tv_user_name).equals("Ravi Menon"));
        // The faculty dashboard has the student's two tabs plus a third one.
        assertEquals(List.of("Schedule", "Attendance", "Pending Lessons"), tabs(root));
    }

    /** Opens the schedule of a student whose sign-in sync stored the event types, once today's two events are listed. */
    private AppCompatActivity schedule() {
        user("student").putAllSelectedEventFilter("[\"Schedule\",\"Event\",\"Holiday\"]"); // as the sign-in sync stores them
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // the device is where the user is: it syncs its years
        // The event types are written to Realm in one transaction before the fragment is hosted,
        // so the names in the stored filter match stored types.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (String name : new String[]{"Schedule", "Event", "Holiday"}) {
            EventsType type = new EventsType();
            type.setId(name);
            type.setName(name);
            // Using `insertOrUpdate` with the name as id lets `schedule()` run twice in one test
            // without duplicating the types.
            realm.insertOrUpdate(type);
        }
        realm.commitTransaction();
        AppCompatActivity screen = host(new ScheduleFragment());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Two titles means both of today's events have been bound, so callers can read the list
        // right away.
        waitFor(() -> texts(list, R.id.text_timeline_title).size() == 2);
        return screen;
    }

    @Test
    public void scheduleShowsTodaysEventsOnATimelineAndOpensOne() {
        AppCompatActivity screen = schedule();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(List.of("Physics 101", "Sports day"), texts(list, R.id.text_timeline_title));
        assertEquals(List.of("Schedule", "Event"), texts(list, R.id.calendar_type));
        // Kolkata is UTC+5:30, so 09:00 + 5:30 = 14:30, which is shown in 12-hour form.
        assertEquals("02:30 PM - 03:30 PM", texts(list, R.id.text_timeline_date).get(0)); // 09:00 UTC in the user's time zone
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CalendarEventDetail.class.getName(), detail.getComponent().getClassName());
        // The detail screen is told which event to show by the string extra `id`.
        assertEquals("501", detail.getStringExtra("id"));
    }

    @Test
    public void anEventWithoutATypeIsListedWithAnEmptyLabel() {
        // The server's stored event is changed before `schedule()` fetches it, so the second event
        // arrives with a blank type and is still listed.
        server.store().find("calendar_events", "Id", "502").addProperty("Type", "");
        AppCompatActivity screen = schedule();
        assertEquals(List.of("Schedule", ""), texts(screen.findViewById(R.id.recyclerView), R.id.calendar_type));
    }

    @Test
    public void scheduleOpenedAgainListsTheEventsItStored() {
        schedule();
        // The second call hosts a new fragment while Realm still holds the first call's events, so
        // the list is built from stored rows.
        AppCompatActivity again = schedule(); // the server has nothing newer than the first answer
        assertEquals(List.of("Physics 101", "Sports day"), texts(again.findViewById(R.id.recyclerView), R.id.text_timeline_title));
        // `noData` stays gone because the stored events fill the list.
        assertEquals(View.GONE, again.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void facultyAttendanceTabChartsTheMarkedClassesOfTheChosenDay() {
        user("faculty");
        View root = host(new FacultyAttendanceFragment()).findViewById(android.R.id.content);
        BarChart chart = root.findViewById(R.id.bar_chart);
        waitFor(() -> root.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        assertNull(chart.getData()); // today's classes are not marked yet

        // Yesterday is computed in the user's zone so that the picker date matches the day the
        // server's records fall on.
        Calendar yesterday = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        root.findViewById(R.id.edit_bar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // Confirming the picker triggers a new fetch for that day; the chart's data being non-null
        // marks its arrival.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> chart.getData() != null);
        // The header formats the chosen day as a two-digit day, a short English month name and a
        // four-digit year.
        assertEquals(String.format(Locale.ENGLISH, "Student Report (%1$td %1$tb %1$tY)", yesterday), text(root, R.id.tv_date));
        List<String> bars = new ArrayList<>();
        for (int i = 0; i < chart.getData().getDataSetCount(); i++) {
            BarDataSet set = (BarDataSet) chart.getData().getDataSetByIndex(i);
            // Each data set is flattened into "label count" entries in data set order; the cast to
            // int drops any fraction of the bar value.
            for (BarEntry entry : set.getValues()) bars.add(set.getLabel() + " " + (int) entry.getY());
        }
        assertEquals(List.of("Present 3", "Absent 1", "Late 1"), bars);
    }
}
