// Stand-in campus server: leave requests. A user applies (the request goes to their approver), the approver
// approves or rejects a pending request, the applicant cancels it.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections: leave_types {id, name} ("3" is Permissions: a time range on one day); leave_approvers {id = user id,
 * approver = user id}; leave_requests {id, c_leave_type_id, c_applicant_id, c_assigned_to (the approver), c_from_date,
 * c_to_date, c_time_from, c_time_to, c_reason, c_is_halfday, c_status: 1 pending, 2 approved, 3 rejected, 6 cancelled}.
 * The app sends form fields leaverequest[...]; a date's day is its "yyyy-MM-dd" part as sent. A request the rules
 * refuse is answered 200 with code "400" and the reason as message (the app shows the message of a non-200 code).
 */
public class LeaveRoutes {
    static final String PERMISSIONS = "3";
    static final String PENDING = "1";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final Map<String, String> STATUS = Map.of("1", "Pending", "2", "Approved", "3", "Rejected", "6", "Cancelled");

    public static void register(CampusServer server) {
        server.route("GET", "/api/v1/leave/fieldvalues/leaverequest\\[fields\\]\\[\\]/c_leave_type_id", LeaveRoutes::types);
        server.route("GET", "/api/v1/leave/myleaves", req -> list(req, "c_applicant_id"));
        server.route("GET", "/api/v1/leave/list/approvalneed", req -> list(req, "c_assigned_to"));
        server.route("POST", "/api/v1/leaverequest/create", LeaveRoutes::apply);
        server.route("POST", "/api/v1/leaverequest/{requestId}", LeaveRoutes::update);
    }

    static Res types(Req req) {
        JsonObject fields = new JsonObject();
        fields.add("c_leave_type_id", Store.array(req.store().all("leave_types")));
        JsonObject body = answer("200", "Success");
        body.add("leaverequest", fields);
        return Res.json(body);
    }

    /** The caller's own requests (c_applicant_id) or those waiting on them as approver (c_assigned_to), newest first. */
    static Res list(Req req, String field) {
        JsonArray leave = new JsonArray();
        List<JsonObject> requests = req.store().findAll("leave_requests", field, req.userId());
        for (int i = requests.size() - 1; i >= 0; i--) leave.add(view(req, requests.get(i)));
        JsonObject body = answer("200", "Success");
        body.add("leave", leave);
        return Res.json(body);
    }

    static Res apply(Req req) {
        Map<String, String> f = form(req);
        JsonObject type = req.store().byId("leave_types", f.get("c_leave_type_id"));
        JsonObject approver = req.store().byId("leave_approvers", req.userId());
        LocalDate from = day(f.get("c_from_date"));
        LocalDate to = day(f.get("c_to_date"));
        if (type == null) return refuse("Choose a leave type");
        if (approver == null) return refuse("No approver is set for you");
        if (from == null || to == null) return refuse("Give the from and to dates");
        if (to.isBefore(from)) return refuse("The to date is before the from date");
        if (blank(f.get("c_reason"))) return refuse("Give a reason for the leave");
        if (PERMISSIONS.equals(Store.text(type, "id")) && hours(f.get("c_time_from"), f.get("c_time_to")) <= 0) {
            return refuse("Give a time range for the permission");
        }
        for (JsonObject other : req.store().findAll("leave_requests", "c_applicant_id", req.userId())) {
            boolean open = PENDING.equals(Store.text(other, "c_status")) || "2".equals(Store.text(other, "c_status"));
            if (open && !day(Store.text(other, "c_from_date")).isAfter(to) && !day(Store.text(other, "c_to_date")).isBefore(from)) {
                return refuse("You already have leave from " + Store.text(other, "c_from_date").substring(0, 10)
                        + " to " + Store.text(other, "c_to_date").substring(0, 10));
            }
        }
        JsonObject leave = new JsonObject();
        leave.addProperty("c_leave_type_id", Store.text(type, "id"));
        leave.addProperty("c_applicant_id", req.userId());
        leave.addProperty("c_assigned_to", Store.text(approver, "approver"));
        leave.addProperty("c_from_date", from + "T00:00:00+0530");
        leave.addProperty("c_to_date", to + "T00:00:00+0530");
        leave.addProperty("c_time_from", f.getOrDefault("c_time_from", ""));
        leave.addProperty("c_time_to", f.getOrDefault("c_time_to", ""));
        leave.addProperty("c_reason", f.get("c_reason"));
        leave.addProperty("c_is_halfday", "1".equals(f.get("c_is_halfday")) ? "1" : "0");
        leave.addProperty("c_status", PENDING);
        req.store().insert("leave_requests", leave);
        return Res.json(answer("200", "Your " + Store.text(type, "name") + " request has been sent"));
    }

