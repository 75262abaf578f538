// Stand-in campus server: an answer, a status with a JSON or byte body.
package campusserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Res {
    final int status;
    final JsonElement json;
    final byte[] bytes;
    final String contentType;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Res(int status, JsonElement json, byte[] bytes, String contentType) {
        this.status = status;
        this.json = json;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    /** 200 with a JSON body; "${server}" in its text becomes the server's URL. */
    public static Res json(JsonElement body) {
        return json(200, body);
    }

    public static Res json(int status, JsonElement body) {
        return new Res(status, body, null, "application/json; charset=utf-8");
    }

    /** An error answer: {"code": status, "message": message}. */
    public static Res error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("message", message);
        return json(status, body);
    }

    public static Res bytes(int status, byte[] body, String contentType) {
        return new Res(status, null, body, contentType);
    }

    /** Adds a response header, e.g. Location for a redirect. */
    public Res header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
