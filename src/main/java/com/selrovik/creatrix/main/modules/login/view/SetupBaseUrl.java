/*
 * Lets the user enter an institution code, checks it through SetupBaseUrlPresenter and, once
 * confirmed, saves the code, base URL and institution name in PreferenceManager. One button works
 * in two modes chosen by button_flag. In "next" mode it validates the code, shows progress and
 * sends it to the server. In "proceed" mode it saves any confirmed server response and finishes.
 * The presenter answers through onConfigurationSuccess, showMessage, updateAppAPIVersion and
 * showAppUpdate, each of which closes the progress dialog. finish is overridden so every exit uses
 * the same slide animation.
 */
package com.selrovik.creatrix.main.modules.login.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.login.model.BaseUrlResponse;
import com.selrovik.creatrix.main.modules.login.presenter.SetupBaseUrlContract;
import com.selrovik.creatrix.main.modules.login.presenter.SetupBaseUrlPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SetupBaseUrl extends AppCompatActivity implements SetupBaseUrlContract {

    public static final int REQUEST_BASE_URL = 126;
    /**
     * Result code set by save_data when a server-confirmed configuration has been written to
     * preferences.
     */
    public static final int BASE_URL_SUCCESS = 127;
    private PreferenceManager preferenceManager;

    private EditText edtBaseUrl;
    private TextView tvInstitutionName;
    private Button saveButton;
    private LinearLayout layoutBaseTop;
    private ProgressDialog dialog;
    private ImageView ivLogo;

    private SetupBaseUrlPresenter presenter;
    /**
     * Last response confirmed by the server; null until onConfigurationSuccess. When proceeding
     * with an already stored code it stays null, so nothing in preferences is rewritten.
     */
    private BaseUrlResponse thisBaseUrlResponse;
    // 1 when the entered code is already verified and the button proceeds instead of checking it
    private int button_flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_url_configuration);
        edtBaseUrl = findViewById(R.id.baseurl_edit_text);
        saveButton = findViewById(R.id.save_button);
        layoutBaseTop = findViewById(R.id.base_top_ll);
        tvInstitutionName = findViewById(R.id.tv_institute_name);
        ivLogo = findViewById(R.id.iv_banner);
        ivLogo.setImageResource(R.drawable.ic_cc_banner);
        saveButton.setOnClickListener(v -> onClickSave());

        preferenceManager = new PreferenceManager(this);
        presenter = new SetupBaseUrlPresenter(this, preferenceManager);


        // The stored code is filled in before the TextWatcher is attached, so this setText does
        // not go through onTextChanged. A non-empty stored code starts the screen in proceed mode
        // with the stored institution name shown.
        edtBaseUrl.setText(preferenceManager.getCollegeCode());
        if (edtBaseUrl.getText().toString().length() != 0) {
            button_flag = 1;
            saveButton.setText(R.string.config_proceed);
            tvInstitutionName.setVisibility(View.VISIBLE);
            tvInstitutionName.setText(preferenceManager.getINSTITUTION_NAME());
        }

        edtBaseUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String configured_code = preferenceManager.getCollegeCode();
                if (!TextUtils.isEmpty(configured_code) && s.toString().equals(configured_code)) {
                    thisBaseUrlResponse = null;
                    button_flag = 1;
                    saveButton.setText(R.string.config_proceed);
                } else {
                    button_flag = 0;
                    saveButton.setText(R.string.config_next);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        layoutBaseTop.setOnClickListener(v -> AppUtils.hideKeyboard(SetupBaseUrl.this));
    }

    /**
     * Clearing the field also fires onTextChanged, which again sets next mode, so the fields end
     * consistent either way.
     */
    private void onClickReset() {
        tvInstitutionName.setText("");
        saveButton.setText(R.string.config_next);
        button_flag = 0;
        edtBaseUrl.setText("");
    }

    /**
     * In proceed mode with no new response (a stored code was reused), the screen finishes without
     * calling setResult, so the caller gets the default RESULT_CANCELED.
     */
    private void onClickSave() {
        if (button_flag == 1) {
            if (thisBaseUrlResponse != null)
                save_data();
            finish();
        } else {
            AppUtils.hideKeyboard(this);
            // Progress is shown and the request is sent only if the presenter accepts the entered
            // code.
            if (presenter.validateCode()) {
                showNewDialog();
                presenter.sendToServer();
            }
        }
    }

    /**
     * All four preferences come from the same confirmed response, so the code, URL and name always
     * describe one institution. BASE_URL_SUCCESS tells a caller that started this screen for a
     * result that the configuration changed.
     */
    private void save_data() {
        preferenceManager.setCollegeCode(thisBaseUrlResponse.getData().getCode());
        preferenceManager.setBaseUrl(thisBaseUrlResponse.getData().getURL());
        preferenceManager.setIS_ALREADY_INSTALL(true);
        preferenceManager.setINSTITUTION_NAME(thisBaseUrlResponse.getData().getName());
        setResult(BASE_URL_SUCCESS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving by the up arrow reports RESULT_CANCELED explicitly and skips saving, even if
            // a code was confirmed.
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every exit, including the OK path after a save, gets the reverse slide of the one AskLogin
     * uses to open this screen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * The dialog is built once and reused. It is not cancelable, so it stays up until a presenter
     * callback calls dismissDialog.
     */
    public void showNewDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
            dialog.setMessage("Processing...");
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Progress is closed first so the alert is not left behind the spinner. Button mode is
        // unchanged, so after an error the user can edit the code and retry.
        dismissDialog();
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString())
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }

                }).show();
    }

    @Override
    public void showMessage(int message) {
        dismissDialog();
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString())
                .setMessage(getString(message))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }

                }).show();
    }

    @Override
    public String getEnteredInstitutionCode() {
        return edtBaseUrl.getText().toString();
    }

    @Override
    public void showInstitutionCodeError() {
        edtBaseUrl.setError(getString(R.string.institution_code_empty));
    }

    @Override
    public void onConfigurationSuccess(BaseUrlResponse baseUrlResponse) {
        dismissDialog();
        tvInstitutionName.setVisibility(View.VISIBLE);
        tvInstitutionName.setText(baseUrlResponse.getData().getName());
        thisBaseUrlResponse = baseUrlResponse;
        button_flag = 1;
        edtBaseUrl.clearFocus();
        saveButton.setText(R.string.config_proceed);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, baseUrlResponse.getData().getCode() + baseUrlResponse.getData().getName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, baseUrlResponse.getData().getName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Domain");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }

    @Override
    public void updateAppAPIVersion(String version) {
        dismissDialog();
        if (!TextUtils.isEmpty(version)) {
            preferenceManager.setAppVersionCode(Integer.parseInt(version));
        }
    }

    @Override
    public void showAppUpdate() {
        dismissDialog();
        AppUtils.appUpdateDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The progress dialog is managed by showNewDialog and by the dismissDialog call at the start
     * of each presenter callback, not through this contract method.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void loadPageHeader(String data) {

    }

    @Override
    public void onSetPageTemplate(String data) {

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
    public void onSetListItemTemplate(String data) {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showProgress() {

    }
}
