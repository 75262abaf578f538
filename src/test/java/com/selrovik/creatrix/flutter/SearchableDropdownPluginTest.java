/*
 * Checks the searchable_dropdown channel on the engine of a plain FlutterActivity, with none of
 * the app's screens involved. The channel answers getPlatformVersion with "Android " followed by
 * the release and answers openDropdown with null. Once the activity is destroyed, the channel
 * stops accepting calls.
 */
package com.selrovik.creatrix.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.selrovik.creatrix.testing.CampusTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

/** The searchable_dropdown plugin, registered with every Flutter engine the app starts; the test plays the Dart side. */
public class SearchableDropdownPluginTest extends CampusTest {

    @Test
    public void answersThePlatformVersionWhileTheEngineLives() {
        ActivityController<FlutterActivity> screen = Robolectric.buildActivity(FlutterActivity.class).setup();
        DartExecutor dart = screen.get().getFlutterEngine().getDartExecutor();
        List<Object> replies = new ArrayList<>();
        // Both calls must be delivered, and their replies are kept in order.
        assertTrue(dart.receive("searchable_dropdown", new MethodCall("getPlatformVersion", null), replies::add));
        assertTrue(dart.receive("searchable_dropdown", new MethodCall("openDropdown", null), replies::add));
        assertEquals(Arrays.asList("Android " + Build.VERSION.RELEASE, null), replies);
        screen.destroy();
        // After destroy, receive reports that no handler took the call.
        assertFalse(dart.receive("searchable_dropdown", new MethodCall("getPlatformVersion", null), replies::add));
    }
}
