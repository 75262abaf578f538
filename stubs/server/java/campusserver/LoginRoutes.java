// Stand-in campus server: institution lookup, sign-in, token refresh, forgotten and changed passwords, sign-out.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class LoginRoutes {

    public static void register(CampusServer server) {
        server.publicRoute("POST", "/loginService/getGAData", LoginRoutes::institution);
        server.publicRoute("POST", "/api/v1/login", LoginRoutes::login);
        server.publicRoute("POST", "/api/v1/refreshToken", LoginRoutes::refreshToken);
        server.publicRoute("POST", "/api/v1/forgotpassword", LoginRoutes::forgotPassword);
        server.route("POST", "/api/v1/logout", LoginRoutes::logout);
        server.route("POST", "/api/v1/user/changepassword", LoginRoutes::changePassword);
    }

    /**
     * {code} → 200 {code:200, data:{Name, Code, URL, TrackerID, logo, androidVersion}}; an unknown
     * code → 200 {code:302, message}, the answer SetupBaseUrl shows as error_302.
     */
    static Res institution(Req req) {
        JsonObject institution = req.store().find("institutions", "Code", req.field("code"));
        JsonObject body = new JsonObject();
        body.addProperty("code", institution == null ? 302 : 200);
        body.addProperty("message", institution == null ? "Invalid institution code" : "Success");
        body.add("data", institution);
        return Res.json(body);
    }

    /** {username, password, devideid, devicetype, devicemodel} → tokens and id_token; else 400 {code, message}. */
    static Res login(Req req) {
        String name = req.field("username");
        JsonObject user = req.store().find("users", "username", name);
        if (user == null) user = req.store().find("users", "email", name);
        String password = req.field("password");
        if (user == null || password == null || !password.equals(Store.text(user, "password"))) {
            return Res.error(400, "Invalid username or password");
        }
        Tokens tokens = req.server().tokens();
        return Res.json(signIn(req.server(), user, tokens.newRefreshToken(Store.text(user, "id"))));
    }

    /** Headers Authorization/token = refresh token → a new access token and id_token; else 401. */
    static Res refreshToken(Req req) {
        for (String token : req.tokens()) {
            JsonObject user = req.store().byId("users", req.server().tokens().refreshUser(token));
            if (user != null) return Res.json(signIn(req.server(), user, token));
        }
        return Res.error(401, "Refresh token missing, invalid or expired");
    }

    /**
     * The answer of login and refreshToken: a new access token beside the refresh token, expiry
     * seconds as numeric strings, and id_token "header.payload.signature" whose payload is the
     * user's profile in standard Base64 with padding (the app decodes it with Base64.DEFAULT).
     */
    public static JsonObject signIn(CampusServer server, JsonObject user, String refreshToken) {
        Tokens tokens = server.tokens();
        long now = System.currentTimeMillis() / 1000;
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("code", "200");
        body.addProperty("message", "Login successful");
        body.addProperty("accessToken", tokens.newAccessToken(refreshToken));
        body.addProperty("refreshToken", refreshToken);
        body.addProperty("token_type", "Bearer");
        body.addProperty("access_expires_in", String.valueOf(tokens.accessSeconds()));
        body.addProperty("refresh_expires_in", String.valueOf(tokens.refreshSeconds()));
        body.addProperty("id_token", base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "."
                + base64(server.expand(profile(user, now, now + tokens.accessSeconds()).toString())) + "."
                + base64("stand-in"));
        return body;
    }

    /** The id_token payload, as dashboard.model.Profile reads it. */
    static JsonObject profile(JsonObject user, long iat, long exp) {
        JsonObject profile = new JsonObject();
        profile.addProperty("uid", Store.text(user, "id"));
        for (String field : new String[]{"username", "email", "role", "title", "activeuser", "intitution_id", "user_image"}) {
            profile.add(field, user.get(field));
        }
        profile.addProperty("givenname", Store.text(user, "firstname") + " " + Store.text(user, "lastname"));
        profile.add("roleids", user.get("roleids"));
        profile.add("active_semester_id", user.get("active_semester_id"));
        profile.addProperty("iat", iat);
        profile.addProperty("exp", exp);
        JsonArray entries = new JsonArray();
        for (String[] pair : new String[][]{{"firstname", "firstname"}, {"lastname", "lastname"},
                {"profileField", "user_image"}, {"timezone", "timezone"}, {"theme", "theme"}, {"canvas_ref_key", "canvas_ref_key"}}) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", pair[0]);
            entry.add("value", user.get(pair[1]));
            entries.add(entry);
        }
        profile.add("profile", entries);
        return profile;
    }

    /** {email} → 200 {error:false, code:"200", message}; unknown → 404 {code, message}. */
    static Res forgotPassword(Req req) {
        String email = req.field("email");
        if (email == null || email.isEmpty()) return Res.error(400, "E-mail is required");
        if (req.store().find("users", "email", email) == null) return Res.error(404, "No account is registered with " + email);
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("code", "200");
        body.addProperty("message", "Instructions to reset your password have been sent to " + email);
        return Res.json(body);
    }

    /** {deviceid} → {code:"200", message}; the caller's session and all its tokens end. */
    static Res logout(Req req) {
        for (String token : req.tokens()) {
            if (req.userId().equals(req.server().tokens().accessUser(token))) req.server().tokens().endSession(token);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", "Logged out successfully");
        return Res.json(body);
    }

    /**
     * {UserChangePassword:{old_password, password, verifyPassword}} → 200 {code:200, success, message};
     * wrong → 400 {code:400, message, UserChangePassword:{field: [error]}} with only the failing fields.
     */
    static Res changePassword(Req req) {
        JsonElement change = req.jsonObject().get("UserChangePassword");
        if (change == null || !change.isJsonObject()) return Res.error(400, "UserChangePassword is required");
        JsonObject user = req.user();
        String old = Store.text(change.getAsJsonObject(), "old_password");
        String password = Store.text(change.getAsJsonObject(), "password");
        String verify = Store.text(change.getAsJsonObject(), "verifyPassword");
        JsonObject errors = new JsonObject();
        if (old == null || !old.equals(Store.text(user, "password"))) fieldError(errors, "old_password", "Old password is incorrect");
        if (password == null || password.isEmpty()) fieldError(errors, "password", "New password cannot be blank");
        if (verify == null || !verify.equals(password)) fieldError(errors, "verifyPassword", "Passwords do not match");
        JsonObject body = new JsonObject();
        if (errors.size() > 0) {
            body.addProperty("code", 400);
            body.addProperty("success", "false");
            body.addProperty("message", "Password not changed");
            body.add("UserChangePassword", errors);
            return Res.json(400, body);
        }
        user.addProperty("password", password);
        body.addProperty("code", 200);
        body.addProperty("success", "true");
        body.addProperty("message", "Password changed successfully");
        return Res.json(body);
    }

    private static void fieldError(JsonObject errors, String field, String message) {
        JsonArray list = new JsonArray();
        list.add(message);
        errors.add(field, list);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
