// Stand-in campus server: messages (inbox, sent items, search, conversations, delete, send, reply, upload),
// contact suggestions and attachment downloads.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Collection "messages": {id, conversation_id, sender_id, to: [user ids], subject, content, time, attachment:
 * [paths], read_by, deleted_by}; "mailbox_files": {id: file name, data: Base64}. A folder lists one row per
 * conversation, its newest message in that folder; a delete hides the conversation from the user who deletes it.
 */
public class MessageRoutes {
    static final String FILES = "/uploads/mailbox_attachments/";

    public static void register(CampusServer server) {
        server.route("GET", "/api/v1/message/(?<folder>inbox|sent)/page/{page}/pageSize/{pageSize}", MessageRoutes::folder);
        server.route("GET", "/api/v1/message/search/messages\\[c_search\\]/(?<q>.+)/messages\\[c_type\\]/{folder}", MessageRoutes::search);
        server.route("GET", "/api/v1/message/conversation/messages\\[conversation_id\\]/{id}/page/{page}/pageSize/{pageSize}", MessageRoutes::conversation);
        server.route("DELETE", "/api/v1/message/delete/{ids}", MessageRoutes::delete);
        server.route("POST", "/api/v1/message/send", MessageRoutes::send);
        server.route("POST", "/api/v1/message/reply/{id}", MessageRoutes::reply);
        server.route("POST", "/api/v1/message/upload", MessageRoutes::upload);
        server.route("POST", "/MessageService/getSendersuggues", req -> contacts(req, ""));
        server.route("GET", "/MessageService/getSendersuggues/searchtext/(?<q>.+)", req -> contacts(req, req.param("q")));
        server.publicRoute("GET", FILES + "{name}", MessageRoutes::file);
    }

    /** {code:200, message, total, messages: one page of the folder's rows, newest first}. */
    static Res folder(Req req) {
        List<JsonObject> rows = rows(req, req.param("folder"));
        int size = Integer.parseInt(req.param("pageSize"));
        int from = Math.min(rows.size(), (Integer.parseInt(req.param("page")) - 1) * size);
        JsonObject body = answer(200, "Success", rows.subList(from, Math.min(rows.size(), from + size)));
        body.addProperty("total", rows.size());
        return Res.json(body);
    }

