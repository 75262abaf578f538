// Stand-in campus server: the schedule (calendar events of the signed-in user, by event type, date range and change
// stamp), the event types, reassigning a schedule's faculty, its lesson plan (topic progress: CourseRoutes), and the
// timetable calls of the detail screens (faculty, pharmacy services, info, their updates, the exam allocation).
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Collections: calendar_event_types {id, name}; calendar_events (the app's event fields, plus "users" who see it,
 * "ts" the change stamp, and the date as "day" (offset from today in the user's time zone) with "from"/"to" UTC times;
 * a schedule's CalendarTypeDetails.ScheduleId names its class in attendance_schedules);
 * calendar_faculty {FacultyId, FacultyName} (who a schedule can be given to); calendar_deleted {Id, ts};
 * calendar_planner (a schedule's lesson plan; its topics are those of its course's syllabus, courses_syllabus);
 * calendar_pharmacy_services {id, name}; calendar_allocations {id, scheduleId}.
 */
public class CalendarRoutes {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    public static void register(CampusServer server) {
        server.route("GET", "/api/v1/eventtype/index", CalendarRoutes::eventTypes);
        server.route("GET", "/api/v1/calendar/index/(?<filters>.+)", CalendarRoutes::events);
        server.route("GET", "/api/v1/calendar/swapfaculty", CalendarRoutes::swapFaculty);
        server.route("POST", "/api/v1/calendar/saveswapfaculty", CalendarRoutes::saveSwap);
        server.route("GET", "/api/v1/planner/report/c_schedule_id/{id}", CalendarRoutes::planner);
        String t = "/api/v1/timetablescheduling/", b = "/api/v1/bulkschedulegeneration/";
        server.route("GET", t + "getschedulefaculty/id/{id}", CalendarRoutes::scheduleFaculty);
        server.route("GET", t + "getschedulepharmacyservices/id/{id}", CalendarRoutes::pharmacyServices);
        server.route("GET", t + "getscheduleinfo/id/{id}", CalendarRoutes::scheduleInfo);
        server.route("POST", t + "updateschedulepharmacyservices", req -> update(req, "id", "pharmacy_services_id", "pharmacy_services_id"));
        server.route("POST", b + "updateschedulefaculty", req -> update(req, "id", "faculty_id", "FacultyId"));
        server.route("POST", b + "generateexamallocation", CalendarRoutes::allocation);
    }

    static Res eventTypes(Req req) {
        JsonObject body = LibraryRoutes.ok("Success");
        body.add("eventtype", Store.array(req.store().all("calendar_event_types")));
        return Res.json(body);
    }

    /** The change stamp: the largest "ts" stored. */
    static long stamp(Store store) {
        long max = 0;
        for (String name : new String[]{"calendar_events", "calendar_deleted"}) {
            for (JsonObject o : store.all(name)) max = Math.max(max, o.get("ts").getAsLong());
        }
        return max;
    }

    /** Path pairs calendar[name]/value: ActiveSemesterId[], instituteId, instituteType, devicetype, ts, start, end, eventtype[]. */
    static Res events(Req req) {
        String[] parts = req.param("filters").split("/");
        List<String> types = new ArrayList<>();
        long ts = 0;
        OffsetDateTime start = null, end = null;
        for (int i = 0; i + 1 < parts.length; i += 2) {
            String key = parts[i], value = parts[i + 1];
            if (key.equals("calendar[eventtype][]")) types.add(value);
            else if (key.equals("calendar[ts]")) ts = Long.parseLong(value);
            else if (key.equals("calendar[start]")) start = OffsetDateTime.parse(value, DATE);
            else if (key.equals("calendar[end]")) end = OffsetDateTime.parse(value, DATE);
        }
        if (start == null || end == null) return Res.error(400, "calendar[start] and calendar[end] are required");
        JsonArray events = new JsonArray();
        for (JsonObject event : req.store().all("calendar_events")) {
            OffsetDateTime from = at(req, event, "from");
            if (event.get("ts").getAsLong() <= ts || !sees(event, req.userId()) || from.isBefore(start) || from.isAfter(end)
                    || !types.contains(Store.text(event, "CalendarType"))) continue;
            JsonObject view = event.deepCopy();
            for (String field : new String[]{"users", "ts", "day", "from", "to"}) view.remove(field);
            view.addProperty("Start", from.format(DATE));
            view.addProperty("End", at(req, event, "to").format(DATE));
            events.add(view);
        }
        JsonArray deleted = new JsonArray();
        for (JsonObject gone : req.store().all("calendar_deleted")) {
            if (gone.get("ts").getAsLong() > ts) deleted.add(Store.text(gone, "Id"));
        }
        JsonObject calendar = new JsonObject();
        calendar.add("Events", events);
        calendar.add("Deleted", deleted);
        calendar.addProperty("LastUpdatedTs", String.valueOf(stamp(req.store())));
        JsonObject body = LibraryRoutes.ok("Success");
        body.add("calendar", calendar);
        return Res.json(body);
    }

    static boolean sees(JsonObject event, String userId) {
        for (JsonElement user : event.getAsJsonArray("users")) if (user.getAsString().equals(userId)) return true;
        return false;
    }

    static OffsetDateTime at(Req req, JsonObject event, String time) {
        return AttendanceRoutes.today(req).plusDays(event.get("day").getAsLong())
                .atTime(LocalTime.parse(Store.text(event, time))).atOffset(ZoneOffset.UTC);
    }

    static JsonObject schedule(Req req, String scheduleId) {
        for (JsonObject event : req.store().all("calendar_events")) {
            JsonObject details = event.getAsJsonObject("CalendarTypeDetails");
            if (details != null && scheduleId != null && scheduleId.equals(Store.text(details, "ScheduleId"))) return event;
        }
        return null;
    }

    /** The faculty a schedule can be given to: calendar[c_schedule_id], calendar[c_faculty_id] (its faculty now). */
    static Res swapFaculty(Req req) {
        if (schedule(req, req.query("calendar[c_schedule_id]")) == null) return Res.error(400, "No such schedule");
        JsonObject calendar = new JsonObject();
        calendar.add("faculty", Store.array(req.store().all("calendar_faculty")));
        JsonObject body = LibraryRoutes.ok("Success");
        body.add("calendar", calendar);
        return Res.json(body);
    }

    /** {calendar: {c_schedule_id, c_faculty_id: [ids]}}: the schedule's faculty becomes the first id; its stamp moves on. */
    static Res saveSwap(Req req) {
        JsonObject c = req.jsonObject().getAsJsonObject("calendar");
        JsonObject event = c == null ? null : schedule(req, Store.text(c, "c_schedule_id"));
        if (event == null) return Res.error(400, "No such schedule");
        JsonArray ids = c.getAsJsonArray("c_faculty_id");
        if (ids == null || ids.size() == 0) return Res.error(400, "Choose a faculty");
        JsonObject faculty = req.store().find("calendar_faculty", "FacultyId", ids.get(0).getAsString());
        if (faculty == null) return Res.error(400, "No such faculty");
        event.getAsJsonObject("CalendarTypeDetails").addProperty("FacultyId", Store.text(faculty, "FacultyId"));
        event.addProperty("EventHandler", Store.text(faculty, "FacultyName"));
        event.addProperty("ts", stamp(req.store()) + 1);
        return Res.json(LibraryRoutes.ok("Schedule reassigned to " + Store.text(faculty, "FacultyName")));
    }

    /** The lesson plan of a schedule (by its schedule or event id): course, section, place, and its course's topics
     *  (courses_syllabus, where POST planner/topicstatus stores their progress) with unit and topic counts. */
    static Res planner(Req req) {
        JsonObject event = scheduleOf(req, req.param("id"));
        JsonObject plan = event == null ? null : req.store().find("calendar_planner", "c_schedule_id",
                Store.text(event.getAsJsonObject("CalendarTypeDetails"), "ScheduleId"));
        if (plan == null) return Res.error(400, "No lesson plan for this schedule");
        JsonObject view = plan.deepCopy();
        JsonArray topics = new JsonArray();
        int units = 0;
        for (JsonObject syllabus : req.store().findAll("courses_syllabus", "c_course_id", Store.text(plan, "c_course_id"))) {
            for (JsonElement unit : syllabus.getAsJsonArray("c_units")) {
                units++;
                for (JsonElement t : unit.getAsJsonObject().getAsJsonArray("c_topics")) {
                    JsonObject topic = t.getAsJsonObject(), row = new JsonObject();
                    int done = topic.get("c_completion").getAsInt();
                    row.addProperty("c_topic_id", Store.text(topic, "c_topic_id"));
                    row.addProperty("c_topic_name", Store.text(topic, "c_topic_name"));
                    row.addProperty("c_unit", Store.text(unit.getAsJsonObject(), "c_unit_name"));
                    row.addProperty("c_completion_status", String.valueOf(done));
                    row.addProperty("c_topic_completed_date", done == 100 ? Store.text(topic, "c_start_date") : "");
                    topics.add(row);
                }
            }
        }
        view.add("c_plan", topics);
        view.addProperty("c_topic_count", String.valueOf(topics.size()));
        view.addProperty("c_unit_count", String.valueOf(units));
        JsonArray planner = new JsonArray();
        planner.add(view);
        JsonObject body = LibraryRoutes.ok("Success");
        body.add("planner", planner);
        return Res.json(body);
    }

    /** A schedule by its schedule id (the detail screens pass it) or its event id. */
    static JsonObject scheduleOf(Req req, String id) {
        JsonObject event = schedule(req, id);
        return event != null ? event : req.store().find("calendar_events", "Id", id);
    }

    static Res scheduleFaculty(Req req) {
        JsonObject event = scheduleOf(req, req.param("id"));
        if (event == null) return Res.error(400, "No such schedule");
        JsonArray faculty = new JsonArray();
        for (JsonObject f : req.store().all("calendar_faculty")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(f, "FacultyId"));
            row.addProperty("name", Store.text(f, "FacultyName"));
            faculty.add(row);
        }
        JsonObject body = LibraryRoutes.ok("Success");
        body.add("schedulefaculty", faculty);
        body.addProperty("field", "c_faculty_id");
        body.addProperty("selectedfaculty", Store.text(event.getAsJsonObject("CalendarTypeDetails"), "FacultyId"));
        return Res.json(body);
    }

    static Res pharmacyServices(Req req) {
        JsonObject event = scheduleOf(req, req.param("id"));
        if (event == null) return Res.error(400, "No such schedule");
        JsonObject body = LibraryRoutes.ok("Success");
        body.add("pharmacyservices", Store.array(req.store().all("calendar_pharmacy_services")));
        body.addProperty("selectedpharmacyservices", Store.text(event.getAsJsonObject("CalendarTypeDetails"), "pharmacy_services_id"));
        return Res.json(body);
    }

    /** The schedule's info rows {label, value, field}; the faculty and pharmacy rows are the ones the screen edits. */
    static Res scheduleInfo(Req req) {
        JsonObject event = scheduleOf(req, req.param("id"));
        if (event == null) return Res.error(400, "No such schedule");
        JsonArray details = new JsonArray();
        details.add(row("Course", Store.text(event, "Title"), "c_course"));
        details.add(row("Place", Store.text(event, "Place"), "c_place"));
        details.add(row("Faculty", Store.text(event, "EventHandler"), "c_faculty_id"));
        details.add(row("Pharmacy services", "", "pharmacy_services_id"));
        JsonObject body = LibraryRoutes.ok("Success");
        body.add("details", details);
        return Res.json(body);
    }

    static JsonObject row(String label, String value, String field) {
        JsonObject row = new JsonObject();
        row.addProperty("label", label);
        row.addProperty("value", value);
        row.addProperty("field", field);
        return row;
    }

    /** {idField: schedule, valueField: value}: stores the value in the schedule's details; the stamp moves on. */
    static Res update(Req req, String idField, String valueField, String detail) {
        JsonObject event = scheduleOf(req, req.field(idField));
        if (event == null) return Res.error(400, "No such schedule");
        String value = req.field(valueField);
        if (value == null || value.isEmpty() || value.equals("0")) return Res.error(400, "Choose a value");
        event.getAsJsonObject("CalendarTypeDetails").addProperty(detail, value);
        if (detail.equals("FacultyId")) {
            JsonObject faculty = req.store().find("calendar_faculty", "FacultyId", value);
            if (faculty != null) event.addProperty("EventHandler", Store.text(faculty, "FacultyName"));
        }
        event.addProperty("ts", stamp(req.store()) + 1);
        return Res.json(LibraryRoutes.ok("Schedule updated"));
    }

    /** {scheduleId}: the exam allocation of the schedule, made on first call. */
    static Res allocation(Req req) {
        String scheduleId = req.field("scheduleId");
        if (schedule(req, scheduleId) == null) return Res.error(400, "No such schedule");
        JsonObject found = req.store().find("calendar_allocations", "scheduleId", scheduleId);
        if (found == null) {
            found = new JsonObject();
            found.addProperty("scheduleId", scheduleId);
            req.store().insert("calendar_allocations", found);
        }
        JsonObject allocation = new JsonObject();
        allocation.addProperty("id", Store.text(found, "id"));
        JsonObject body = LibraryRoutes.ok("Success");
        body.add("examallocation", allocation);
        return Res.json(body);
    }
}
