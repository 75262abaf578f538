// Stand-in campus server: admission and enquiry cycles, programs, applicants and enquirers, their
// statuses, notes, documents and test slots (collections admission_*, enquiry_statuses).
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the admission and enquiry screens from the store: register binds a method and path
 * pattern to each handler, and the read handlers pull cycles, programs, applicants, enquirers and
 * slots, narrow them to a cycle and program through of, and wrap the result with answer as a JSON
 * body whose code is the string "200". Write handlers parse a form-urlencoded body with form and
 * change the objects that the store's lookups return, or insert new files and bookings. Notes and
 * activities are prepended, so those arrays read newest first.
 */
public class AdmissionRoutes {

    /**
     * Route patterns can hold {name} placeholders and regex pieces such as the named group q;
     * handlers read both back through req.param.
     */
    private static final String A = "/api/v1/admission/";
    private static final String R = "/api/v1/admissionregistration/";

    public static void register(CampusServer server) {
        server.route("GET", A + "list", AdmissionRoutes::cycles);
        server.route("GET", A + "{cycleId}/statistics", AdmissionRoutes::statistics);
        server.route("GET", A + "{cycleId}/programs", AdmissionRoutes::programs);
        // The same handler serves both statistics paths; only here is programId set, so of narrows
        // applicants and enquirers to that program.
        server.route("GET", A + "{cycleId}/program/{programId}/statistics", AdmissionRoutes::statistics);
        // [^/]* lets q be empty, and an empty key matches every applicant because every string
        // contains the empty string.
        server.route("GET", A + "{cycleId}/program/{programId}/students/search/(?<q>[^/]*)", AdmissionRoutes::applicants);
        // This path has no programId, which is what makes applicants list enquirers and read
        // enquiry_statuses instead.
        server.route("GET", A + "{cycleId}/enquiry/students", AdmissionRoutes::applicants);
        // The brackets are escaped so the regex matches the literal admission[fields][] segment of
        // the path.
        server.route("GET", A + "fieldvalues/admission\\[fields\\]\\[\\]/c_show_on_status",
                req -> answer("admission", wrap("c_show_on_status", idNames(req.store().all("admission_statuses")))));
        server.route("GET", R + "fieldvalues/admissionregistration\\[fields\\]\\[\\]/c_registration_status",
                req -> answer("admissionregistration", wrap("c_registration_status", idNames(req.store().all("enquiry_statuses")))));
        // Applicants and enquirers share one detail handler and differ only in the collection it
        // reads.
        server.route("GET", R + "details/{id}", req -> detail(req, "admission_applicants"));
        server.route("GET", "/api/v1/enquiry/details/{id}", req -> detail(req, "admission_enquiries"));
        server.route("GET", R + "{id}/groupuserlist", AdmissionRoutes::choices);
        server.route("PUT", A + "updatestatus", AdmissionRoutes::updateStatus);
        server.route("PUT", R + "update", AdmissionRoutes::updateEnquiryStatus);
        server.route("POST", A + "updateapplicationcomment", AdmissionRoutes::addNote);
        server.route("POST", R + "upload/{catalog}", AdmissionRoutes::upload);
        server.route("PUT", "/api/v1/mgb/update", AdmissionRoutes::documentUpdate);
        server.route("POST", "/api/v1/testregisterationapplicant/create", AdmissionRoutes::bookSlot);
    }

    /** {code:"200", admission:[cycle with counts of its applicants and enquirers]}. */
    static Res cycles(Req req) {
        // Each row is a deep copy of the cycle, so adding c_program and the counts leaves the
        // cycle in the store unchanged.
        JsonArray list = new JsonArray();
        for (JsonObject cycle : req.store().all("admission_cycles")) {
            JsonObject row = cycle.deepCopy();
            List<String> names = new ArrayList<>();
            // Program names are joined with ", "; a cycle with no programs gets an empty
            // c_program.
            for (JsonObject p : req.store().findAll("admission_programs", "cycle", Store.text(cycle, "id"))) names.add(Store.text(p, "name"));
            row.addProperty("c_program", String.join(", ", names));
            // A null program makes counts cover every applicant and enquirer of the cycle.
            counts(req.store(), row, Store.text(cycle, "id"), null);
            list.add(row);
        }
        return answer("admission", list);
    }