    /** c_status 2 or 3 by the request's approver, 6 by its applicant; only a pending request changes. */
    static Res update(Req req) {
        Map<String, String> f = form(req);
        JsonObject leave = req.store().byId("leave_requests", req.param("requestId"));
        String status = f.get("c_status");
        if (leave == null || !req.param("requestId").equals(f.get("c_leave_request_id"))) return refuse("No such leave request");
        boolean approver = req.userId().equals(Store.text(leave, "c_assigned_to"));
        boolean applicant = req.userId().equals(Store.text(leave, "c_applicant_id"));
        if (!(approver && ("2".equals(status) || "3".equals(status))) && !(applicant && "6".equals(status))) {
            return refuse("You can't set this request to " + STATUS.getOrDefault(status, status));
        }
        if (!PENDING.equals(Store.text(leave, "c_status"))) return refuse("This request is already " + STATUS.get(Store.text(leave, "c_status")));
        leave.addProperty("c_status", status);
        return Res.json(answer("200", "Leave request " + STATUS.get(status)));
    }

    /** The request as the app reads it (LeaveRequestData): names, status name, and the days or hours it takes. */
    static JsonObject view(Req req, JsonObject leave) {
        JsonObject view = leave.deepCopy();
        JsonObject type = req.store().byId("leave_types", Store.text(leave, "c_leave_type_id"));
        view.addProperty("c_leave_request_id", Store.text(leave, "id"));
        view.addProperty("c_applicant_name", name(req, Store.text(leave, "c_applicant_id")));
        view.addProperty("c_approver_name", name(req, Store.text(leave, "c_assigned_to")));
        view.addProperty("c_leave_type_name", Store.text(type, "name"));
        view.addProperty("c_leave_status_name", STATUS.get(Store.text(leave, "c_status")));
        double amount;
        if (PERMISSIONS.equals(Store.text(leave, "c_leave_type_id"))) {
            amount = hours(Store.text(leave, "c_time_from"), Store.text(leave, "c_time_to"));
            view.addProperty("c_leave_units", "Hours");
        } else {
            amount = "1".equals(Store.text(leave, "c_is_halfday")) ? 0.5
                    : ChronoUnit.DAYS.between(day(Store.text(leave, "c_from_date")), day(Store.text(leave, "c_to_date"))) + 1;
            view.addProperty("c_leave_units", "Days");
        }
        view.addProperty("c_tot_days_hours", amount == Math.floor(amount) ? String.valueOf((long) amount) : String.valueOf(amount));
        return view;
    }

    static String name(Req req, String userId) {
        JsonObject user = req.store().byId("users", userId);
        return user == null ? "" : Store.text(user, "firstname") + " " + Store.text(user, "lastname");
    }

    static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double hours(String from, String to) {
        try {
            return Duration.between(OffsetDateTime.parse(from, TIME), OffsetDateTime.parse(to, TIME)).toMinutes() / 60.0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The leaverequest[...] fields of a form body, by their inner name. */
    static Map<String, String> form(Req req) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : req.body().split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String name = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            if (name.startsWith("leaverequest[") && name.endsWith("]")) {
                fields.put(name.substring(13, name.length() - 1), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static JsonObject answer(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    static Res refuse(String message) {
        return Res.json(answer("400", message));
    }
}
