// Stand-in campus server: the schedule (calendar events of the signed-in user, by event type, date range and change
// stamp), the event types, and reassigning a schedule's faculty.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Collections: calendar_event_types {id, name}; calendar_events (the app's event fields, plus "users" who see it,
 * "ts" the change stamp, and the date as "day" (offset from today, UTC) with "from"/"to" times); calendar_faculty
 * {FacultyId, FacultyName} (who a schedule can be given to); calendar_deleted {Id, ts}.
 */
public class CalendarRoutes {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    public static void register(CampusServer server) {
        server.route("GET", "/api/v1/eventtype/index", CalendarRoutes::eventTypes);
        server.route("GET", "/api/v1/calendar/index/(?<filters>.+)", CalendarRoutes::events);
        server.route("GET", "/api/v1/calendar/swapfaculty", CalendarRoutes::swapFaculty);
        server.route("POST", "/api/v1/calendar/saveswapfaculty", CalendarRoutes::saveSwap);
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
            OffsetDateTime from = at(event, "from");
            if (event.get("ts").getAsLong() <= ts || !sees(event, req.userId()) || from.isBefore(start) || from.isAfter(end)
                    || !types.contains(Store.text(event, "CalendarType"))) continue;
            JsonObject view = event.deepCopy();
            for (String field : new String[]{"users", "ts", "day", "from", "to"}) view.remove(field);
            view.addProperty("Start", from.format(DATE));
            view.addProperty("End", at(event, "to").format(DATE));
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

    static OffsetDateTime at(JsonObject event, String time) {
        return LocalDate.now(ZoneOffset.UTC).plusDays(event.get("day").getAsLong())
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
}
