// Stand-in campus server: programs and their courses, a course's syllabus (units, topics, resources, faculty),
// assignments with submissions, comments and marks, a new assignment, the gradebook and topic progress.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * Collections: courses_programs {id, name, members = user ids}; courses_courses {id, c_program_id, ...};
 * courses_syllabus {c_course_id, c_units[c_topics[c_topic_id, c_completion, c_resources]], c_faculty};
 * courses_assignments; courses_submissions {c_assignment_id, c_user_id, c_attachment, c_marks_obtained};
 * courses_comments {c_assignment_id, c_student_id (whose work), c_user_id (author)}; courses_fields (program and
 * course sections; semesters and terms are the directory's, directory-fields); courses_assessments {c_student_id, c_course_section_id, c_term_id, key, value, max}.
 */
public class CourseRoutes {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final String A = "/api/v1/course/assignment/{id}/";
    private static final String S = "semester\\[";

    public static void register(CampusServer server) {
        server.route("GET", "/api/v1/program/list", CourseRoutes::programs);
        server.route("GET", "/api/v1/program/{id}/courses", CourseRoutes::courses);
        server.route("GET", "/api/v1/course/syllabusresource/{id}", CourseRoutes::syllabusResource);
        server.route("GET", "/api/v1/course/syllabus/{id}", CourseRoutes::syllabus);
        server.route("GET", "/api/v1/course/resource/{id}", CourseRoutes::resources);
        server.route("GET", "/api/v1/course/assignment", CourseRoutes::myAssignments);
        server.route("GET", "/api/v1/course/{id}/assignment", CourseRoutes::courseAssignments);
        server.route("GET", A + "studentlist", CourseRoutes::students);
        server.route("POST", A + "submit", CourseRoutes::submit);
        server.route("GET", A + "comment/user/{user}", CourseRoutes::comments);
        server.route("POST", A + "addcomment/user/{user}", CourseRoutes::addComment);
        server.route("POST", A + "updatemark", CourseRoutes::updateMark);
        server.route("GET", "/api/v1/course/{id}/assignment/fieldvalue/semester/{semester}/program/{program}", CourseRoutes::fieldValues);
        server.route("POST", "/api/v1/course/assignmentmaterial/submit", CourseRoutes::material);
        server.route("POST", "/api/v1/examallocation/create", CourseRoutes::create);
        server.route("GET", "/api/v1/user/semesters", CourseRoutes::filters);
        server.route("GET", "/api/v1/user/classassessmentstudents/" + S + "semesterid\\]/{semester}/" + S + "programid\\]/{program}/"
                + S + "program_section_id\\]/{programSection}/" + S + "courseid\\]/{course}/" + S + "course_section_id\\]/{section}/"
                + S + "termId\\]/{term}", CourseRoutes::gradebook);
        server.route("POST", "/api/v1/planner/topicstatus", CourseRoutes::topicStatus);
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", "Success");
        if (key != null) body.add(key, value);
        return body;
    }

    static boolean member(Req req, JsonObject program) {
        for (JsonElement id : program.getAsJsonArray("members")) if (id.getAsString().equals(req.userId())) return true;
        return false;
    }

    /** The caller's programs, with their course counts. */
    static Res programs(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject p : req.store().all("courses_programs")) {
            if (!member(req, p)) continue;
            JsonObject program = p.deepCopy();
            program.remove("members");
            program.addProperty("c_course_count", req.store().findAll("courses_courses", "c_program_id", Store.text(p, "id")).size());
            list.add(program);
        }
        return Res.json(ok("program", list));
    }

    /** The program with its courses, for its members; 400 for anyone else. */
    static Res courses(Req req) {
        JsonObject p = req.store().byId("courses_programs", req.param("id"));
        if (p == null || !member(req, p)) return Res.error(400, "You are not in this program");
        JsonObject program = p.deepCopy();
        program.remove("members");
        program.add("course", Store.array(req.store().findAll("courses_courses", "c_program_id", req.param("id"))));
        JsonArray list = new JsonArray();
        list.add(program);
        return Res.json(ok("program", list));
    }

    static Res syllabusResource(Req req) {
        return Res.json(ok("syllabus", Store.array(req.store().findAll("courses_syllabus", "c_course_id", req.param("id")))));
    }

    /** The syllabi with each unit's topics as names. */
    static Res syllabus(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject s : req.store().findAll("courses_syllabus", "c_course_id", req.param("id"))) {
            JsonObject syllabus = new JsonObject();
            for (String f : new String[]{"c_syllabus_id", "c_course_id", "c_syllabus_name"}) syllabus.add(f, s.get(f));
            JsonArray units = new JsonArray();
            for (JsonElement u : s.getAsJsonArray("c_units")) {
                JsonObject unit = new JsonObject();
                unit.add("c_unit_name", u.getAsJsonObject().get("c_unit_name"));
                JsonArray topics = new JsonArray();
                for (JsonElement t : u.getAsJsonObject().getAsJsonArray("c_topics")) topics.add(t.getAsJsonObject().get("c_topic_name"));
                unit.add("c_topics", topics);
                units.add(unit);
            }
            syllabus.add("c_units", units);
            list.add(syllabus);
        }
        return Res.json(ok("syllabus", list));
    }

    /** Every resource of the course's topics, with its syllabus, unit and topic names. */
    static Res resources(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject s : req.store().findAll("courses_syllabus", "c_course_id", req.param("id"))) {
            for (JsonElement u : s.getAsJsonArray("c_units")) {
                for (JsonElement t : u.getAsJsonObject().getAsJsonArray("c_topics")) {
                    for (JsonElement r : t.getAsJsonObject().getAsJsonArray("c_resources")) {
                        JsonObject resource = r.getAsJsonObject().deepCopy();
                        resource.add("c_course_id", s.get("c_course_id"));
                        resource.add("c_syllabus_name", s.get("c_syllabus_name"));
                        resource.add("c_unit_name", u.getAsJsonObject().get("c_unit_name"));
                        resource.add("c_topic_name", t.getAsJsonObject().get("c_topic_name"));
                        list.add(resource);
                    }
                }
            }
        }
        return Res.json(ok("resources", list));
    }

    static JsonObject submission(Req req, String assignmentId, String userId) {
        for (JsonObject s : req.store().findAll("courses_submissions", "c_assignment_id", assignmentId)) {
            if (userId.equals(Store.text(s, "c_user_id"))) return s;
        }
        return null;
    }

    /** An assignment with its submitted count and its students' total and, for a student, their own files. */
    static JsonObject view(Req req, JsonObject a, String studentId) {
        JsonObject view = a.deepCopy();
        int done = req.store().findAll("courses_submissions", "c_assignment_id", Store.text(a, "id")).size();
        int students = 0;
        JsonObject course = req.store().byId("courses_courses", Store.text(a, "c_course_id"));
        JsonObject program = course == null ? null : req.store().byId("courses_programs", Store.text(course, "c_program_id"));
        if (program != null) {
            for (JsonElement id : program.getAsJsonArray("members")) {
                JsonObject user = req.store().byId("users", id.getAsString());
                if (user != null && "student".equals(Store.text(user, "role"))) students++;
            }
        }
        view.addProperty("c_completed", String.valueOf(done));
        view.addProperty("c_total", String.valueOf(students));
        JsonArray files = new JsonArray();
        JsonObject mine = studentId == null ? null : submission(req, Store.text(a, "id"), studentId);
        if (mine != null) files.add(mine.get("c_attachment"));
        view.add("c_files", files);
        return view;
    }

    /** The caller's assignments: those of the courses of their programs. */
    static Res myAssignments(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject a : req.store().all("courses_assignments")) {
            JsonObject course = req.store().byId("courses_courses", Store.text(a, "c_course_id"));
            JsonObject program = course == null ? null : req.store().byId("courses_programs", Store.text(course, "c_program_id"));
            if (program != null && member(req, program)) list.add(view(req, a, req.userId()));
        }
        return Res.json(ok("examallocation", list));
    }

    static Res courseAssignments(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject a : req.store().findAll("courses_assignments", "c_course_id", req.param("id"))) list.add(view(req, a, null));
        return Res.json(ok("examallocation", list));
    }

    /** The program's students with their work on the assignment (no c_completed_date: not submitted). */
    static Res students(Req req) {
        JsonObject a = req.store().byId("courses_assignments", req.param("id"));
        if (a == null) return Res.error(400, "No such assignment");
        JsonObject course = req.store().byId("courses_courses", Store.text(a, "c_course_id"));
        JsonArray list = new JsonArray();
        for (JsonElement id : req.store().byId("courses_programs", Store.text(course, "c_program_id")).getAsJsonArray("members")) {
            JsonObject user = req.store().byId("users", id.getAsString());
            if (user == null || !"student".equals(Store.text(user, "role"))) continue;
            JsonObject s = new JsonObject();
            s.addProperty("c_user_id", id.getAsString());
            s.addProperty("c_user_name", Store.text(user, "firstname") + " " + Store.text(user, "lastname"));
            s.add("c_user_image", user.get("user_image"));
            s.add("c_assignment_id", a.get("id"));
            s.add("c_assignment_name", a.get("name"));
            s.add("c_course_name", course.get("name"));
            JsonObject work = submission(req, req.param("id"), id.getAsString());
            if (work != null) for (String f : new String[]{"c_attachment", "c_completed_date", "c_marks_obtained"}) s.add(f, work.get(f));
            list.add(s);
        }
        JsonObject allocation = new JsonObject();
        allocation.add("student", list);
        return Res.json(ok("examallocation", allocation));
    }

    /** The caller's file for the assignment (part assignment[c_assignment_file]); a new file replaces the last. */
    static Res submit(Req req) {
        Req.Part file = req.part("assignment[c_assignment_file]");
        if (req.store().byId("courses_assignments", req.param("id")) == null || file == null || file.filename == null) {
            return Res.error(400, "Attach a file to submit");
        }
        JsonObject work = submission(req, req.param("id"), req.userId());
        if (work == null) {
            work = new JsonObject();
            work.addProperty("c_assignment_id", req.param("id"));
            work.addProperty("c_user_id", req.userId());
            req.store().insert("courses_submissions", work);
        }
        work.addProperty("c_attachment", FileRoutes.keep(req, "courses", req.param("id") + "-" + req.userId() + "-" + file.filename, file));
        work.addProperty("c_file_size", file.data.length);
        work.addProperty("c_completed_date", OffsetDateTime.now().format(DATE));
        JsonObject body = ok(null, null);
        body.addProperty("message", "Assignment submitted");
        return Res.json(body);
    }

    static Res comments(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : req.store().findAll("courses_comments", "c_assignment_id", req.param("id"))) {
            if (!req.param("user").equals(Store.text(c, "c_student_id"))) continue;
            JsonObject user = req.store().byId("users", Store.text(c, "c_user_id"));
            JsonObject comment = c.deepCopy();
            comment.addProperty("c_comment_id", Store.text(c, "id"));
            comment.addProperty("c_user_name", Store.text(user, "firstname") + " " + Store.text(user, "lastname"));
            comment.add("c_user_image", user.get("user_image"));
            list.add(comment);
        }
        JsonObject data = new JsonObject();
        data.add("c_comments", list);
        return Res.json(ok("assignment", data));
    }

    static Map<String, String> form(Req req) {
        Map<String, String> form = new HashMap<>();
        for (String pair : req.body().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The caller's comment on a student's work; an empty one is refused. */
    static Res addComment(Req req) {
        String text = form(req).get("assignment[c_comment]");
        if (text == null || text.trim().isEmpty()) return Res.error(400, "Please enter a comment");
        JsonObject c = new JsonObject();
        c.addProperty("c_assignment_id", req.param("id"));
        c.addProperty("c_student_id", req.param("user"));
        c.addProperty("c_user_id", req.userId());
        c.addProperty("c_comment", text);
        c.addProperty("c_created_time", OffsetDateTime.now().format(DATE));
        req.store().insert("courses_comments", c);
        JsonObject body = ok(null, null);
        body.addProperty("message", "Comment added");
        return Res.json(body);
    }

    /** A student's mark: a whole number from 0 to the assignment's maximum, for work that was submitted. */
    static Res updateMark(Req req) {
        Map<String, String> form = form(req);
        JsonObject a = req.store().byId("courses_assignments", req.param("id"));
        JsonObject work = a == null ? null : submission(req, req.param("id"), String.valueOf(form.get("examresultentry[c_student_id]")));
        if (work == null) return Res.error(400, "This student has not submitted the assignment");
        String mark = String.valueOf(form.get("examresultentry[c_marks_obtained]"));
        if (!mark.matches("\\d+") || Integer.parseInt(mark) > Integer.parseInt(Store.text(a, "c_max_marks"))) {
            return Res.error(400, "The mark must be 0 to " + Store.text(a, "c_max_marks"));
        }
        work.addProperty("c_marks_obtained", mark);
        JsonObject body = ok(null, null);
        body.addProperty("message", "Mark updated");
        return Res.json(body);
    }

    static JsonArray fields(Req req, String field, String key, String value) {
        JsonArray list = new JsonArray();
        for (JsonObject f : req.store().findAll("courses_fields", "field", field)) {
            if (key != null && !String.valueOf(value).equals(Store.text(f, key))) continue;
            JsonObject item = f.deepCopy();
            item.remove("field");
            list.add(item);
        }
        return list;
    }

    /** The course's sections and the terms a new assignment can be given. */
    static Res fieldValues(Req req) {
        JsonObject values = new JsonObject();
        values.add("c_course_section", fields(req, "course_section", "c_course_id", req.param("id")));
        JsonArray terms = new JsonArray();
        for (JsonObject t : req.store().findAll("directory-fields", "field", "term")) {
            if (Store.text(t, "institution").equals(Store.text(req.user(), "intitution_id"))) terms.add(t);
        }
        values.add("c_term", terms);
        return Res.json(ok("fieldValues", values));
    }

    /** Reference files of a new assignment; answers the id they are kept under. */
    static Res material(Req req) {
        if (req.parts().isEmpty()) return Res.error(400, "No files");
        JsonObject m = new JsonObject();
        JsonArray names = new JsonArray();
        for (Req.Part p : req.parts()) names.add(p.filename);
        m.add("files", names);
        req.store().insert("courses_materials", m);
        JsonObject id = new JsonObject();
        id.addProperty("id", Store.text(m, "id"));
        return Res.json(ok("assignment", id));
    }

    /** {examallocation:{name, c_course_id, c_max_marks, ...}}: a new assignment of a faculty's course. */
    static Res create(Req req) {
        JsonObject a = req.jsonObject().has("examallocation") ? req.jsonObject().getAsJsonObject("examallocation") : new JsonObject();
        String max = Store.text(a, "c_max_marks");
        if (Store.text(a, "name") == null || req.store().byId("courses_courses", Store.text(a, "c_course_id")) == null
                || max == null || !max.matches("\\d+")) {
            return Res.error(400, "Give the assignment a name, a course and its maximum marks");
        }
        a.addProperty("createDate", OffsetDateTime.now().format(DATE));
        req.store().insert("courses_assignments", a);
        JsonObject body = ok(null, null);
        body.addProperty("message", "Assignment created");
        return Res.json(body);
    }

    /** The directory's answer (semesters, terms and the attendance's program sections), with the course sections the gradebook filters by. */
    static Res filters(Req req) {
        Res res = DirectoryRoutes.semesters(req);
        res.json.getAsJsonObject().add("c_course_sections", fields(req, "course_section", null, null));
        return res;
    }

    /** Each student's assessments in the course section and term, with their percent of the marks. */
    static Res gradebook(Req req) {
        Map<String, JsonObject> students = new java.util.LinkedHashMap<>();
        Map<String, double[]> totals = new HashMap<>();
        for (JsonObject m : req.store().findAll("courses_assessments", "c_course_section_id", req.param("section"))) {
            if (!req.param("term").equals(Store.text(m, "c_term_id"))) continue;
            String id = Store.text(m, "c_student_id");
            JsonObject s = students.computeIfAbsent(id, k -> {
                JsonObject o = new JsonObject();
                o.add("studname", m.get("studname"));
                o.add("c_assessments", new JsonArray());
                return o;
            });
            JsonObject entry = new JsonObject();
            entry.add("key", m.get("key"));
            entry.add("value", m.get("value"));
            s.getAsJsonArray("c_assessments").add(entry);
            double[] t = totals.computeIfAbsent(id, k -> new double[2]);
            t[0] += m.get("value").getAsDouble();
            t[1] += m.get("max").getAsDouble();
        }
        JsonArray list = new JsonArray();
        students.forEach((id, s) -> {
            s.addProperty("percent", 100 * totals.get(id)[0] / totals.get(id)[1]);
            list.add(s);
        });
        return Res.json(ok("c_assessment_list", list));
    }

    /** A topic's completion (0-100), start, section and remarks; a later read of the syllabus or of a schedule's
     *  lesson plan (CalendarRoutes.planner) has it. */
    static Res topicStatus(Req req) {
        Map<String, String> form = form(req);
        String completion = String.valueOf(form.get("planner[c_completion]"));
        if (!completion.matches("\\d+") || Integer.parseInt(completion) > 100) return Res.error(400, "Completion must be 0 to 100");
        for (JsonObject s : req.store().all("courses_syllabus")) {
            for (JsonElement u : s.getAsJsonArray("c_units")) {
                for (JsonElement t : u.getAsJsonObject().getAsJsonArray("c_topics")) {
                    JsonObject topic = t.getAsJsonObject();
                    if (!Store.text(topic, "c_topic_id").equals(form.get("planner[c_topic_id]"))) continue;
                    topic.addProperty("c_completion", Integer.parseInt(completion));
                    for (String f : new String[]{"c_course_section_id", "c_start_date", "c_start_time", "c_remarks"}) {
                        topic.addProperty(f, form.get("planner[" + f + "]"));
                    }
                    JsonObject body = ok(null, null);
                    body.addProperty("message", "Progress updated");
                    return Res.json(body);
                }
            }
        }
        return Res.error(400, "No such topic");
    }
}
