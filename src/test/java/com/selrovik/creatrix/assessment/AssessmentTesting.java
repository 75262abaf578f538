package com.selrovik.creatrix.assessment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrovik.creatrix.testing.CampusTest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Helpers of the assessment and assignment tests: the text a view shows, calls to the server, stored results. */
public abstract class AssessmentTesting extends CampusTest {

    /** The texts of the shown text views under the view, each followed by '|'. */
    public static String shown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) return;
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** A call to the stand-in server as the signed-in user: status, then the body. */
    protected String call(String method, String path, String type, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path.substring(1)).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", prefs().getACCESSTOKEN());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        java.io.InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        return code + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    protected JsonObject json(String answer) {
        return JsonParser.parseString(answer.substring(answer.indexOf(' ') + 1)).getAsJsonObject();
    }

    /** The stored result of the student in the allocation, or null. */
    protected JsonObject result(String allocation, String student) {
        for (JsonObject r : server.store().findAll("assessment_results", "allocation", allocation)) {
            if (student.equals(r.get("student").getAsString())) return r;
        }
        return null;
    }
}
