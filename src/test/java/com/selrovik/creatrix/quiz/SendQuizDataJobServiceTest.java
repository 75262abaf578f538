package com.selrovik.creatrix.quiz;

import static org.junit.Assert.assertEquals;

import android.app.job.JobParameters;
import android.os.PersistableBundle;

import com.selrovik.creatrix.quiz.student.quizentry.SendQuizDataJobService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

/** The background job that posts a quiz's answers it is handed in its extras. */
public class SendQuizDataJobServiceTest extends QuizTest {

    /** Job parameters as the system hands them: only the extras are set. */
    private static JobParameters params(PersistableBundle extras) throws Exception {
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
        constructor.setAccessible(true);
        return (JobParameters) constructor.newInstance(args);
    }

    @Test
    public void theJobPostsTheQuizAndSaysSo() throws Exception {
        signIn("student");
        PersistableBundle extras = new PersistableBundle();
        extras.putString("PostData", "{\"quizquestion\":{\"quizanswer\":[{\"c_question_bank_id\":\"QB5\",\"c_answer\":\"A7\"}]}}");
        extras.putString("Id", "Q2");
        extras.putString("assessmentId", "E502");
        SendQuizDataJobService service = Robolectric.buildService(SendQuizDataJobService.class).create().get();
        service.onStartJob(params(extras));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Quiz Sent to the Server in Background", ShadowToast.getTextOfLatestToast());
        assertEquals("A7", submission("E502", "101").getAsJsonArray("answers").get(0).getAsJsonObject().get("c_answer").getAsString());
    }
}
