// Stand-in campus server: attendance. Classes (attendance_schedules, "day" counted from today in the
// user's time zone), the students of each program section (attendance_sections, attendance_students),
// the marks taken (attendance_marks), staff day statuses (attendance_faculty_days) and de-freeze
// requests (attendance_defreeze_requests). Marks submitted change the class report, the percentages
// and the unmarked lists. The staff report's filter lists join the semesters answer of DirectoryRoutes.
// The app reads a frozen class's student list from a 200 answer whose body says code "400", isFreezed 1.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class AttendanceRoutes {

    private static final String A = "/api/v1/attendance/";
    private static final DateTimeFormatter NET = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");

    public static void register(CampusServer server) {
        server.route("GET", "/api/v1/student/attendance", AttendanceRoutes::myPercentages);
        server.route("GET", "/api/v1/student/attendance/semester/{semester}/academicyear/{year}/programsection/{section}",
                AttendanceRoutes::sectionPercentages);
        server.route("GET", A + "student", AttendanceRoutes::studentOverview);
        server.route("GET", A + "instructor", AttendanceRoutes::facultyOverview);
        server.route("GET", A + "schedule/attendance\\[c_date\\]/{date}", AttendanceRoutes::myClasses);
        server.route("GET", A + "schedule", AttendanceRoutes::sectionClasses);
        server.route("GET", A + "studentlist", AttendanceRoutes::studentList);
        server.route("POST", A + "submit", AttendanceRoutes::submit);
        server.route("GET", "/api/v1/attendancefacultydaily/getfacultyattendanceunmarked", AttendanceRoutes::unmarked);
        server.route("POST", "/api/v1/attendancefreeze/defreezerequest", AttendanceRoutes::defreeze);
        server.route("GET", A + "{scheduleId}", AttendanceRoutes::report);
    }

    // ---- percentages ----

    static Res myPercentages(Req req) {
        JsonArray students = new JsonArray();
        JsonObject me = req.store().byId("attendance_students", req.userId());
        if (me != null) students.add(percentages(req.store(), me));
        return answer("student", students);
    }

    static Res sectionPercentages(Req req) {
        JsonObject section = req.store().byId("attendance_sections", req.param("section"));
        JsonArray students = new JsonArray();
        if (section != null && req.param("semester").equals(Store.text(section, "semester"))
                && req.param("year").equals(Store.text(section, "academic_year"))) {
            for (JsonElement id : section.getAsJsonArray("students")) {
                students.add(percentages(req.store(), req.store().byId("attendance_students", id.getAsString())));
            }
        }
        return answer("student", students);
    }

    /** A student's courses: marked classes of the student's section, attended (present or late) of them. */
    static JsonObject percentages(Store store, JsonObject student) {
        String id = Store.text(student, "id");
        JsonArray courses = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject s : store.all("attendance_schedules")) {
            String course = Store.text(s, "course_id");
            if (!inSection(store, Store.text(s, "section"), id) || seen.contains(course)) continue;
            seen.add(course);
            int total = 0, attended = 0;
            for (JsonObject t : store.findAll("attendance_schedules", "course_id", course)) {
                JsonObject mark = mark(store, Store.text(t, "id"), id);
                if (mark == null) continue;
                total++;
                if (!"a".equals(Store.text(mark, "status"))) attended++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("c_course_id", course);
            row.addProperty("c_course_name", Store.text(s, "course_name"));
            row.addProperty("c_course_code", Store.text(s, "course_code"));
            row.addProperty("c_course_section_name", Store.text(s, "course_section_name"));
            row.addProperty("c_student_attendance", attended);
            row.addProperty("c_total_attendance", total);
            row.addProperty("c_attendance_percentage", total == 0 ? 0f : attended * 100f / total);
            courses.add(row);
        }
        JsonObject row = new JsonObject();
        row.addProperty("c_student_id", id);
        row.addProperty("c_student_name", Store.text(student, "name"));
        row.add("c_courses", courses);
        return row;
    }

    /** Adds the staff report's filter lists, read from the program sections, to the semesters answer (DirectoryRoutes). */
    static void filters(Req req, JsonObject body) {
        JsonArray years = new JsonArray(), sections = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject s : req.store().all("attendance_sections")) {
            if (!seen.contains(Store.text(s, "academic_year"))) {
                seen.add(Store.text(s, "academic_year"));
                years.add(idName(Store.text(s, "academic_year"), Store.text(s, "academic_year")));
            }
            sections.add(idName(Store.text(s, "id"), Store.text(s, "name")));
        }
        body.addProperty("code", "200");
        body.addProperty("message", "Success");
        body.add("c_academic_year_list", years);
        body.add("c_program_sections", sections);
    }

    // ---- daily overviews ----

    /** One row per program section with classes that day: a student is present when marked present or late in them all, absent when absent in them all, half day otherwise; unmarked students count in none. */
    static Res studentOverview(Req req) {
        LocalDate day = day(req.query("attendance[c_date]"));
        JsonArray rows = new JsonArray();
        for (JsonObject section : req.store().all("attendance_sections")) {
            List<JsonObject> classes = new ArrayList<>();
            for (JsonObject s : req.store().findAll("attendance_schedules", "section", Store.text(section, "id"))) {
                if (date(req, s).equals(day)) classes.add(s);
            }
            if (classes.isEmpty()) continue;
            JsonArray present = new JsonArray(), absent = new JsonArray(), half = new JsonArray();
            for (JsonElement id : section.getAsJsonArray("students")) {
                int in = 0, out = 0;
                for (JsonObject s : classes) {
                    JsonObject mark = mark(req.store(), Store.text(s, "id"), id.getAsString());
                    if (mark == null) continue;
                    if ("a".equals(Store.text(mark, "status"))) out++; else in++;
                }
                JsonObject student = req.store().byId("attendance_students", id.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("name", Store.text(student, "name"));
                row.addProperty("c_enrollment_number", Store.text(student, "enrollment"));
                if (in > 0 && out == 0) present.add(row);
                else if (out > 0 && in == 0) absent.add(row);
                else if (in > 0) half.add(row);
            }
            JsonObject row = new JsonObject();
            row.addProperty("c_program_section_id", Store.text(section, "id"));
            row.addProperty("c_program_section_name", Store.text(section, "name"));
            row.addProperty("c_semester_id", Store.text(section, "semester"));
            row.addProperty("c_semester_name", Store.text(section, "semester_name"));
            row.addProperty("c_course_section_id", "");
            row.addProperty("c_course_section_name", Store.text(section, "name"));
            row.addProperty("c_total_student", section.getAsJsonArray("students").size());
            row.addProperty("c_present", present.size());
            row.addProperty("c_absent", absent.size());
            row.addProperty("c_half_day", half.size());
            row.addProperty("c_leave", 0);
            row.add("c_present_list", present);
            row.add("c_absent_list", absent);
            row.add("c_half_day_list", half);
            row.add("c_leave_list", new JsonArray());
            rows.add(row);
        }
        return answer("attendance", wrap("student", rows));
    }

    /** Staff of the institution by their status that day (attendance_faculty_days); the others are unmarked. */
    static Res facultyOverview(Req req) {
        LocalDate day = day(req.query("attendance[c_date]"));
        String institution = Store.text(req.user(), "institution");
        String[] names = {"present", "absent", "late", "leave", "unmarked"};
        JsonArray[] lists = {new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
        for (JsonObject u : req.store().all("users")) {
            String role = Store.text(u, "role");
            if (!institution.equals(Store.text(u, "institution")) || "student".equals(role) || "applicant".equals(role)) continue;
            String status = "unmarked";
            JsonObject row = new JsonObject();
            row.addProperty("name", Store.text(u, "firstname") + " " + Store.text(u, "lastname"));
            row.addProperty("c_department_name", Store.text(u, "title"));
            row.addProperty("c_user_image", Store.text(u, "user_image"));
            for (JsonObject d : req.store().findAll("attendance_faculty_days", "faculty", Store.text(u, "id"))) {
                if (today(req).plusDays(d.get("day").getAsInt()).equals(day)) {
                    status = Store.text(d, "status");
                    row.addProperty("c_in_time", Store.text(d, "in_time"));
                    row.addProperty("c_comment", Store.text(d, "comment"));
                }
            }
            for (int i = 0; i < names.length; i++) if (names[i].equals(status)) lists[i].add(row);
        }
        JsonObject faculty = new JsonObject();
        int total = 0;
        for (int i = 0; i < names.length; i++) {
            faculty.addProperty("c_" + names[i], lists[i].size());
            faculty.add("c_" + names[i] + "_list", lists[i]);
            total += lists[i].size();
        }
        faculty.addProperty("c_total_faculty", total);
        return answer("attendance", wrap("faculty", faculty));
    }

    // ---- classes ----

    /** The signed-in teacher's classes of the day in the path. */
    static Res myClasses(Req req) {
        LocalDate day = day(req.param("date"));
        JsonArray rows = new JsonArray();
        for (JsonObject s : req.store().findAll("attendance_schedules", "faculty", req.userId())) {
            if (date(req, s).equals(day)) rows.add(course(req, s));
        }
        return answer("attendance", wrap("faculty", rows));
    }

    /** One section's classes of a day; an empty id matches every class. */
    static Res sectionClasses(Req req) {
        LocalDate day = day(req.query("attendance[c_date]"));
        String section = req.query("attendance[c_program_section_id]");
        String courseSection = req.query("attendance[c_course_section_id]");
        JsonArray rows = new JsonArray();
        for (JsonObject s : req.store().all("attendance_schedules")) {
            if (!date(req, s).equals(day) || !matches(section, Store.text(s, "section"))
                    || !matches(courseSection, Store.text(s, "course_section_id"))) continue;
            rows.add(course(req, s));
        }
        return answer("attendance", wrap("faculty", rows));
    }

    /** The classes of a day not yet marked, of every teacher. */
    static Res unmarked(Req req) {
        LocalDate day = day(req.query("attendance[c_date]"));
        JsonArray rows = new JsonArray();
        for (JsonObject s : req.store().all("attendance_schedules")) {
            if (date(req, s).equals(day) && !marked(req.store(), s)) rows.add(course(req, s));
        }
        return answer("attendance", wrap("faculty", rows));
    }

    static JsonObject course(Req req, JsonObject s) {
        JsonObject section = req.store().byId("attendance_sections", Store.text(s, "section"));
        int[] counts = counts(req.store(), s);
        JsonObject details = new JsonObject();
        details.addProperty("c_total", String.valueOf(section.getAsJsonArray("students").size()));
        details.addProperty("c_present", String.valueOf(counts[0] + counts[2]));
        details.addProperty("c_absent", String.valueOf(counts[1]));
        details.addProperty("c_late", String.valueOf(counts[2]));
        details.addProperty("c_leave", "0");
        details.addProperty("c_half_day", "0");
        JsonObject row = new JsonObject();
        row.addProperty("c_schedule_id", Store.text(s, "id"));
        row.addProperty("c_course_name", Store.text(s, "course_name"));
        row.addProperty("c_course_section_id", Store.text(s, "course_section_id"));
        row.addProperty("c_course_section_name", Store.text(s, "course_section_name"));
        row.addProperty("c_program_section_id", Store.text(section, "id"));
        row.addProperty("c_program_section_name", Store.text(section, "name"));
        row.addProperty("c_room", Store.text(s, "room"));
        row.addProperty("c_attendance_type", Store.text(s, "type"));
        row.addProperty("c_attendance_status", marked(req.store(), s) ? "1" : "0");
        row.addProperty("c_attendance_marking_status", marked(req.store(), s) ? "1" : "0");
        row.addProperty("c_faculty_name", facultyName(req.store(), s));
        row.addProperty("c_schedule_start_time", time(req, s, "start"));
        row.addProperty("c_schedule_end_time", time(req, s, "end"));
        row.add("c_schedule_details", details);
        return row;
    }

    // ---- one class ----

    /** The students to mark, with their marks so far; a frozen class answers code "400", isFreezed 1 and whom to ask. */
    static Res studentList(Req req) {
        JsonObject s = req.store().byId("attendance_schedules", req.query("attendance[c_schedule_id]"));
        if (s == null) return Res.error(404, "No class " + req.query("attendance[c_schedule_id]"));
        JsonObject section = req.store().byId("attendance_sections", Store.text(s, "section"));
        JsonObject schedule = new JsonObject();
        schedule.addProperty("c_faculty_name", facultyName(req.store(), s));
        schedule.addProperty("c_course", Store.text(s, "course_name"));
        schedule.addProperty("c_course_section_id", Store.text(s, "course_section_id"));
        schedule.addProperty("c_program_section_id", Store.text(section, "id"));
        schedule.addProperty("c_semester", Store.text(section, "semester_name"));
        schedule.addProperty("c_room", Store.text(s, "room"));
        schedule.addProperty("c_start_time", time(req, s, "start"));
        schedule.addProperty("c_end_time", time(req, s, "end"));
        schedule.addProperty("c_attendance_status", marked(req.store(), s) ? "1" : "0");
        JsonArray students = new JsonArray();
        for (JsonElement id : section.getAsJsonArray("students")) {
            JsonObject student = req.store().byId("attendance_students", id.getAsString());
            JsonObject mark = mark(req.store(), Store.text(s, "id"), id.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("id", id.getAsString());
            row.addProperty("name", Store.text(student, "name"));
            row.addProperty("c_enrollment_no", Store.text(student, "enrollment"));
            row.addProperty("c_command", mark == null ? "" : Store.text(mark, "status"));
            students.add(row);
        }
        boolean frozen = s.has("frozen") && s.get("frozen").getAsBoolean();
        JsonObject wrap = new JsonObject();
        wrap.add("schedule", schedule);
        wrap.add("students", students);
        wrap.addProperty("isFreezed", frozen ? 1 : 0);
        JsonArray to = new JsonArray();
        if (frozen) {
            for (JsonObject u : req.store().findAll("users", "role", "hod")) {
                JsonObject address = new JsonObject();
                address.addProperty("userid", Store.text(u, "id"));
                to.add(address);
            }
            wrap.addProperty("error", 1);
            wrap.addProperty("error_msg", "Attendance for this class is frozen");
        }
        wrap.add("to_address", to);
        wrap.add("cc_address", new JsonArray());
        JsonObject body = new JsonObject();
        body.addProperty("code", frozen ? "400" : "200");
        body.addProperty("message", frozen ? "Attendance for this class is frozen" : "Success");
        body.add("attendance", wrap);
        return Res.json(body);
    }

    /** A class's report: its students by status (the late ones also among the present) and the class details. */
    static Res report(Req req) {
        JsonObject s = req.store().byId("attendance_schedules", req.param("scheduleId"));
        if (s == null) return Res.error(404, "No class " + req.param("scheduleId"));
        JsonObject section = req.store().byId("attendance_sections", Store.text(s, "section"));
        JsonArray present = new JsonArray(), absent = new JsonArray(), late = new JsonArray(), unmarked = new JsonArray();
        for (JsonElement id : section.getAsJsonArray("students")) {
            JsonObject student = req.store().byId("attendance_students", id.getAsString());
            JsonObject mark = mark(req.store(), Store.text(s, "id"), id.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("id", id.getAsLong());
            row.addProperty("name", Store.text(student, "name"));
            row.addProperty("c_enrollment_no", Store.text(student, "enrollment"));
            String status = mark == null ? "" : Store.text(mark, "status");
            if (mark != null) {
                row.addProperty("c_in_time", Store.text(mark, "time"));
                row.addProperty("c_comment", Store.text(mark, "comment"));
            }
            ("p".equals(status) ? present : "a".equals(status) ? absent : "lt".equals(status) ? late : unmarked).add(row);
            if ("lt".equals(status)) present.add(row); // a late student was there: the app counts them out of the present list
        }
        JsonObject schedule = new JsonObject();
        schedule.addProperty("c_schedule_id", Store.text(s, "id"));
        schedule.addProperty("c_course_id", Store.text(s, "course_id"));
        schedule.addProperty("c_course_name", Store.text(s, "course_name"));
        schedule.addProperty("c_course_section_id", Store.text(s, "course_section_id"));
        schedule.addProperty("c_course_section_name", Store.text(s, "course_section_name"));
        schedule.addProperty("c_program_section_id", Store.text(section, "id"));
        schedule.addProperty("c_program_section_name", Store.text(section, "name"));
        schedule.addProperty("c_semester_id", Store.text(section, "semester"));
        schedule.addProperty("c_semester_name", Store.text(section, "semester_name"));
        schedule.addProperty("c_room", Store.text(s, "room"));
        schedule.addProperty("c_faculty_name", facultyName(req.store(), s));
        schedule.addProperty("c_attendance_type", Store.text(s, "type"));
        schedule.addProperty("c_start_time", time(req, s, "start"));
        schedule.addProperty("c_end_time", time(req, s, "end"));
        JsonObject wrap = new JsonObject();
        wrap.add("c_present_list", present);
        wrap.add("c_absent_list", absent);
        wrap.add("c_late_list", late);
        wrap.add("c_leave_list", new JsonArray());
        wrap.add("c_unmarked_list", unmarked);
        wrap.add("schedule", schedule);
        wrap.addProperty("c_comment", Store.text(s, "comment"));
        return answer("attendance", wrap);
    }

    /** Stores the marks of {attendance:{c_schedule_id, c_user:{present, absent, late, c_comments}}}, replacing earlier ones. */
    static Res submit(Req req) {
        JsonObject attendance = req.jsonObject().getAsJsonObject("attendance");
        JsonObject s = req.store().byId("attendance_schedules", Store.text(attendance, "c_schedule_id"));
        if (s == null) return refuse("Unknown class");
        if (s.has("frozen") && s.get("frozen").getAsBoolean()) return refuse("Attendance for this class is frozen");
        String id = Store.text(s, "id");
        req.store().all("attendance_marks").removeIf(m -> id.equals(Store.text(m, "schedule")));
        JsonObject users = attendance.getAsJsonObject("c_user");
        String[][] lists = {{"present", "p"}, {"absent", "a"}, {"late", "lt"}};
        for (String[] list : lists) {
            if (!users.has(list[0])) continue;
            for (JsonElement e : users.getAsJsonArray(list[0])) {
                JsonObject student = e.getAsJsonObject();
                JsonObject mark = new JsonObject();
                mark.addProperty("schedule", id);
                mark.addProperty("student", Store.text(student, "id"));
                mark.addProperty("status", list[1]);
                mark.addProperty("time", Store.text(student, "c_time"));
                mark.addProperty("comment", Store.text(student, "c_comment"));
                req.store().insert("attendance_marks", mark);
            }
        }
        s.addProperty("comment", Store.text(users, "c_comments"));
        return answer("attendance", null, "Attendance submitted");
    }

    /** Keeps a de-freeze request for a frozen class with its reason. */
    static Res defreeze(Req req) {
        JsonObject body = req.jsonObject();
        if (req.store().byId("attendance_schedules", Store.text(body, "c_schedule_id")) == null
                || Store.text(body, "reason") == null || Store.text(body, "reason").trim().isEmpty()) {
            return refuse("A class and a reason are required");
        }
        JsonObject request = body.deepCopy();
        request.addProperty("user", req.userId());
        req.store().insert("attendance_defreeze_requests", request);
        return answer("attendance", null, "Request sent");
    }

    // ---- helpers ----

    static boolean inSection(Store store, String section, String student) {
        JsonObject s = store.byId("attendance_sections", section);
        if (s == null) return false;
        for (JsonElement id : s.getAsJsonArray("students")) if (id.getAsString().equals(student)) return true;
        return false;
    }

    static JsonObject mark(Store store, String schedule, String student) {
        for (JsonObject m : store.findAll("attendance_marks", "schedule", schedule)) {
            if (student.equals(Store.text(m, "student"))) return m;
        }
        return null;
    }

    static boolean marked(Store store, JsonObject s) {
        return !store.findAll("attendance_marks", "schedule", Store.text(s, "id")).isEmpty();
    }

    /** present, absent, late */
    static int[] counts(Store store, JsonObject s) {
        int[] n = new int[3];
        for (JsonObject m : store.findAll("attendance_marks", "schedule", Store.text(s, "id"))) {
            String status = Store.text(m, "status");
            n["p".equals(status) ? 0 : "a".equals(status) ? 1 : 2]++;
        }
        return n;
    }

    static String facultyName(Store store, JsonObject s) {
        JsonObject u = store.byId("users", Store.text(s, "faculty"));
        return u == null ? null : Store.text(u, "firstname") + " " + Store.text(u, "lastname");
    }

    static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    static ZoneId zone(Req req) {
        String zone = Store.text(req.user(), "timezone");
        return ZoneId.of(zone == null ? "Asia/Kolkata" : zone);
    }

    static LocalDate today(Req req) {
        return LocalDate.now(zone(req));
    }

    static LocalDate date(Req req, JsonObject s) {
        return today(req).plusDays(s.get("day").getAsInt());
    }

    /** The date part of "yyyy-MM-ddT00:00:00+0530" (a missing date is today). */
    static LocalDate day(String text) {
        return text == null ? LocalDate.now(ZoneId.of("Asia/Kolkata")) : LocalDate.parse(text.substring(0, 10));
    }

    static String time(Req req, JsonObject s, String field) {
        return ZonedDateTime.of(date(req, s), LocalTime.parse(Store.text(s, field)), zone(req)).format(NET);
    }

    static JsonObject idName(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    static JsonObject wrap(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    /** A refusal the app reads from the body: HTTP 200 with code "400" and the reason (it shows the message). */
    static Res refuse(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "400");
        body.addProperty("message", message);
        return Res.json(body);
    }

    static Res answer(String name, JsonElement value) {
        return answer(name, value, "Success");
    }

    static Res answer(String name, JsonElement value, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", message);
        if (value != null) body.add(name, value);
        return Res.json(body);
    }
}
