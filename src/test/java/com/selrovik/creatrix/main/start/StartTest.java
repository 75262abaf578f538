/*
 * Drives the app's start-up screens under Robolectric against the in-process server and helpers of
 * the base class (institution, signIn, prefs, server, waitFor). Each test builds a screen, acts on
 * it, then reads the activity or service that screen started through its shadow; next() reduces
 * such an intent to a short class name. signInAs fills and submits the sign-in form, and firstSync
 * chains it into the sync screen while running the message sync service that screen starts. The
 * reminder test puts events straight into Realm with storeEvent and calls the job itself instead
 * of waiting for a schedule.
 */
package com.selrovik.creatrix.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.navigation.NavigationView;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.CalendarTypeDetail;
import com.selrovik.creatrix.calendar.model.EventsType;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;
import com.selrovik.creatrix.main.modules.dashboard.view.MainDashboard;
import com.selrovik.creatrix.main.modules.login.view.AskLogin;
import com.selrovik.creatrix.main.modules.login.view.SplashScreen;
import com.selrovik.creatrix.main.modules.login.view.WaitForSync;
import com.selrovik.creatrix.main.services.JobService6AM;
import com.selrovik.creatrix.message.view.MessageSyncService;
import com.selrovik.creatrix.testing.CampusTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import io.realm.Realm;

/** The app's start: splash routing, sign-in, the first sync and the reminder job. */
public class StartTest extends CampusTest {

