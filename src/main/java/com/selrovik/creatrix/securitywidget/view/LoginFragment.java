/*
 * Bottom-sheet re-login form that acts as the LoginContract view for LoginPresenter. The username
 * is filled from saved preferences and locked, so only the password is typed. The Done key or the
 * button validates, then logs in with the device's ANDROID_ID. On success every token and profile
 * value goes into PreferenceManager. Both success and a server error message close the sheet and
 * report to the shared static LoginListener.
 */
package com.selrovik.creatrix.securitywidget.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.main.modules.login.model.LoginResponse;
import com.selrovik.creatrix.securitywidget.model.Profile;
import com.selrovik.creatrix.securitywidget.presenter.LoginContract;
import com.selrovik.creatrix.securitywidget.presenter.LoginPresenter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that asks the stored user for the password and logs in again.
 */
public class LoginFragment extends BottomSheetDialogFragment implements LoginContract {

    private static final String ARG_ITEM_COUNT = "item_count";
    private LoginPresenter loginPresenter;
    private EditText username_edit_text;
    private EditText password_edit_text;
    private Button login_button;
    /**
     * Static, so it is shared by every instance. newInstance sets it, and onAttach replaces it
     * when the host Activity implements LoginListener.
     */
    private static LoginListener listener;
    private PreferenceManager preferenceManager;
    private String android_id;
    private ProgressDialog dialog;
    private Context mContext;

    public static LoginFragment newInstance(LoginListener listener) {
        LoginFragment.listener = listener;
        final LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_login_dialog, container, false);
        // Stored before initControls, because PreferenceManager, the progress dialog and the
        // toasts all use mContext.
        mContext = getActivity();
        initControls(view);

        return view;
    }

    private void initControls(View view) {

        username_edit_text = view.findViewById(R.id.username_edit_text);
        password_edit_text = view.findViewById(R.id.password_edit_text);
        login_button = view.findViewById(R.id.login_button);
        preferenceManager = new PreferenceManager(mContext);
        // Filled from the saved username and disabled, so the login is always for the stored user.
        username_edit_text.setText(preferenceManager.getUSERNAME());
        username_edit_text.setEnabled(false);
        loginPresenter = new LoginPresenter(this,preferenceManager);
        String theme = preferenceManager.getTheme();
        // Theme matching ignores case: "Pink" or "PINK" gives the pink gradient. Any unmatched
        // value gives the blue one.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            login_button.setBackground(getResources().getDrawable(R.drawable.button_gradient_white));
            login_button.setBackground(getResources().getDrawable(R.drawable.button_gradient_white));
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            login_button.setBackground(getResources().getDrawable(R.drawable.button_gradient_pink));
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            login_button.setBackground(getResources().getDrawable(R.drawable.button_gradient_purple));
        } else {
            login_button.setBackground(getResources().getDrawable(R.drawable.button_gradient_blue));
        }
        password_edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the password keyboard logs in. Returning false leaves the action
                // unconsumed, so the default editor handling still runs.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    login();
                }
                return false;
            }
        });
        login_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // Sent as the device ID in the login request.
        android_id = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
    void login() {
        // The network call starts only after validation passes. On failure validateCredentials has
        // already shown the field error and hidden progress.
        if(loginPresenter.validateCredentials()){
            loginPresenter.login(android_id);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginListener) {
            listener = (LoginListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener only when it is the host Activity. A listener given through
        // newInstance that is not the Activity stays set.
        if (listener == getActivity()) {
            listener = null;
        }
    }

    @Override
    public void showEmptyData() {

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
    public void onSetPageTemplate(String template) {

    }

    @Override
    public void onSetListItemTemplate(String template) {

    }

    @Override
    public void showProgress() {
        // One dialog is created lazily and then reused. It cannot be cancelled, so only
        // hideProgress closes it.
        if (dialog == null) {
            dialog = new ProgressDialog(mContext);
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
        // The presenter calls this with the server's error text. Unlike the int overload, it also
        // closes the sheet and reports failure to the listener.
        Toast.makeText(mContext,message,Toast.LENGTH_LONG).show();
        dismiss();
        if (listener != null) {
            listener.showLoginStatus(false);
        }
    }

    @Override
    public void showMessage(int resID) {
        Toast.makeText(mContext,getString(resID),Toast.LENGTH_LONG).show();
    }

    @Override
    public void loadPageHeader(String tempPageHeader) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void goToConfigurationActivity() {

    }

    @Override
    public void navigateToHome(LoginResponse loginResponse, Profile profile) {
        preferenceManager.setACCESSTOKEN(loginResponse.getAccessToken());
        preferenceManager.setREFRESHTOKEN(loginResponse.getRefreshToken());
        // Both expiry strings must be numeric for parsing. For example, "1800" is stored as 1800
        // and "3600" as 3600L.
        preferenceManager.setREFRESH_EXPIRES_IN(Integer.parseInt(loginResponse.getRefresh_expires_in()));
        preferenceManager.setACCESS_EXPIRES_IN_SEC(Long.parseLong(loginResponse.getAccess_expires_in()));
        preferenceManager.setEXPIRY_TIME(profile.getExp());
        // Stored in epoch seconds: 1700000000123 ms divided by 1000 gives 1700000000.
        preferenceManager.setTOKEN_UPDATED_TIME((System.currentTimeMillis() / 1000));
        preferenceManager.setUID(profile.getUid());
        preferenceManager.setUSERNAME(profile.getUsername());
        preferenceManager.setGIVENNAME(profile.getGivenname());
        preferenceManager.setEMAIL(profile.getEmail());
        preferenceManager.setROLE(profile.getRole());
        preferenceManager.setTITLE(profile.getTitle());
        // Lists are stored through toString, so roleids ["3","7"] is saved as "[3, 7]". Active
        // semesters are stored the same way.
        preferenceManager.setROLEIDS(profile.getRoleids().toString());
        preferenceManager.setACTIVEUSER(profile.getActiveuser());
        preferenceManager.setINTITUTION_ID(profile.getIntitution_id());
        preferenceManager.setACTIVE_SEMESTER_ID(profile.getActive_semester_id().toString());
        preferenceManager.setEXP(profile.getExp());
        preferenceManager.setIAT(profile.getIat());
        preferenceManager.setLoggedIn();
        // getFirstname and getLastname may unpack the Profile's name/value list on first use.
        preferenceManager.setFIRSTNAME(profile.getFirstname());
        preferenceManager.setLASTNAME(profile.getLastname());
        // The image is taken from user_image, not from the profileField entry behind
        // getProfileImageURL.
        preferenceManager.setPROFILEIMAGEURL(profile.getUser_image());
        Toast.makeText(mContext,getString(R.string.login_success),Toast.LENGTH_SHORT).show();
        dismiss();
        if (listener != null) {
            listener.showLoginStatus(true);
        }
    }

    @Override
    public String getUserName() {
        // getText().toString() returns a string, so the presenter's check in effect only catches
        // empty input.
        return username_edit_text.getText().toString();
    }

    @Override
    public void showUserNameError(int resID) {
        username_edit_text.setError(getString(resID));
    }

    @Override
    public String getPassword() {
        return password_edit_text.getText().toString();
    }

    @Override
    public void showPasswordError(int resID) {
        password_edit_text.setError(getString(resID));
    }

    @Override
    public void onLoginSUccess(LoginResponse loginResponse) {

    }

    @Override
    public void resetButtonFlag(int message) {

    }

    private void dismissDialog() {
        // Guard so hideProgress is a no-op when no dialog was ever created or it is already
        // closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
