// Stand-in campus server: online exams (the student's exam list, a question paper, submitting answers). Quizzes
// share the question and submit endpoints: ids that are not an online exam's go on to QuizRoutes (so this registers first).
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExamRoutes {
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static void register(CampusServer server) {
        server.route("GET", "/api/v1/examallocation/assessment/examallocation\\[c_type\\]/onlineexam/examallocation\\[c_course_id\\]/all",
                ExamRoutes::list);
        server.route("GET", "/api/v1/quizquestion/{id}", ExamRoutes::questions);
        server.route("POST", "/api/v1/quiz/submit/{quizId}/assessment/{allocationId}", ExamRoutes::submit);
    }

    /**
     * The signed-in student's exams → {examallocation:{c_onlineexam:{c_upcoming, c_finished}}}: an exam is finished once
     * the student submitted it (c_completed "1", with c_studentDetails.c_marks_obtained) or its end has passed ("0").
     */
    static Res list(Req req) throws ParseException {
        JsonArray upcoming = new JsonArray();
        JsonArray finished = new JsonArray();
        for (JsonObject exam : req.store().all("examallocations")) {
            if (!allocated(exam, req.userId())) continue;
            JsonObject row = exam.deepCopy();
            JsonObject submission = submission(req, Store.text(exam, "id"));
            if (submission != null || ended(exam)) {
                row.addProperty("c_completed", submission != null ? "1" : "0");
                JsonObject details = new JsonObject();
                details.add("c_marks_obtained", submission != null ? submission.get("marks") : null);
                row.add("c_studentDetails", details);
                finished.add(row);
            } else {
                upcoming.add(row);
            }
        }
        JsonObject online = new JsonObject();
        online.add("c_upcoming", upcoming);
        online.add("c_finished", finished);
        JsonObject allocation = new JsonObject();
        allocation.add("c_onlineexam", online);
        JsonObject body = new JsonObject();
        body.add("examallocation", allocation);
        return Res.json(body);
    }

    /** {id} of an exam's quiz → {quizquestion:{c_instructions, c_sections}}; other ids are quizzes. */
    static Res questions(Req req) {
        JsonObject paper = req.store().byId("examquestions", req.param("id"));
        if (paper == null) return QuizRoutes.questions(req);
        JsonObject question = paper.deepCopy();
        question.remove("id");
        JsonObject body = new JsonObject();
        body.add("quizquestion", question);
        return Res.json(body);
    }

    /**
     * {quizquestion:{quizanswer:[...]}} → stores the answers with the marks (sum of the chosen c_score_value) and answers
     * {code, message "...submitted successfully"}; a second submission answers "already attended" and keeps the first.
     * 404 when the exam is not the student's; 400 once it has ended. Other allocations are quizzes.
     */
    static Res submit(Req req) throws ParseException {
        JsonObject exam = req.store().byId("examallocations", req.param("allocationId"));
        if (exam == null) return QuizRoutes.submit(req);
        JsonObject quiz = exam == null ? null : exam.getAsJsonObject("c_quiz_id");
        if (quiz == null || !req.param("quizId").equals(Store.text(quiz, "id")) || !allocated(exam, req.userId())) {
            return Res.error(404, "No such exam for you");
        }
        if (submission(req, Store.text(exam, "id")) != null) return message("You have already attended this quiz");
        if (ended(exam)) return Res.error(400, "The exam has ended");
        JsonObject post = req.jsonObject().getAsJsonObject("quizquestion");
        JsonArray answers = post != null && post.get("quizanswer") instanceof JsonArray ? post.getAsJsonArray("quizanswer") : new JsonArray();
        double marks = 0;
        for (JsonElement answer : answers) {
            String score = Store.text(answer.getAsJsonObject(), "c_score_value");
            if (score == null) continue;
            for (String part : score.split(",")) marks += Double.parseDouble(part.trim());
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("assessment_id", Store.text(exam, "id"));
        stored.addProperty("quiz_id", req.param("quizId"));
        stored.addProperty("student_id", req.userId());
        stored.addProperty("marks", marks);
        stored.add("answers", answers);
        req.store().insert("examsubmissions", stored);
        return message("Quiz submitted successfully");
    }

    private static Res message(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", message);
        return Res.json(body);
    }

    private static boolean allocated(JsonObject exam, String userId) {
        for (JsonElement student : exam.getAsJsonArray("c_exam_allocation_students")) {
            if (String.valueOf(userId).equals(Store.text(student.getAsJsonObject(), "student_id"))) return true;
        }
        return false;
    }

    private static JsonObject submission(Req req, String examId) {
        for (JsonObject s : req.store().findAll("examsubmissions", "assessment_id", examId)) {
            if (String.valueOf(req.userId()).equals(Store.text(s, "student_id"))) return s;
        }
        return null;
    }

    private static boolean ended(JsonObject exam) throws ParseException {
        Date end = new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(Store.text(exam, "c_test_end_date_time"));
        return end.before(new Date());
    }
}
