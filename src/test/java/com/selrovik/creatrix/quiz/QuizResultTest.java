package com.selrovik.creatrix.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.quiz.quizresult.QuizResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A user's quiz result: the totals and each question marked Right, Wrong or Unattended. */
public class QuizResultTest extends QuizTest {

    private QuizResultActivity open(String quizId, String userId, String from) {
        return Robolectric.buildActivity(QuizResultActivity.class, extras(QuizResultActivity.class, "quizId", quizId,
                "userId", userId, "maxMarks", "10", "from", from, "quizName", "Algebra basics")).setup().get();
    }

    @Test
    public void theStudentSeesTheirMarksAndEachAnswer() {
        signIn("student");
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
        server.store().insert("quiz_submissions", JsonParser.parseString("{\"allocationId\":\"E501\",\"quizId\":\"Q1\","
                + "\"userId\":\"101\",\"answers\":[{\"c_question_bank_id\":\"QB1\",\"c_answer\":\"A2\"},"
                + "{\"c_question_bank_id\":\"QB3\",\"c_answer\":\"hundred\"}]}").getAsJsonObject());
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
}
