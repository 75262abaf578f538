// Stand-in campus server: the library catalog (departments, books, search), a reader's loans, requests and renewals,
// and the librarian's issue, return (with its fine), approvals and due / overdue lists.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Collections: library_departments {id, value}; library_books (the catalog, c_available counts the copies on the
 * shelf); library_members {id = user id, department, program, batch}; library_loans {id, book_id, c_user_id,
 * c_status requested|issued|returned|rejected, dates dd-MM-yyyy, c_renewal_requested, c_fine_type,
 * c_fine_collected}. Seeded loans give their dates as day offsets from today ("issued", "due", "returned").
 */
public class LibraryRoutes {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final int LOAN_DAYS = 14;
    private static final String C = "/api/v1/catalog/";
    private static final String S = "catalog\\[c_status\\]/";

    public static void register(CampusServer server) {
        server.route("GET", C + "fieldvalues/catalog\\[fields\\]\\[\\]/c_department", LibraryRoutes::departments);
        server.route("GET", C + "booklist/(?<filters>.+)", LibraryRoutes::bookList);
        server.route("GET", C + "booksearch/catalog\\[c_search\\]/{text}/catalog\\[c_type\\]/1", LibraryRoutes::search);
        server.route("GET", C + "mybooks", LibraryRoutes::myBooks);
        server.route("POST", C + "requestbook", LibraryRoutes::requestBook);
        server.route("POST", C + "renewalbook", LibraryRoutes::renewal);
        server.route("POST", C + "ratingbook", LibraryRoutes::rate);
        server.route("POST", C + "issuebookapproval", LibraryRoutes::issue);
        server.route("POST", C + "returnbookapproval", LibraryRoutes::giveBack);
        server.route("GET", C + "bookstatus/" + S + "{status}", LibraryRoutes::dueList);
        server.route("POST", C + "historyofbook/" + S + "{status}/catalog\\[id\\]/{id}", LibraryRoutes::bookHistory);
        server.route("GET", C + "bookhistoryofstudent/" + S + "{status}/catalog\\[c_user_id\\]/{userId}", LibraryRoutes::userHistory);
    }

    static String date(LocalDate day) {
        return day.format(DATE);
    }

    static JsonObject ok(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", message);
        return body;
    }

    static Res departments(Req req) {
        JsonObject fields = new JsonObject();
        fields.add("c_department", Store.array(req.store().all("library_departments")));
        JsonObject body = ok("Success");
        body.add("catalog", fields);
        return Res.json(body);
    }