    /** {code:"200", admission:{id, program:[{c_program_id, c_program, counts}]}}; 404 for an unknown cycle. */
    static Res programs(Req req) {
        String cycle = req.param("cycleId");
        if (req.store().byId("admission_cycles", cycle) == null) return Res.error(404, "No admission cycle " + cycle);
        JsonArray list = new JsonArray();
        for (JsonObject p : req.store().findAll("admission_programs", "cycle", cycle)) {
            JsonObject row = new JsonObject();
            row.addProperty("c_program_id", Store.text(p, "id"));
            row.addProperty("c_program", Store.text(p, "name"));
            counts(req.store(), row, cycle, Store.text(p, "id"));
            list.add(row);
        }
        // The cycle id is added beside the program list inside the wrapper, giving {program:[...],
        // id:cycle}.
        JsonObject wrap = wrap("program", list);
        wrap.addProperty("id", cycle);
        return answer("admission", wrap);
    }

    /** The applicants of a cycle (or of one of its programs) counted by status, then its enquirers. */
    static Res statistics(Req req) {
        String cycle = req.param("cycleId");
        if (req.store().byId("admission_cycles", cycle) == null) return Res.error(404, "No admission cycle " + cycle);
        JsonArray rows = new JsonArray();
        // On the cycle-only path programId is null, so every applicant of the cycle is counted.
        List<JsonObject> applicants = of(req.store(), "admission_applicants", cycle, req.param("programId"));
        // Rows follow the order of admission_statuses and skip statuses nobody holds; e.g.
        // statuses New and Accepted held by 2 and 0 applicants give the single row {name:New,
        // c_count:"2"}.
        for (JsonObject status : req.store().all("admission_statuses")) {
            int n = 0;
            for (JsonObject a : applicants) if (Store.text(status, "id").equals(Store.text(a, "status"))) n++;
            if (n > 0) rows.add(stat(Store.text(status, "name"), n));
        }
        // Enquirers add one final row named Enquiries, only when there is at least one.
        int enquiries = of(req.store(), "admission_enquiries", cycle, req.param("programId")).size();
        if (enquiries > 0) rows.add(stat("Enquiries", enquiries));
        return answer("admission", wrap("statistics", rows));
    }

