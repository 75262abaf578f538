/*
 * Drives FlutterWidgetsActivity from the Dart end of its engine. Each test opens the screen with
 * Intent extras. It then either reads what the screen sent on a channel, through sentOn, or
 * delivers a method call on "androidDisableNativeBack" through receive and collects the replies.
 * The tests cover the initial route, the session JSON sent on "token", the calendar screen that
 * attendance starts, the result codes of the navigation calls, the answers to the photo permission
 * check, and how the back key is passed on. Where the screen posts work with a delay, the test
 * advances the main looper by 200 ms before reading what was sent.
 */
package com.selrovik.creatrix.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;
import com.selrovik.creatrix.testing.CampusTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StringCodec;
import io.realm.Realm;
import io.realm.RealmList;

/**
 * A Flutter screen (FlutterWidgetsActivity) as the menu opens it; the test plays the Dart side.
 */
public class FlutterScreenTest extends CampusTest {
    /**
     * setup() creates, starts and resumes the activity, so its Flutter engine and Dart executor
     * exist by the time it is returned.
     */
    private static FlutterActivity open(Intent extras) {
        return Robolectric.buildActivity(FlutterWidgetsActivity.class, extras).setup().get();
    }

    private static DartExecutor dart(FlutterActivity screen) {
        return screen.getFlutterEngine().getDartExecutor();
    }

    /** The Dart side calls a method on "androidDisableNativeBack"; the replies the screen gave. */
    private static List<Object> call(FlutterActivity screen, String method, Object arguments) {
        // A reply that comes later, such as one that waits on a permission result, lands in this
        // same list after call returns.
        List<Object> replies = new ArrayList<>();
        // The assertion requires receive to report the call as delivered to a handler on that
        // channel.
        assertTrue(dart(screen).receive("androidDisableNativeBack", new MethodCall(method, arguments), replies::add));
        return replies;
    }

    private static void after200ms() {
        // This advances the paused main looper by 200 ms of clock time, so messages the screen
        // posts with a delay run before the test reads the channels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void opensAtTheModuleAndSendsTheSessionWithTheMenusChildren() throws Exception {
        signIn("faculty").setCollegeCode("demo");
        // The screen looks up the children of the menu it is given. Storing ACADEMIC with one
        // child in the default Realm gives it exactly one item to send.
        MenuChildren child = new MenuChildren();
        child.setId("ACADEMICPROGRAMS");
        child.setLabel("Programs");
        MenuParent parent = new MenuParent();
        parent.setId("ACADEMIC");
        parent.setChildren(new RealmList<>());
        parent.getChildren().add(child);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(parent);
        realm.commitTransaction();
        FlutterActivity screen = open(new Intent().putExtra("FlutterModule", "Academic").putExtra("MenuId", "ACADEMIC")
                .putExtra("label", "Academics"));
        // The FlutterModule extra becomes the engine's initial route.
        assertEquals("Academic", dart(screen).getInitialRoute());
        after200ms();
        List<Object> sent = dart(screen).sentOn("token");
        // The first message on "token" is a UTF-8 string, decoded with StringCodec and parsed as a
        // JSON object.
        JSONObject session = new JSONObject(StringCodec.INSTANCE.decodeMessage((ByteBuffer) sent.get(0)));
        assertEquals(prefs().getACCESSTOKEN(), session.getString("token"));
        // Seven session fields are joined with "|" so that one assertion checks them all. The
        // module name and the label come from the intent extras.
        assertEquals(server.url() + "|102|faculty|white|Academic|Academics|Asia/Kolkata", session.getString("baseurl") + "|"
                + session.getString("id") + "|" + session.getString("role") + "|" + session.getString("theme") + "|"
                + session.getString("moduleName") + "|" + session.getString("label") + "|" + session.getString("timezone"));
        // "menu" holds a JSON array as a string. Each child appears in it as id and name, taken
        // from the child's id and label.
        JSONObject item = new JSONArray(session.getString("menu")).getJSONObject(0);
        assertEquals("ACADEMICPROGRAMS Programs", item.getString("id") + " " + item.getString("name"));
    }

    @Test
    public void attendanceOpensTheEventDetailOfTheCollege() {
        signIn("faculty");
        FlutterActivity screen = open(new Intent().putExtra("FlutterModule", "MyMeeting"));
        // The extra "id" carries scheduleId. The target class depends on the college code at the
        // moment of the call: with "Otago" set afterwards, the same call starts
        // CalendarEventDetailNew.
        call(screen, "attendance", Collections.singletonMap("scheduleId", "77"));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.selrovik.creatrix.calendar.view.CalendarEventDetail", detail.getComponent().getClassName());
        assertEquals("77", detail.getStringExtra("id"));
        prefs().setCollegeCode("Otago");
        call(screen, "attendance", Collections.singletonMap("scheduleId", "78"));
        assertEquals("com.selrovik.creatrix.calendar.view.CalendarEventDetailNew",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void navigationCallsCloseTheScreenWithTheResultsTheMenuReads() {
        signIn("student");
        // Pairs a method name with the result code it must leave. 0 is Activity.RESULT_CANCELED
        // and -1 is RESULT_OK.
        String[][] cases = {{"back", "0"}, {"menu", "-1"}, {"logout", "-1"}, {"profile_reload", "-1"}, {"profile", "0"}};
        for (String[] c : cases) {
            // Each case needs a new screen, because every call finishes the one it reaches.
            FlutterActivity screen = open(new Intent().putExtra("FlutterModule", "Dashboard"));
            call(screen, c[0], null);
            assertTrue(c[0], screen.isFinishing());
            assertEquals(c[0], Integer.parseInt(c[1]), shadowOf(screen).getResultCode());
        }
    }

    @Test
    public void photoPermissionIsAskedOnceAndAnswered() {
        signIn("student");
        FlutterActivity screen = open(new Intent().putExtra("FlutterModule", "profile"));
        // The first call requests WRITE_EXTERNAL_STORAGE and does not reply yet. Its single reply,
        // "1", arrives only when the denial comes back with request code 100.
        List<Object> replies = call(screen, "hasPhotosAndGetPermission", null);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList("1"), replies);
        // After the denial, a second call answers "2" straight away. Once the permission is
        // granted, the answer is "0".
        assertEquals(Collections.singletonList("2"), call(screen, "hasPhotosAndGetPermission", null));
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(Collections.singletonList("0"), call(screen, "hasPhotosAndGetPermission", null));
        call(screen, "openSettings", null);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // A method name the screen does not handle still gets exactly one reply, null.
        assertEquals(Collections.singletonList(null), call(screen, "unknown", null));
    }

    @Test
    public void backKeyAsksTheFlutterPageToGoBack() {
        signIn("student");
        FlutterActivity screen = open(new Intent().putExtra("FlutterModule", "Lms"));
        // The back key does not close the screen. After the 200 ms delay it sends
        // "flutterPageBack" with the argument back=true on the same channel.
        screen.onBackPressed();
        after200ms();
        MethodCall back = (MethodCall) dart(screen).sentOn("androidDisableNativeBack").get(0);
        assertEquals("flutterPageBack {\"back\":true}", back.method + " " + back.arguments);
    }
}
