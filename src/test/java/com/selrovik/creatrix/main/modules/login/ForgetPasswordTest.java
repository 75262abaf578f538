/*
 * Checks the forgotten-password screen against the test server: a known email gets a reply
 * containing "sent", an unknown one shows the server's error text, and a malformed one is stopped
 * before sending. Each case types the email, taps submit and reads the dialog message.
 */
package com.selrovik.creatrix.main.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.login.view.ForgetPassword;
import com.selrovik.creatrix.testing.CampusTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPasswordTest extends CampusTest {

    private ForgetPassword submit(String email) {
        institution();
        ForgetPassword screen = Robolectric.buildActivity(ForgetPassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.email_edit_text)).setText(email);
        screen.findViewById(R.id.submit_email).performClick();
        return screen;
    }

    @Test
    public void knownEmailGetsTheServersAnswer() {
        submit("student@demo.edu");
        // The server replies asynchronously, so the dialog is polled for before its text is read.
        waitFor(() -> dialogMessage() != null);
        assertTrue(dialogMessage(), dialogMessage().toLowerCase().contains("sent"));
    }

    @Test
    public void malformedEmailIsNotSent() {
        ForgetPassword screen = submit("student-at-demo");
        // No wait is needed: a malformed address is rejected on the spot, before any request.
        assertEquals(screen.getString(R.string.invalid_institution_code), dialogMessage());
    }

    @Test
    public void unknownEmailShowsTheErrorBody() {
        submit("nobody@demo.edu");
        waitFor(() -> dialogMessage() != null);
        assertTrue(dialogMessage(), dialogMessage().toLowerCase().contains("no account"));
    }
}
