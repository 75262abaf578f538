/*
 * Tests the main dashboard: the side menu each role gets and the screen each entry opens, the
 * header, offline behaviour, notification launches, the settings page with its theme and
 * notification switches, sign-out, and token refresh. open builds MainDashboard and waits for the
 * menu adapter; shown then reports what the last action displayed, either a started Flutter module
 * as F:name or the class of the fragment in the content area, and keeps the started intent in
 * flutter. Several tests rely on that order: the first shown after open consumes the Flutter
 * profile start, and answering it with RESULT_OK puts AppSettings in the content area.
 */
package com.selrovik.creatrix.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.dashboard.adapters.ExpandableListAdapter;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;
import com.selrovik.creatrix.main.modules.dashboard.view.MainDashboard;
import com.selrovik.creatrix.main.modules.logout.view.AppSettings;
import com.selrovik.creatrix.testing.CampusTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.realm.Realm;

/** The dashboard: its menu, the screen each menu id opens, settings and sign-out. */
public class DashboardTest extends CampusTest {

    /**
     * A null intent gives the default launch; the wait covers the menu adapter being set only
     * after the dashboard has loaded it.
     */
    private MainDashboard open(Intent intent) {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class, intent).setup().get();
        ExpandableListView list = dashboard.findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        return dashboard;
    }

    /** What the last menu tap showed: the Flutter module started, else the screen in the content area. */
    private Intent flutter;

    /**
     * getNextStartedActivity consumes the intent, so each start is reported once, and it is kept
     * in flutter for a later receiveResult. Without a start the fragment in the content area is
     * named, or "-" when that area is empty.
     */
    private String shown(MainDashboard dashboard) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        if (started != null) flutter = started;
        if (started != null) return "F:" + started.getStringExtra("FlutterModule");
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_dashboard);
        return fragment == null ? "-" : fragment.getClass().getSimpleName();
    }

    /** Signs in, opens the dashboard and taps each menu entry (a group's children when it has any). */
    private String routes(String username) {
        // The semester id is written to the preferences signIn returns, before the dashboard opens
        // and reads them.
        signIn(username).setACTIVE_SEMESTER_ID("[\"3\"]");
        MainDashboard dashboard = open(null);
        StringBuilder routes = new StringBuilder("default=" + shown(dashboard));
        ExpandableListView list = dashboard.findViewById(R.id.expandableListView);
        ExpandableListAdapter menu = (ExpandableListAdapter) list.getExpandableListAdapter();
        for (int g = 0; g < menu.getGroupCount(); g++) {
            MenuParent group = menu.getGroup(g);
            // A group with children is not tapped itself, only its children are: for faculty this
            // yields ATTENDANCESTUDENTS and ATTENDANCEREPORT with no ATTENDANCE entry, while the
            // student's childless ATTENDANCE group is tapped directly.
            if (group.getChildren().isEmpty()) {
                menu.getGroupView(g, false, null, list).performClick();
                // shown runs after each tap and consumes any started intent, so a Flutter start is
                // credited to that entry alone.
                routes.append(" ").append(group.getId()).append("=").append(shown(dashboard));
            }
            // A childless group has a child count of zero, so this loop adds nothing for it.
            for (int c = 0; c < menu.getChildrenCount(g); c++) {
                menu.getChildView(g, c, false, null, list).performClick();
                routes.append(" ").append(menu.getChild(g, c).getId()).append("=").append(shown(dashboard));
            }
        }
        return routes.toString();
    }

    @Test
    @Config(qualifiers = "large") // the menu keeps EXAMS on tablets only
    public void eachRoleReachesEachNativeMenuScreen() {
        // One string per role checks the order as well as the routes: entries appear in menu
        // order, and F: marks an entry that starts a Flutter module instead of a native fragment.
        assertEquals("default=F:profile PROFILE=UserProfileFragment SCHEDULE=CalendarDashboard ATTENDANCE=StudentAttnPercentage"
                + " MESSAGINGINBOX=MessagesInbox MESSAGINGSENT=MessagesSent LIBRARYCATALOG=LibraryDashboard"
                + " LIBRARYMYBOOKS=Favorites LIBRARYFAVORITES=Favorites LIBRARYHISTORY=LibraryMyBooks"
                + " STAFFDIRECTORY=FacultyDirectory PROGRAMCOURSES=ProgramsAndCourses ASSIGNMENTS=StudentAssignmentList"
                + " ASSESSMENTS=F:Assessments EXAMS=ExamFragmentDashboard DISCUSSION=ActivityWallDashboard MYLEAVES=F:MyLeaves"
                + " SURVEY=F:Survey HELPANDSUPPORT=ActivityWallDashboard SETTINGS=AppSettings", routes("student"));
        assertEquals("default=F:profile PROFILE=UserProfileFragment SCHEDULE=CalendarDashboard"
                + " ATTENDANCESTUDENTS=UnMarkedAttnCourseFragment ATTENDANCEREPORT=FacultyViewStuAttnPercentage"
                + " MESSAGINGINBOX=MessagesInbox MESSAGINGSENT=MessagesSent LIBRARYCATALOG=LibraryDashboard"
                + " LIBRARYMYBOOKS=Favorites LIBRARYFAVORITES=Favorites LIBRARYHISTORY=LibraryMyBooks"
                + " STAFFDIRECTORY=FacultyDirectory STUDENTDIRECTORY=StudentDirectory PROGRAMCOURSES=ProgramsAndCourses"
                + " ASSESSMENTS=AssesmentFacultyDashboard DISCUSSION=ActivityWallDashboard MYLEAVES=F:MyLeaves"
                + " OTHERSLEAVE=OthersLeaves CHARTS=ChartsFragment HELPANDSUPPORT=ChartsFragment SETTINGS=AppSettings",
                routes("faculty"));
        assertEquals("default=F:profile PROFILE=UserProfileFragment SCHEDULE=CalendarDashboard"
                + " ATTENDANCESTUDENTS=StudentAttendanceChart ATTENDANCEFACULTIES=FacultyAttendanceChart"
                + " ATTENDANCEUNMARKED=UnMarkedAttnAll ATTENDANCEREPORT=FacultyViewStuAttnPercentage"
                + " MESSAGINGINBOX=MessagesInbox MESSAGINGSENT=MessagesSent LIBRARY=LibraryDashboard"
                + " STAFFDIRECTORY=FacultyDirectory STUDENTDIRECTORY=StudentDirectory PROGRAMCOURSES=ProgramsAndCourses"
                + " ASSESSMENTS=AssesmentFacultyDashboard DISCUSSION=ActivityWallDashboard MYLEAVES=F:MyLeaves"
                + " OTHERSLEAVE=OthersLeaves INQUIRY=EnquiryCycles REPORTS=ChartsFragment HELPANDSUPPORT=ChartsFragment"
                + " SETTINGS=AppSettings", routes("admin"));
    }

    @Test
    public void headerBackAndTheFlutterProfileResult() {
        // The first name is set on the returned preferences before open, so the header reads it.
        signIn("faculty").setFIRSTNAME("Ravi");
        MainDashboard dashboard = open(null);
        View header = ((com.google.android.material.navigation.NavigationView) dashboard.findViewById(R.id.layout_navigation)).getHeaderView(0);
        assertEquals("Ravi Faculty", ((TextView) header.findViewById(R.id.tvUserName)).getText() + " "
                + ((TextView) header.findViewById(R.id.designation)).getText());
        // This shown consumes the profile start and stores it in flutter, which receiveResult
        // below needs.
        assertEquals("F:profile", shown(dashboard));
        // the Flutter page closed with OK: settings is the default screen of a non-JIS college, where back asks to exit
        shadowOf(dashboard).receiveResult(flutter, Activity.RESULT_OK, null);
        assertEquals("AppSettings", shown(dashboard));
        dashboard.onBackPressed();
        // Back on the settings screen answers with an exit confirmation dialog.
        assertEquals(dashboard.getString(R.string.are_you_sure_want_to_exit), dialogMessage());
    }

    @Test
    public void offlineShowsTheStoredMenuAndTheBanner() {
        signIn("student");
        open(null).finish();
        // The first dashboard opened online stores the menu; with the active network then cleared,
        // the second one has to build its menu from the store, and more than five groups shows the
        // full menu came back.
        shadowOf((android.net.ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainDashboard dashboard = open(null);
        ExpandableListView list = dashboard.findViewById(R.id.expandableListView);
        assertTrue(list.getExpandableListAdapter().getGroupCount() > 5);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.noInternetView).getVisibility());
        LocalBroadcastManager.getInstance(dashboard).sendBroadcast(new Intent("toolbar_event")
                .putExtra("isForInternet", true).putExtra("isConnected", true));
        // Idling delivers the toolbar_event broadcast, whose connected state hides the banner.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dashboard.findViewById(R.id.noInternetView).getVisibility());
    }

    @Test
    public void notificationOpensTheEventDetailOrTheAttendance() {
        signIn("faculty");
        MainDashboard dashboard = open(new Intent().putExtra("from_notification", true).putExtra("id", "5"));
        // Advances the main looper's clock so tasks posted with a delay of up to three seconds
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_dashboard);
        assertEquals("CalendarDashboard", fragment.getClass().getSimpleName());
        assertEquals("CalendarEventDetail", StartTest.next(dashboard));
        // A schedule_id extra instead starts a screen that carries that id.
        dashboard = open(new Intent().putExtra("from_notification", true).putExtra("schedule_id", "9"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent attendance = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("9", attendance.getStringExtra("schedule_id"));
    }

    @Test
    public void profileOpensAgainFromTheMenu() {
        signIn("student");
        MainDashboard dashboard = open(null);
        ExpandableListView list = dashboard.findViewById(R.id.expandableListView);
        ExpandableListAdapter menu = (ExpandableListAdapter) list.getExpandableListAdapter();
        // Opening the profile twice checks that the page fills on a second visit too; the wait
        // looks up the current fragment each time because a new one may replace it.
        for (int visit = 0; visit < 2; visit++) {
            for (int g = 0; g < menu.getGroupCount(); g++) {
                if (menu.getGroup(g).getId().equals("PROFILE")) menu.getGroupView(g, false, null, list).performClick();
            }
            waitFor(() -> {
                View page = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_dashboard).getView();
                TextView city = page == null ? null : page.findViewById(R.id.tv_current_city);
                return city != null && city.isShown() && "Thiruvananthapuram".contentEquals(city.getText());
            });
        }
    }

    /**
     * Consumes the Flutter profile start and answers it with RESULT_OK, leaving AppSettings in the
     * content area; the cast fails if any other fragment is there.
     */
    private AppSettings settings(MainDashboard dashboard) {
        shown(dashboard);
        shadowOf(dashboard).receiveResult(flutter, Activity.RESULT_OK, null);
        shown(dashboard);
        return (AppSettings) dashboard.getSupportFragmentManager().findFragmentById(R.id.content_dashboard);
    }

    @Test
    public void settingsShowTheSessionAndOpenTheirPages() {
        signIn("faculty").setINSTITUTION_NAME("Demo Institute of Technology");
        MainDashboard dashboard = open(null);
        View page = settings(dashboard).getView();
        assertEquals("Demo Institute of Technology|Asia/Kolkata", ((TextView) page.findViewById(R.id.insCode)).getText() + "|"
                + ((TextView) page.findViewById(R.id.tv_timezone)).getText());
        androidx.recyclerview.widget.RecyclerView items = page.findViewById(R.id.rv_setting);
        // A manual measure and a 1000 by 2000 layout make sure the first three setting rows exist
        // as children before they are clicked.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 2000);
        String[] opened = new String[3];
        for (int i = 0; i < 3; i++) {
            items.getChildAt(i).performClick();
            opened[i] = StartTest.next(dashboard);
        }
        assertEquals("ChangePassword SelectSecurityPinType market://details?id=com.selrovik.creatrix", String.join(" ", String.valueOf(opened[0]), opened[1], opened[2]));
        page.findViewById(R.id.txt_terms_cond).performClick();
        assertEquals("TermsAndConditions", StartTest.next(dashboard));
        // notifications off: the reminder job is cancelled
        JobScheduler jobs = (JobScheduler) context().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Exactly one pending job is expected before the switch, so the drop to zero shows that
        // job was cancelled and the preference turned off.
        assertEquals(1, jobs.getAllPendingJobs().size());
        page.findViewById(R.id.notification_switch).performClick();
        assertEquals(0, jobs.getAllPendingJobs().size());
        assertTrue(!prefs().isNotification());
    }

    @Test
    public void settingsValuesReadOnTheWhiteTheme() {
        signIn("faculty");
        View page = settings(open(null)).getView();
        // The values are checked against white because the stored theme is White.
        assertEquals("White", prefs().getTheme());
        for (int id : new int[]{R.id.tv_timezone, R.id.tv_theme}) {
            int color = ((TextView) page.findViewById(id)).getCurrentTextColor();
            // 4.5 is the usual minimum contrast ratio for body text; the hex colour is the failure
            // message.
            assertTrue(Integer.toHexString(color), androidx.core.graphics.ColorUtils.calculateContrast(color, android.graphics.Color.WHITE) >= 4.5);
        }
    }

    @Test
    public void themeChoiceIsStoredAndTheDashboardRestarts() {
        signIn("faculty");
        MainDashboard dashboard = open(null);
        View page = settings(dashboard).getView();
        page.findViewById(R.id.layout_theme).performClick();
        AlertDialog themes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking index 2 in the theme dialog stores Pink and restarts MainDashboard.
        shadowOf(themes.getListView()).performItemClick(2);
        assertEquals("Pink", prefs().getTheme());
        assertEquals("MainDashboard", StartTest.next(dashboard));
    }

    @Test
    public void signOutEndsTheSessionEmptiesTheStoreAndReturnsToSignIn() {
        String access = signIn("student").getACCESSTOKEN();
        android.provider.Settings.Secure.putString(context().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        MainDashboard dashboard = open(null);
        AppSettings settings = settings(dashboard);
        settings.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.logout));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selecting logout first asks for confirmation; the positive button goes on with sign-out.
        assertEquals(dashboard.getString(R.string.are_you_sure_want_to_signout), dialogMessage());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent processing = shadowOf(dashboard).getNextStartedActivity();
        // Confirming starts the Flutter Processing module; its completion is simulated by calling
        // the settings fragment's onActivityResult directly with request code 1001 and RESULT_OK.
        assertEquals("Processing", processing.getStringExtra("FlutterModule"));
        settings.onActivityResult(1001, Activity.RESULT_OK, null);
        waitFor(() -> "AskLogin".equals(StartTest.next(dashboard)));
        // After AskLogin starts, the stored menu rows are gone from Realm, the login flag is
        // cleared, the server no longer maps the old access token to a user, and no jobs are
        // pending.
        assertTrue(Realm.getDefaultInstance().where(MenuParent.class).findAll().isEmpty());
        assertTrue(!prefs().isLoggedIn());
        assertEquals(null, server.tokens().accessUser(access));
        assertEquals(0, ((JobScheduler) context().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().size());
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheMenuStillLoads() {
        String access = signIn("faculty").getACCESSTOKEN();
        // Every access token is expired on the server before opening, so the menu only loads once
        // a refreshed token is used, which replaces the stored one.
        server.expireAccessTokens();
        MainDashboard dashboard = open(null);
        assertTrue(((ExpandableListView) dashboard.findViewById(R.id.expandableListView)).getExpandableListAdapter().getGroupCount() > 5);
        assertTrue(!access.equals(prefs().getACCESSTOKEN()));
    }
}
