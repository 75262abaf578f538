/*
 * Covers the institution-code screen: a code is typed and saved, the server's answer shows the
 * institution name, and a second tap on the same button, now labelled proceed, stores the server
 * URL and code and finishes with BASE_URL_SUCCESS. An unknown code leaves the preferences empty
 * and the result cancelled, and an empty code is refused on the field itself. Preferences persist
 * across screens within a test, which the stored-code case relies on.
 */
package com.selrovik.creatrix.main.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.login.view.SetupBaseUrl;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.testing.CampusTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SetupBaseUrlTest extends CampusTest {

    /**
     * Builds a fresh screen on each call; only the preferences carry over from earlier calls.
     */
    private SetupBaseUrl enterCode(String code) {
        SetupBaseUrl screen = Robolectric.buildActivity(SetupBaseUrl.class).setup().get();
        ((EditText) screen.findViewById(R.id.baseurl_edit_text)).setText(code);
        screen.findViewById(R.id.save_button).performClick();
        return screen;
    }

    @Test
    public void knownCodeShowsTheInstitutionThenProceedSavesIt() {
        SetupBaseUrl screen = enterCode("demo");
        TextView name = screen.findViewById(R.id.tv_institute_name);
        // Waits until the lookup has both shown and filled the name.
        waitFor(() -> name.getVisibility() == View.VISIBLE && name.getText().length() > 0);
        assertEquals("Demo Institute of Technology", name.getText().toString());
        Button button = screen.findViewById(R.id.save_button);
        // The save button is relabelled proceed, and that same button is tapped again to confirm.
        assertEquals(screen.getString(R.string.config_proceed), button.getText().toString());

        button.performClick();
        waitFor(screen::isFinishing);
        assertEquals(SetupBaseUrl.BASE_URL_SUCCESS, shadowOf(screen).getResultCode());
        PreferenceManager prefs = prefs();
        assertEquals(server.url(), prefs.getBaseUrl());
        // Lowercased before comparing, since the stored code's case may differ from what was
        // typed.
        assertEquals("demo", prefs.getCollegeCode().toLowerCase());
    }

    /** After another institution was shown, the stored code typed back again proceeds with the stored institution. */
    @Test
    public void theStoredCodeTypedBackKeepsTheStoredInstitution() {
        SetupBaseUrl first = enterCode("demo");
        TextView firstName = first.findViewById(R.id.tv_institute_name);
        waitFor(() -> firstName.getText().length() > 0);
        first.findViewById(R.id.save_button).performClick();
        // The code is taken as stored after demo was confirmed, so typing it back matches the
        // stored value exactly.
        String code = prefs().getCollegeCode();
        SetupBaseUrl screen = enterCode("jis");
        TextView name = screen.findViewById(R.id.tv_institute_name);
        // Showing JIS first puts another institution on screen before the stored code is typed
        // back.
        waitFor(() -> name.getText().toString().equals("JIS Demo College"));
        ((EditText) screen.findViewById(R.id.baseurl_edit_text)).setText(code);
        screen.findViewById(R.id.save_button).performClick();
        waitFor(screen::isFinishing);
        assertEquals(code, prefs().getCollegeCode());
        // Proceeding keeps demo's stored name, not the JIS name last shown.
        assertEquals("Demo Institute of Technology", prefs().getINSTITUTION_NAME());
    }

    @Test
    public void unknownCodeIsRefusedAndNothingIsSaved() {
        SetupBaseUrl screen = enterCode("nosuchcollege");
        waitFor(() -> dialogMessage() != null);
        assertEquals(screen.getString(R.string.error_302), dialogMessage());
        // Either null or empty counts as nothing stored.
        assertTrue(prefs().getBaseUrl() == null || prefs().getBaseUrl().isEmpty());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void emptyCodeIsNotSent() {
        SetupBaseUrl screen = enterCode("");
        EditText code = screen.findViewById(R.id.baseurl_edit_text);
        // String.valueOf makes a missing error read as "null", so a failure reports a mismatch
        // rather than throwing.
        assertEquals(screen.getString(R.string.institution_code_empty), String.valueOf(code.getError()));
    }
}
