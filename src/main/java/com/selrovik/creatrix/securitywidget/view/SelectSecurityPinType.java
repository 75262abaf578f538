/*
 * Lets the user secure access with either an app pin or the device's own lock screen, and reports
 * RESULT_OK or RESULT_CANCELED back to its caller. When a lock is already set and no pin change
 * was requested, onCreate skips the choice and starts verification at once. Every pin or
 * credential screen is started for a result, and onActivityResult routes each request code to
 * finish, chain to the next screen, or open the login sheet for a forgotten pin. In change-pin
 * mode the activity never finishes on its own after a result, so the user stays on the choice
 * screen.
 */
package com.selrovik.creatrix.securitywidget.view;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.securitywidget.components.PinListener;
import com.selrovik.creatrix.securitywidget.components.PinLockPreference;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseActivity;

/**
 * LoginListener lets the LoginFragment opened for a forgotten pin report back through
 * showLoginStatus.
 */
public class SelectSecurityPinType extends BaseActivity implements LoginListener {

    private Toolbar toolbar;
    private PreferenceManager preferenceManager;
    private TextView setPin;
    private boolean isChangePassword;
    private LinearLayout llPin, llPattern;
    private LinearLayout noInternetView;
    private boolean isConnected;
    /**
     * After a pin is set, the value of REQUEST_CODE_SET_PIN (0) is also stored as the lock mode,
     * so 0 doubles as the pin lock mode.
     */
    public static final int REQUEST_CODE_SET_PIN = 0,
            REQUEST_CODE_CHANGE_PIN = 1,
            REQUEST_CODE_CONFIRM_PIN = 2;
    /**
     * Intent extra; when true, the screen opens in change-pin mode and skips automatic
     * verification.
     */
    private static final String PREF_IS_PIN_CHANGE = "isPinChange";
    /**
     * The same value 3 is stored as the lock mode after device credentials succeed.
     */
    private static final int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 3;

    private KeyguardManager mKeyguardManager;

    private static final String KEY_NAME = "my_key";

    private static final byte[] SECRET_BYTE_ARRAY = new byte[]{1, 2, 3, 4, 5, 6};

