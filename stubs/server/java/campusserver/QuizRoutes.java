// Stand-in campus server: quizzes. Courses (quiz_courses) list their faculty and students, quizzes (quiz_quizzes)
// hold their questions with the right answers' scores, allocations (quiz_allocations) give a quiz to a course with
// its dates, marks, outcomes and publish flag, and submissions (quiz_submissions) keep each student's answers.
// Marks, statuses, counts and outcome attainment are computed from these on every read.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuizRoutes {
    static final String COURSES = "quiz_courses";
    static final String QUIZZES = "quiz_quizzes";
    static final String ALLOCATIONS = "quiz_allocations";
    static final String SUBMISSIONS = "quiz_submissions";

    public static void register(CampusServer server) {
        server.route("GET", "/api/v1/examallocation/assessment", QuizRoutes::studentAllocations);
        server.route("GET", "/api/v1/examallocation/assessment/examallocation\\[c_type\\]\\[\\]/quiz/page/{page}/pageSize/{size}",
                QuizRoutes::studentAllocations);
        server.route("GET", "/api/v1/quizquestion/{id}", QuizRoutes::questions);
        server.route("POST", "/api/v1/quiz/submit/{quizId}/assessment/{allocationId}", QuizRoutes::submit);
        server.route("GET", "/api/v1/quiz/{quizId}/result/user/{userId}", QuizRoutes::result);
        server.route("GET", "/api/v1/examallocation/coursewiseassessment/examallocation\\[c_program_id\\]/{programId}",
                QuizRoutes::courseWise);
        server.route("PUT", "/api/v1/examresultentry/publish/examallocation/{id}", QuizRoutes::publish);
        server.route("GET", "/api/v1/examresultentry/grade/examallocation/{id}", QuizRoutes::grades);
        server.route("GET", "/api/v1/quiz/create/program/{programId}/course/{courseId}", QuizRoutes::createPage);
        server.route("POST", "/api/v1/quiz/create/program/{programId}/course/{courseId}", QuizRoutes::create);
    }

    static Res ok(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", message);
        return Res.json(body);
    }

    static JsonObject course(Req req, JsonObject allocation) {
        return req.store().byId(COURSES, Store.text(allocation, "c_course_id"));
    }

    static List<String> students(JsonObject course) {
        List<String> ids = new ArrayList<>();
        if (course != null) course.getAsJsonArray("c_students").forEach(id -> ids.add(id.getAsString()));
        return ids;
    }

    static JsonObject submission(Req req, String allocationId, String userId) {
        for (JsonObject s : req.store().findAll(SUBMISSIONS, "allocationId", allocationId)) {
            if (userId.equals(Store.text(s, "userId"))) return s;
        }
        return null;
    }

    static float number(JsonObject object, String field) {
        String text = Store.text(object, field);
        try {
            return text == null ? 0f : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** The mark of one answer from the question's stored right answers; essays wait for grading (0). */
    static float mark(JsonObject question, String answer) {
        if (answer == null || answer.trim().isEmpty()) return 0f;
        String type = Store.text(question, "c_question_type");
        float mark = 0f;
        Set<String> chosen = new HashSet<>(Arrays.asList(answer.split(",")));
        Set<String> right = new HashSet<>();
        for (JsonElement a : question.getAsJsonArray("c_answers")) {
            JsonObject option = a.getAsJsonObject();
            float score = number(option, "c_score_value");
            if (score > 0f) right.add(Store.text(option, "c_answer_id"));
            if ("3".equals(type) && score > 0f && answer.trim().equalsIgnoreCase(Store.text(option, "c_answer"))) mark = score;
            if (("1".equals(type) || "2".equals(type)) && chosen.contains(Store.text(option, "c_answer_id"))) mark += score;
        }
        return "2".equals(type) && !chosen.equals(right) ? 0f : mark;
    }

    /** The submitted answer to a question; null when it was left out. */
    static String answer(JsonObject submission, String questionId) {
        for (JsonElement a : submission.getAsJsonArray("answers")) {
            if (questionId.equals(Store.text(a.getAsJsonObject(), "c_question_bank_id"))) {
                String text = Store.text(a.getAsJsonObject(), "c_answer");
                return text == null || text.trim().isEmpty() ? null : text;
            }
        }
        return null;
    }

    static JsonArray questionsOf(Store store, String quizId) {
        JsonObject quiz = store.byId(QUIZZES, quizId);
        return quiz == null ? new JsonArray() : quiz.getAsJsonArray("questions");
    }

    /** The marks of a submission's answers. */
    public static float total(Store store, JsonObject submission) {
        float total = 0f;
        for (JsonElement q : questionsOf(store, Store.text(submission, "quizId"))) {
            JsonObject question = q.getAsJsonObject();
            total += mark(question, answer(submission, Store.text(question, "c_question_bank_id")));
        }
        return total;
    }

    /** An allocation as the student's quiz list shows it (Quiz2Model), with the caller's completion and mark. */
    static JsonObject studentView(Req req, JsonObject allocation, String userId) {
        JsonObject view = allocation.deepCopy();
        JsonObject quiz = req.store().byId(QUIZZES, Store.text(allocation, "c_quiz_id")).deepCopy();
        quiz.addProperty("c_no_of_questions", String.valueOf(quiz.getAsJsonArray("questions").size()));
        quiz.remove("questions");
        view.add("c_quiz_id", quiz);
        JsonObject course = course(req, allocation);
        view.addProperty("c_program_id", Store.text(course, "c_program_id"));
        JsonObject submission = submission(req, Store.text(allocation, "id"), userId);
        view.addProperty("c_completed", submission == null ? "0" : "1");
        JsonObject details = new JsonObject();
        details.addProperty("c_student_id", userId);
        details.addProperty("c_completed", submission == null ? 0 : 1);
        details.addProperty("c_marks_obtained", submission == null ? 0 : Math.round(total(req.store(), submission)));
        view.add("c_student_details", details);
        return view;
    }

    /** The caller's quiz allocations, all of them or one page (page from 1). */
    static Res studentAllocations(Req req) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject allocation : req.store().all(ALLOCATIONS)) {
            if (students(course(req, allocation)).contains(req.userId())) mine.add(studentView(req, allocation, req.userId()));
        }
        if (req.param("page") != null) {
            int size = Integer.parseInt(req.param("size"));
            int from = Math.min(mine.size(), (Integer.parseInt(req.param("page")) - 1) * size);
            mine = mine.subList(Math.max(0, from), Math.min(mine.size(), Math.max(0, from) + size));
        }
        JsonObject allocation = new JsonObject();
        allocation.add("c_quiz", Store.array(mine));
        allocation.add("c_assessment", new JsonArray());
        allocation.add("c_assignment", new JsonArray());
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.add("examallocation", allocation);
        return Res.json(body);
    }

    /** The questions of a quiz with their answers (QuizQuestion); 404 for an unknown quiz. */
    static Res questions(Req req) {
        JsonObject quiz = req.store().byId(QUIZZES, req.param("id"));
        if (quiz == null) return Res.error(404, "Quiz not found");
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.add("quizquestion", quiz.getAsJsonArray("questions"));
        return Res.json(body);
    }

    /**
     * {quizquestion:{quizanswer:[{c_question_bank_id, c_answer, ...}]}} → the caller's submission is stored and the
     * quiz becomes Completed for them; 404 for an unknown allocation, 400 when they are not its student or it was
     * already submitted.
     */
    static Res submit(Req req) {
        JsonObject allocation = req.store().byId(ALLOCATIONS, req.param("allocationId"));
        if (allocation == null || !req.param("quizId").equals(Store.text(allocation, "c_quiz_id"))) {
            return Res.error(404, "Quiz allocation not found");
        }
        if (!students(course(req, allocation)).contains(req.userId())) return Res.error(400, "You are not allotted this quiz");
        if (submission(req, req.param("allocationId"), req.userId()) != null) return Res.error(400, "Quiz already submitted");
        JsonElement post = req.jsonObject().get("quizquestion");
        JsonElement answers = post != null && post.isJsonObject() ? post.getAsJsonObject().get("quizanswer") : null;
        if (answers == null || !answers.isJsonArray()) return Res.error(400, "quizquestion.quizanswer is required");
        JsonObject submission = new JsonObject();
        submission.addProperty("allocationId", req.param("allocationId"));
        submission.addProperty("quizId", req.param("quizId"));
        submission.addProperty("userId", req.userId());
        submission.add("answers", answers);
        req.store().insert(SUBMISSIONS, submission);
        return ok("Quiz submitted successfully");
    }

    /** One user's answers marked Right, Wrong or Unattended, and their totals; 404 when they have not submitted. */
    static Res result(Req req) {
        JsonObject submission = null;
        for (JsonObject s : req.store().findAll(SUBMISSIONS, "quizId", req.param("quizId"))) {
            if (req.param("userId").equals(Store.text(s, "userId"))) submission = s;
        }
        if (submission == null) return Res.error(404, "No result for this user");
        JsonObject user = req.store().byId("users", req.param("userId"));
        JsonArray results = new JsonArray();
        int correct = 0, unattended = 0;
        float total = 0f;
        for (JsonElement q : questionsOf(req.store(), req.param("quizId"))) {
            JsonObject question = q.getAsJsonObject();
            String answer = answer(submission, Store.text(question, "c_question_bank_id"));
            float mark = mark(question, answer);
            boolean right = answer != null && mark > 0f;
            total += mark;
            if (right) correct++;
            if (answer == null) unattended++;
            JsonObject row = new JsonObject();
            row.addProperty("c_question", Store.text(question, "c_question_name"));
            row.addProperty("c_question_id", Store.text(question, "c_question_bank_id"));
            row.addProperty("c_question_type_id", Store.text(question, "c_question_type"));
            row.addProperty("c_question_type_name", Store.text(question, "c_question_type_name"));
            row.addProperty("c_entered_answer", answerText(question, answer));
            row.addProperty("c_correct_answer", right ? "1" : "0");
            row.addProperty("c_mark_obtained", String.valueOf(mark));
            row.addProperty("c_unattended_question", answer == null ? 1 : 0);
            results.add(row);
        }
        JsonObject details = new JsonObject();
        details.addProperty("c_total_question", results.size());
        details.addProperty("c_unattended_question", unattended);
        details.addProperty("c_correct_answer", correct);
        details.addProperty("c_mark_obtained", Math.round(total));
        details.addProperty("c_user_name", Store.text(user, "firstname") + " " + Store.text(user, "lastname"));
        details.addProperty("c_user_image", Store.text(user, "user_image"));
        details.addProperty("c_user_id", req.param("userId"));
        JsonObject quiz = new JsonObject();
        quiz.add("c_user_details", details);
        quiz.add("c_result", results);
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", "Success");
        body.add("quiz", quiz);
        return Res.json(body);
    }

    /** The answer as the student gave it: the chosen options' texts, or the written text. */
    static String answerText(JsonObject question, String answer) {
        if (answer == null) return "";
        String type = Store.text(question, "c_question_type");
        if (!"1".equals(type) && !"2".equals(type)) return answer;
        List<String> texts = new ArrayList<>();
        List<String> chosen = Arrays.asList(answer.split(","));
        for (JsonElement a : question.getAsJsonArray("c_answers")) {
            if (chosen.contains(Store.text(a.getAsJsonObject(), "c_answer_id"))) texts.add(Store.text(a.getAsJsonObject(), "c_answer"));
        }
        return String.join(", ", texts);
    }

    /** The program's courses with their quizzes (FacultyQuizList) and each quiz's student and completion counts. */
    static Res courseWise(Req req) {
        JsonArray courses = new JsonArray();
        for (JsonObject course : req.store().findAll(COURSES, "c_program_id", req.param("programId"))) {
            JsonArray quizzes = new JsonArray();
            for (JsonObject allocation : req.store().findAll(ALLOCATIONS, "c_course_id", Store.text(course, "id"))) {
                int completed = req.store().findAll(SUBMISSIONS, "allocationId", Store.text(allocation, "id")).size();
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "name", "c_quiz_id", "c_test_start_date_time", "c_test_end_date_time"}) {
                    row.add(field, allocation.get(field));
                }
                row.addProperty("c_publish", (int) number(allocation, "c_publish"));
                row.addProperty("c_total_student", students(course).size());
                row.addProperty("c_completed_student", completed);
                row.addProperty("c_graded_student", completed);
                quizzes.add(row);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("c_course_id", Store.text(course, "id"));
            entry.addProperty("c_course_name", Store.text(course, "name"));
            entry.addProperty("c_program_id", Store.text(course, "c_program_id"));
            entry.addProperty("c_program_name", Store.text(course, "c_program_name"));
            entry.add("c_quiz", quizzes);
            entry.add("c_assessment", new JsonArray());
            entry.add("c_assignment", new JsonArray());
            courses.add(entry);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", "Success");
        body.add("examallocation", courses);
        return Res.json(body);
    }

    /** The course's faculty publishes the results: students then see the quiz as Completed. */
    static Res publish(Req req) {
        JsonObject allocation = req.store().byId(ALLOCATIONS, req.param("id"));
        if (allocation == null) return Res.error(404, "Quiz allocation not found");
        if (!req.userId().equals(Store.text(course(req, allocation), "c_faculty_id"))) {
            return Res.error(403, "Only the course's faculty can publish");
        }
        allocation.addProperty("c_publish", "1");
        return ok("Result published successfully");
    }

    /** Each student's status, score and outcome attainment, and the share of outcomes attained overall. */
    static Res grades(Req req) {
        JsonObject allocation = req.store().byId(ALLOCATIONS, req.param("id"));
        if (allocation == null) return Res.error(404, "Quiz allocation not found");
        float max = number(allocation, "c_max_marks");
        float pass = max > 0f ? number(allocation, "c_pass_min_mark") / max : 0f;
        JsonArray outcomes = allocation.getAsJsonArray("c_course_outcome");
        JsonArray questions = questionsOf(req.store(), Store.text(allocation, "c_quiz_id"));
        JsonArray students = new JsonArray();
        int attainedAll = 0, countedAll = 0;
        for (String userId : students(course(req, allocation))) {
            JsonObject user = req.store().byId("users", userId);
            JsonObject submission = submission(req, Store.text(allocation, "id"), userId);
            JsonArray marks = new JsonArray();
            int attained = 0;
            for (JsonElement o : outcomes) {
                String outcomeId = Store.text(o.getAsJsonObject(), "course_outcome_id");
                float got = 0f, of = 0f;
                for (JsonElement q : questions) {
                    JsonObject question = q.getAsJsonObject();
                    if (!outcomeId.equals(Store.text(question, "c_outcome_id"))) continue;
                    of += number(question, "c_max_mark");
                    if (submission != null) got += mark(question, answer(submission, Store.text(question, "c_question_bank_id")));
                }
                boolean reached = submission != null && of > 0f && got / of >= pass;
                if (reached) attained++;
                JsonObject mark = new JsonObject();
                mark.addProperty("c_outcome_id", outcomeId);
                mark.addProperty("c_code", outcomeId);
                mark.addProperty("c_attained", reached ? "1" : "0");
                marks.add(mark);
            }
            if (submission != null) {
                attainedAll += attained;
                countedAll += outcomes.size();
            }
            JsonObject representation = new JsonObject();
            representation.addProperty("c_status", submission == null ? "Not Attempted" : "Completed");
            representation.addProperty("c_total", String.valueOf(outcomes.size()));
            representation.addProperty("c_attained", String.valueOf(attained));
            representation.addProperty("c_attended", submission == null ? "0" : "1");
            representation.add("c_outcome", marks);
            JsonObject student = new JsonObject();
            student.addProperty("c_student_id", userId);
            student.addProperty("c_student_name", Store.text(user, "firstname") + " " + Store.text(user, "lastname"));
            student.addProperty("c_student_image", Store.text(user, "user_image"));
            student.addProperty("c_completed", submission == null ? 0 : 1);
            student.addProperty("c_graded", submission == null ? 0 : 1);
            student.addProperty("c_marks_obtained", submission == null ? 0 : Math.round(total(req.store(), submission)));
            student.add("c_outcome_representation", representation);
            students.add(student);
        }
        JsonObject overall = new JsonObject();
        overall.addProperty("c_total_attained_percentage", countedAll == 0 ? "0" : String.valueOf(Math.round(100f * attainedAll / countedAll)));
        JsonObject entry = new JsonObject();
        entry.addProperty("c_grade_type", "mark");
        entry.addProperty("c_max_marks", Store.text(allocation, "c_max_marks"));
        entry.add("c_student", students);
        entry.add("c_outcome_representation", overall);
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.add("examresultentry", entry);
        return Res.json(body);
    }

    /** The creation page: a form whose script posts the quiz back here and closes the app's screen through JSReceiver. */
    static Res createPage(Req req) {
        String token = req.tokens().isEmpty() ? "" : req.tokens().get(0);
        String html = "<html><body><h3>Create Quiz</h3><form id=\"f\">"
                + "<input name=\"name\" placeholder=\"Quiz name\"><input name=\"c_duration\" value=\"600\">"
                + "<input name=\"c_max_marks\" value=\"10\"><input name=\"c_pass_min_mark\" value=\"5\">"
                + "<button>Create</button></form><script>"
                + "document.getElementById('f').onsubmit=function(e){e.preventDefault();var d={};"
                + "new FormData(this).forEach(function(v,k){d[k]=v;});"
                + "fetch(location.pathname,{method:'POST',headers:{'token':'" + token + "','Content-Type':'application/json'},"
                + "body:JSON.stringify(d)}).then(function(r){return r.json();})"
                + ".then(function(b){JSReceiver.triggerMobileViewClose(b.message);});};"
                + "</script></body></html>";
        return Res.bytes(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** {name, c_duration, c_max_marks, c_pass_min_mark} → a new quiz allotted to the course; only its faculty may. */
    static Res create(Req req) {
        JsonObject course = req.store().byId(COURSES, req.param("courseId"));
        if (course == null || !req.param("programId").equals(Store.text(course, "c_program_id"))) {
            return Res.error(404, "Course not found");
        }
        if (!req.userId().equals(Store.text(course, "c_faculty_id"))) return Res.error(403, "Only the course's faculty can create quizzes");
        String name = req.field("name");
        if (name == null || name.trim().isEmpty()) return Res.error(400, "Quiz name is required");
        JsonObject quiz = new JsonObject();
        quiz.addProperty("id", "Q" + (req.store().all(QUIZZES).size() + 1));
        quiz.addProperty("name", name.trim());
        quiz.addProperty("c_duration", req.field("c_duration") == null ? "600" : req.field("c_duration"));
        quiz.addProperty("c_timer_type", "full quiz timer");
        quiz.addProperty("c_can_revisit", "1");
        quiz.add("questions", new JsonArray());
        req.store().insert(QUIZZES, quiz);
        JsonObject allocation = new JsonObject();
        allocation.addProperty("id", "E" + (600 + req.store().all(ALLOCATIONS).size()));
        allocation.addProperty("name", name.trim());
        allocation.addProperty("c_quiz_id", Store.text(quiz, "id"));
        allocation.addProperty("c_course_id", Store.text(course, "id"));
        allocation.addProperty("c_test_start_date_time", "2020-01-01T09:00:00+0530");
        allocation.addProperty("c_test_end_date_time", "2099-12-31T18:00:00+0530");
        allocation.addProperty("c_max_marks", req.field("c_max_marks") == null ? "10" : req.field("c_max_marks"));
        allocation.addProperty("c_pass_min_mark", req.field("c_pass_min_mark") == null ? "5" : req.field("c_pass_min_mark"));
        allocation.addProperty("c_publish", "0");
        allocation.add("c_course_outcome", new JsonArray());
        req.store().insert(ALLOCATIONS, allocation);
        return ok("Quiz created successfully");
    }
}
