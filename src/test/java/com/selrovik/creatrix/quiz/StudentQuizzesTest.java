package com.selrovik.creatrix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline;
import com.selrovik.creatrix.quiz.data.model.QuizOfflineStates;
import com.selrovik.creatrix.quiz.quizresult.QuizResultActivity;
import com.selrovik.creatrix.quiz.student.quizentry.QuizEntryActivity;
import com.selrovik.creatrix.quiz.student.quizzes.StudentQuizFragment;

import org.junit.Test;

import io.realm.Realm;
import io.realm.RealmList;

/** The student's "Quiz" tab: the list with statuses, opening a quiz or its result, sending one answered offline. */
public class StudentQuizzesTest extends QuizTest {

    private RecyclerView list;

    private StudentQuizFragment showList() {
        signIn("student");
        StudentQuizFragment fragment = host(new StudentQuizFragment());
        list = fragment.requireView().findViewById(R.id.rvList);
        fragment.getQuizzes();
        waitFor(() -> rows(list).size() == 4);
        return fragment;
    }

    private String status(String quizName) {
        return text(row(list, R.id.quiz_name, quizName), R.id.take_quiz);
    }

    @Test
    public void myQuizzesShowTheirStatusAndOpenTheQuizOrItsResult() {
        StudentQuizFragment fragment = showList();
        assertEquals("Take Quiz", status("Algebra basics"));
        assertEquals("Completed", status("Loops warm-up"));
        assertEquals("Expired", status("Loops retake"));
        assertEquals("Score - N/A", text(row(list, R.id.quiz_name, "Loops retake"), R.id.quiz_score));
        assertEquals("4 Question", text(row(list, R.id.quiz_name, "Algebra basics"), R.id.no_of_questions));

        row(list, R.id.quiz_name, "Algebra basics").performClick();
        Intent take = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(QuizEntryActivity.class.getName(), take.getComponent().getClassName());
        assertEquals("Q1", take.getStringExtra("quizId"));
        assertEquals("E501", take.getStringExtra("assessmentId"));

        row(list, R.id.quiz_name, "Loops warm-up").performClick();
        Intent result = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("101", result.getStringExtra("userId"));
    }

    @Test
    public void aQuizAnsweredOfflineIsSentFromTheList() {
        QuizOfflineStates state = new QuizOfflineStates();
        state.setQuizId("Q2");
        state.setAssessmentId("E502");
        state.setSendToServer(true);
        QuizAnswerPostOffline answer = new QuizAnswerPostOffline();
        answer.setC_question_bank_id("QB5");
        answer.setC_answer("A7");
        state.setQuizAnswerPostOffline(new RealmList<>());
        state.getQuizAnswerPostOffline().add(answer);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(state);
        realm.commitTransaction();

        showList();
        assertEquals("Not Submitted", status("Arrays quick check"));
        row(list, R.id.quiz_name, "Arrays quick check").performClick();
        confirmDialog();
        waitFor(() -> submission("E502", "101") != null);
        waitFor(() -> !stored("Q2").getSendToServer());
        assertEquals("A7", submission("E502", "101").getAsJsonArray("answers").get(0).getAsJsonObject().get("c_answer").getAsString());
        assertFalse("Not Submitted".equals(status("Arrays quick check")));
    }

    @Test
    public void publishingTurnsASubmittedQuizIntoCompleted() {
        signIn("student");
        server.store().insert("quiz_submissions", com.google.gson.JsonParser.parseString(
                "{\"allocationId\":\"E501\",\"quizId\":\"Q1\",\"userId\":\"101\",\"answers\":[]}").getAsJsonObject());
        showList();
        assertEquals("Take Quiz", status("Algebra basics"));
        assertEquals("Score - 0", text(row(list, R.id.quiz_name, "Algebra basics"), R.id.quiz_score));

        server.store().byId("quiz_allocations", "E501").addProperty("c_publish", "1");
        showList();
        assertNotNull(row(list, R.id.quiz_name, "Algebra basics"));
        assertEquals("Completed", status("Algebra basics"));
    }
}