    private static final int AUTHENTICATION_DURATION_SECONDS = 30;
    public PinLockPreference pinLockPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinlock);

        initControls();

        // Must exist before init(), because setPinText reads the stored pin.
        pinLockPrefs = new PinLockPreference(this);
        int lockMode = pinLockPrefs.getLockMode();
        boolean isLockSet = pinLockPrefs.isLockSet();

        // Must be assigned before init(), which asks it whether the device is secured.
        mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        isChangePassword = getIntent().getBooleanExtra(PREF_IS_PIN_CHANGE, false);

        init();
        // With no lock set, or in change mode, nothing is launched and the screen waits for a tap.
        if (isLockSet && !isChangePassword) {
            // Example: after a pin is set the mode is 0, so callPinMode runs; mode 3 with the
            // device lock since removed also falls back to the pin screens.
            if (lockMode != 0 && mKeyguardManager.isKeyguardSecure()) {
                showAuthenticationScreen();
            } else {
                callPinMode();
            }
        }
    }

    private void initControls() {
        toolbar = findViewById(R.id.appbar);
        noInternetView = findViewById(R.id.noInternetView);
        // Connectivity is checked once here; this activity does not update the view later.
        isConnected = AppUtils.isNetworkAvailable(this);
        setNoInternetVisibility(isConnected);
    }

    private void setNoInternetVisibility(boolean isConnected) {
        if (!isConnected) {
            noInternetView.setVisibility(View.VISIBLE);
        } else {
            noInternetView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty stored pin means none was set yet, so the user sets one; otherwise the existing pin
     * is confirmed.
     */
    private void callPinMode() {

        if (pinLockPrefs.getPin().equals("")) {
            Intent intent = new Intent(this, SetSecurityPin.class);
            startActivityForResult(intent, REQUEST_CODE_SET_PIN);
            return;
        } else {
            Intent intent = new Intent(this, ConfirmPin.class);
            startActivityForResult(intent, REQUEST_CODE_CONFIRM_PIN);
        }
    }

    /**
     * preferenceManager, llPin and llPattern are assigned before initToolbar, which reads the
     * theme and sets their backgrounds.
     */
    private void init() {
        preferenceManager = new PreferenceManager(this);
        setPin = findViewById(R.id.tvSetPin);
        TextView fingerPrintNote = findViewById(R.id.tvFingerPrintNote);
        TextView note = findViewById(R.id.tvNote);
        llPin = findViewById(R.id.llPin);
        llPattern = findViewById(R.id.llPattern);

        initToolbar(toolbar);
        setPinText();
        note.setVisibility(isChangePassword ? View.GONE : View.VISIBLE);

        boolean isEnabled = false;
        // isDeviceSecure needs API 23; older versions fall back to isKeyguardSecure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isEnabled = mKeyguardManager.isDeviceSecure();
        } else {
            isEnabled = mKeyguardManager.isKeyguardSecure();
        }

        // The device-lock option and the fingerprint note follow whether a secure device lock
        // exists.
        llPattern.setEnabled(isEnabled);
        fingerPrintNote.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        View.OnClickListener onClickListener = getOnClickListener();
        llPin.setOnClickListener(onClickListener);
        llPattern.setOnClickListener(onClickListener);
    }


    private void initToolbar(Toolbar toolbar) {
        String theme = preferenceManager.getTheme();
        // Theme names compare case-insensitively; anything other than white, pink or purple gets
        // the blue styling.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            toolbar.setBackground(getResources().getDrawable(R.color.white));
            toolbar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
            llPin.setBackground(getResources().getDrawable(R.drawable.button_gradient_white));
            llPattern.setBackground(getResources().getDrawable(R.drawable.security_button_selector_white));
        } else {
            toolbar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            if (theme.toLowerCase().equalsIgnoreCase("pink")) {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
                llPin.setBackground(getResources().getDrawable(R.drawable.button_gradient_pink));
                llPattern.setBackground(getResources().getDrawable(R.drawable.security_button_selector_pink));
            } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
                llPin.setBackground(getResources().getDrawable(R.drawable.button_gradient_purple));
                llPattern.setBackground(getResources().getDrawable(R.drawable.security_button_selector_purple));
            } else {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
                llPin.setBackground(getResources().getDrawable(R.drawable.button_gradient_blue));
                llPattern.setBackground(getResources().getDrawable(R.drawable.security_button_selector));
            }
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.secure_access));
        // The white theme gets the pink close icon, every other theme the white one.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_pink_24dp);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Label reads set when no pin is stored, otherwise change or verify depending on the mode.
     */
    private void setPinText() {
        if (!pinLockPrefs.getPin().equals("")) {
            if (isChangePassword) {
                setPin.setText(R.string.change_pin);
            } else {
                setPin.setText(R.string.verify_pin);
            }
        } else {
            setPin.setText(R.string.set_pin);
        }
    }

    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                String pin = pinLockPrefs.getPin();

                if (id == R.id.llPin && pin.equals("")) {
                    Intent intent = new Intent(SelectSecurityPinType.this, SetSecurityPin.class);
                    startActivityForResult(intent, REQUEST_CODE_SET_PIN);
                } else if (id == R.id.llPin) {
                    Intent intent = new Intent(SelectSecurityPinType.this, ConfirmPin.class);
                    if (isChangePassword) {
                        startActivityForResult(intent, REQUEST_CODE_CHANGE_PIN);
                    } else {
                        startActivityForResult(intent, REQUEST_CODE_CONFIRM_PIN);
                    }

                } else if (id == R.id.llPattern) {
                    showAuthenticationScreen();
                }
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            // Finishes without setResult, so the caller receives the default RESULT_CANCELED.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pin screens report success with result code 0 and a forgotten pin with 4
        switch (requestCode) {
            case REQUEST_CODE_SET_PIN:
                // Success alone is not enough; the stored pin must also be non-empty. The lock
                // mode is set to the request code, 0.
                if (resultCode == PinListener.SUCCESS && !pinLockPrefs.getPin().equals("")) {
                    setLockMode(requestCode);
                    returnSuccess();
                } else {
                    returnFailure();
                }
                // The stored pin may have changed, so the label is refreshed, e.g. set becomes
                // verify.
                setPinText();
                break;
            case REQUEST_CODE_CHANGE_PIN:
                if (resultCode == PinListener.SUCCESS) {
                    // The old pin was confirmed, so a new one is set; its result returns under
                    // REQUEST_CODE_SET_PIN, where change mode keeps the screen open.
                    Intent intent = new Intent(this, SetSecurityPin.class);
                    startActivityForResult(intent, REQUEST_CODE_SET_PIN);
                } else if (resultCode == PinListener.FORGOT) {
                    // A forgotten pin opens the login sheet; showLoginStatus continues the flow.
                    callLoginFragment();
                } else {
                    returnFailure();
                }
                break;
            case REQUEST_CODE_CONFIRM_PIN:
                if (resultCode == PinListener.SUCCESS) {
                    returnSuccess();
                } else if (resultCode == PinListener.FORGOT) {
                    callLoginFragment();
                } else {
                    returnFailure();
                }
                setPinText();
                break;
            case REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS:
                // The system credential screen reports RESULT_OK rather than the pin listener
                // codes.
                if (resultCode == RESULT_OK) {
                    // A non-zero mode makes onCreate go straight to device credentials next time,
                    // if the keyguard is still secure.
                    setLockMode(3);
                    returnSuccess();
                } else {
                    returnFailure();
                }
                break;
            default:
                break;
        }
    }

    private void callLoginFragment() {
        // The sheet is shown 200 ms later through a Handler on the current thread's looper, with
        // this activity as its listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginFragment fragment = LoginFragment.newInstance(SelectSecurityPinType.this);
                fragment.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.BSDF_Creatrix_BLUE);
                fragment.show(getSupportFragmentManager(), "LoginBottomSheet");
            }
        }, 200);
    }

    private void returnFailure() {
        // In change mode both returnFailure and returnSuccess do nothing, keeping the screen open.
        if (!isChangePassword) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void returnSuccess() {
        if (!isChangePassword) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void setLockMode(int mode) {
        pinLockPrefs.setLockMode(mode);
    }

    private void showAuthenticationScreen() {
        // Null title and description; the call returns null when no secure lock screen exists, and
        // then nothing is launched.
        Intent intent = mKeyguardManager.createConfirmDeviceCredentialIntent(null, null);
        if (intent != null) {
            startActivityForResult(intent, REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS);
        }
    }

    @Override
    public void showLoginStatus(boolean isSuccess) {
        // On success the pin data is reset and callPinMode picks set or confirm from the stored
        // pin; failure leaves the screen as it is.
        if (isSuccess) {
            pinLockPrefs.reset();
            callPinMode();
        }
    }
}
