/*
 * Shared helpers for the quiz tests, on top of CampusTest. They host fragments, lay out and read
 * list rows, and confirm alert dialogs. They also shape quiz JSON for the entry screen, seed and
 * find submissions in the server store, and read a quiz's saved state from Realm.
 */
package com.selrovik.creatrix.quiz;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.quiz.data.model.QuizOfflineStates;
import com.selrovik.creatrix.testing.CampusTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/** Quiz screens against the stand-in server: view, dialog and store helpers. */
public abstract class QuizTest extends CampusTest {

    /** Hosts the fragment in a plain activity, as its tab host would. */
    protected static <F extends Fragment> F host(F fragment) {
        // Each call builds a fresh plain activity; commitNow attaches the fragment at once, so its
        // view exists when the fragment is returned.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Lays the view tree out at a phone's size, so lists create their rows. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    protected static List<View> rows(RecyclerView list) {
        // The whole tree is laid out first, because a RecyclerView has children only for rows it
        // has laid out.
        layout(list.getRootView());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row whose view id shows the text. */
    protected static View row(RecyclerView list, int id, String shown) {
        // Returns the first row whose text matches, or null when none does, which waitFor callers
        // read as "not yet".
        for (View row : rows(list)) if (shown.equals(text(row, id))) return row;
        return null;
    }

    protected static void confirmDialog() {
        // Waits until the latest dialog is a showing AlertDialog, then clicks its positive button;
        // a dialog of any other type never satisfies the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The quiz model its list row hands to the quiz screen (c_quiz_id of the allocation). */
    protected String quizModel(String quizId) {
        // deepCopy leaves the store's quiz untouched while the questions are dropped and their
        // count is added as a string.
        JsonObject quiz = server.store().byId("quiz_quizzes", quizId).deepCopy();
        quiz.addProperty("c_no_of_questions", String.valueOf(quiz.getAsJsonArray("questions").size()));
        quiz.remove("questions");
        return quiz.toString();
    }

    /** Stores a student's submission as the server keeps one; answers as "question:answer" pairs. */
    protected void submitted(String allocationId, String quizId, String... answers) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String a : answers) {
            JsonObject answer = new JsonObject();
            // Each pair is split at colons, with part 0 the question bank id and part 1 the
            // answer, so "QB2:A3,A5" becomes question QB2 with answer A3,A5. With no pairs, the
            // answer list is empty.
            answer.addProperty("c_question_bank_id", a.split(":")[0]);
            answer.addProperty("c_answer", a.split(":")[1]);
            list.add(answer);
        }
        JsonObject s = new JsonObject();
        s.addProperty("allocationId", allocationId);
        s.addProperty("quizId", quizId);
        // Submissions are always filed under user 101, the student id the other tests check.
        s.addProperty("userId", "101");
        s.add("answers", list);
        server.store().insert("quiz_submissions", s);
    }

    protected JsonObject submission(String allocationId, String userId) {
        // Returns the first submission for the allocation made by userId, or null if there is
        // none.
        for (JsonObject s : server.store().findAll("quiz_submissions", "allocationId", allocationId)) {
            if (userId.equals(s.get("userId").getAsString())) return s;
        }
        return null;
    }

    protected static QuizOfflineStates stored(String quizId) {
        Realm realm = Realm.getDefaultInstance();
        QuizOfflineStates state = realm.where(QuizOfflineStates.class).equalTo("quizId", quizId).findFirst();
        // copyFromRealm returns an unmanaged copy for the test to read; the result is null when
        // the quiz has no saved state.
        return state == null ? null : realm.copyFromRealm(state);
    }

    protected static Intent extras(Class<?> screen, String... pairs) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        Bundle bundle = new Bundle();
        // pairs alternates key and value, and every value is put as a string; an odd count makes
        // the last key's value read past the array end.
        for (int i = 0; i < pairs.length; i += 2) bundle.putString(pairs[i], pairs[i + 1]);
        return intent.putExtras(bundle);
    }
}