    /** Pairs key/value/... : catalog[c_department][]/X (any of the departments) or catalog[id][]/N. */
    static Res bookList(Req req) {
        String[] parts = req.param("filters").split("/");
        List<String> departments = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i + 1 < parts.length; i += 2) {
            if (parts[i].startsWith("catalog[c_department]")) departments.add(parts[i + 1]);
            else if (parts[i].startsWith("catalog[id]")) ids.add(parts[i + 1]);
        }
        JsonArray books = new JsonArray();
        for (JsonObject book : req.store().all("library_books")) {
            if ((departments.isEmpty() || departments.contains(Store.text(book, "c_department")))
                    && (ids.isEmpty() || ids.contains(Store.text(book, "id")))) books.add(book);
        }
        JsonObject body = ok("Success");
        body.add("catalog", books);
        return Res.json(body);
    }

    static Res search(Req req) {
        String text = req.param("text").toLowerCase();
        JsonArray books = new JsonArray();
        for (JsonObject book : req.store().all("library_books")) {
            for (String field : new String[]{"name", "c_author", "c_publisher"}) {
                if (String.valueOf(Store.text(book, field)).toLowerCase().contains(text)) {
                    books.add(book);
                    break;
                }
            }
        }
        JsonObject body = ok("Success");
        body.add("catalog", books);
        return Res.json(body);
    }

    /** The caller's issued and returned loans, as the local store keeps them (day counts as text). */
    static Res myBooks(Req req) {
        JsonArray books = new JsonArray();
        for (JsonObject loan : loans(req, l -> req.userId().equals(Store.text(l, "c_user_id")) && is(l, "issued", "returned"))) {
            JsonObject view = loanView(req, loan, true);
            view.addProperty("isRenewalRequested", loan.has("c_renewal_requested") && loan.get("c_renewal_requested").getAsBoolean());
            books.add(view);
        }
        JsonObject body = ok("Success");
        body.add("catalog", books);
        return Res.json(body);
    }

    /** A reader's request {id, c_item_access_type}, or a librarian's decision on one (c_approval_status). */
    static Res requestBook(Req req) {
        JsonObject c = catalog(req);
        JsonObject book = req.store().byId("library_books", Store.text(c, "id"));
        if (book == null) return Res.error(400, "No such book");
        if (c.has("c_approval_status")) {
            JsonObject loan = loan(req, Store.text(c, "id"), Store.text(c, "c_user_id"), "requested");
            if (loan == null) return Res.error(400, "No pending request for " + Store.text(book, "name"));
            if (!approved(c)) {
                loan.addProperty("c_status", "rejected");
                return Res.json(ok("Request rejected"));
            }
            if (book.get("c_available").getAsInt() < 1) return Res.error(400, "No copy of " + Store.text(book, "name") + " is available");
            lend(book, loan);
            return Res.json(ok("Request approved"));
        }
        if (loan(req, Store.text(c, "id"), req.userId(), "requested") != null || loan(req, Store.text(c, "id"), req.userId(), "issued") != null) {
            return Res.error(400, "You have already requested or borrowed " + Store.text(book, "name"));
        }
        if (book.get("c_available").getAsInt() < 1) return Res.error(400, "No copy of " + Store.text(book, "name") + " is available");
        JsonObject loan = new JsonObject();
        loan.addProperty("book_id", Store.text(book, "id"));
        loan.addProperty("c_user_id", req.userId());
        loan.addProperty("c_status", "requested");
        req.store().insert("library_loans", loan);
        return Res.json(ok("Your request for " + Store.text(book, "name") + " has been sent"));
    }

    /**
     * A reader asks to renew {id, c_item_access_type}; a librarian decides on that (c_approval_status) or renews
     * a user's loan at once (c_user_id). A renewal moves the due date LOAN_DAYS on; an overdue loan can't be asked for.
     */
    static Res renewal(Req req) {
        JsonObject c = catalog(req);
        String userId = c.has("c_user_id") ? Store.text(c, "c_user_id") : req.userId();
        JsonObject loan = loan(req, Store.text(c, "id"), userId, "issued");
        if (loan == null) return Res.error(400, "This book is not issued to " + userId);
        if (c.has("c_approval_status")) {
            if (!loan.has("c_renewal_requested") || !loan.get("c_renewal_requested").getAsBoolean()) {
                return Res.error(400, "No renewal was requested");
            }
            loan.addProperty("c_renewal_requested", false);
            if (!approved(c)) return Res.json(ok("Renewal rejected"));
            renew(loan);
            return Res.json(ok("Renewal approved"));
        }
        if (c.has("c_user_id")) {
            renew(loan);
            return Res.json(ok("Renewed till " + Store.text(loan, "c_due_date")));
        }
        JsonObject book = req.store().byId("library_books", Store.text(loan, "book_id"));
        if (!Store.text(book, "c_item_access_type").equals(Store.text(c, "c_item_access_type"))) {
            return Res.error(400, "Wrong access type for " + Store.text(book, "name"));
        }
        if (daysLeft(loan) < 0) return Res.error(400, "An overdue book can't be renewed");
        if (loan.has("c_renewal_requested") && loan.get("c_renewal_requested").getAsBoolean()) return Res.error(400, "Renewal already requested");
        loan.addProperty("c_renewal_requested", true);
        return Res.json(ok("Renewal requested"));
    }

    /** {id, c_user_rating 1-5}: the caller's stars (a second rating replaces the first) go into the book's mean rating. */
    static Res rate(Req req) {
        JsonObject c = catalog(req);
        JsonObject book = req.store().byId("library_books", Store.text(c, "id"));
        int stars = c.has("c_user_rating") ? c.get("c_user_rating").getAsInt() : 0;
        if (book == null || stars < 1 || stars > 5) return Res.error(400, "Give the book 1 to 5 stars");
        int count = book.get("c_total_rating_response").getAsInt();
        double total = book.get("c_catalog_rating").getAsDouble() * count;
        JsonObject rating = null;
        for (JsonObject r : req.store().findAll("library_ratings", "book_id", Store.text(book, "id"))) {
            if (req.userId().equals(Store.text(r, "c_user_id"))) rating = r;
        }
        if (rating == null) {
            rating = new JsonObject();
            rating.addProperty("book_id", Store.text(book, "id"));
            rating.addProperty("c_user_id", req.userId());
            req.store().insert("library_ratings", rating);
            count++;
        } else {
            total -= rating.get("c_user_rating").getAsInt();
        }
        rating.addProperty("c_user_rating", stars);
        book.addProperty("c_catalog_rating", (total + stars) / count);
        book.addProperty("c_total_rating_response", count);
        return Res.json(ok("Thanks for rating " + Store.text(book, "name")));
    }

    /** {id, c_user_id, c_item_access_type}: lends a copy to the user (their pending request, if any, becomes the loan). */
    static Res issue(Req req) {
        JsonObject c = catalog(req);
        JsonObject book = req.store().byId("library_books", Store.text(c, "id"));
        String userId = Store.text(c, "c_user_id");
        if (book == null || req.store().byId("users", userId) == null) return Res.error(400, "Unknown book or user");
        if (loan(req, Store.text(book, "id"), userId, "issued") != null) return Res.error(400, "This book is already issued to " + userId);
        if (book.get("c_available").getAsInt() < 1) return Res.error(400, "No copy of " + Store.text(book, "name") + " is available");
        JsonObject loan = loan(req, Store.text(book, "id"), userId, "requested");
        if (loan == null) {
            loan = new JsonObject();
            loan.addProperty("book_id", Store.text(book, "id"));
            loan.addProperty("c_user_id", userId);
            req.store().insert("library_loans", loan);
        }
        lend(book, loan);
        return Res.json(ok("Book issued to " + userId));
    }

    /** {id, c_user_id, c_item_id, c_fine_type, c_fine_collected}: the copy comes back and the fine is recorded. */
    static Res giveBack(Req req) {
        JsonObject c = catalog(req);
        JsonObject loan = loan(req, Store.text(c, "id"), Store.text(c, "c_user_id"), "issued");
        if (loan == null) return Res.error(400, "This book is not issued to " + Store.text(c, "c_user_id"));
        String fine = Store.text(c, "c_fine_collected");
        if (fine != null && !fine.isEmpty() && !fine.matches("\\d+")) return Res.error(400, "The fine must be a whole amount");
        loan.addProperty("c_status", "returned");
        loan.addProperty("c_return_date", date(LocalDate.now()));
        loan.addProperty("c_renewal_requested", false);
        loan.addProperty("c_fine_type", Store.text(c, "c_fine_type"));
        loan.addProperty("c_fine_collected", fine == null || fine.isEmpty() ? "0" : fine);
        JsonObject book = req.store().byId("library_books", Store.text(loan, "book_id"));
        book.addProperty("c_available", book.get("c_available").getAsInt() + 1);
        return Res.json(ok("Book returned"));
    }

    /** due: issued loans not yet past their date; overdue: those past it. */
    static Res dueList(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject loan : loans(req, statusFilter(req.param("status")))) list.add(loanView(req, loan, false));
        JsonObject body = ok("Success");
        body.add("catalog", list);
        return Res.json(body);
    }

    static Res bookHistory(Req req) {
        Predicate<JsonObject> status = statusFilter(req.param("status"));
        JsonArray list = new JsonArray();
        for (JsonObject loan : loans(req, l -> req.param("id").equals(Store.text(l, "book_id")) && status.test(l))) {
            list.add(loanView(req, loan, false));
        }
        JsonObject body = ok("Success");
        body.add("catalogitems", list);
        JsonArray book = new JsonArray();
        if (req.store().byId("library_books", req.param("id")) != null) book.add(req.store().byId("library_books", req.param("id")));
        body.add("catalog", book);
        return Res.json(body);
    }

    /** The user and their loans of the status; an unknown user answers code "404" with no user. */
    static Res userHistory(Req req) {
        String userId = req.param("userId");
        JsonObject user = req.store().byId("users", userId);
        if (user == null) {
            JsonObject body = ok("No user with id " + userId);
            body.addProperty("code", "404");
            body.add("User", new JsonArray());
            return Res.json(body);
        }
        Predicate<JsonObject> status = statusFilter(req.param("status"));
        JsonArray list = new JsonArray();
        for (JsonObject loan : loans(req, l -> userId.equals(Store.text(l, "c_user_id")) && status.test(l))) list.add(loanView(req, loan, false));
        JsonObject member = req.store().byId("library_members", userId);
        JsonObject u = new JsonObject();
        u.addProperty("c_user_id", userId);
        u.addProperty("c_user_name", name(user));
        u.add("c_user_image", user.get("user_image"));
        for (String f : new String[]{"c_user_department", "c_user_program", "c_user_batch"}) u.add(f, member == null ? null : member.get(f));
        JsonArray users = new JsonArray();
        users.add(u);
        JsonObject body = ok("Success");
        body.add("User", users);
        body.add("catalog", list);
        return Res.json(body);
    }

    /** both: issued or returned; return: returned; due / overdue: issued, by date; request: pending requests; renewal: renewals asked for. */
    static Predicate<JsonObject> statusFilter(String status) {
        switch (status.toLowerCase()) {
            case "return": return l -> is(l, "returned");
            case "due": return l -> is(l, "issued") && daysLeft(l) >= 0;
            case "overdue": return l -> is(l, "issued") && daysLeft(l) < 0;
            case "request": return l -> is(l, "requested");
            case "renewal": return l -> is(l, "issued") && l.has("c_renewal_requested") && l.get("c_renewal_requested").getAsBoolean();
            default: return l -> is(l, "issued", "returned");
        }
    }

    static boolean is(JsonObject loan, String... statuses) {
        for (String s : statuses) if (s.equals(Store.text(loan, "c_status"))) return true;
        return false;
    }

    static List<JsonObject> loans(Req req, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject loan : req.store().all("library_loans")) {
            // a seeded loan's day offsets become dates the first time it is read
            for (String[] f : new String[][]{{"issued", "c_issued_date"}, {"due", "c_due_date"}, {"returned", "c_return_date"}}) {
                if (loan.has(f[0])) loan.addProperty(f[1], date(LocalDate.now().plusDays(loan.remove(f[0]).getAsInt())));
            }
            if (filter.test(loan)) list.add(loan);
        }
        return list;
    }

    static JsonObject loan(Req req, String bookId, String userId, String status) {
        List<JsonObject> found = loans(req, l -> String.valueOf(bookId).equals(Store.text(l, "book_id"))
                && String.valueOf(userId).equals(Store.text(l, "c_user_id")) && is(l, status));
        return found.isEmpty() ? null : found.get(0);
    }

    static JsonObject catalog(Req req) {
        JsonElement c = req.jsonObject().get("catalog");
        return c != null && c.isJsonObject() ? c.getAsJsonObject() : new JsonObject();
    }

    static boolean approved(JsonObject c) {
        return "Approved".equalsIgnoreCase(Store.text(c, "c_approval_status"));
    }

    static void lend(JsonObject book, JsonObject loan) {
        book.addProperty("c_available", book.get("c_available").getAsInt() - 1);
        loan.addProperty("c_status", "issued");
        loan.addProperty("c_issued_date", date(LocalDate.now()));
        loan.addProperty("c_due_date", date(LocalDate.now().plusDays(LOAN_DAYS)));
    }

    static void renew(JsonObject loan) {
        LocalDate due = LocalDate.parse(Store.text(loan, "c_due_date"), DATE);
        loan.addProperty("c_due_date", date((due.isBefore(LocalDate.now()) ? LocalDate.now() : due).plusDays(LOAN_DAYS)));
    }

    static long daysLeft(JsonObject loan) {
        return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(Store.text(loan, "c_due_date"), DATE));
    }

    static String name(JsonObject user) {
        return Store.text(user, "firstname") + " " + Store.text(user, "lastname");
    }

    /**
     * The book with the loan's fields: c_record_id (the loan), dates, the reader, the fine, and the days left or
     * overdue (for the local store as text, "" when none; else numbers, 0 when none).
     */
    static JsonObject loanView(Req req, JsonObject loan, boolean daysAsText) {
        JsonObject view = req.store().byId("library_books", Store.text(loan, "book_id")).deepCopy();
        JsonObject user = req.store().byId("users", Store.text(loan, "c_user_id"));
        view.addProperty("c_record_id", Store.text(loan, "id"));
        view.addProperty("c_user_id", Store.text(loan, "c_user_id"));
        view.addProperty("c_user_name", user == null ? "" : name(user));
        for (String f : new String[]{"c_issued_date", "c_due_date", "c_return_date", "c_user_rating"}) {
            if (loan.has(f)) view.add(f, loan.get(f));
        }
        view.addProperty("c_fine_amount", loan.has("c_fine_collected") ? Integer.parseInt(Store.text(loan, "c_fine_collected")) : 0);
        long left = is(loan, "issued") ? daysLeft(loan) : 0;
        boolean open = is(loan, "issued");
        if (daysAsText) {
            view.addProperty("c_due_day", open && left >= 0 ? String.valueOf(left) : "");
            view.addProperty("c_overdue_day", open && left < 0 ? String.valueOf(-left) : "");
        } else {
            view.addProperty("c_due_day", open && left >= 0 ? left : 0);
            view.addProperty("c_overdue_day", open && left < 0 ? -left : 0);
        }
        return view;
    }
}
