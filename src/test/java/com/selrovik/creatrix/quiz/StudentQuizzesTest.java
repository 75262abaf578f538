/*
 * Tests the student's quiz list, the result screens and the background sender. showList signs in
 * as a student, hosts StudentQuizFragment, asks it to load and waits for its four rows. status
 * reads a row's take_quiz text, which names the quiz's state. Other tests first seed Realm or the
 * server store to create an offline-pending or a submitted but unpublished quiz. They also open
 * QuizResultActivity in student or faculty view and start SendQuizDataJobService with job
 * parameters built by reflection.
 */
package com.selrovik.creatrix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.Intent;
import android.os.PersistableBundle;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline;
import com.selrovik.creatrix.quiz.data.model.QuizOfflineStates;
import com.selrovik.creatrix.quiz.quizresult.QuizResultActivity;
import com.selrovik.creatrix.quiz.student.quizentry.QuizEntryActivity;
import com.selrovik.creatrix.quiz.student.quizentry.SendQuizDataJobService;
import com.selrovik.creatrix.quiz.student.quizzes.StudentQuizFragment;
import io.realm.Realm;
import io.realm.RealmList;
import java.lang.reflect.Constructor;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The student's "Quiz" tab and results: statuses, opening a quiz or its result, sending answers offline or in the background. */
public class StudentQuizzesTest extends QuizTest {

    private RecyclerView list;

    private StudentQuizFragment showList() {
        signIn("student");
        StudentQuizFragment fragment = host(new StudentQuizFragment());
        list = fragment.requireView().findViewById(R.id.rvList);
        // The load is started explicitly, and the wait then holds until all four seeded quizzes
        // have rows.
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
        // The seeded quizzes cover an open quiz, a completed one and an expired one; the expired
        // one has no score, and the question count comes from the quiz.
        assertEquals("Take Quiz", status("Algebra basics"));
        assertEquals("Completed", status("Loops warm-up"));
        assertEquals("Expired", status("Loops retake"));
        assertEquals("Score - N/A", text(row(list, R.id.quiz_name, "Loops retake"), R.id.quiz_score));
        assertEquals("4 Question", text(row(list, R.id.quiz_name, "Algebra basics"), R.id.no_of_questions));

        // Clicking an open quiz starts QuizEntryActivity with its quiz id and its allocation id.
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
        // Saved state for Q2 is flagged to send, as after answering offline; the list shows it as
        // Not Submitted, and confirming its click posts the stored answer and clears the flag.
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
        // Realm accepts writes only inside a transaction.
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
        // An empty submission on the unpublished E501 scores 0 and blocks viewing results until
        // the allocation is published.
        submitted("E501", "Q1");
        StudentQuizFragment fragment = showList();
        assertEquals("Not Published", status("Algebra basics"));
        assertEquals("Score - 0", text(row(list, R.id.quiz_name, "Algebra basics"), R.id.quiz_score));
        row(list, R.id.quiz_name, "Algebra basics").performClick();
        assertEquals("Quiz is not yet published, You cannot view results now.", dialogMessage());
        assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());

