/*
 * Collects a username and password for the configured institution and passes validation and the
 * login request to AskLoginPresenter. On success it stores the tokens and profile in
 * PreferenceManager and moves on to WaitForSync. The presenter answers through the
 * AskLoginContract callbacks: field errors and resetButtonFlag reopen the request guard,
 * onLoginSUccess hands the response back to the presenter's validateToken, and navigateToHome
 * receives the final response and profile. Login is refused until preferences hold both a base URL
 * and a college code; without them the user is sent to SetupBaseUrl. The institution name is
 * reread from preferences on every resume, so a change made in SetupBaseUrl shows on return.
 */
package com.selrovik.creatrix.main.modules.login.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.flutter.FlutterWidgetsActivity;
import com.selrovik.creatrix.main.modules.dashboard.model.Profile;
import com.selrovik.creatrix.main.modules.login.model.LoginResponse;
import com.selrovik.creatrix.main.modules.login.presenter.AskLoginContract;
import com.selrovik.creatrix.main.modules.login.presenter.AskLoginPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AskLogin extends AppCompatActivity implements AskLoginContract {

    EditText instituteName_edit_text, username_edit_text, password_edit_text;
    ImageView ivLogo;
    TextView trouble_sigin_in, registration_form;
    Button login_button;

    LinearLayout linearLayout_over;

    private PreferenceManager preferenceManager;

    private AskLoginPresenter loginPresenter;

    private ProgressDialog dialog;

    // Guards against sending a second login request while one is in progress
    private int flag = 0;

    private String android_id;

    private TextInputLayout username_input_layout;
    private TextInputLayout pwd_input_layout;

    private int FLUTTER_PAGE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        username_edit_text = findViewById(R.id.username_edit_text);
        username_input_layout = findViewById(R.id.username_input_layout);
        instituteName_edit_text = findViewById(R.id.instituteName_edit_text);
        password_edit_text = findViewById(R.id.password_edit_text);
        pwd_input_layout = findViewById(R.id.pwd_input_layout);
        linearLayout_over = findViewById(R.id.over);

        trouble_sigin_in = findViewById(R.id.trouble_sigin_in);
        registration_form = findViewById(R.id.registration_form);
        trouble_sigin_in.setOnClickListener(v -> loginTrouble());
        registration_form.setOnClickListener(v -> goToRegistration());

        login_button = findViewById(R.id.login_button);
        login_button.setOnClickListener(view -> login());

        ivLogo = findViewById(R.id.iv_logo);
        ivLogo.setImageResource(R.drawable.ic_cc_banner);

        preferenceManager = new PreferenceManager(this);



        loginPresenter = new AskLoginPresenter(this, preferenceManager);

        trouble_sigin_in.setPaintFlags(trouble_sigin_in.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        registration_form.setPaintFlags(registration_form.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Returning false leaves the Done action unconsumed, so the keyboard's default handling
        // still runs after login() is started.
        password_edit_text.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
            }
            return false;
        });

        // The institution is not typed here: tapping the field opens SetupBaseUrl, where the
        // institution code is chosen and saved.
        instituteName_edit_text.setOnClickListener(v -> {
            goToConfigurationActivity();
        });

        // onResume calls this again, which keeps the shown institution name in step with
        // preferences after configuration.
        setDefaultCredentials();
        linearLayout_over.setOnClickListener(v -> {
            AppUtils.hideKeyboard(this);
        });

        // Read once per activity instance and sent with every login request made from this screen.
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        username_edit_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The error is cleared whenever focus changes in either direction; the cursor is
                // only forced visible when focus is gained.
                if (hasFocus) {
                    username_edit_text.setCursorVisible(true);
                }
                username_input_layout.setError(null);
            }
        });

        password_edit_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    password_edit_text.setCursorVisible(true);
                }
                pwd_input_layout.setError(null);
            }
        });

        // The click listener repeats the focus work, so tapping a field that already has focus
        // still clears its error and shows the cursor.
        username_edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                username_edit_text.setCursorVisible(true);
                username_input_layout.setError(null);
            }
        });

        password_edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                password_edit_text.setCursorVisible(true);

                pwd_input_layout.setError(null);
            }
        });
    }

    /**
     * Besides refreshing the underlined institution name, this replaces loginPresenter with a new
     * AskLoginPresenter on the same PreferenceManager. Because onCreate calls it and onResume
     * calls it again, the presenter in use after each resume is a fresh instance.
     */
    private void setDefaultCredentials() {
        instituteName_edit_text.setText(preferenceManager.getINSTITUTION_NAME());
        instituteName_edit_text.setPaintFlags(instituteName_edit_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        loginPresenter = new AskLoginPresenter(this, preferenceManager);
    }

    @Override
    protected void onResume() {
        super.onResume();

        setDefaultCredentials();
    }

    /**
     * Checks run in a fixed order: a missing base URL shows a message and opens configuration; a
     * missing college code opens configuration without a message; only then are the credentials
     * validated and sent. A request goes out only while flag is 0. Example: two quick taps send
     * one request, because the first sets flag to 1 and the second is ignored until the presenter
     * calls showUserNameError, showPasswordError or resetButtonFlag.
     */
    private void login() {
        AppUtils.hideKeyboard(this);
        if (preferenceManager == null)
            preferenceManager = new PreferenceManager(this);
        if (preferenceManager.getBaseUrl() == null) {
            showMessage(getString(R.string.please_configure_base_url));
            goToConfigurationActivity();
            return;
        }
        if (preferenceManager.getCollegeCode() == null) {
            goToConfigurationActivity();
            return;
        }
        if (flag == 0 && loginPresenter.validateCredentials()) {
            flag = 1;
            loginPresenter.login(android_id);
        }
    }

    void loginTrouble() {
        Intent intent = new Intent(this, ForgetPassword.class);
        startActivity(intent);
    }

    /**
     * The "FlutterModule" extra tells FlutterWidgetsActivity which Flutter screen to show, here
     * "Registration".
     */
    void goToRegistration() {
        Intent intent = new Intent(this, FlutterWidgetsActivity.class);
        intent.putExtra("FlutterModule", "Registration");
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        // The dialog is built once and reused on later calls. It is not cancelable, so the back
        // key cannot hide it while a request runs.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
            dialog.setMessage(getString(R.string.processing));
        }
        dialog.show();
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(int message) {
        Toast.makeText(this,getString(message),Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToHome(LoginResponse loginResponse, Profile profile) {

        if (preferenceManager == null) {
            preferenceManager = new PreferenceManager(this);
        }


        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, preferenceManager.getCollegeCode() + profile.getUid());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, profile.getRole());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Users");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        preferenceManager.setACCESSTOKEN(loginResponse.getAccessToken());
        preferenceManager.setREFRESHTOKEN(loginResponse.getRefreshToken());
        // The expiry values arrive as strings and must be numeric: parseInt and parseLong throw on
        // other text, and then none of the later fields are saved and the screen is not left.
        preferenceManager.setREFRESH_EXPIRES_IN(Integer.parseInt(loginResponse.getRefresh_expires_in()));
        preferenceManager.setACCESS_EXPIRES_IN_SEC(Long.parseLong(loginResponse.getAccess_expires_in()));
        preferenceManager.setEXPIRY_TIME(profile.getExp());
        // Stored in whole seconds: System.currentTimeMillis() divided by 1000 drops the
        // milliseconds, so 5999 ms becomes 5.
        preferenceManager.setTOKEN_UPDATED_TIME(System.currentTimeMillis() / 1000);

        preferenceManager.setUID(profile.getUid());
        preferenceManager.setUSERNAME(profile.getUsername());
        preferenceManager.setGIVENNAME(profile.getGivenname());
        preferenceManager.setEMAIL(profile.getEmail());
        preferenceManager.setROLE(profile.getRole());
        preferenceManager.setTITLE(profile.getTitle());
        // Role ids and the active semester id are stored as their toString text, not as structured
        // values.
        preferenceManager.setROLEIDS(profile.getRoleids().toString());
        preferenceManager.setACTIVEUSER(profile.getActiveuser());
        preferenceManager.setINTITUTION_ID(profile.getIntitution_id());
        preferenceManager.setACTIVE_SEMESTER_ID(profile.getActive_semester_id().toString());
        preferenceManager.setEXP(profile.getExp());
        preferenceManager.setIAT(profile.getIat());
        preferenceManager.setLoggedIn();
        preferenceManager.setFIRSTNAME(profile.getFirstname());
        preferenceManager.setLASTNAME(profile.getLastname());
        preferenceManager.setTIMEZONE(profile.getTimezone());

        preferenceManager.setIsNewVersion(true);
        preferenceManager.setPROFILEIMAGEURL(profile.getUser_image());


        // finish() removes this screen from the back stack, so pressing back in WaitForSync does
        // not return to the login form.
        Intent nextActivity = new Intent(this, WaitForSync.class);
        startActivity(nextActivity);
        finish();
    }

    @Override
    public String getUserName() {
        return username_edit_text.getText().toString();
    }

    /**
     * Resetting flag lets the user correct the field and tap login again.
     */
    @Override
    public void showUserNameError(int resId) {
        flag = 0;
        username_input_layout.setError(getString(resId));
    }

    /**
     * The response code is ignored; any call simply reopens the guard checked in login().
     */
    @Override
    public void resetButtonFlag(int response) {
        flag = 0;
    }

    @Override
    public String getPassword() {
        return password_edit_text.getText().toString();
    }


    @Override
    public void showPasswordError(int resId) {
        flag = 0;

        pwd_input_layout.setError(getString(resId));
    }

    /**
     * The login response is not used directly. It goes back to the presenter's validateToken, and
     * this screen moves on only when navigateToHome is called.
     */
    @Override
    public void onLoginSUccess(LoginResponse loginResponse) {
        loginPresenter.validateToken(loginResponse);
    }


    @Override
    public void showEmptyData() {

    }

    /**
     * This activity is not finished, so it stays underneath SetupBaseUrl and onResume reloads the
     * institution name on return.
     */
    @Override
    public void goToConfigurationActivity() {
        Intent intent = new Intent(this, SetupBaseUrl.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    protected void onDestroy() {
        loginPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Safe to call whether or not showProgress ever ran, because it checks both for a created
     * dialog and for one that is showing.
     */
    private void dismissDialog(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void loadPageHeader(String s) {

    }

    @Override
    public void onSetPageTemplate(String s) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetListItemTemplate(String s) {

    }
}
