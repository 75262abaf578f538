/*
 * Lets the user enter an email address to request a password reset. The submit button hides the
 * keyboard and asks ForgetPasswordPresenter to validate the address, which the presenter reads
 * back through getEnteredEmail. Only a valid address is sent. Results come back as alert dialogs
 * titled with the app label: showMessage leaves the screen open, while onConfigurationSuccess
 * closes it once OK is pressed. The toolbar's up arrow behaves like the back key.
 */
package com.selrovik.creatrix.main.modules.login.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.login.presenter.ForgetPasswordContract;
import com.selrovik.creatrix.main.modules.login.presenter.ForgetPasswordPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;

import java.util.HashMap;

public class ForgetPassword extends AppCompatActivity implements ForgetPasswordContract {

    private EditText edtEmail;
    private Button submitEmail;
    private PreferenceManager preferenceManager;
    private Toolbar toolBar;
    private ForgetPasswordPresenter presenter;
    private HashMap<String, String> header;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_activity);
        edtEmail = findViewById(R.id.email_edit_text);
        toolBar = findViewById(R.id.toolBar);
        submitEmail = findViewById(R.id.submit_email);

        preferenceManager = new PreferenceManager(this);
        setTheme();

        HashMap<String, String> map = new HashMap<>();

        map.put("user", preferenceManager.getUID());
        map.put("token", preferenceManager.getACCESSTOKEN());

        presenter = new ForgetPasswordPresenter(this,preferenceManager);
        setSupportActionBar(toolBar);
        // getSupportActionBar() returns the toolbar set on the previous line, which enables the up
        // arrow handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        submitEmail.setOnClickListener(v -> {
            AppUtils.hideKeyboard(this);
            // sendToServer is reached only when validateEmail accepts the entered address.
            if (presenter.validateEmail()){
                presenter.sendToServer();
            }

        });
    }

    /**
     * Picks toolbar and button styling from the stored theme name, compared case-insensitively.
     * "white" uses the white action bar style and white backgrounds. Every other value uses the
     * blue action bar style, with purple or pink gradients for those names and the blue gradients
     * for anything unrecognised.
     */
    private void setTheme() {
        String theme = preferenceManager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            toolBar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
            toolBar.setBackground(getResources().getDrawable(R.color.white));
            submitEmail.setBackground(getResources().getDrawable(R.drawable.button_gradient_white));
        } else {
            toolBar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                toolBar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
                submitEmail.setBackground(getResources().getDrawable(R.drawable.button_gradient_purple));
            }else  if (theme.toLowerCase().equalsIgnoreCase("pink")){
                toolBar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
                submitEmail.setBackground(getResources().getDrawable(R.drawable.button_gradient_pink));
            } else {
                toolBar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
                submitEmail.setBackground(getResources().getDrawable(R.drawable.button_gradient_blue));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow is handled as a back press and returns true so the menu event
        // counts as consumed.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        // A new dialog is created on each call and replaces the stored reference. The message is
        // fixed text, not a string resource.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing...");
        dialog.show();
    }

    @Override
    public void hideProgress() {
        // Expects showProgress to have created the dialog first; it then dismisses the dialog only
        // if it is still on screen.
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // OK only dismisses the alert, so the user stays on this screen and can correct the email
        // and resubmit.
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage(message)
                .setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString())
                .setPositiveButton(R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .show();
    }

    @Override
    public void showMessage(int message) {
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage(message)
                .setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString())
                .setPositiveButton(R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public String getEnteredEmail() {
        return edtEmail.getText().toString();
    }

    /**
     * Unlike showMessage, pressing OK here also finishes the activity and returns to the previous
     * screen.
     */
    @Override
    public void onConfigurationSuccess(String message) {
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString())
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog1, which) -> {
                    dialog1.dismiss();
                    finish();
                }).show();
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
