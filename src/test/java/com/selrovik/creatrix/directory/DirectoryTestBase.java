package com.selrovik.creatrix.directory;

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

/** The directory's screens as the app shows them, for a signed-in user whose active semester is 3. */
abstract class DirectoryTestBase extends CampusTest {

    protected PreferenceManager signInTo(String username) {
        PreferenceManager prefs = signIn(username);
        prefs.setACTIVE_SEMESTER_ID("[\"3\"]");
        return prefs;
    }

    /** Hosts the fragment in a plain activity with an action bar, as MainDashboard hosts its menu screens. */
    protected static AppCompatActivity host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_DarkActionBar);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The texts of the shown views with this id under root, in order. */
    protected static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<String> found) {
        if (view.getId() == id && view instanceof TextView && view.isShown()) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
