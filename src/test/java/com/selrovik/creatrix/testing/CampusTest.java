package com.selrovik.creatrix.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.JsonObject;
import com.selrovik.creatrix.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import campusserver.CampusServer;
import campusserver.LoginRoutes;
import io.realm.Realm;

/**
 * Base of the app's tests: the stand-in campus server (one per JVM, as the app keeps hosts it has read in statics),
 * back at its seeded data for each test, and the lookup host pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CampusTest {

    private static CampusServer shared;
    protected CampusServer server;

    /** The device's zone, back after each test (a test may put the device in the user's zone). */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @Before
    public void startServer() throws Exception {
        if (shared == null) {
            shared = new CampusServer().start();
        }
        server = shared;
        server.reset();
        System.setProperty("creatrix.lookup.url", server.url());
    }

    @After
    public void clearLocalStore() throws ReflectiveOperationException {
        // a test ends once what it checks holds, while the app may still work on the server's last answers: that work
        // runs here (until the server has been quiet a moment), not among the next test's start, where Robolectric
        // runs the main thread's queue before an application is set
        long latest = System.currentTimeMillis() + 3000;
        while (!server.quietFor(200) && System.currentTimeMillis() < latest) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        TimeZone.setDefault(deviceZone);
        // Glide takes ViewTarget's tag id once a process (Creatrix sets it); Robolectric starts the Application again
        // for each test in the same JVM, so the "already used" mark goes back after each test
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
        } catch (RuntimeException noStoreYet) {
            // nothing was stored
        }
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected PreferenceManager prefs() {
        return new PreferenceManager(context());
    }

    /** Points the app at the server's institution "demo" with no one signed in. */
    protected PreferenceManager institution() {
        PreferenceManager prefs = prefs();
        prefs.setBaseUrl(server.url());
        prefs.setCollegeCode("demo");
        prefs.setINSTITUTION_NAME("Demo College");
        return prefs;
    }

    /** Signs a seeded user in on the server and stores the session as the sign-in screen does. */
    protected PreferenceManager signIn(String username) {
        PreferenceManager prefs = institution();
        JsonObject user = server.store().find("users", "username", username);
        JsonObject login = LoginRoutes.signIn(server, user, server.tokens().newRefreshToken(user.get("id").getAsString()));
        prefs.setACCESSTOKEN(login.get("accessToken").getAsString());
        prefs.setREFRESHTOKEN(login.get("refreshToken").getAsString());
        prefs.setUID(user.get("id").getAsString());
        prefs.setUSERNAME(username);
        prefs.setROLE(user.get("role").getAsString());
        prefs.setLoggedIn();
        return prefs;
    }

    /** Runs the main looper until the condition holds (background calls post their results to it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(10);
        }
        fail("condition not met in time");
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The message of the newest dialog on screen, or null (none, or one with no message such as a progress). */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null || message.getText().length() == 0 ? null : message.getText().toString();
    }
}