        // Publishing is set directly in the store, and the list is loaded again so it shows the
        // new state.
        server.store().byId("quiz_allocations", "E501").addProperty("c_publish", "1");
        showList();
        assertNotNull(row(list, R.id.quiz_name, "Algebra basics"));
        assertEquals("Completed", status("Algebra basics"));
    }


    private QuizResultActivity open(String quizId, String userId, String from) {
        return Robolectric.buildActivity(QuizResultActivity.class, extras(QuizResultActivity.class, "quizId", quizId,
                "userId", userId, "maxMarks", "10", "from", from, "quizName", "Algebra basics")).setup().get();
    }

    @Test
    public void theStudentSeesTheirMarksAndEachAnswer() {
        signIn("student");
        // In the student view the profile area is hidden and only the student's own marks and
        // answers appear.
        QuizResultActivity screen = open("Q3", "101", "student");
        RecyclerView answers = screen.findViewById(R.id.recycler_view);
        waitFor(() -> rows(answers).size() == 1);
        assertEquals("1 Questions out of 1 Completed", text(screen.getWindow().getDecorView(), R.id.attained_status));
        assertEquals("1.00", text(screen.getWindow().getDecorView(), R.id.mark_obtained));
        assertEquals(View.GONE, screen.findViewById(R.id.profile).getVisibility());
        assertEquals("Algebra basics", text(screen.getWindow().getDecorView(), R.id.quiz_name));
        View row = rows(answers).get(0);
        assertEquals("do-while", text(row, R.id.answer));
        assertEquals("Right", text(row, R.id.answer_status));
        String shown = shadowOf((WebView) row.findViewById(R.id.question)).getLastLoadDataWithBaseURL().data;
        assertEquals(true, shown.contains("Which loop runs at least once?"));
    }

    @Test
    public void theFacultySeesTheStudentWithWrongAndUnattendedAnswers() {
        signIn("faculty");
        // QB1 is answered wrongly, the second question is skipped and QB3 is right, so rows read
        // Wrong, Unattended, Right, with 2 of 4 completed for 1.00 mark.
        submitted("E501", "Q1", "QB1:A2", "QB3:hundred");
        QuizResultActivity screen = open("Q1", "101", "faculty");
        RecyclerView answers = screen.findViewById(R.id.recycler_view);
        waitFor(() -> rows(answers).size() == 4);
        View root = screen.getWindow().getDecorView();
        assertEquals("Asha Rao", text(root, R.id.student_name));
        assertEquals("2 Questions out of 4 Completed", text(root, R.id.attained_status));
        assertEquals("1.00", text(root, R.id.mark_obtained));
        assertEquals("Wrong", text(rows(answers).get(0), R.id.answer_status));
        assertEquals("Unattended", text(rows(answers).get(1), R.id.answer_status));
        assertEquals("Right", text(rows(answers).get(2), R.id.answer_status));
    }


    /** Job parameters as the system hands them: only the extras are set. */
    private static JobParameters params(PersistableBundle extras) throws Exception {
        // Uses a declared constructor that takes a PersistableBundle, the last one found if
        // several do. Other arguments keep null, false or 0 by type, so only the extras carry
        // meaning.
        Constructor<?> constructor = null;
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            if (java.util.Arrays.asList(c.getParameterTypes()).contains(PersistableBundle.class)) constructor = c;
        }
        Object[] args = new Object[constructor.getParameterCount()];
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (types[i] == PersistableBundle.class) args[i] = extras;
            else if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == int.class) args[i] = 0;
        }
        // The constructor is not public, so it is made accessible before the call.
        constructor.setAccessible(true);
        return (JobParameters) constructor.newInstance(args);
    }

    @Test
    public void theJobPostsTheQuizAndSaysSo() throws Exception {
        signIn("student");
        PersistableBundle extras = new PersistableBundle();
        // PostData holds the answers the job posts, Id is the quiz id and assessmentId the
        // allocation the submission is filed under.
        extras.putString("PostData", "{\"quizquestion\":{\"quizanswer\":[{\"c_question_bank_id\":\"QB5\",\"c_answer\":\"A7\"}]}}");
        extras.putString("Id", "Q2");
        extras.putString("assessmentId", "E502");
        SendQuizDataJobService service = Robolectric.buildService(SendQuizDataJobService.class).create().get();
        // onStartJob is called directly; the post finishes asynchronously, so the test waits for
        // the toast before checking the store.
        service.onStartJob(params(extras));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Quiz Sent to the Server in Background", ShadowToast.getTextOfLatestToast());
        assertEquals("A7", submission("E502", "101").getAsJsonArray("answers").get(0).getAsJsonObject().get("c_answer").getAsString());
    }
}