    /**
     * Takes and consumes the screen's next started activity. It returns null when there is none,
     * and the data string when the intent names no component. Otherwise it returns the short class
     * name with everything up to the last dot removed, so ".modules.login.view.AskLogin" gives
     * "AskLogin".
     */
    static String next(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // An intent with no component, such as a view intent for a link, is identified by its data
        // instead of a class.
        if (intent == null || intent.getComponent() == null) return intent == null ? null : intent.getDataString();
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void splashRoutesToInstitutionSetupSignInOrDashboard() {
        // The rounds share state and nothing resets it between them. Round 0 has no institution,
        // round 1 adds one, and round 2 adds a signed-in student, so each round expects the next
        // destination.
        String[] expected = {"SetupBaseUrl", "AskLogin", "MainDashboard"};
        for (int i = 0; i < 3; i++) {
            if (i == 1) institution();
            if (i == 2) signIn("student");
            Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            // The splash routes only after the main looper runs; advancing its clock one second
            // runs anything posted with a delay up to that.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(expected[i], next(splash));
        }
    }

    @Test
    public void attendanceIntercomOpensTheStudentsAttendanceWhileTheAppIsShown() {
        signIn("faculty");
        // the manifest's lifecycle-process provider, which Android creates with the process
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        // from a target of 34 Android refuses a receiver of other than system broadcasts registered without
        // RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED; Robolectric checks it when asked
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            // The property is set only while the sign-in screen registers its receiver, and is
            // cleared in finally so later tests run unchecked even if setup throws.
            Robolectric.buildActivity(AskLogin.class).setup();
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
        // Delivered once the main looper idles; the attendance screen should open for schedule
        // "S2".
        context().sendBroadcast(new Intent("attendance_view").putExtra("schedule_id", "S2").putExtra("event_id", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ViewStudentAttendance S2", started.getComponent().getShortClassName().replaceAll(".*\\.", "") + " "
                + started.getStringExtra("schedule_id"));
    }

    /**
     * Sets up the institution first so the form has one to sign in to. It returns right after the
     * click, while the request may still be in flight, so callers wait before asserting.
     */
    private AskLogin signInAs(String username, String password) {
        institution();
        AskLogin screen = Robolectric.buildActivity(AskLogin.class).setup().get();
        ((EditText) screen.findViewById(R.id.username_edit_text)).setText(username);
        ((EditText) screen.findViewById(R.id.password_edit_text)).setText(password);
        screen.findViewById(R.id.login_button).performClick();
        return screen;
    }

    @Test
    public void rightPasswordGoesOnToTheSyncWithTheSession() {
        AskLogin screen = signInAs("faculty", "faculty123");
        // The sign-in answers asynchronously; peeking leaves the started intent in place for
        // next() to consume.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("WaitForSync", next(screen));
        assertTrue(prefs().isLoggedIn());
        // Role and first name come from the server's answer for this user and are saved in prefs.
        assertEquals("faculty|Ravi", prefs().getROLE() + "|" + prefs().getFIRSTNAME());
    }

    /** The drawer's header shows the picture that the sign-in stored for the user, loaded from the server. */
    @Test
    public void navHeaderLoadsTheUsersPicture() {
        AskLogin screen = signInAs("faculty", "faculty123");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The dashboard is built directly; it reads the session and picture left by the sign-in
        // above.
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        ImageView picture = ((NavigationView) dashboard.findViewById(R.id.layout_navigation)).getHeaderView(0).findViewById(R.id.ivUser);
        // Passes once the header image has been replaced by a decoded bitmap loaded from the
        // server.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        AskLogin screen = signInAs("faculty", "nope");
        // The toast text is the message from the server's rejection, and no screen is started.
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, next(screen));
        assertTrue(!prefs().isLoggedIn());
    }

    @Test
    public void linksOpenForgotPasswordInstitutionSetupAndRegistration() {
        // Empty credentials, because only the screen's links are exercised; each click is followed
        // by next(), which consumes that click's intent so the following check sees only its own.
        AskLogin screen = signInAs("", "");
        screen.findViewById(R.id.trouble_sigin_in).performClick();
        assertEquals("ForgetPassword", next(screen));
        screen.findViewById(R.id.instituteName_edit_text).performClick();
        assertEquals("SetupBaseUrl", next(screen));
        screen.findViewById(R.id.registration_form).performClick();
        // Registration opens a Flutter host screen, so it is identified by its "FlutterModule"
        // extra, not by its class.
        Intent flutter = shadowOf(screen).getNextStartedActivity();
        assertEquals("Registration", flutter.getStringExtra("FlutterModule"));
    }

    /** Signs in through the sign-in screen, then runs the sync screen; the test plays the message sync service. */
    private Activity firstSync(String username) {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // the device is where the user is: it syncs its years
        AskLogin login = signInAs(username, username + "123");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The sync screen is given the exact intent the sign-in started, so it gets whatever the
        // sign-in put in that intent.
        Activity sync = Robolectric.buildActivity(WaitForSync.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Robolectric does not run started services by itself. Each poll runs the message sync
        // service if the sync screen has asked for it, and polling stops once the sync screen
        // starts its next screen.
        waitFor(() -> {
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) Robolectric.buildService(MessageSyncService.class, service).create().startCommand(0, 1);
            return shadowOf(sync).peekNextStartedActivity() != null;
        });
        return sync;
    }

    /**
     * Reads every stored object of the class from the default Realm and maps each through name;
     * the class is raw, so callers cast inside name.
     */
    private static List<String> stored(Class cls, java.util.function.Function<Object, String> name) {
        List<?> all = Realm.getDefaultInstance().where(cls).findAll();
        return all.stream().map(name).collect(Collectors.toList());
    }

    @Test
    public void firstSyncStoresTheMenuEventTypesAndCalendarThenOpensTheDashboard() {
        Activity sync = firstSync("faculty");
        assertEquals("MainDashboard", next(sync));
        List<String> menus = stored(MenuParent.class, m -> ((MenuParent) m).getId());
        // The list is the failure message, so a mismatch shows which menu ids were stored.
        assertTrue(menus.toString(), menus.contains("SCHEDULE") && menus.contains("MESSAGING") && menus.contains("CHARTS"));
        assertTrue(!menus.contains("INQUIRY"));
        assertTrue(prefs().getIsScheduleAttendance());
        assertTrue(!stored(EventsType.class, t -> ((EventsType) t).getName()).isEmpty());
        assertTrue(!stored(CalendarEvent.class, e -> ((CalendarEvent) e).getId()).isEmpty());
    }

    @Test
    public void anInstitutionWithoutEventTypesStillSyncsOnToTheDashboard() {
        // The server's event-type collection is emptied before the sign-in, so the sync gets no
        // types at all.
        server.store().all("calendar_event_types").clear();
        assertEquals("MainDashboard", next(firstSync("faculty")));
    }

    @Test
    public void jisCollegeSyncsItsOwnMenuForm() {
        // Setting the college code on the institution changes which menu form the sync receives
        // for this user.
        institution().setCollegeCode("jis");
        Activity sync = firstSync("jisstudent");
        assertEquals("MainDashboard", next(sync));
        List<String> menus = stored(MenuParent.class, m -> ((MenuParent) m).getId());
        assertTrue(menus.toString(), menus.contains("ASSIGNMENTS") && !menus.contains("SURVEY"));
    }

    /**
     * Stores an event starting minutesFromNow from now and lasting an hour, with schedule id "S"
     * plus the id: id "2" gives "S2". insertOrUpdate replaces an event stored earlier with the
     * same id.
     */
    private static void storeEvent(String id, String type, int minutesFromNow) {
        CalendarEvent event = new CalendarEvent();
        event.setId(id);
        event.setTitle("Event " + id);
        event.setCalendarType(type);
        event.setStart(new Date(System.currentTimeMillis() + minutesFromNow * 60000L));
        event.setEnd(new Date(System.currentTimeMillis() + (minutesFromNow + 60) * 60000L));
        CalendarTypeDetail detail = new CalendarTypeDetail();
        detail.setScheduleId("S" + id);
        event.setCalendarTypeDetails(detail);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(event);
        realm.commitTransaction();
    }

    @Test
    public void reminderJobPostsStartsAtAndTakeAttendanceFromTodaysEvents() {
        signIn("faculty");
        // the job reads the events of the user's day: the user lives where it is now midday, so that the events of 20
        // minutes ago and 10 minutes on are today at any hour (in India not from 23:50 to 00:20)
        prefs().setTIMEZONE(String.format("GMT%+03d:00", 12 - LocalTime.now(ZoneOffset.UTC).getHour()));
        // Both types are selected, so the job should consider the Schedule and the Event kinds.
        prefs().putSelectedEventFilter("[\"Schedule\",\"Event\"]");
        // Event 1 starts in 10 minutes, event 2 started 20 minutes ago, and event 3 starts in two
        // hours; only the first two are expected to notify.
        storeEvent("1", "Event", 10);
        storeEvent("2", "Schedule", -20);
        storeEvent("3", "Event", 120);
        JobService6AM job = Robolectric.buildService(JobService6AM.class).create().get();
        // Called directly with null parameters instead of through the job scheduler.
        job.onStartJob(null);
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly two notifications are expected, so event 3, two hours out, must post none.
        waitFor(() -> shadowOf(manager).size() == 2);
        // Sorted by text, so "Reminder…" (event 2, the past schedule) comes before "Your
        // schedule…" (event 1, the coming event).
        List<String> texts = shadowOf(manager).getAllNotifications().stream()
                .map(n -> n.extras.getString(Notification.EXTRA_TEXT)).sorted().collect(Collectors.toList());
        assertTrue(texts.toString(), texts.get(0).startsWith("Reminder to take attendance for Event 2"));
        assertTrue(texts.toString(), texts.get(1).startsWith("Your schedule for Event 1 starts at"));
        // from a target of 31 Android refuses a PendingIntent that says neither FLAG_IMMUTABLE nor FLAG_MUTABLE
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            assertTrue(context().getApplicationInfo().targetSdkVersion < 31
                    || (shadowOf(n.contentIntent).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) != 0);
        }
        // Notifications are taken here in the manager's order, so this may be either kind; the
        // attendance reminder carries "schedule_id" and the other carries "id".
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertNotNull(tap.getStringExtra(tap.hasExtra("id") ? "id" : "schedule_id"));
    }
}
