package com.selrovik.creatrix.userprofile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.testing.CampusTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The profile screens' helpers: a user signed in as the sign-in leaves things, a host, and what a screen shows. */
abstract class ProfileScreens extends CampusTest {

    protected PreferenceManager user(String username) {
        PreferenceManager prefs = signIn(username);
        prefs.setACTIVE_SEMESTER_ID("[\"3\"]");
        prefs.setINTITUTION_ID("1");
        prefs.setIS_TIMEZONE_SHOWN(true);
        return prefs;
    }

    /** Hosts the fragment as MainDashboard does, in an activity with an action bar. */
    protected static AppCompatActivity host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_DarkActionBar);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The texts of the views with this id under root, in order (laid out first, so that lists show their rows). */
    protected static List<String> texts(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View top = root.getRootView();
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 1080, 4000);
        List<String> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<String> found) {
        if (view.getId() == id && view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
