// Stand-in campus server: the directory of staff and students (paged and filtered user lists, filter values, a
// person's profile) and the signed-in student's semesters and transcripts, from users.json and directory*.json.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DirectoryRoutes {

    private static final String[] PROFILE_FIELDS = {"c_enrollment_no", "c_university_roll_no", "c_admission_date",
            "c_education_details", "c_cr_highest_edu_participation", "c_cr_tertiary_entr_score", "c_professional_clubs",
            "c_cr_specilization", "c_gender", "c_bloodgroup", "c_mobile_number", "c_landline", "c_status", "c_batch_name"};

    public static void register(CampusServer server) {
        server.route("GET", "/api/v1/user/userlist/{category}/all", DirectoryRoutes::all);
        server.route("GET", "/api/v1/user/userlist/{category}/page/{page}/pageSize/{pageSize}", DirectoryRoutes::page);
        server.route("GET", "/api/v1/user/userlist/{category}/{id}", DirectoryRoutes::profile);
        server.route("POST", "/api/v1/user/fieldvalues", DirectoryRoutes::fieldValues);
        server.route("GET", "/api/v1/user/semesters", DirectoryRoutes::semesters);
        server.route("GET", "/api/v1/user/transcripts", DirectoryRoutes::transcript);
        server.route("GET", "/api/v1/user/transcripts/semester\\[semesterid\\]/{semester}/semester\\[term\\]/{term}", DirectoryRoutes::transcript);
    }

    /** Every person of the category that the user[...] filters let through → {code:"200", user:[rows]}. */
    static Res all(Req req) {
        return rows(req, matching(req));
    }

    /** Page {page} (from 0) of {pageSize} rows of the same list. */
    static Res page(Req req) {
        List<JsonObject> people = matching(req);
        int size = Integer.parseInt(req.param("pageSize"));
        int from = Math.min(people.size(), Integer.parseInt(req.param("page")) * size);
        return rows(req, people.subList(from, Math.min(people.size(), from + size)));
    }

    /** One person of the category in the caller's institution → {code:"200", user:{c_first_name, ...}}; else 404. */
    static Res profile(Req req) {
        JsonObject entry = entry(req, req.store().byId("users", req.param("id")));
        if (entry == null) return Res.error(404, "No such " + req.param("category"));
        JsonObject user = req.store().byId("users", req.param("id"));
        JsonObject data = new JsonObject();
        data.add("c_first_name", user.get("firstname"));
        data.add("c_lastname", user.get("lastname"));
        data.add("c_email", user.get("email"));
        data.add("c_user_image", user.get("user_image"));
        for (String field : PROFILE_FIELDS) data.add(field, entry.get(field));
        JsonObject body = ok();
        body.add("user", data);
        return Res.json(body);
    }

    /** {user:{fields:[...]}} → {code:"200", user:{field:[{id, name}]}} with the caller's institution's values; 400 without fields. */
    static Res fieldValues(Req req) {
        JsonElement user = req.jsonObject().get("user");
        JsonElement fields = user != null && user.isJsonObject() ? user.getAsJsonObject().get("fields") : null;
        if (fields == null || !fields.isJsonArray()) return Res.error(400, "user.fields is required");
        String institution = Store.text(req.user(), "intitution_id");
        JsonObject values = new JsonObject();
        for (JsonElement field : fields.getAsJsonArray()) {
            JsonArray list = new JsonArray();
            if (field.getAsString().equals("institution")) {
                list.add(value(req.store().byId("institutions", institution), "Name"));
            }
            for (JsonObject value : req.store().findAll("directory-fields", "field", field.getAsString())) {
                if (institution.equals(Store.text(value, "institution"))) list.add(value(value, "name"));
            }
            values.add(field.getAsString(), list);
        }
        JsonObject body = ok();
        body.add("user", values);
        return Res.json(body);
    }

    /** The caller's institution's semesters and terms → {c_semester_list:[{id, name, academic_year}], c_term_list:[{id, name, institution, order}]}. */
    static Res semesters(Req req) {
        String institution = Store.text(req.user(), "intitution_id");
        JsonObject body = new JsonObject();
        for (String[] kind : new String[][]{{"semester", "c_semester_list", "academic_year"}, {"term", "c_term_list", "order"}}) {
            JsonArray list = new JsonArray();
            for (JsonObject value : req.store().findAll("directory-fields", "field", kind[0])) {
                if (!institution.equals(Store.text(value, "institution"))) continue;
                JsonObject item = value(value, "name");
                item.add(kind[2], value.get(kind[2]));
                if (kind[0].equals("term")) item.add("institution", value.get("institution"));
                list.add(item);
            }
            body.add(kind[1], list);
        }
        AttendanceRoutes.filters(req, body);
        return Res.json(body);
    }

    /**
     * The caller's own transcript: of the given semester and term, or without them of the caller's active semester
     * (its first term) → {transcript_detail:{c_program, c_program_section, c_student, c_term, c_subjects}}; else 404.
     */
    static Res transcript(Req req) {
        JsonObject user = req.user();
        Set<String> semesters = req.param("semester") != null ? Set.of(req.param("semester")) : strings(user.get("active_semester_id"));
        for (JsonObject t : req.store().findAll("directory-transcripts", "student", req.userId())) {
            if (!semesters.contains(Store.text(t, "semester"))) continue;
            if (req.param("term") != null && !req.param("term").equals(Store.text(t, "term"))) continue;
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"c_program", "c_program_section", "c_term", "c_subjects"}) detail.add(field, t.get(field));
            detail.addProperty("c_student", Store.text(user, "firstname") + " " + Store.text(user, "lastname"));
            JsonObject body = new JsonObject();
            body.add("transcript_detail", detail);
            return Res.json(body);
        }
        return Res.error(404, "No transcript for this semester and term");
    }

    /** The directory entries of the category in the caller's institution that pass every user[...] filter, as users. */
    private static List<JsonObject> matching(Req req) {
        List<JsonObject> people = new ArrayList<>();
        String name = req.query("user[name]") == null ? "" : req.query("user[name]").toLowerCase();
        for (JsonObject user : req.store().all("users")) {
            JsonObject entry = entry(req, user);
            if (entry == null) continue;
            String fullName = (Store.text(user, "firstname") + " " + Store.text(user, "lastname")).toLowerCase();
            if (!fullName.contains(name)) continue;
            if (!passes(req, "institution", Set.of(Store.text(user, "intitution_id")))
                    || !passes(req, "semester", strings(user.get("active_semester_id")))
                    || !passes(req, "department", strings(entry.get("department")))
                    || !passes(req, "program", strings(entry.get("program")))
                    || !passes(req, "programsection", strings(entry.get("programsection")))
                    || !passes(req, "course", strings(entry.get("course")))
                    || !passes(req, "coursesection", strings(entry.get("coursesection")))) continue;
            people.add(user);
        }
        return people;
    }

    /** The user's directory entry if it is of the path's category and the caller's institution; else null. */
    private static JsonObject entry(Req req, JsonObject user) {
        if (user == null || !Store.text(req.user(), "intitution_id").equals(Store.text(user, "intitution_id"))) return null;
        JsonObject entry = req.store().find("directory", "user", Store.text(user, "id"));
        return entry != null && req.param("category").equalsIgnoreCase(Store.text(entry, "category")) ? entry : null;
    }

    /** A user[key] filter is a comma-separated list of ids; blank lets everyone through, else one of the values must be in it. */
    private static boolean passes(Req req, String key, Set<String> values) {
        Set<String> wanted = new HashSet<>();
        for (String id : (req.query("user[" + key + "]") == null ? "" : req.query("user[" + key + "]")).split(",")) {
            if (!id.trim().isEmpty()) wanted.add(id.trim());
        }
        if (wanted.isEmpty()) return true;
        wanted.retainAll(values);
        return !wanted.isEmpty();
    }

    /** {code:"200", user:[{id, name, c_department_name, c_program_name, c_batch_name, c_user_image}]} */
    private static Res rows(Req req, List<JsonObject> people) {
        JsonArray rows = new JsonArray();
        for (JsonObject user : people) {
            JsonObject entry = req.store().find("directory", "user", Store.text(user, "id"));
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(user, "id"));
            row.addProperty("name", Store.text(user, "firstname") + " " + Store.text(user, "lastname"));
            row.addProperty("c_department_name", fieldName(req, "department", Store.text(entry, "department")));
            row.addProperty("c_program_name", fieldName(req, "program", Store.text(entry, "program")));
            row.add("c_batch_name", entry.get("c_batch_name"));
            row.add("c_user_image", user.get("user_image"));
            rows.add(row);
        }
        JsonObject body = ok();
        body.add("user", rows);
        return Res.json(body);
    }

    /** The name of a field value (a department, a program) by its id; null if none. */
    static String fieldName(Req req, String field, String id) {
        for (JsonObject value : req.store().findAll("directory-fields", "field", field)) {
            if (Store.text(value, "id").equals(id)) return Store.text(value, "name");
        }
        return null;
    }

    private static JsonObject value(JsonObject object, String nameField) {
        JsonObject value = new JsonObject();
        value.addProperty("id", Store.text(object, "id"));
        value.add("name", object.get(nameField));
        return value;
    }

    private static Set<String> strings(JsonElement element) {
        Set<String> set = new HashSet<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) set.add(e.getAsString());
        } else if (element != null && element.isJsonPrimitive()) {
            set.addAll(Arrays.asList(element.getAsString()));
        }
        return set;
    }

    private static JsonObject ok() {
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        return body;
    }
}
