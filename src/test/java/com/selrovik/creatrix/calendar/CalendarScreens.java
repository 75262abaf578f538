package com.selrovik.creatrix.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.CalendarTypeDetail;
import com.selrovik.creatrix.calendar.model.EventsType;
import com.selrovik.creatrix.calendar.view.CalendarDashboard;
import com.selrovik.creatrix.calendar.view.CalendarDashboardFragment;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.testing.CampusTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;

import io.realm.Realm;

/** The schedule tests' helpers: a signed-in user with the event types the sign-in sync stores, and what a screen shows. */
public abstract class CalendarScreens extends CampusTest {

    /** Signs the user in as the sign-in and its sync leave things: semester, institution, time zone, event types. */
    protected PreferenceManager schedule(String username, String chosenTypes) {
        PreferenceManager prefs = signIn(username);
        prefs.setACTIVE_SEMESTER_ID("[\"3\"]");
        prefs.setINTITUTION_ID("1");
        prefs.setTIMEZONE(server.store().find("users", "username", username).get("timezone").getAsString());
        TimeZone.setDefault(TimeZone.getTimeZone(prefs.getTIMEZONE())); // the device is where the user is: it syncs its years
        prefs.setIS_TIMEZONE_SHOWN(true);
        prefs.putSelectedEventFilter(chosenTypes);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (String name : new String[]{"Schedule", "Event", "Holiday"}) {
            EventsType type = new EventsType();
            type.setId(name);
            type.setName(name);
            realm.insertOrUpdate(type);
        }
        realm.commitTransaction();
        return prefs;
    }

    /** A schedule of today, stored locally as the sync stores it. */
    protected static void storeSchedule(String id, String title, String scheduleId, String facultyId) {
        CalendarEvent event = new CalendarEvent();
        event.setId(id);
        event.setTitle(title);
        event.setCalendarType("Schedule");
        event.setStart(new Date());
        event.setEnd(new Date(System.currentTimeMillis() + 3600_000));
        CalendarTypeDetail details = new CalendarTypeDetail();
        details.setScheduleId(scheduleId);
        details.setFacultyId(facultyId);
        event.setCalendarTypeDetails(details);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(event);
        realm.commitTransaction();
    }

    /** Hosts the fragment as MainDashboard does, in an activity with an action bar. */
    protected static <F extends Fragment> F host(F fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The schedule's tab of the mode (1 today, 2 week, 3 month). */
    protected static CalendarDashboardFragment tab(CalendarDashboard dashboard, int mode) {
        for (Fragment f : dashboard.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("Mode") == mode) return (CalendarDashboardFragment) f;
        }
        throw new AssertionError("no tab " + mode);
    }

    /** Every text shown under the view, "|"-separated. */
    protected static String shown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    /** Whether the view shows the text, letting the screen's timers (its delayed reloads) run. */
    protected static boolean shows(View view, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return shown(view).contains(text);
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) return;
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    protected static CalendarEvent stored(String id) {
        return Realm.getDefaultInstance().where(CalendarEvent.class).equalTo("Id", id).findFirst();
    }
}
