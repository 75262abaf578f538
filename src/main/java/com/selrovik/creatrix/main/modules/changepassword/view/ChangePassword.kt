/*
 * Screen for changing a password: it gathers the old, new and re-entered passwords and works with
 * ChangePasswordPresenter through ChangePasswordContract. It exposes the field values through the
 * contract getters and receives results through the callbacks. A tap on the change button asks the
 * presenter to validate and then to change the password. Success shows a toast and closes the
 * screen with a slide animation. A failure response becomes an alert that lists the first message
 * for each field. The toolbar and button colours come from the stored theme.
 */
package com.selrovik.creatrix.main.modules.changepassword.view

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.selrovik.creatrix.R
import com.selrovik.creatrix.main.modules.changepassword.model.ChangePasswordResponse
import com.selrovik.creatrix.main.modules.changepassword.model.UserChangePasswordResponse
import com.selrovik.creatrix.main.modules.changepassword.presenter.ChangePasswordContract
import com.selrovik.creatrix.main.modules.changepassword.presenter.ChangePasswordPresenter
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.support.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/**
 * Activity to change password
 *
 */
class ChangePassword : BaseActivity(), ChangePasswordContract {
    lateinit var preferenceManager: PreferenceManager
    lateinit var presenter: ChangePasswordPresenter
    /**
     * Stays null until showProgress runs, and hideProgress dereferences it with !!, so
     * showProgress must come first.
     */
    private var progress: ProgressDialog? = null
    
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_password)
        
        
        // Must be set before initToolbar, which reads the stored theme from it.
        preferenceManager = PreferenceManager(this)
        
        val toolbar: Toolbar = findViewById(R.id.toolBar)
        // Runs after setContentView because initToolbar looks up the change button as well as
        // styling the toolbar.
        initToolbar(toolbar)
        setSupportActionBar(findViewById(R.id.toolBar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        
        findViewById<Button>(R.id.change_pw).setOnClickListener {
            // The password change request is sent only when validation returns true.
            if (presenter.validateCredentials()) {
                presenter.changePassword()
            }
        }
        
        presenter = ChangePasswordPresenter(this, preferenceManager)
        
        loadPageHeader(getString(R.string.change_password))
    }
    
    override fun onNetworkDisconnected() {
    }
    
    override fun onNetworkConnected() {
    }
    
    override fun onSetActions() {
    }
    
    override fun onSetPageTemplate(template: String) {
    }
    
    override fun onSetListItemTemplate(listItemTemplate: String) {
    }
    
    override fun loadPageHeader(pageTitle: String) {}
    
    /**
     * Method to initialize actionbar
     *
     * @param toolbar - an instance of [Toolbar]
     */
    private fun initToolbar(toolbar: Toolbar) {
        val theme = preferenceManager.theme
        // The theme is lowercased and then compared ignoring case, so a stored "White" or "WHITE"
        // takes this branch.
        if (theme.lowercase(Locale.getDefault()).equals("white", ignoreCase = true)) {
            toolbar.background = resources.getDrawable(R.color.white)
            toolbar.context.setTheme(R.style.Creatrix_WHITE_ActionBar)
            
            findViewById<Button>(R.id.change_pw).background = resources.getDrawable(R.drawable.button_gradient_white)
        } else {
            // Every theme other than white shares the blue action bar style and differs only in
            // its gradients.
            toolbar.context.setTheme(R.style.Creatrix_BLUE_ActionBar)
            if (theme.lowercase(Locale.getDefault()).equals("pink", ignoreCase = true)) {
                toolbar.background = resources.getDrawable(R.drawable.action_bar_gradient_pink)
                
                findViewById<Button>(R.id.change_pw).background = resources.getDrawable(R.drawable.button_gradient_pink)
            } else if (theme.lowercase(Locale.getDefault()).equals("purple", ignoreCase = true)) {
                toolbar.background = resources.getDrawable(R.drawable.action_bar_gradient_purple)
                
                findViewById<Button>(R.id.change_pw).background = resources.getDrawable(R.drawable.button_gradient_purple)
            } else {
                toolbar.background = resources.getDrawable(R.drawable.action_bar_gradient)
                findViewById<Button>(R.id.change_pw).background = resources.getDrawable(R.drawable.button_gradient_blue)
            }
        }
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home arrow does anything, and it acts as Back; true is returned for every item,
        // so the event never reaches the default handling.
        var id = item.itemId
        if (android.R.id.home == id) {
            onBackPressed()
        }
        return true
    }
    
    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
    
    override fun showMessage(resId: Int) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_LONG).show()
    }
    
    override fun getOldPassword(): String {
        return findViewById<TextInputEditText>(R.id.old_password).text.toString()
    }
    
    override fun showOldPasswordError() {
        findViewById<TextInputLayout>(R.id.til_old_password).error = getString(R.string.enter_old_password)
    }
    
    override fun getNewPassword(): String {
        return findViewById<TextInputEditText>(R.id.new_password).text.toString()
    }
    
    override fun showNewPasswordError() {
        findViewById<TextInputLayout>(R.id.til_new_password).error = getString(R.string.enter_new_password)
    }
    
    override fun getReEnteredNewPassword(): String {
        return findViewById<TextInputEditText>(R.id.re_new_password).text.toString()
    }
    
    override fun showReEnteredNewPasswordError() {
        findViewById<TextInputLayout>(R.id.til_re_new_password).error = getString(R.string.re_enter_new_password)
    }
    
    /**
     * This callback also starts the change request, so validation that runs through the presenter
     * still ends in a server call.
     */
    override fun onValidationSuccess() {
        presenter.changePassword()
    }
    
    /**
     * The server's message is shown before the screen closes, and the toast outlives the activity.
     */
    override fun onPasswordChangeSuccess(response: ChangePasswordResponse) {
        showMessage(response.message.toString())
        finish()
    }
    
    /**
     * The message takes only the first error of each non-empty list, in the order old, new,
     * verify, and puts a newline only between entries. For example, old_password ["wrong"] with
     * password ["too short"] gives "- wrong\n- too short".
     */
    override fun showAlertError(response: UserChangePasswordResponse) {
        val errorMessage = StringBuilder()
        
        if (response.old_password != null && !response.old_password!!.isEmpty()) {
            errorMessage.append("- ").append(response.old_password!![0])
        }
        if (response.password != null && !response.password!!.isEmpty()) {
            if (errorMessage.isNotEmpty()) {
                errorMessage.append("\n")
            }
            errorMessage.append("- ").append(response.password!![0])
        }
        if (response.verifyPassword != null && !response.verifyPassword!!.isEmpty()) {
            if (errorMessage.isNotEmpty()) {
                errorMessage.append("\n")
            }
            errorMessage.append("- ").append(response.verifyPassword!![0])
        }
        // The app's own label is used as the dialog title.
        val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogCustom).create()
        
        
        // Setting Dialog Title
        alertDialog.setTitle(this.applicationInfo.loadLabel(packageManager).toString())
        
        // Setting Dialog Message
        alertDialog.setMessage(errorMessage.toString())
        
        // Setting OK Button
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE, getString(R.string.ok)
        ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        
        // Showing Alert Message
        alertDialog.show()
    }
    
    override fun showProgress() {
        // Each call creates a new dialog and replaces the reference, so hideProgress only reaches
        // the most recent one.
        progress = ProgressDialog(this)
        progress!!.setMessage(getString(R.string.please_wait_contacting_server))
        progress!!.show()
    }
    
    override fun hideProgress() {
        // It cancels only a dialog that is still showing, so calling it twice does no harm once
        // progress is set.
        if (progress!!.isShowing) {
            progress!!.cancel()
        }
    }
    
    override fun showEmptyData() {}
    
    /**
     * Because finish is overridden, every close, including the one after a successful change and
     * the Back from the home arrow, plays the slide-out animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }
}
