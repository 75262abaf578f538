// Stand-in campus server: the signed-in user's profile (users, their directory entry and profile_details), a teacher's
// pending lessons (profile_lessons, with course names from courses_courses and programs from courses_programs) and a
// student's invoices with their payments (profile_invoices, profile_payments), also as the legacy profile's dues.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ProfileRoutes {

    public static void register(CampusServer server) {
        server.route("GET", "/api/v1/user/profile", ProfileRoutes::profile);
        server.route("GET", "/api/v1/program/pendinglessons/c_institution_id/{institution}", ProfileRoutes::pendingLessons);
        server.route("GET", "/api/v1/feespayment/studentInvoicePaymentDetailsBasedOnPaymentMode/feespayment\\[c_student_id\\]/{student}",
                ProfileRoutes::fees);
        server.route("GET", "/api/v1/user/invoice", ProfileRoutes::invoices);
    }

    /** {user:{id, name, c_email, c_user_image, c_program_name, c_department_name, c_batch_name, c_enrollment_no, c_dateofbirth, c_nationality, c_current_address, c_permanent_address}} */
    static Res profile(Req req) {
        JsonObject me = req.user();
        JsonObject entry = req.store().find("directory", "user", req.userId());
        JsonObject details = req.store().find("profile_details", "user", req.userId());
        JsonObject user = new JsonObject();
        user.addProperty("id", req.userId());
        user.addProperty("name", fullName(me));
        user.add("c_email", me.get("email"));
        user.add("c_user_image", me.get("user_image"));
        user.addProperty("c_program_name", DirectoryRoutes.fieldName(req, "program", Store.text(entry, "program")));
        user.addProperty("c_department_name", DirectoryRoutes.fieldName(req, "department", Store.text(entry, "department")));
        for (String field : new String[]{"c_batch_name", "c_enrollment_no"}) user.add(field, entry == null ? null : entry.get(field));
        for (String field : new String[]{"c_dateofbirth", "c_nationality", "c_current_address", "c_permanent_address"}) {
            user.add(field, details == null ? null : details.get(field));
        }
        JsonObject body = new JsonObject();
        body.add("user", user);
        return Res.json(body);
    }

    /**
     * The caller's lessons not yet complete in the institution, by program section → {code:"200", program:[{c_program_name,
     * c_program_section_name, c_courses, c_pending_lessons, course:[{c_course_name, c_course_code, c_semester, c_topic, ...}]}]};
     * 400 for another institution than the caller's.
     */
    static Res pendingLessons(Req req) {
        if (!req.param("institution").equals(Store.text(req.user(), "intitution_id"))) {
            return Res.error(400, "You are not a member of this institution");
        }
        Map<String, JsonObject> programs = new LinkedHashMap<>();
        Map<String, Set<String>> courses = new LinkedHashMap<>();
        for (JsonObject lesson : req.store().findAll("profile_lessons", "faculty", req.userId())) {
            if (!req.param("institution").equals(Store.text(lesson, "institution")) || Integer.parseInt(Store.text(lesson, "completed")) >= 100) continue;
            JsonObject course = req.store().byId("courses_courses", Store.text(lesson, "course"));
            String key = Store.text(course, "c_program_id") + "/" + Store.text(lesson, "program_section");
            JsonObject program = programs.computeIfAbsent(key, k -> {
                JsonObject p = new JsonObject();
                p.add("c_program_name", req.store().byId("courses_programs", Store.text(course, "c_program_id")).get("name"));
                p.add("c_program_section_name", lesson.get("program_section"));
                p.add("course", new JsonArray());
                return p;
            });
            JsonObject item = new JsonObject();
            item.add("c_course_id", course.get("id"));
            item.add("c_course_name", course.get("name"));
            item.add("c_course_code", course.get("c_code"));
            item.add("c_course_section_id", lesson.get("course_section"));
            item.add("c_semester", lesson.get("semester"));
            item.add("c_topic_id", lesson.get("id"));
            item.add("c_topic", lesson.get("topic"));
            item.add("c_duedate", lesson.get("duedate"));
            item.add("c_completed", lesson.get("completed"));
            program.getAsJsonArray("course").add(item);
            courses.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(Store.text(course, "id"));
        }
        JsonArray list = new JsonArray();
        programs.forEach((key, program) -> {
            program.addProperty("c_courses", courses.get(key).size());
            program.addProperty("c_pending_lessons", program.getAsJsonArray("course").size());
            list.add(program);
        });
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", "Success");
        body.add("program", list);
        return Res.json(body);
    }

    /**
     * A student's invoices, each with its payments and the amount paid by the successful ones → {feespayment:[{c_user_name,
     * c_enrollment_number, c_major, c_invoices:[...]}]}; 403 when a student asks for another's, 404 for no such student.
     */
    static Res fees(Req req) {
        String id = req.param("student");
        if ("student".equals(Store.text(req.user(), "role")) && !id.equals(req.userId())) {
            return Res.error(403, "You can only see your own fees");
        }
        JsonObject student = req.store().byId("users", id);
        if (student == null || !"student".equals(Store.text(student, "role"))) return Res.error(404, "No such student");
        JsonObject entry = req.store().find("directory", "user", id);
        JsonArray invoices = new JsonArray();
        for (JsonObject invoice : req.store().findAll("profile_invoices", "student", id)) {
            JsonArray payments = new JsonArray();
            for (JsonObject payment : req.store().findAll("profile_payments", "invoice", Store.text(invoice, "id"))) {
                JsonObject p = new JsonObject();
                for (String field : new String[]{"id", "date", "reference", "status", "mode", "amount"}) p.add("c_payment_" + field, payment.get(field));
                payments.add(p);
            }
            JsonObject i = new JsonObject();
            i.add("c_invoice_id", invoice.get("id"));
            i.add("c_invoice_name", invoice.get("name"));
            i.add("c_invoice_number", invoice.get("number"));
            i.add("c_invoice_amount", invoice.get("amount"));
            i.addProperty("c_invoice_paid_amount", String.valueOf(paid(req, invoice)));
            i.add("c_payments", payments);
            invoices.add(i);
        }
        JsonObject row = new JsonObject();
        row.addProperty("c_user_name", fullName(student));
        row.add("c_enrollment_number", entry == null ? null : entry.get("c_enrollment_no"));
        row.addProperty("c_major", DirectoryRoutes.fieldName(req, "program", Store.text(entry, "program")));
        row.add("c_invoices", invoices);
        JsonArray list = new JsonArray();
        list.add(row);
        JsonObject body = new JsonObject();
        body.add("feespayment", list);
        return Res.json(body);
    }

    /** The signed-in user's invoices → {message, c_invoice_details:[{invoice, duedate, total, amount (still due), status}]}. */
    static Res invoices(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject invoice : req.store().findAll("profile_invoices", "student", req.userId())) {
            long due = Long.parseLong(Store.text(invoice, "amount")) - paid(req, invoice);
            JsonObject i = new JsonObject();
            i.add("invoice", invoice.get("name"));
            i.add("duedate", invoice.get("duedate"));
            i.add("total", invoice.get("amount"));
            i.addProperty("amount", String.valueOf(due));
            i.addProperty("status", due > 0 ? "Due" : "Paid");
            list.add(i);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Success");
        body.add("c_invoice_details", list);
        return Res.json(body);
    }

    /** The sum of the invoice's successful payments. */
    private static long paid(Req req, JsonObject invoice) {
        long paid = 0;
        for (JsonObject payment : req.store().findAll("profile_payments", "invoice", Store.text(invoice, "id"))) {
            if ("Success".equals(Store.text(payment, "status"))) paid += Long.parseLong(Store.text(payment, "amount"));
        }
        return paid;
    }

    private static String fullName(JsonObject user) {
        return Store.text(user, "firstname") + " " + Store.text(user, "lastname");
    }
}