    /** The folder's rows whose subject, text or correspondent contains the query (any case). */
    static Res search(Req req) {
        String q = req.param("q").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(req, req.param("folder"))) {
            String text = (Store.text(row, "subject") + " " + Store.text(row, "content") + " "
                    + Store.text(row, "sender") + " " + Store.text(row, "receiver")).toLowerCase(Locale.ROOT);
            if (text.contains(q)) found.add(row);
        }
        return Res.json(answer(200, "Success", found));
    }

    /** The conversation's messages the user can see, oldest first; they become read. */
    static Res conversation(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : visible(req)) {
            if (Store.text(m, "conversation_id").equals(req.param("id"))) {
                add(m.getAsJsonArray("read_by"), req.userId());
                list.add(row(req, m, "inbox"));
            }
        }
        list.sort(Comparator.comparing(m -> Store.text(m, "time")));
        int size = Integer.parseInt(req.param("pageSize"));
        int from = Math.min(list.size(), (Integer.parseInt(req.param("page")) - 1) * size);
        return Res.json(answer(200, "Success", list.subList(from, Math.min(list.size(), from + size))));
    }

    /** Comma-separated conversation ids; 400 when the user has none of them. */
    static Res delete(Req req) {
        int hidden = 0;
        for (String id : req.param("ids").split(",")) {
            for (JsonObject m : visible(req)) {
                if (Store.text(m, "conversation_id").equals(id.trim())) {
                    add(m.getAsJsonArray("deleted_by"), req.userId());
                    hidden++;
                }
            }
        }
        if (hidden == 0) return Res.error(400, "No such conversation");
        return Res.json(answer(200, "Conversation deleted", null));
    }

    /** {messages: {to: [user ids], subject, message}} starts a conversation; 400 without a known recipient. */
    static Res send(Req req) {
        JsonObject in = req.jsonObject().has("messages") ? req.jsonObject().getAsJsonObject("messages") : new JsonObject();
        JsonArray to = new JsonArray();
        if (in.has("to") && in.get("to").isJsonArray()) {
            for (JsonElement id : in.getAsJsonArray("to")) {
                if (req.store().byId("users", id.getAsString()) != null) add(to, id.getAsString());
            }
        }
        if (to.size() == 0) return Res.error(400, "Choose at least one recipient");
        JsonObject m = store(req, null, to, Store.text(in, "subject"), Store.text(in, "message"));
        return Res.json(sent(m));
    }

    /** Form field messages[message]: a reply from the user to everyone else in the message's conversation. */
    static Res reply(Req req) {
        JsonObject original = null;
        for (JsonObject m : visible(req)) {
            if (Store.text(m, "id").equals(req.param("id"))) original = m;
        }
        if (original == null) return Res.error(400, "No such message");
        JsonArray to = new JsonArray();
        add(to, Store.text(original, "sender_id"));
        for (JsonElement id : original.getAsJsonArray("to")) add(to, id.getAsString());
        to.remove(new JsonPrimitive(req.userId()));
        JsonObject m = store(req, Store.text(original, "conversation_id"), to, Store.text(original, "subject"), form(req).get("messages[message]"));
        return Res.json(sent(m));
    }

    /** ?id=the user's new message ids (joined by "," or "%2C"); each file part becomes an attachment of each. */
    static Res upload(Req req) {
        List<JsonObject> targets = new ArrayList<>();
        for (String id : String.valueOf(req.query("id")).split(",|%2C")) {
            JsonObject m = req.store().byId("messages", id);
            if (m != null && req.userId().equals(Store.text(m, "sender_id"))) targets.add(m);
        }
        if (targets.isEmpty()) return Res.error(400, "No such message");
        for (Req.Part part : req.parts()) {
            if (part.filename == null) continue;
            for (JsonObject m : targets) {
                String name = Store.text(m, "id") + "_" + part.filename;
                JsonObject file = new JsonObject();
                file.addProperty("id", name);
                file.addProperty("data", Base64.getEncoder().encodeToString(part.data));
                req.store().insert("mailbox_files", file);
                m.getAsJsonArray("attachment").add(FILES + name);
            }
        }
        return Res.json(sent(targets.get(0)));
    }

    /** {Success, code, senders: [{id, name}]}: the other users of the user's institution whose name has q. */
    static Res contacts(Req req, String q) {
        JsonArray senders = new JsonArray();
        for (JsonObject user : req.store().findAll("users", "institution", Store.text(req.user(), "institution"))) {
            String name = name(user);
            if (!Store.text(user, "id").equals(req.userId()) && name.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
                JsonObject contact = new JsonObject();
                contact.addProperty("id", Store.text(user, "id"));
                contact.addProperty("name", name);
                senders.add(contact);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("Success", "true");
        body.addProperty("code", "200");
        body.add("senders", senders);
        return Res.json(body);
    }

    static Res file(Req req) {
        JsonObject file = req.store().byId("mailbox_files", req.param("name"));
        if (file == null) return Res.error(404, "No such file");
        String type = URLConnection.guessContentTypeFromName(req.param("name"));
        return Res.bytes(200, Base64.getDecoder().decode(Store.text(file, "data")), type != null ? type : "application/octet-stream");
    }

    // ---- helpers

    /** The messages the user sent or received and has not deleted. */
    private static List<JsonObject> visible(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : req.store().all("messages")) {
            boolean party = req.userId().equals(Store.text(m, "sender_id")) || m.getAsJsonArray("to").contains(new JsonPrimitive(req.userId()));
            if (party && !m.getAsJsonArray("deleted_by").contains(new JsonPrimitive(req.userId()))) list.add(m);
        }
        return list;
    }

    /** One row per conversation: its newest message in the folder, newest rows first. */
    private static List<JsonObject> rows(Req req, String folder) {
        Map<String, JsonObject> newest = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject m : visible(req)) {
            String conversation = Store.text(m, "conversation_id");
            counts.merge(conversation, 1, Integer::sum);
            boolean mine = req.userId().equals(Store.text(m, "sender_id"));
            if (mine != folder.equals("sent")) continue;
            JsonObject best = newest.get(conversation);
            if (best == null || Store.text(m, "time").compareTo(Store.text(best, "time")) > 0) newest.put(conversation, m);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : newest.values()) {
            JsonObject row = row(req, m, folder);
            row.addProperty("threadCount", counts.get(Store.text(m, "conversation_id")));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject m) -> Store.text(m, "time")).reversed());
        return rows;
    }

    /** A stored message as the app's MessagesModel reads it; sent rows name the receivers instead of the sender. */
    private static JsonObject row(Req req, JsonObject m, String folder) {
        JsonObject row = new JsonObject();
        row.addProperty("msg_id", Store.text(m, "id"));
        row.addProperty("conversation_id", Store.text(m, "conversation_id"));
        row.addProperty("subject", Store.text(m, "subject"));
        row.addProperty("content", Store.text(m, "content"));
        String teaser = String.valueOf(Store.text(m, "content")).replaceAll("<[^>]*>", "").trim();
        row.addProperty("contentTeaser", teaser.length() > 60 ? teaser.substring(0, 60) : teaser);
        row.addProperty("time", Store.text(m, "time"));
        boolean mine = req.userId().equals(Store.text(m, "sender_id"));
        row.addProperty("isread", mine || m.getAsJsonArray("read_by").contains(new JsonPrimitive(req.userId())));
        row.add("attachment", m.get("attachment").deepCopy());
        JsonArray msgIds = new JsonArray();
        msgIds.add(Store.text(m, "id"));
        row.add("id", msgIds);
        if (folder.equals("sent")) {
            List<String> names = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (JsonElement id : m.getAsJsonArray("to")) {
                ids.add(id.getAsString());
                names.add(name(req.store().byId("users", id.getAsString())));
            }
            row.addProperty("receiver", String.join(", ", names));
            row.addProperty("receiver_id", String.join(",", ids));
        } else {
            row.addProperty("sender_id", Store.text(m, "sender_id"));
            row.addProperty("sender", name(req.store().byId("users", Store.text(m, "sender_id"))));
        }
        return row;
    }

    private static JsonObject store(Req req, String conversation, JsonArray to, String subject, String content) {
        JsonObject m = new JsonObject();
        long id = req.store().nextId("messages");
        m.addProperty("id", id);
        m.addProperty("conversation_id", conversation != null ? conversation : String.valueOf(id));
        m.addProperty("sender_id", req.userId());
        m.add("to", to);
        m.addProperty("subject", subject);
        m.addProperty("content", content);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        m.addProperty("time", format.format(new Date()));
        m.add("attachment", new JsonArray());
        m.add("read_by", new JsonArray());
        m.add("deleted_by", new JsonArray());
        return req.store().insert("messages", m);
    }

    private static JsonObject sent(JsonObject m) {
        JsonObject body = answer(200, "Message sent", null);
        JsonObject messages = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(Store.text(m, "id"));
        messages.add("id", ids);
        body.add("messages", messages);
        return body;
    }

    private static JsonObject answer(int code, String message, List<JsonObject> messages) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        if (messages != null) body.add("messages", Store.array(messages));
        return body;
    }

    private static String name(JsonObject user) {
        return user == null ? "" : Store.text(user, "firstname") + " " + Store.text(user, "lastname");
    }

    private static void add(JsonArray array, String value) {
        if (!array.contains(new JsonPrimitive(value))) array.add(value);
    }

    /** An application/x-www-form-urlencoded body. */
    private static Map<String, String> form(Req req) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : req.body().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