    /** Applicants of a program whose name or e-mail holds the search key, or all enquirers of a cycle. */
    static Res applicants(Req req) {
        boolean enquiry = req.param("programId") == null;
        // Both the key and the joined name and e-mail are lowered with Locale.ROOT, so matching
        // ignores case the same way under any default locale.
        String q = req.param("q") == null ? "" : req.param("q").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject a : of(req.store(), enquiry ? "admission_enquiries" : "admission_applicants", req.param("cycleId"), req.param("programId"))) {
            // Name and e-mail are joined with a space before the search, so the key is looked for
            // in either of them.
            if (!(Store.text(a, "name") + " " + Store.text(a, "email")).toLowerCase(Locale.ROOT).contains(q)) continue;
            JsonObject status = status(req.store(), a, enquiry);
            JsonObject row = new JsonObject();
            row.addProperty("c_registration_id", Store.text(a, "id"));
            row.addProperty("c_student_name", Store.text(a, "name"));
            row.addProperty("c_student_email", Store.text(a, "email"));
            row.addProperty("c_phone", Store.text(a, "phone"));
            row.addProperty("c_program_id", Store.text(a, "program"));
            row.addProperty("c_program_name", Store.text(req.store().byId("admission_programs", Store.text(a, "program")), "name"));
            row.addProperty("c_status", Store.text(status, "name"));
            row.addProperty("c_status_percentage", Store.text(status, "percentage"));
            list.add(row);
        }
        return answer("admission", wrap("student", list));
    }

    /** {code, admission:{student:{admission_registration, basic, document, activity, notes, slot}}}. */
    static Res detail(Req req, String collection) {
        // The registration is looked up by the id placeholder of the path; an unknown id gives 404
        // before anything is built.
        JsonObject a = req.store().byId(collection, req.param("id"));
        if (a == null) return Res.error(404, "No registration " + req.param("id"));
        JsonObject registration = new JsonObject();
        registration.add("id", a.get("id"));
        registration.add("module", a.get("module"));
        JsonArray basic = new JsonArray();
        basic.add(field("id", "Registration id", "int", Store.text(a, "id")));
        basic.add(field("name", "Name", "varchar", Store.text(a, "name")));
        basic.add(field("email", "E-mail", "email", Store.text(a, "email")));
        basic.add(field("phone", "Phone", "phonenumber", Store.text(a, "phone")));
        basic.add(field("program", "Program", "dropdown", Store.text(req.store().byId("admission_programs", Store.text(a, "program")), "name")));
        // dob is listed only when stored, so the basic list holds five or six fields.
        if (a.has("dob")) basic.add(field("dob", "Date of birth", "date", Store.text(a, "dob")));
        JsonObject student = new JsonObject();
        student.add("admission_registration", registration);
        student.add("basic", basic);
        // document, activity and notes are passed as stored; Gson adds a missing one as JSON null.
        student.add("document", a.get("document"));
        student.add("activity", a.get("activity"));
        student.add("notes", a.get("notes"));
        // Slots are worked out afresh on every request from the current bookings.
        student.add("slot", slots(req.store(), a));
        return answer("admission", wrap("student", student));
    }

    /** The applicant's booked slots, and the program's slots with room that it may book while it has none. */
    static JsonObject slots(Store store, JsonObject a) {
        JsonArray registered = new JsonArray();
        // Each booking of the applicant is copied and given the applicant's id and e-mail, a fixed
        // Registered status, and the quiz fields and start and end times of its slot under the
        // names c_start_date and c_end_date.
        for (JsonObject b : store.findAll("admission_bookings", "c_application_id", Store.text(a, "id"))) {
            JsonObject slot = store.byId("admission_slots", Store.text(b, "c_slot_id"));
            JsonObject row = b.deepCopy();
            row.addProperty("c_applicant_id", Store.text(a, "id"));
            row.addProperty("c_email", Store.text(a, "email"));
            row.addProperty("c_status_id", "Registered");
            for (String f : new String[]{"c_quiz_id", "c_quiz_name", "c_slot_item_id"}) row.add(f, slot.get(f));
            row.add("c_start_date", slot.get("c_start_date_time"));
            row.add("c_end_date", slot.get("c_end_date_time"));
            registered.add(row);
        }
        JsonArray open = new JsonArray();
        // Candidate slots are those of the applicant's own cycle and program.
        for (JsonObject s : of(store, "admission_slots", Store.text(a, "cycle"), Store.text(a, "program"))) {
            // A slot is open while its bookings are fewer than c_capacity; e.g. capacity "2" with
            // two bookings is skipped, with one booking it is listed.
            if (store.findAll("admission_bookings", "c_slot_id", Store.text(s, "id")).size() >= Integer.parseInt(Store.text(s, "c_capacity"))) continue;
            JsonObject row = s.deepCopy();
            row.addProperty("c_admission_cycle", Store.text(store.byId("admission_cycles", Store.text(s, "cycle")), "c_admission_cycle_name"));
            row.addProperty("c_program_id", Store.text(store.byId("admission_programs", Store.text(s, "program")), "name"));
            open.add(row);
        }
        JsonObject slot = new JsonObject();
        slot.add("registeredslot", registered);
        // Once the applicant holds any booking, saving is turned off (0) and no open slots are
        // sent, the same rule by which bookSlot refuses a second booking.
        slot.addProperty("is_save_enabled", registered.size() == 0 ? 1 : 0);
        slot.add("slots", registered.size() == 0 ? open : new JsonArray());
        return slot;
    }

    /** The status, group and staff choices of an application's status dialog. */
    static Res choices(Req req) {
        // Only applicants are accepted here; an enquirer's id gives 404.
        if (req.store().byId("admission_applicants", req.param("id")) == null) return Res.error(404, "No registration " + req.param("id"));
        JsonObject data = wrap("c_status", idNames(req.store().all("admission_statuses")));
        data.add("c_group", idNames(req.store().all("admission_groups")));
        // The staff choices come from the signed-in user's institution.
        data.add("c_user", idNames(staff(req)));
        return answer("admission", data);
    }

    /** admission[c_registration_id, c_status, c_comments, c_assigned_user, c_assigned_group] → a new status and activity. */
    static Res updateStatus(Req req) {
        // Form keys keep their brackets as sent, e.g. admission[c_status]=4 is read with the key
        // admission[c_status].
        Map<String, String> form = form(req);
        JsonObject a = req.store().byId("admission_applicants", form.get("admission[c_registration_id]"));
        JsonObject status = req.store().byId("admission_statuses", form.get("admission[c_status]"));
        // Registration and status must both exist; group and user are optional, and an unknown one
        // leaves its name empty in the activity.
        if (a == null || status == null) return Res.error(400, "Unknown registration or status");
        JsonObject group = req.store().byId("admission_groups", form.get("admission[c_assigned_group]"));
        JsonObject staff = req.store().byId("users", form.get("admission[c_assigned_user]"));
        a.add("status", status.get("id"));
        activity(req, a, Store.text(status, "name"), group == null ? "" : Store.text(group, "name"),
                staff == null ? "" : name(staff), form.get("admission[c_comments]"));
        return answer(null, null, "Status updated");
    }

    /** admissionregistration[id, c_registration_status] → the enquiry's new status. */
    static Res updateEnquiryStatus(Req req) {
        Map<String, String> form = form(req);
        JsonObject e = req.store().byId("admission_enquiries", form.get("admissionregistration[id]"));
        JsonObject status = req.store().byId("enquiry_statuses", form.get("admissionregistration[c_registration_status]"));
        if (e == null || status == null) return Res.error(400, "Unknown enquiry or status");
        e.add("status", status.get("id"));
        // An enquiry's activity records only the status name, with empty group, user and comment.
        activity(req, e, Store.text(status, "name"), "", "", "");
        return answer(null, null, "Enquiry status updated to " + Store.text(status, "name"));
    }

    /** admission[c_registration_id, c_comments] → a note by the signed-in user, newest first. */
    static Res addNote(Req req) {
        Map<String, String> form = form(req);
        // registration searches applicants, then enquirers, so notes can be added to either; a
        // missing, empty or whitespace-only comment is refused with 400.
        JsonObject a = registration(req.store(), form.get("admission[c_registration_id]"));
        String text = form.get("admission[c_comments]");
        if (a == null || text == null || text.trim().isEmpty()) return Res.error(400, "A registration and a comment are required");
        JsonObject note = new JsonObject();
        note.addProperty("c_comment", text);
        note.addProperty("c_user_name", name(req.user()));
        note.addProperty("c_date", now());
        // The note goes first in the registration's notes array, written by the signed-in user.
        prepend(a.getAsJsonArray("notes"), note);
        return answer(null, null, "Comment added");
    }

    /** A multipart file "KEY[]" → {code, CATALOG:{KEY:{id, name}}}; the file is kept in admission_files. */
    static Res upload(Req req) {
        // Parts without a file name or whose name lacks the [] ending are passed over; the first
        // file that qualifies is saved and answered inside the loop, so any later files are
        // ignored.
        for (Req.Part part : req.parts()) {
            if (part.filename == null || !part.name.endsWith("[]")) continue;
            // The size is measured in bytes: 2000000 or more is refused, 1999999 is accepted.
            if (part.data.length >= 2000000) return Res.error(400, "Files can not be more than 2MB");
            // Dropping the [] ending gives the key, e.g. a part named c_photo[] is answered as
            // {CATALOG:{c_photo:{id, name}}}.
            String key = part.name.substring(0, part.name.length() - 2);
            JsonObject file = new JsonObject();
            file.addProperty("catalog", req.param("catalog"));
            file.addProperty("key", key);
            file.addProperty("name", part.filename);
            file.addProperty("size", part.data.length);
            req.store().insert("admission_files", file);
            JsonObject saved = new JsonObject();
            saved.addProperty("id", Store.text(file, "id"));
            saved.addProperty("name", part.filename);
            return answer(req.param("catalog"), wrap(key, saved), "File uploaded");
        }
        return Res.error(400, "No file");
    }

    /** MODULE[id]=registration, MODULE[KEY]=file id → the file becomes the document KEY of the registration. */
    static Res documentUpdate(Req req) {
        Map<String, String> form = form(req);
        JsonObject a = null;
        // Every key ending in [id] picks the registration, so with several the last wins, and an
        // unknown id after a known one leaves none.
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (e.getKey().endsWith("[id]")) a = registration(req.store(), e.getValue());
        }
        if (a == null) return Res.error(400, "Unknown registration");
        for (Map.Entry<String, String> e : form.entrySet()) {
            // The regex drops everything up to the first [ and a trailing ], e.g.
            // admissionregistration[c_photo] gives c_photo.
            String key = e.getKey().replaceAll("^[^\\[]*\\[|\\]$", "");
            JsonObject file = req.store().byId("admission_files", e.getValue());
            // Each document whose key matches gets the file's id and name appended to its value
            // array; nothing is replaced, so sending the same file twice lists it twice.
            for (JsonElement doc : a.getAsJsonArray("document")) {
                if (file == null || !key.equals(Store.text(doc.getAsJsonObject(), "key"))) continue;
                JsonObject value = new JsonObject();
                value.add("id", file.get("id"));
                value.add("name", file.get("name"));
                doc.getAsJsonObject().getAsJsonArray("value").add(value);
            }
        }
        return answer(null, null, "Document updated");
    }

    /** testregisterationapplicant[c_slot_id, c_application_id] → a booking, or "not Created" when the slot is full or one is held. */
    static Res bookSlot(Req req) {
        Map<String, String> form = form(req);
        String slotId = form.get("testregisterationapplicant[c_slot_id]");
        String appId = form.get("testregisterationapplicant[c_application_id]");
        JsonObject slot = req.store().byId("admission_slots", slotId);
        if (slot == null || req.store().byId("admission_applicants", appId) == null) return Res.error(400, "Unknown slot or application");
        // A booking is refused when the applicant already holds one or the slot's bookings have
        // reached c_capacity, e.g. capacity 1 with one booking; the refusal still answers code
        // "200" and only the message differs.
        if (!req.store().findAll("admission_bookings", "c_application_id", appId).isEmpty()
                || req.store().findAll("admission_bookings", "c_slot_id", slotId).size() >= Integer.parseInt(Store.text(slot, "c_capacity"))) {
            return answer(null, null, "testregisterationapplicant not Created");
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("c_slot_id", slotId);
        booking.addProperty("c_application_id", appId);
        booking.addProperty("c_mark", "");
        req.store().insert("admission_bookings", booking);
        return answer(null, null, "testregisterationapplicant Created");
    }

    // ---- helpers

    private static void counts(Store store, JsonObject row, String cycle, String program) {
        // Counts are sent as strings; a status counts as accepted or enrolled when it merely has
        // that property, whatever its value.
        List<JsonObject> applicants = of(store, "admission_applicants", cycle, program);
        int accepted = 0;
        int enrolled = 0;
        for (JsonObject a : applicants) {
            JsonObject status = status(store, a, false);
            if (status != null && status.has("accepted")) accepted++;
            if (status != null && status.has("enrolled")) enrolled++;
        }
        row.addProperty("c_total_registration", String.valueOf(applicants.size()));
        row.addProperty("c_accepted", String.valueOf(accepted));
        // Not yet accepted is the total minus accepted, e.g. 5 applicants with 2 accepted give
        // "3"; applicants whose status id matches no status fall here.
        row.addProperty("c_not_yet_accepeted", String.valueOf(applicants.size() - accepted));
        row.addProperty("c_is_student_enrolled", String.valueOf(enrolled));
        row.addProperty("c_enquiry", String.valueOf(of(store, "admission_enquiries", cycle, program).size()));
    }

    /** The objects of a collection in a cycle, and in a program when one is given. */
    private static List<JsonObject> of(Store store, String collection, String cycle, String program) {
        // A null program keeps every object of the cycle; otherwise the program is compared as
        // text.
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.findAll(collection, "cycle", cycle)) {
            if (program == null || program.equals(Store.text(o, "program"))) list.add(o);
        }
        return list;
    }

    /**
     * Applicant and enquirer status ids live in separate collections, and the flag chooses which
     * one to search.
     */
    private static JsonObject status(Store store, JsonObject a, boolean enquiry) {
        return store.byId(enquiry ? "enquiry_statuses" : "admission_statuses", Store.text(a, "status"));
    }

    /**
     * When an id exists in both collections, the applicant is returned.
     */
    private static JsonObject registration(Store store, String id) {
        JsonObject a = store.byId("admission_applicants", id);
        return a != null ? a : store.byId("admission_enquiries", id);
    }

    /**
     * Staff are the users of the signed-in user's institution whose role is neither student nor
     * applicant, the signed-in user included when it has another role.
     */
    private static List<JsonObject> staff(Req req) {
        List<JsonObject> list = new ArrayList<>();
        String institution = Store.text(req.user(), "institution");
        for (JsonObject u : req.store().findAll("users", "institution", institution)) {
            String role = Store.text(u, "role");
            if (!role.equals("student") && !role.equals("applicant")) list.add(u);
        }
        return list;
    }

    private static void activity(Req req, JsonObject a, String status, String group, String user, String comment) {
        JsonObject act = new JsonObject();
        act.addProperty("c_status", status);
        act.addProperty("c_activity_by", name(req.user()));
        act.addProperty("c_activity_for_group", group);
        act.addProperty("c_activity_for_user", user);
        // A null comment is stored as an empty string.
        act.addProperty("c_comment", comment == null ? "" : comment);
        act.addProperty("c_date", now());
        prepend(a.getAsJsonArray("activity"), act);
    }

    private static void prepend(JsonArray array, JsonObject item) {
        // The array is copied, emptied and refilled with the item first, so the very array held by
        // the registration changes; e.g. [b, a] with c becomes [c, b, a].
        JsonArray rest = array.deepCopy();
        while (array.size() > 0) array.remove(0);
        array.add(item);
        array.addAll(rest);
    }

    private static JsonArray idNames(List<JsonObject> objects) {
        JsonArray list = new JsonArray();
        for (JsonObject o : objects) {
            JsonObject row = new JsonObject();
            row.add("id", o.get("id"));
            // Objects without a name, such as users, are shown as firstname and lastname joined by
            // a space.
            row.addProperty("name", o.has("name") ? Store.text(o, "name") : name(o));
            list.add(row);
        }
        return list;
    }

    private static String name(JsonObject user) {
        return Store.text(user, "firstname") + " " + Store.text(user, "lastname");
    }

    private static JsonObject field(String key, String label, String type, String value) {
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("label", label);
        f.addProperty("type", type);
        f.addProperty("value", value);
        return f;
    }

    private static JsonObject stat(String name, int count) {
        JsonObject s = new JsonObject();
        s.addProperty("name", name);
        s.addProperty("c_count", String.valueOf(count));
        return s;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static Res answer(String name, JsonElement value) {
        // Read answers carry the message Success.
        return answer(name, value, "Success");
    }

    /** {code:"200", message, NAME: value}. */
    private static Res answer(String name, JsonElement value, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", message);
        // A null value leaves out the named field, so write answers carry only code and message.
        if (value != null) body.add(name, value);
        return Res.json(body);
    }

    /** The fields of a form-urlencoded body. */
    static Map<String, String> form(Req req) {
        Map<String, String> map = new LinkedHashMap<>();
        // An empty body gives an empty map; URLDecoder also turns + into a space.
        for (String pair : req.body().split("&")) {
            int eq = pair.indexOf('=');
            // Pairs with no = or with an empty key are dropped; a repeated key keeps its first
            // place in the map but takes the last value.
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String now() {
        // A new SimpleDateFormat is made per call, as one instance is not safe to share across
        // threads; the pattern gives local time with a numeric offset such as +0000.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(new Date());
    }
}
