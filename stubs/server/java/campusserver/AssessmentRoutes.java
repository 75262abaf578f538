// Stand-in campus server: assessments and assignments (examallocation and examresultentry): the faculty member's
// programs and course-wise lists with counts, grade entries, validate and submit of marks (by outcome, by question, pharmacy EPA grades), publish, reminder mail, the
// student's own assessments and assignments, and assignment file upload; from assessment_*.json. Registered before
// QuizRoutes: the paths the two share answer quiz allocations through QuizRoutes and add the assessment rows.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AssessmentRoutes {

    private static final String ALLOC = "assessment_allocations";
    private static final String RESULTS = "assessment_results";

    public static void register(CampusServer server) {
        server.route("GET", "/api/v1/examallocation/assessmentprogram", AssessmentRoutes::programs);
        server.route("GET", "/api/v1/examallocation/coursewiseassessment/examallocation\\[c_program_id\\]/{programId}", AssessmentRoutes::courseWise);
        server.route("GET", "/api/v1/examresultentry/grade/examallocation/{id}", AssessmentRoutes::grades);
        server.route("GET", "/api/v1/examresultentry/grade/examallocation/{id}/student/{student}", AssessmentRoutes::grades);
        server.route("PUT", "/api/v1/examresultentry/publish/examallocation/{id}", AssessmentRoutes::publish);
        server.route("POST", "/api/v1/examresultentry/validate/examallocation/{id}", AssessmentRoutes::validate);
        server.route("POST", "/api/v1/examresultentry/submit/examallocation/{id}", AssessmentRoutes::submit);
        server.route("POST", "/api/v1/examresultentry/ajaxgetpharmacymark", AssessmentRoutes::pharmacyMarks);
        server.route("POST", "/api/v1/examallocation/mail", AssessmentRoutes::mail);
        server.route("GET", "/api/v1/examallocation/assessment", AssessmentRoutes::allMine);
        server.route("GET", "/api/v1/examallocation/assessment/page/{page}/pageSize/{size}", AssessmentRoutes::allMine);
        server.route("GET", "/api/v1/examallocation/assessment/examallocation\\[c_type\\]\\[\\]/assignment/page/{page}/pageSize/{size}",
                req -> mine(req, "assignment", Integer.parseInt(req.param("page")), Integer.parseInt(req.param("size"))));
        server.route("POST", "/api/v1/course/assignment/{id}/submit/user/{user}", AssessmentRoutes::upload);
        server.route("GET", "/api/v1/{type}/create/program/{programId}/course/{courseId}", AssessmentRoutes::createPage);
        server.route("POST", "/api/v1/{type}/create/program/{programId}/course/{courseId}", AssessmentRoutes::create);
    }

    /** The programs of the caller's allocations → {code, examallocation:{c_program:[{id, name}]}}. */
    static Res programs(Req req) {
        Map<String, JsonObject> programs = new LinkedHashMap<>();
        for (JsonObject a : req.store().findAll(ALLOC, "faculty", req.userId())) {
            JsonObject p = new JsonObject();
            p.add("id", a.get("c_program_id"));
            p.add("name", a.get("c_program_name"));
            programs.putIfAbsent(Store.text(a, "c_program_id"), p);
        }
        for (JsonObject c : req.store().findAll(QuizRoutes.COURSES, "c_faculty_id", req.userId())) {
            JsonObject p = new JsonObject();
            p.add("id", c.get("c_program_id"));
            p.add("name", c.get("c_program_name"));
            programs.putIfAbsent(Store.text(c, "c_program_id"), p);
        }
        JsonObject alloc = new JsonObject();
        alloc.add("c_program", Store.array(new ArrayList<>(programs.values())));
        return answer("examallocation", alloc);
    }

    /** The program's courses of the caller, each with its assessments, assignments and quizzes and their counts. */
    static Res courseWise(Req req) {
        Map<String, JsonObject> courses = new LinkedHashMap<>();
        for (JsonElement c : QuizRoutes.courseWise(req).json.getAsJsonObject().getAsJsonArray("examallocation")) {
            courses.put(Store.text(c.getAsJsonObject(), "c_course_id"), c.getAsJsonObject());
        }
        for (JsonObject a : req.store().findAll(ALLOC, "faculty", req.userId())) {
            if (!req.param("programId").equals(Store.text(a, "c_program_id"))) continue;
            JsonObject course = courses.computeIfAbsent(Store.text(a, "c_course_id"), k -> {
                JsonObject c = new JsonObject();
                for (String f : new String[]{"c_program_id", "c_program_name", "c_course_id", "c_course_name", "c_semester_id", "c_semester_name"}) c.add(f, a.get(f));
                for (String f : new String[]{"c_assessment", "c_assignment", "c_quiz"}) c.add(f, new JsonArray());
                return c;
            });
            course.getAsJsonArray("c_" + Store.text(a, "c_type")).add(summary(req, a));
        }
        return answer("examallocation", Store.array(new ArrayList<>(courses.values())));
    }

    private static JsonObject summary(Req req, JsonObject a) {
        JsonObject s = new JsonObject();
        for (String f : new String[]{"id", "name", "c_publish", "c_test_start_date_time", "c_test_end_date_time"}) s.add(f, a.get(f));
        s.add("c_evaluation_type", a.get("c_grade_type"));
        s.add("c_result_entry_layout", a.get("c_grade_type"));
        JsonObject faculty = req.store().byId("users", Store.text(a, "faculty"));
        s.addProperty("createdBy", Store.text(faculty, "firstname") + " " + Store.text(faculty, "lastname"));
        int total = a.getAsJsonArray("students").size(), completed = 0, graded = 0;
        for (JsonObject r : req.store().findAll(RESULTS, "allocation", Store.text(a, "id"))) {
            if ("1".equals(Store.text(r, "c_completed"))) completed++;
            if ("1".equals(Store.text(r, "c_graded"))) graded++;
        }
        s.addProperty("c_total_student", total);
        s.addProperty("c_completed_student", completed);
        s.addProperty("c_uncompleted_student", total - completed);
        s.addProperty("c_graded_student", graded);
        s.addProperty("c_not_graded_student", completed - graded);
        return s;
    }

    /** The allocation's grade entry (all its students, or the one in the path), with each student's outcome attainment and the
     *  share of outcomes attained by the graded students → {examresultentry:{...}}; 404 if unknown. */
    static Res grades(Req req) {
        JsonObject a = req.store().byId(ALLOC, req.param("id"));
        if (a == null && req.param("student") == null) return QuizRoutes.grades(req);
        if (a == null) return Res.error(404, "No such assessment");
        JsonObject entry = new JsonObject();
        entry.add("c_grade_type", a.get("c_grade_type"));
        entry.add("c_evaluation_type", a.get("c_grade_type"));
        entry.add("c_max_marks", a.get("c_max_marks"));
        entry.add("c_exam_outcome", a.has("c_exam_outcome") ? a.get("c_exam_outcome") : new JsonArray());
        entry.add("c_course_outcome", a.has("c_course_outcome") ? a.get("c_course_outcome") : new JsonArray());
        for (String f : new String[]{"c_question", "grading_scale", "feedback"}) entry.add(f, a.has(f) ? a.get(f) : new JsonArray());
        JsonArray services = new JsonArray();
        if (a.has("pharmacy_services")) for (JsonElement p : a.getAsJsonArray("pharmacy_services")) {
            JsonObject service = new JsonObject();
            service.add("id", p.getAsJsonObject().get("pharmacy_services_id"));
            service.add("pharmacy_services_id", p.getAsJsonObject().get("pharmacy_services_id"));
            service.add("pharmacyname", p.getAsJsonObject().get("pharmacyname"));
            services.add(service);
        }
        entry.add("pharmacy_services", services);
        JsonArray students = new JsonArray();
        int attainedAll = 0, countedAll = 0;
        for (JsonElement id : a.getAsJsonArray("students")) {
            if (req.param("student") != null && !req.param("student").equals(id.getAsString())) continue;
            JsonObject user = req.store().byId("users", id.getAsString());
            JsonObject r = result(req, Store.text(a, "id"), id.getAsString());
            JsonObject s = new JsonObject();
            s.addProperty("c_student_id", id.getAsString());
            s.addProperty("c_student_name", Store.text(user, "firstname") + " " + Store.text(user, "lastname"));
            s.add("c_student_image", user.get("user_image"));
            s.addProperty("c_marks_obtained", r == null ? 0 : r.get("c_marks_obtained").getAsInt());
            s.addProperty("c_graded", r == null ? 0 : r.get("c_graded").getAsInt());
            s.addProperty("c_completed", r == null ? "0" : Store.text(r, "c_completed"));
            if (r != null && r.has("c_remarks")) s.add("c_remarks", r.get("c_remarks"));
            if (r != null && r.has("c_files")) s.add("c_files", r.get("c_files"));
            if (r != null && r.has("c_question")) s.add("c_question", r.get("c_question"));
            if (a.has("pharmacy_services")) s.add("pharmacy_services", pharmacyServices(a, r));
            JsonObject attainment = attainment(a, r);
            s.add("c_outcome_representation", attainment);
            if (attainment.get("c_attended").getAsInt() == 1) {
                attainedAll += attainment.get("c_attained").getAsInt();
                countedAll += attainment.get("c_total").getAsInt();
            }
            students.add(s);
        }
        entry.add("c_student", students);
        entry.addProperty("c_total", students.size());
        JsonObject overall = new JsonObject();
        overall.addProperty("c_total_attained_percentage", countedAll == 0 ? "0" : String.valueOf(Math.round(100f * attainedAll / countedAll)));
        entry.add("c_outcome_representation", overall);
        return answer("examresultentry", entry);
    }

    /**
     * The student's outcome attainment from the stored marks ({c_outcome_id, c_mark} of c_outcome and of each answer of
     * c_question): an outcome of the allocation (c_exam_outcome, c_course_outcome, or its questions' c_course_outcome) is
     * attained when a graded student's marks in it reach the pass share (c_pass_min_mark of c_max_marks) of its maximum.
     */
    private static JsonObject attainment(JsonObject a, JsonObject r) {
        Map<String, double[]> marks = new LinkedHashMap<>();   // outcome id -> {marks got, maximum}
        Map<String, String> codes = new LinkedHashMap<>();
        List<JsonElement> outcomes = new ArrayList<>();
        for (String f : new String[]{"c_exam_outcome", "c_course_outcome"}) if (a.has(f)) a.getAsJsonArray(f).forEach(outcomes::add);
        if (a.has("c_question")) for (JsonElement q : a.getAsJsonArray("c_question")) q.getAsJsonObject().getAsJsonArray("c_course_outcome").forEach(outcomes::add);
        for (JsonElement o : outcomes) {
            codes.put(Store.text(o.getAsJsonObject(), "c_outcome_id"), Store.text(o.getAsJsonObject(), "c_code"));
            marks.computeIfAbsent(Store.text(o.getAsJsonObject(), "c_outcome_id"), k -> new double[2])[1] += number(o.getAsJsonObject().get("c_max_mark"));
        }
        List<JsonElement> stored = new ArrayList<>();
        if (r != null && r.has("c_outcome")) r.getAsJsonArray("c_outcome").forEach(stored::add);
        if (r != null && r.has("c_question")) for (JsonElement q : r.getAsJsonArray("c_question")) q.getAsJsonObject().getAsJsonArray("c_course_outcome").forEach(stored::add);
        for (JsonElement m : stored) {
            double[] got = marks.get(Store.text(m.getAsJsonObject(), "c_outcome_id"));
            if (got != null) got[0] += number(m.getAsJsonObject().get("c_mark"));
        }
        boolean graded = r != null && r.get("c_graded").getAsInt() == 1;
        double pass = number(a.get("c_pass_min_mark")) / number(a.get("c_max_marks"));
        JsonArray list = new JsonArray();
        int attained = 0;
        for (Map.Entry<String, double[]> m : marks.entrySet()) {
            boolean reached = graded && m.getValue()[1] > 0 && m.getValue()[0] / m.getValue()[1] >= pass;
            if (reached) attained++;
            JsonObject outcome = new JsonObject();
            outcome.addProperty("c_outcome_id", m.getKey());
            outcome.addProperty("c_code", codes.get(m.getKey()));
            outcome.addProperty("c_attained", reached ? 1 : 0);
            list.add(outcome);
        }
        JsonObject representation = new JsonObject();
        representation.addProperty("c_status", graded ? "Graded" : r != null && "1".equals(Store.text(r, "c_completed")) ? "Not Graded" : "Not Attempted");
        representation.addProperty("c_total", marks.size());
        representation.addProperty("c_attained", attained);
        representation.addProperty("c_attended", graded ? 1 : 0);
        representation.add("c_outcome", list);
        return representation;
    }

    /** The allocation's pharmacy services and their EPAs, with the student's stored grade, comments and feedback of each. */
    private static JsonArray pharmacyServices(JsonObject a, JsonObject r) {
        JsonArray services = a.getAsJsonArray("pharmacy_services").deepCopy();
        for (JsonElement p : services) {
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("c_pharmacy_services")) {
                JsonObject epa = e.getAsJsonObject();
                if (r == null || !r.has("pharmacy")) continue;
                for (JsonElement m : r.getAsJsonArray("pharmacy")) {
                    JsonObject mark = m.getAsJsonObject();
                    if (!Store.text(mark, "c_epa_id").equals(Store.text(epa, "epa_id"))
                            || !Store.text(mark, "c_pharmacy_services_id").equals(Store.text(p.getAsJsonObject(), "pharmacy_services_id"))) continue;
                    epa.add("value", mark.get("c_value"));
                    epa.add("comments", mark.get("c_comments"));
                    epa.add("feedback", mark.get("c_feedback"));
                    epa.add("pharmacy_comment", mark.get("c_pharmacy_comment"));
                }
            }
        }
        return services;
    }

    private static JsonObject result(Req req, String allocation, String student) {
        for (JsonObject r : req.store().findAll(RESULTS, "allocation", allocation)) {
            if (student.equals(Store.text(r, "student"))) return r;
        }
        return null;
    }

    /** Marks the allocation's grades published; later lists show c_publish 1. */
    static Res publish(Req req) {
        JsonObject a = req.store().byId(ALLOC, req.param("id"));
        if (a == null) return QuizRoutes.publish(req);
        a.addProperty("c_publish", 1);
        return message("Grades published");
    }

    /** Checks each entry's mark and outcome marks ({id, value} against the c_outcome_id, c_max_mark of c_exam_outcome or c_course_outcome) (400 with the message when one is over). */
    static Res validate(Req req) {
        JsonObject a = req.store().byId(ALLOC, req.param("id"));
        if (a == null) return Res.error(404, "No such assessment");
        String over = overMax(a, req.jsonObject());
        if (over != null) return Res.error(400, over);
        return answer("examresultentry", new JsonObject());
    }

    private static String overMax(JsonObject a, JsonObject body) {
        JsonArray entries = body.has("examresultentry") ? body.getAsJsonArray("examresultentry") : new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.has("c_mark") && number(entry.get("c_mark")) > number(a.get("c_max_marks"))) return "Mark is more than the maximum " + Store.text(a, "c_max_marks");
            if (entry.has("c_question") && a.has("c_question")) {
                for (JsonElement q : entry.getAsJsonArray("c_question")) {
                    for (JsonElement question : a.getAsJsonArray("c_question")) {
                        if (!Store.text(question.getAsJsonObject(), "c_question_id").equals(Store.text(q.getAsJsonObject(), "c_question_id"))) continue;
                        for (JsonElement o : q.getAsJsonObject().getAsJsonArray("c_course_outcome")) {
                            for (JsonElement max : question.getAsJsonObject().getAsJsonArray("c_course_outcome")) {
                                if (Store.text(max.getAsJsonObject(), "c_outcome_id").equals(Store.text(o.getAsJsonObject(), "id"))
                                        && number(o.getAsJsonObject().get("value")) > number(max.getAsJsonObject().get("c_max_mark"))) {
                                    return "Mark of " + Store.text(max.getAsJsonObject(), "c_code") + " is more than " + Store.text(max.getAsJsonObject(), "c_max_mark");
                                }
                            }
                        }
                    }
                }
            }
            String outcomes = a.has("c_exam_outcome") ? "c_exam_outcome" : "c_course_outcome";
            if (!entry.has("c_outcome") || !a.has(outcomes)) continue;
            for (JsonElement o : entry.getAsJsonArray("c_outcome")) {
                for (JsonElement max : a.getAsJsonArray(outcomes)) {
                    if (Store.text(max.getAsJsonObject(), "c_outcome_id").equals(Store.text(o.getAsJsonObject(), "id"))
                            && number(o.getAsJsonObject().get("value")) > number(max.getAsJsonObject().get("c_max_mark"))) {
                        return "Mark of " + Store.text(max.getAsJsonObject(), "c_code") + " is more than " + Store.text(max.getAsJsonObject(), "c_max_mark");
                    }
                }
            }
        }
        return null;
    }

    /** Stores each entry's mark (c_mark, or the sum of its outcome values), its outcome marks and remarks, and marks the student graded. */
    static Res submit(Req req) {
        JsonObject a = req.store().byId(ALLOC, req.param("id"));
        if (a == null) return Res.error(404, "No such assessment");
        JsonObject body = req.jsonObject();
        String over = overMax(a, body);
        if (over != null) return Res.error(400, over);
        if (!body.has("examresultentry")) return Res.error(400, "examresultentry is required");
        for (JsonElement e : body.getAsJsonArray("examresultentry")) {
            JsonObject entry = e.getAsJsonObject();
            String student = Store.text(entry, "c_student_id");
            double mark = entry.has("c_mark") ? number(entry.get("c_mark")) : 0;
            JsonArray outcomeMarks = new JsonArray();
            if (entry.has("c_outcome")) for (JsonElement o : entry.getAsJsonArray("c_outcome")) {
                mark += number(o.getAsJsonObject().get("value"));
                JsonObject m = new JsonObject();
                m.add("c_outcome_id", o.getAsJsonObject().get("id"));
                m.add("c_mark", o.getAsJsonObject().get("value"));
                outcomeMarks.add(m);
            }
            JsonArray answers = new JsonArray();
            if (entry.has("c_question")) for (JsonElement q : entry.getAsJsonArray("c_question")) {
                JsonObject answer = new JsonObject();
                answer.add("c_question_id", q.getAsJsonObject().get("c_question_id"));
                JsonArray marks = new JsonArray();
                for (JsonElement o : q.getAsJsonObject().getAsJsonArray("c_course_outcome")) {
                    mark += number(o.getAsJsonObject().get("value"));
                    JsonObject m = new JsonObject();
                    m.add("c_outcome_id", o.getAsJsonObject().get("id"));
                    m.add("c_mark", o.getAsJsonObject().get("value"));
                    marks.add(m);
                }
                answer.add("c_course_outcome", marks);
                answers.add(answer);
            }
            JsonObject r = result(req, Store.text(a, "id"), student);
            if (r == null) {
                r = new JsonObject();
                r.addProperty("allocation", Store.text(a, "id"));
                r.addProperty("student", student);
                r.addProperty("c_completed", "1");
                req.store().insert(RESULTS, r);
            }
            r.addProperty("c_marks_obtained", (int) Math.round(mark));
            r.addProperty("c_graded", 1);
            if (entry.has("c_remarks")) r.add("c_remarks", entry.get("c_remarks"));
            if (outcomeMarks.size() > 0) r.add("c_outcome", outcomeMarks);
            if (answers.size() > 0) r.add("c_question", answers);
        }
        return message("The grade entry submitted successfully");
    }

    /** TYPE12 {studid, allocationid, Examresultentrypharmacy:[{c_pharmacy_services_id, c_epa_id, c_value, ...}]}: each EPA's grade
     *  (the c_points of a grading scale entry) stored for the student, the mark being their sum; 400 for a grade not on the scale. */
    static Res pharmacyMarks(Req req) {
        JsonObject body = req.jsonObject();
        JsonObject a = req.store().byId(ALLOC, Store.text(body, "allocationid"));
        if (a == null || !a.has("grading_scale")) return Res.error(404, "No such assessment");
        if (!body.has("Examresultentrypharmacy") || body.getAsJsonArray("Examresultentrypharmacy").size() == 0) return Res.error(400, "No grades given");
        double mark = 0;
        for (JsonElement e : body.getAsJsonArray("Examresultentrypharmacy")) {
            String grade = Store.text(e.getAsJsonObject(), "c_value");
            JsonObject scale = null;
            for (JsonElement g : a.getAsJsonArray("grading_scale")) if (Store.text(g.getAsJsonObject(), "c_points").equals(grade)) scale = g.getAsJsonObject();
            if (scale == null) return Res.error(400, "Grade " + grade + " is not on the grading scale");
            mark += number(scale.get("c_points"));
        }
        String student = Store.text(body, "studid");
        JsonObject r = result(req, Store.text(a, "id"), student);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("allocation", Store.text(a, "id"));
            r.addProperty("student", student);
            r.addProperty("c_completed", "1");
            req.store().insert(RESULTS, r);
        }
        r.addProperty("c_marks_obtained", (int) Math.round(mark));
        r.addProperty("c_graded", 1);
        r.add("pharmacy", body.getAsJsonArray("Examresultentrypharmacy"));
        return message("The grade entry submitted successfully");
    }

    /** The form examallocation[c_to][], [c_subject], [c_body]: stored as one mail to the students named; 400 without any. */
    static Res mail(Req req) {
        List<String> to = new ArrayList<>();
        JsonObject mail = new JsonObject();
        for (String pair : req.body().split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (key.equals("examallocation[c_to][]")) to.add(value);
            else if (key.equals("examallocation[c_subject]")) mail.addProperty("subject", value);
            else if (key.equals("examallocation[c_body]")) mail.addProperty("body", value);
        }
        if (to.isEmpty()) return Res.error(400, "No students to remind");
        JsonArray list = new JsonArray();
        to.forEach(list::add);
        mail.add("to", list);
        mail.addProperty("from", req.userId());
        req.store().insert("assessment_mails", mail);
        return message("Reminder sent");
    }

    /** The caller's quizzes (QuizRoutes) with the caller's assessments and assignments; each list paged when the path names a page. */
    static Res allMine(Req req) {
        Res quizzes = QuizRoutes.studentAllocations(req);
        JsonObject alloc = quizzes.json.getAsJsonObject().getAsJsonObject("examallocation");
        boolean paged = req.param("page") != null;
        for (String type : new String[]{"assessment", "assignment"}) {
            alloc.add("c_" + type, mine(req, type, paged ? Integer.parseInt(req.param("page")) : 0, paged ? Integer.parseInt(req.param("size")) : Integer.MAX_VALUE)
                    .json.getAsJsonObject().getAsJsonObject("examallocation").get("c_" + type));
        }
        return quizzes;
    }

    /** The caller's own assessments or assignments, page {page} (from 1) of {size}, each with the caller's result. */
    static Res mine(Req req, String type, int page, int size) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : req.store().findAll(ALLOC, "c_type", type)) {
            boolean mine = false;
            for (JsonElement s : a.getAsJsonArray("students")) mine |= s.getAsString().equals(req.userId());
            if (!mine) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "name", "c_course_id", "c_program_id", "c_max_marks", "c_pass_min_mark", "c_test_start_date_time", "c_test_end_date_time"}) row.add(f, a.get(f));
            row.addProperty("c_publish", Store.text(a, "c_publish"));
            for (String f : new String[]{"c_evaluate_by", "c_evaltype_document", "c_submission_type", "c_asgnmnt_atchmnt_allwd_extnsns"}) {
                if (a.has(f)) row.add(f, a.get(f));
            }
            JsonObject r = result(req, Store.text(a, "id"), req.userId());
            row.addProperty("c_completed", r == null ? 0 : Integer.parseInt(Store.text(r, "c_completed")));
            JsonObject details = new JsonObject();
            boolean shown = r != null && "1".equals(Store.text(a, "c_publish"));
            if (shown) details.addProperty("c_marks_obtained", Store.text(r, "c_marks_obtained"));
            if (r != null && r.has("c_files")) details.add("c_files", r.get("c_files"));
            row.add("c_student_details", details);
            rows.add(row);
        }
        int from = size == Integer.MAX_VALUE ? 0 : Math.min(rows.size(), Math.max(0, page - 1) * size);
        JsonObject alloc = new JsonObject();
        alloc.add("c_" + type, Store.array(rows.subList(from, Math.min(rows.size(), from + Math.min(size, rows.size())))));
        return answer("examallocation", alloc);
    }

    /** The multipart part assignment[c_assignment_file] kept as the user's submission (FileRoutes); 400 without it, 403 for another user. */
    static Res upload(Req req) {
        if (!req.param("user").equals(req.userId())) return Res.error(403, "Not your submission");
        JsonObject a = req.store().byId(ALLOC, req.param("id"));
        if (a == null) return Res.error(404, "No such assignment");
        Req.Part part = req.part("assignment[c_assignment_file]");
        if (part == null) return Res.error(400, "assignment[c_assignment_file] is required");
        JsonObject r = result(req, req.param("id"), req.userId());
        if (r == null) {
            r = new JsonObject();
            r.addProperty("allocation", req.param("id"));
            r.addProperty("student", req.userId());
            r.addProperty("c_marks_obtained", 0);
            r.addProperty("c_graded", 0);
            req.store().insert(RESULTS, r);
        }
        r.addProperty("c_completed", "1");
        JsonObject files = new JsonObject();
        files.addProperty("file", FileRoutes.keep(req, "assignments", req.param("id") + "-" + req.userId() + "-" + part.filename, part));
        files.addProperty("lastUpdated", java.time.OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")));
        r.add("c_files", files);
        return message("Assignment submitted");
    }

    /** The create page of an assessment or assignment (the web form the app shows); its script posts the form back. */
    static Res createPage(Req req) {
        if (req.param("type").equals("quiz")) return QuizRoutes.createPage(req);
        String token = req.tokens().isEmpty() ? "" : req.tokens().get(0);
        String html = "<html><body><h3>Create " + req.param("type") + "</h3><form id=\"f\">"
                + "<input name=\"name\"><input name=\"c_max_marks\" value=\"10\"><input name=\"c_pass_min_mark\" value=\"4\">"
                + "<button>Create</button></form><script>"
                + "document.getElementById('f').onsubmit=function(e){e.preventDefault();var d={};"
                + "new FormData(this).forEach(function(v,k){d[k]=v;});"
                + "fetch(location.pathname,{method:'POST',headers:{'token':'" + token + "','Content-Type':'application/json'},"
                + "body:JSON.stringify(d)}).then(function(r){return r.json();})"
                + ".then(function(b){JSReceiver.triggerMobileViewClose(b.message);});};"
                + "</script></body></html>";
        return Res.bytes(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** {name, c_max_marks, c_pass_min_mark} → a new TYPE1 allocation of the course, for the students of the course's others. */
    static Res create(Req req) {
        if (req.param("type").equals("quiz")) return QuizRoutes.create(req);
        JsonObject like = null;
        for (JsonObject a : req.store().findAll(ALLOC, "c_course_id", req.param("courseId"))) {
            if (req.param("programId").equals(Store.text(a, "c_program_id")) && req.userId().equals(Store.text(a, "faculty"))) like = a;
        }
        if (like == null) return Res.error(404, "Course not found");
        String name = req.field("name");
        if (name == null || name.trim().isEmpty()) return Res.error(400, "Name is required");
        JsonObject a = like.deepCopy();
        a.addProperty("id", String.valueOf(300 + req.store().all(ALLOC).size() + 1));
        a.addProperty("name", name.trim());
        a.addProperty("c_type", req.param("type"));
        a.addProperty("c_grade_type", "TYPE1");
        for (String f : new String[]{"c_exam_outcome", "c_course_outcome", "c_question", "grading_scale", "feedback", "pharmacy_services"}) a.remove(f);
        a.addProperty("c_max_marks", req.field("c_max_marks") == null ? "10" : req.field("c_max_marks"));
        a.addProperty("c_pass_min_mark", req.field("c_pass_min_mark") == null ? "4" : req.field("c_pass_min_mark"));
        a.addProperty("c_publish", 0);
        req.store().insert(ALLOC, a);
        return message(name.trim() + " created");
    }

    private static double number(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : Double.parseDouble(e.getAsString());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    private static Res message(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", message);
        return Res.json(body);
    }

    private static Res answer(String field, JsonElement value) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", "Success");
        body.add(field, value);
        return Res.json(body);
    }
}
