/*
 * Drives the PIN gate, SelectSecurityPinType, through its paths: setting a first PIN, entering it,
 * cancelling, using the device credential, changing the PIN, resetting a forgotten PIN by signing
 * in again, and refusing a wrong or mismatched PIN. Each test starts the gate, rebuilds whatever
 * screen it launched for a result from that same intent, taps digit keys, and passes the finished
 * screen's result back. It then checks the gate's own result and what PinLockPreference has
 * stored. `opened` only peeks at the queued launch and `answer` removes it, so every `opened` must
 * be followed by its `answer` before the next screen is looked for. The forgot-PIN tests also
 * depend on the session that `signIn` stores and on the server's answers.
 */
package com.selrovik.creatrix.securitywidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.securitywidget.components.PinLockPreference;
import com.selrovik.creatrix.securitywidget.view.ConfirmPin;
import com.selrovik.creatrix.securitywidget.view.LoginFragment;
import com.selrovik.creatrix.securitywidget.view.SelectSecurityPinType;
import com.selrovik.creatrix.securitywidget.view.SetSecurityPin;
import com.selrovik.creatrix.testing.CampusTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SecurityPinTest extends CampusTest {

    /** The gate as assessment, assignment and courses start it (no extras), or from settings with isPinChange. */
    private SelectSecurityPinType gate(boolean isPinChange) {
        // Without the extra the gate behaves as the assessment, assignment and course screens
        // expect; with it, the `isPinChange` flow of the later test applies.
        Intent intent = new Intent(context(), SelectSecurityPinType.class);
        if (isPinChange) {
            intent.putExtra("isPinChange", true);
        }
        // `setup()` runs the full create, start and resume cycle, so the gate may already have
        // launched a screen, such as ConfirmPin when a PIN is set, before it is returned.
        return Robolectric.buildActivity(SelectSecurityPinType.class, intent).setup().get();
    }

    private PinLockPreference pinLock() {
        // A new object is built on every call; the tests rely on a value set through one instance
        // being read back through the next, as in `pinSet` followed by `getPin`.
        return new PinLockPreference(context());
    }

    private void pinSet(String pin) {
        // Storing a PIN together with lock mode 0 is what makes the gate open ConfirmPin directly
        // in the entry, cancel, change and forgot tests.
        pinLock().setPin(pin);
        pinLock().setLockMode(0);
    }

    /** The screen the caller started for a result, opened with the caller's intent. */
    private <T extends Activity> T opened(Activity caller, Class<T> screen) {
        // This peeks without removing, so the same launch is still queued when `answer` later
        // takes it off with `getNextStartedActivityForResult`.
        IntentForResult started = shadowOf(caller).peekNextStartedActivityForResult();
        assertNotNull("nothing started", started);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Passing the caller's own intent keeps its extras and component, so the screen runs
        // exactly as it would when launched.
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Hands the finished screen's result back to its caller, as the platform does. */
    private void answer(Activity caller, Activity screen) {
        assertTrue(screen.isFinishing());
        // This removes the oldest queued launch; `receiveResult` needs that intent to match the
        // request the caller made and route the result to its `onActivityResult`.
        IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void type(Activity screen, String digits) {
        for (char digit : digits.toCharArray()) {
            // Resource ids cannot be built from a character at compile time, so each key is looked
            // up by the name `pin_key_` plus the digit; a character with no such key makes the
            // lookup fail instead of typing anything.
            screen.findViewById(screen.getResources().getIdentifier("pin_key_" + digit, "id", screen.getPackageName()))
                    .performClick();
        }
    }

    private static String label(Activity screen) {
        return ((TextView) screen.findViewById(R.id.pin_label)).getText().toString();
    }

    private static void assertResult(int code, Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(code, shadowOf(screen).getResultCode());
    }

    @Test
    public void choosingAPinSetsItTwiceAndPasses() {
        SelectSecurityPinType gate = gate(false);
        // Without `isPinChange` the option reads `set_pin`; the change test below expects
        // `change_pin` instead.
        assertEquals(gate.getString(R.string.set_pin), ((TextView) gate.findViewById(R.id.tvSetPin)).getText().toString());
        gate.findViewById(R.id.llPin).performClick();
        SetSecurityPin set = opened(gate, SetSecurityPin.class);
        type(set, "2468");
        // After the first four digits the same screen asks for confirmation and does not finish,
        // so the second `type` goes to the same screen.
        assertEquals(set.getString(R.string.message_confirm_pin), label(set));
        type(set, "2468");
        answer(gate, set);
        assertResult(Activity.RESULT_OK, gate);
        assertEquals("2468", pinLock().getPin());
        assertTrue(pinLock().isLockSet());
    }

    @Test
    public void enteringThePinPasses() {
        pinSet("1357");
        SelectSecurityPinType gate = gate(false);
        ConfirmPin confirm = opened(gate, ConfirmPin.class);
        type(confirm, "1357");
        answer(gate, confirm);
        assertResult(Activity.RESULT_OK, gate);
    }

    @Test
    public void cancellingThePinEntryCancelsTheGate() {
        pinSet("1357");
        SelectSecurityPinType gate = gate(false);
        ConfirmPin confirm = opened(gate, ConfirmPin.class);
        // Backing out of ConfirmPin finishes it, and the gate passes the cancellation on as its
        // own result.
        confirm.onBackPressed();
        answer(gate, confirm);
        assertResult(Activity.RESULT_CANCELED, gate);
    }

    @Test
    public void theDeviceCredentialPassesAndIsAskedNextTime() {
        KeyguardManager keyguard = (KeyguardManager) context().getSystemService(Context.KEYGUARD_SERVICE);
        // Both flags are set so that the gate sees a secure device, shows the fingerprint note and
        // offers the pattern option.
        shadowOf(keyguard).setIsDeviceSecure(true);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        SelectSecurityPinType gate = gate(false);
        assertEquals(View.VISIBLE, gate.findViewById(R.id.tvFingerPrintNote).getVisibility());
        gate.findViewById(R.id.llPattern).performClick();
        // No app screen is involved here: the launch is taken from the queue and answered directly
        // with `RESULT_OK` and no data, standing for the system credential prompt.
        IntentForResult asked = shadowOf(gate).getNextStartedActivityForResult();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, asked.intent.getAction());
        shadowOf(gate).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertResult(Activity.RESULT_OK, gate);
        // A passed device credential stores lock mode 3, and a newly opened gate then asks for the
        // credential straight away, with no tap.
        assertEquals(3, pinLock().getLockMode());

        SelectSecurityPinType next = gate(false);
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL,
                shadowOf(next).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void changingThePinConfirmsTheOldOneThenSetsANewOne() {
        pinSet("1357");
        SelectSecurityPinType gate = gate(true);
        assertEquals(gate.getString(R.string.change_pin), ((TextView) gate.findViewById(R.id.tvSetPin)).getText().toString());
        gate.findViewById(R.id.llPin).performClick();
        ConfirmPin confirm = opened(gate, ConfirmPin.class);
        type(confirm, "1357");
        answer(gate, confirm);
        // A correct old PIN does not finish the gate in change mode; the gate goes on to launch
        // SetSecurityPin, which this looks for.
        SetSecurityPin set = opened(gate, SetSecurityPin.class);
        type(set, "8642");
        type(set, "8642");
        answer(gate, set);
        assertEquals("8642", pinLock().getPin());
        // In contrast with the first test, the gate stays open after the new PIN is stored,
        // because it was started from settings.
        assertFalse("settings keep the gate open", gate.isFinishing());
    }

    private LoginFragment forgotPin(SelectSecurityPinType gate) {
        ConfirmPin confirm = opened(gate, ConfirmPin.class);
        confirm.findViewById(R.id.pin_forgot).performClick();
        answer(gate, confirm);
        // Advances the main looper by 300 ms so that any work posted, including delayed posts,
        // runs before the sheet is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        LoginFragment sheet = (LoginFragment) gate.getSupportFragmentManager().findFragmentByTag("LoginBottomSheet");
        assertNotNull(sheet);
        return sheet;
    }

    private static void signInAgain(LoginFragment sheet, String password) {
        ((EditText) sheet.getView().findViewById(R.id.password_edit_text)).setText(password);
        // Submits the password together with the username that the sheet already shows from the
        // stored session.
        sheet.getView().findViewById(R.id.login_button).performClick();
    }

    @Test
    public void forgotPinSignsInAgainResetsThePinAndAsksForANewOne() {
        // The session token is replaced with a known value, so the later check proves that sign-in
        // stored a fresh token for the user.
        signIn("student").setACCESSTOKEN("old-token");
        pinSet("1357");
        SelectSecurityPinType gate = gate(false);
        LoginFragment sheet = forgotPin(gate);
        assertEquals("student", ((EditText) sheet.getView().findViewById(R.id.username_edit_text)).getText().toString());
        signInAgain(sheet, "student123");
        // The sign-in runs in the background; a new launch from the gate, SetSecurityPin, is the
        // sign that it has finished.
        waitFor(() -> shadowOf(gate).peekNextStartedActivityForResult() != null);
        assertEquals("101", server.tokens().accessUser(prefs().getACCESSTOKEN()));
        // A successful sign-in clears the stored PIN before a new one is asked for.
        assertEquals("", pinLock().getPin());
        SetSecurityPin set = opened(gate, SetSecurityPin.class);
        type(set, "1111");
        type(set, "1111");
        answer(gate, set);
        assertResult(Activity.RESULT_OK, gate);
        assertEquals("1111", pinLock().getPin());
    }

    @Test
    public void forgotPinWithAWrongPasswordShowsTheServersMessageAndKeepsThePin() {
        signIn("student");
        pinSet("1357");
        SelectSecurityPinType gate = gate(false);
        signInAgain(forgotPin(gate), "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's error text is shown as the toast unchanged, and nothing else changes: the
        // PIN stays and no screen is launched.
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertEquals("1357", pinLock().getPin());
        assertNull(shadowOf(gate).peekNextStartedActivityForResult());
    }

    @Test
    public void aWrongPinIsRefusedAndTheScreenWaits() {
        pinSet("1357");
        ConfirmPin confirm = opened(gate(false), ConfirmPin.class);
        type(confirm, "9999");
        // A wrong PIN keeps the screen open and replaces its label with the invalid-PIN message.
        assertFalse(confirm.isFinishing());
        assertEquals(confirm.getString(R.string.message_invalid_pin), label(confirm));
        type(confirm, "1357");
        // The correct PIN, typed after a refusal, still finishes the screen with the result code
        // that this test checks.
        assertResult(0, confirm);
    }

    @Test
    public void settingTwoDifferentPinsStartsOverAndCancellingFailsTheGate() {
        SelectSecurityPinType gate = gate(false);
        gate.findViewById(R.id.llPin).performClick();
        SetSecurityPin set = opened(gate, SetSecurityPin.class);
        // Only ConfirmPin offers the forgot link; on the set screen it is invisible.
        assertEquals(View.INVISIBLE, set.findViewById(R.id.pin_forgot).getVisibility());
        type(set, "1234");
        type(set, "4321");
        assertEquals(set.getString(R.string.message_pin_mismatch), label(set));
        // A mismatch restarts entry on the same screen instead of finishing it, so only backing
        // out ends it here, and no PIN is stored.
        assertFalse(set.isFinishing());
        set.onBackPressed();
        answer(gate, set);
        assertResult(Activity.RESULT_CANCELED, gate);
        assertEquals("", pinLock().getPin());
    }
}
