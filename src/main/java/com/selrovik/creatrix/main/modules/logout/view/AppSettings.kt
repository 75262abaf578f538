/*
 * Settings screen that builds a list of account actions, shows app info, timezone and theme, and
 * runs sign-out. onCreateView reads PreferenceManager to decide which rows, panels and colours
 * appear. It wires a SettingsAdapter that reports row taps back to onClickItem, and creates an
 * AppSettingsPresenter that gets this fragment as its contract. Sign-out goes from the menu item
 * to a confirmation dialog, then to a Flutter screen started for a result, then to the presenter's
 * logout on RESULT_OK. preferenceManager is set in onCreateView, and every access to it uses !!,
 * so it must be set before any other method reads it.
 */
package com.selrovik.creatrix.main.modules.logout.view

import android.app.Activity
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrovik.creatrix.R
import com.selrovik.creatrix.flutter.FlutterWidgetsActivity
import com.selrovik.creatrix.main.modules.changepassword.view.ChangePassword
import com.selrovik.creatrix.main.modules.dashboard.model.AlarmAndSchedules
import com.selrovik.creatrix.main.modules.dashboard.view.MainDashboard
import com.selrovik.creatrix.main.modules.login.view.AskLogin
import com.selrovik.creatrix.main.modules.logout.adapters.SettingsAdapter
import com.selrovik.creatrix.main.modules.logout.model.Setting
import com.selrovik.creatrix.main.modules.logout.presenter.AppSettingsContract
import com.selrovik.creatrix.main.modules.logout.presenter.AppSettingsPresenter
import com.selrovik.creatrix.main.services.JobService6AM
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.securitywidget.components.PinLockPreference
import com.selrovik.creatrix.securitywidget.view.SelectSecurityPinType

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AppSettings : Fragment(), AppSettingsContract {

    private var preferenceManager: PreferenceManager? = null
    private var presenter: AppSettingsPresenter? = null
    private var rvList: RecyclerView? = null
    private var adapter: SettingsAdapter? = null
    private var dialog: ProgressDialog? = null
    private var txt_terms_cond: TextView? = null
    private var txt_timezone: TextView? = null
    private var txt_theme: TextView? = null
    private var layout_timezone: LinearLayout? = null
    private var layout_theme: LinearLayout? = null
    private var txt_buildname: TextView? = null
    private var txt_buildversion: TextView? = null
    private var txt_copy_rights: TextView? = null
    private var insCode: TextView? = null
    private var layout_footer: LinearLayout? = null
    private var layout_notification: LinearLayout? = null
    private var divider_notification: LinearLayout? = null
    private var ivLogo: ImageView? = null
    private var alert: AlertDialog? = null
    private var notificationSwitch:Switch? = null
    /**
     * Request code shared by the startActivityForResult call in showLogoutDialog and the check in
     * onActivityResult; both must use this value for logout to go ahead.
     */
    private val FLUTTER_PAGE = 1001

    /**
     * The order sets the dialog positions. showThemeDialog maps the stored theme to its index and
     * saves themeList[which] back, so these names must match what setTheme and onCreateOptionsMenu
     * compare against, ignoring case.
     */
    private var themeList = arrayOf("Blue", "White", "Pink", "Purple")

    /**
     * Built anew on each read, for non-student roles. Change password is always listed. The
     * security row appears only when schedule attendance is on, the same flag that shows the
     * notification panel. The literal "prod" never equals "dev", so the rate row is always added.
     * Titles come from resource strings because onClickItem picks the action by comparing titles.
     */
    private val adapterData: List<Setting>
        get() {
            val itemList = ArrayList<Setting>()
            var setting = Setting()
            setting.title = getString(R.string.change_password)
            itemList.add(setting)

            val isScheduleAttendance = preferenceManager!!.isScheduleAttendance
            if (isScheduleAttendance) {
                setting = Setting()
                setting.title = getString(R.string.change_security)
                itemList.add(setting)
            }

            if (!"prod".equals("dev", ignoreCase = true)) {
                setting = Setting()
                setting.title = getString(R.string.rateApp)
                itemList.add(setting)
            }

            return itemList
        }

    /**
     * Student variant: the same list without the security row, whatever the schedule attendance
     * flag says.
     */
    private val roleAdapterData: List<Setting>
        get() {
            val itemList = ArrayList<Setting>()
            var setting = Setting()
            setting.title = getString(R.string.change_password)
            itemList.add(setting)

            if (!"prod".equals("dev", ignoreCase = true)) {
                setting = Setting()
                setting.title = getString(R.string.rateApp)
                itemList.add(setting)
            }
            return itemList
        }

    override fun showMessage(message: String) {

    }

    override fun showMessage(resId: Int) {

    }

    override fun showEmptyData() {

    }

    override fun onNetworkConnected() {

    }

    override fun onNetworkDisconnected() {

    }

    override fun loadPageHeader(pageTitle: String) {

    }

    override fun onSetActions() {

    }

    override fun onSetPageTemplate(template: String) {

    }

    override fun onSetListItemTemplate(listItemTemplate: String) {

    }

    /**
     * Needed so onCreateOptionsMenu is called and the logout item appears.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.logout_fragment, container, false)


        rvList = view.findViewById(R.id.rv_setting)
        txt_buildname = view.findViewById(R.id.txt_buildname)
        txt_copy_rights = view.findViewById(R.id.txt_copy_rights)
        txt_buildversion = view.findViewById(R.id.txt_buildversion)
        insCode = view.findViewById(R.id.insCode)
        ivLogo = view.findViewById(R.id.iv_logo)
        txt_terms_cond = view.findViewById(R.id.txt_terms_cond)
        layout_footer = view.findViewById(R.id.footer)
        layout_timezone = view.findViewById(R.id.layout_timezone)
        layout_notification = view.findViewById(R.id.layout_notification)
        divider_notification = view.findViewById(R.id.divider_notification)
        txt_timezone = view.findViewById(R.id.tv_timezone)
        layout_theme = view.findViewById(R.id.layout_theme)
        txt_theme = view.findViewById(R.id.tv_theme)
        notificationSwitch = view.findViewById(R.id.notification_switch)

        // The two literals never match, so the campus banner is always shown.
        if ("com.creatrixcampus".equals("com.selrovik", ignoreCase = true)) {
            ivLogo!!.setImageResource(R.drawable.ic_selrovik_banner)
        } else {
            ivLogo!!.setImageResource(R.drawable.ic_cc_banner)
        }

        // Must run before setTheme and every later preference read below.
        preferenceManager = PreferenceManager(context!!)
        // Runs after the view lookups above, since it recolours txt_timezone and txt_theme.
        setTheme()


        // Shown only for a non-null, non-empty stored timezone; otherwise the layout's own
        // visibility is kept.
        if (preferenceManager!!.getTIMEZONE() != null) {
            if (!preferenceManager!!.getTIMEZONE().equals("", ignoreCase = true)) {
                layout_timezone!!.visibility = View.VISIBLE
                txt_timezone!!.text = preferenceManager!!.getTIMEZONE()
            }
        }

        txt_theme!!.text = preferenceManager!!.getTheme()
        layout_theme!!.setOnClickListener { showThemeDialog() }

        // Same flag that adds the security row in adapterData, so the notification switch and its
        // divider appear only together with that row.
        val isScheduleAttendance = preferenceManager!!.isScheduleAttendance
        if(isScheduleAttendance){
            layout_notification!!.visibility = View.VISIBLE
            divider_notification!!.visibility = View.VISIBLE
        }else{
            layout_notification!!.visibility = View.GONE
            divider_notification!!.visibility = View.GONE
        }

        insCode!!.text = preferenceManager!!.getINSTITUTION_NAME()
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        val year = simpleDateFormat.format(calendar.time)
        txt_copy_rights!!.text = year + " " + getString(R.string.copy_right)

        presenter = AppSettingsPresenter(this, preferenceManager!!)

        // The one-span grid manager only supplies the vertical orientation for the divider; the
        // LinearLayoutManager set after it is the one the list uses.
        val layoutManager = GridLayoutManager(activity, 1)
        rvList!!.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(rvList!!.context, layoutManager.orientation)
        rvList!!.addItemDecoration(dividerItemDecoration)
        rvList!!.layoutManager = LinearLayoutManager(activity)
        adapter = SettingsAdapter()
        // Lets the adapter send row taps back to onClickItem.
        adapter!!.setContract(this)
        rvList!!.adapter = adapter

        // A role must be stored, or the !! fails. Matching ignores case, so "Student" also gets
        // roleAdapterData.
        val role = preferenceManager!!.role
        if (role!!.equals("student", ignoreCase = true)) {
            adapter!!.refreshList(roleAdapterData)
        } else {
            adapter!!.refreshList(adapterData)
        }


        layout_footer!!.visibility = View.VISIBLE
        // Build version and name are fixed literals here, not read from the package.
        txt_buildversion!!.text = 20210706.toString()
        txt_buildname!!.text = "2.3.6"
        // Set before initControlls attaches the listener, so restoring the saved state neither
        // starts nor stops the job.
        notificationSwitch!!.isChecked = preferenceManager!!.isNotification()
        initControlls()

        return view
    }

    /**
     * Colours the timezone and theme values by the stored theme name, ignoring case. Any name
     * other than white, pink or purple falls back to primaryColor.
     */
    private fun setTheme(){
        val currentTheme = preferenceManager!!.getTheme()
        if (currentTheme.lowercase().equals("white", ignoreCase = true)) {
            txt_timezone!!.setTextColor(resources.getColor(R.color.primaryColorWhite))
            txt_theme!!.setTextColor(resources.getColor(R.color.primaryColorWhite))
        }else if(currentTheme.lowercase().equals("pink", ignoreCase = true)){
            txt_timezone!!.setTextColor(resources.getColor(R.color.primaryColorPink))
            txt_theme!!.setTextColor(resources.getColor(R.color.primaryColorPink))
        }else if(currentTheme.lowercase().equals("purple", ignoreCase = true)){
            txt_timezone!!.setTextColor(resources.getColor(R.color.primaryColorPurple))
            txt_theme!!.setTextColor(resources.getColor(R.color.primaryColorPurple))
        }
        else {
            txt_timezone!!.setTextColor(resources.getColor(R.color.primaryColor))
            txt_theme!!.setTextColor(resources.getColor(R.color.primaryColor))
        }
    }

    private fun initControlls() {
        // Routed through onClickItem with the terms title, so all navigation is decided in one
        // place.
        txt_terms_cond!!.setOnClickListener { v -> onClickItem(v, getString(R.string.termsandconditions)) }
        // Each toggle is saved first. Turning it on schedules the morning job. Turning it off
        // cancels all of the app's shown notifications, unschedules the job and also stops the
        // running service.
        notificationSwitch!!.setOnCheckedChangeListener { buttonView, isChecked ->
            Log.e("Notification : ", "" + isChecked)
            preferenceManager!!.setNotification(isChecked)
            if (isChecked) {
                AlarmAndSchedules.start6amJobSchedular(context!!)
            } else {
                val manager = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancelAll()
                AlarmAndSchedules.stop6amJobSchedular(context!!)

                // Also stop the 6 AM job service itself
                context!!.stopService(Intent(context, JobService6AM::class.java))
            }

        }
    }

    /**
     * Single-choice theme picker. A stored theme not in themeList gives index -1, so no item
     * starts checked. Picking one saves it, updates the label, dismisses the dialog and restarts
     * MainDashboard in a cleared task so the app is rebuilt with the new theme.
     */
    private fun showThemeDialog() {
        val alertDialogBuilder = AlertDialog.Builder(context!!, R.style.AlertDialogCustom)
        alertDialogBuilder.setTitle(getString(R.string.apply_theme))

        val checkedItem = themeList.indexOf(preferenceManager!!.getTheme())
        alertDialogBuilder.setSingleChoiceItems(themeList, checkedItem) { dialog, which ->
            Log.e("Selected Theme : ", themeList[which])
            preferenceManager!!.setTheme(themeList[which])
            txt_theme!!.text = themeList[which]

            // alert is the field assigned below when the dialog is created, so it refers to the
            // dialog the click came from.
            if (alert != null) {
                if (alert!!.isShowing)
                    alert!!.dismiss()
            }

            // The host activity serves as context; the task flags in restartActivity end the task
            // that holds this fragment's activity.
            restartActivity(activity!!, MainDashboard::class.java)
        }
        alert = alertDialogBuilder.create()
        alert!!.setCanceledOnTouchOutside(true)
        alert!!.show()
    }

    /**
     * Logout goes ahead only when the Flutter screen returns RESULT_OK for FLUTTER_PAGE; any other
     * result or request code does nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == FLUTTER_PAGE) {
            presenter!!.logout()
        }
    }

    /**
     * Needs an attached activity for its content resolver.
     */
    override val androidId: String
        get() = Settings.Secure.getString(activity!!.contentResolver, Settings.Secure.ANDROID_ID)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items already in the menu, so only the logout menu's items remain and none are
        // duplicated when the menu is created again.
        menu.clear()
        inflater.inflate(R.menu.logout, menu)

        // Expects the logout menu to have at least one item. The first item is tinted by theme:
        // the white theme gets icon_color_white, every other theme plain white.
        val item = menu.getItem(0)


        val currentTheme = preferenceManager!!.getTheme()
        if (currentTheme.lowercase().equals("white", ignoreCase = true)) {
            item.icon.setTint(context!!.getResources().getColor(R.color.icon_color_white));
        }else{
            item.icon.setTint(context!!.getResources().getColor(R.color.white));
        }


        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the logout id is handled here; every call is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.logout) {
            showLogoutDialog()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Confirmation dialog titled with the app's label. No uses LogoutDialogDismissListener. Yes
     * opens FlutterWidgetsActivity with the "Processing" module for a result, and the actual
     * logout waits for onActivityResult.
     */
    private fun showLogoutDialog() {

        val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom))
        alertDialogBuilder.setTitle(context!!.getApplicationInfo().loadLabel(context!!.packageManager).toString())
        alertDialogBuilder.setMessage(R.string.are_you_sure_want_to_signout)
        alertDialogBuilder.setNegativeButton(R.string.no, LogoutDialogDismissListener)
        alertDialogBuilder.setPositiveButton(R.string.yes, DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()

            val flutterActivity = Intent(context, FlutterWidgetsActivity::class.java)
            flutterActivity.putExtra("FlutterModule", "Processing")
            startActivityForResult(flutterActivity, FLUTTER_PAGE)
        })
        alertDialogBuilder.create().show()
    }

    /**
     * Creates one ProgressDialog the first time and reuses it on later calls, setting its message
     * each time.
     */
    override fun showProgress() {
        if (dialog == null) {
            dialog = ProgressDialog(activity)
        }
        dialog!!.setMessage("Processing...")
        dialog!!.show()

    }

    /**
     * Expects showProgress to have created the dialog first. It cancels only when the dialog is
     * showing, so a second call does nothing.
     */
    override fun hideProgress() {
        if (dialog!!.isShowing)
            dialog!!.cancel()

    }

    /**
     * Clears stored preferences first, then removes notifications, the morning job and its
     * service, and the PIN lock, all before the login screen opens. The host activity then
     * finishes, so back does not return here.
     */
    override fun navigateToLogin() {
        preferenceManager!!.logOut()

        val manager = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
        AlarmAndSchedules.stop6amJobSchedular(context!!)
        // Also stop the 6 AM job service itself
        context!!.stopService(Intent(context, JobService6AM::class.java))

        val pinLockPreference = PinLockPreference(activity!!)
        pinLockPreference.reset()

        val intent = Intent(activity, AskLogin::class.java)
        startActivity(intent)
        activity!!.finish()
    }

    /**
     * Compares the tapped title with each resource string, ignoring case. The checks are separate
     * ifs, so a title matching more than one string would run each matching branch. Every screen
     * opens with the slide-from-right transition.
     */
    override fun onClickItem(view: View, title: String) {
        if (getString(R.string.change_password).equals(title, ignoreCase = true)) {
            val intent = Intent(activity, ChangePassword::class.java)
            startActivity(intent)
            activity!!.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }

        if (getString(R.string.change_security).equals(title, ignoreCase = true)) {
            val intent = Intent(activity, SelectSecurityPinType::class.java)
            // Key from the companion object, set to true when the PIN type screen is opened from
            // here.
            intent.putExtra(PREF_IS_PIN_CHANGE, true)
            startActivity(intent)
            activity!!.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }

        if (getString(R.string.rateApp).equals(title, ignoreCase = true)) {
            rateApp()
        }

        if (getString(R.string.termsandconditions).equals(title, ignoreCase = true)) {
            val intent = Intent(activity, TermsAndConditions::class.java)
            startActivity(intent)
            activity!!.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Tries the store app's market: link first. If no activity handles it, it falls back to the
     * web store page. NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with
     * MULTIPLE_TASK opens it as its own task.
     */
    fun rateApp() {

        val uri = Uri.parse("market://details?id=" + context!!.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context!!.packageName)))
        }

        activity!!.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    // Starts the given activity in a fresh task, which ends the current one
    private fun restartActivity(context: Context, myClass: Class<*>) {
        val intent = Intent(context, myClass)
        // CLEAR_TASK only takes effect together with NEW_TASK, so both are set.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun rateIntentForUrl(url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, context!!.packageName)))
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        intent.addFlags(flags)
        return intent
    }

    companion object {
        /**
         * Intent extra key that onClickItem puts on the security PIN intent.
         */
        private val PREF_IS_PIN_CHANGE = "isPinChange"
    }

}
