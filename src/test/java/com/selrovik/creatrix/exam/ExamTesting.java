/*
 * Holds helpers shared by the exam tests. They build a themed host activity and add fragments to
 * it at once. They build exam-screen intents from a seeded exam allocation. They walk a view tree
 * for its texts or its first matching view, and pop the next started intent.
 */
package com.selrovik.creatrix.exam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.testing.CampusTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** What the exam tests share: a plain host for fragments and views, the extras the exam screens pass on. */
abstract class ExamTesting extends CampusTest {

    /**
     * The theme is set before setup, since an activity's theme has to be in place before it
     * creates its views.
     */
    static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    static <F extends Fragment> F show(AppCompatActivity host, F fragment) {
        // commitNow runs the transaction at once, so the fragment is added by the time it is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The extras ExamFragment passes on to the exam screens, for a seeded exam. */
    Intent examIntent(Class<? extends Activity> screen, String assessmentId) {
        // Looks up the seeded allocation by id. quizId comes from its nested "c_quiz_id.id", and
        // quiz2IdModel is the allocation's JSON run through server.expand.
        JsonObject exam = server.store().byId("examallocations", assessmentId);
        return new Intent(context(), screen)
                .putExtra("quizId", exam.getAsJsonObject("c_quiz_id").get("id").getAsString())
                .putExtra("assessmentId", assessmentId)
                .putExtra("quiz2IdModel", server.expand(exam.toString()));
    }

    /**
     * Walks the tree depth first, adding a TextView's own text before its children's, so the list
     * follows the order of the views.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Tests the root first, then each child subtree in order, and returns null when nothing
     * matches.
     */
    static View first(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    static View find(View root, String text) {
        return first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue. Successive calls
     * therefore return later intents, and null once the queue is empty.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
