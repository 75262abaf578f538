// Stand-in campus server: a request as a route handler sees it.
package campusserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    /** One part of a multipart/form-data body. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private final CampusServer server;
    private final String method;
    private final String path;
    private final Map<String, String> params;
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    String userId;
    private List<Part> parts;

    Req(CampusServer server, String method, String path, Map<String, String> params, String rawQuery,
        Map<String, List<String>> headers, byte[] body) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.body = body;
    }

    public CampusServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** A {name} of the route's pattern. */
    public String param(String name) {
        return params.get(name);
    }

    public Map<String, String> params() {
        return params;
    }

    /** The first value of a query parameter; null if absent. */
    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Every value of a query parameter, e.g. for "eventtype[]=1&eventtype[]=2". */
    public List<String> queryAll(String name) {
        return query.getOrDefault(name, Collections.emptyList());
    }

    /** The first value of a header (name case-insensitive); null if absent. */
    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    public Map<String, List<String>> headers() {
        return headers;
    }

    /** The tokens the caller sent: every value of the Authorization and token headers, without "Bearer ". */
    public List<String> tokens() {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() == null || !(e.getKey().equalsIgnoreCase("Authorization") || e.getKey().equalsIgnoreCase("token"))) continue;
            for (String value : e.getValue()) {
                String token = value.trim();
                if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
                if (!token.isEmpty()) list.add(token);
            }
        }
        return list;
    }

    public byte[] bodyBytes() {
        return body;
    }

    public String body() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body parsed as JSON; JsonNull when empty. */
    public JsonElement json() {
        String text = body().trim();
        return text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
    }

    /** The body as a JSON object; an empty object when the body is not one. */
    public JsonObject jsonObject() {
        JsonElement json = json();
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** A field of the JSON body as text; null if absent. */
    public String field(String name) {
        return Store.text(jsonObject(), name);
    }

    /** The signed-in user (from the users collection), or null on a public route without a token. */
    public JsonObject user() {
        return userId == null ? null : store().byId("users", userId);
    }

    public String userId() {
        return userId;
    }

    /** The parts of a multipart/form-data body; empty for other bodies. */
    public List<Part> parts() {
        if (parts == null) parts = parseParts();
        return parts;
    }

    /** The part with this form name; null if none. */
    public Part part(String name) {
        for (Part part : parts()) {
            if (name.equals(part.name)) return part;
        }
        return null;
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private List<Part> parseParts() {
        List<Part> list = new ArrayList<>();
        String type = header("Content-Type");
        if (type == null || !type.toLowerCase().startsWith("multipart/form-data")) return list;
        String boundary = attribute(type, "boundary");
        if (boundary == null) return list;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length;
            if (from + 1 < body.length && body[from] == '-' && body[from + 1] == '-') break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            int next = indexOf(body, delimiter, from);
            if (headerEnd < 0 || next < 0) break;
            String partHeaders = new String(body, from, headerEnd - from, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String disposition = null;
            String contentType = null;
            for (String line : partHeaders.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String name = line.substring(0, colon).trim();
                if (name.equalsIgnoreCase("Content-Disposition")) disposition = line.substring(colon + 1);
                if (name.equalsIgnoreCase("Content-Type")) contentType = line.substring(colon + 1).trim();
            }
            list.add(new Part(attribute(disposition, "name"), attribute(disposition, "filename"), contentType, data));
            start = next;
        }
        return list;
    }

    /** The value of name=value or name="value" in a header; null if absent. */
    private static String attribute(String header, String name) {
        if (header == null) return null;
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase().startsWith(name + "=")) {
                String value = p.substring(name.length() + 1);
                return value.startsWith("\"") && value.endsWith("\"") && value.length() > 1 ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
