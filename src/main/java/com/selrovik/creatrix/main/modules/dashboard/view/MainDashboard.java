/*
 * Runs the app's main screen: a side drawer holding an expandable menu, and a content area that
 * shows the screen for the chosen entry. onCreate finds the views and fills the drawer header,
 * then executeMenuControlls either asks MainDashboardPresenter to reload the menus when online or
 * reuses its cached list when offline. loadNavMenu receives the list, sets an icon on each entry
 * and attaches the default screen. Taps reach moveToFragment through onGroupClicked and
 * onChildClicked; it maps each menu id to a fragment placed in content_dashboard, or to
 * FlutterWidgetsActivity started for a result. The menu list, list view and adapter are kept in
 * the MenuComponent from getInstance(), and onActivityResult decides what follows each returning
 * activity, including logout.
 */
package com.selrovik.creatrix.main.modules.dashboard.view;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.view.EnquiryCycles;
import com.selrovik.creatrix.assessment.view.AssesmentFacultyDashboard;
import com.selrovik.creatrix.attendance.view.FacultyAttendanceChart;
import com.selrovik.creatrix.attendance.view.FacultyViewStuAttnPercentage;
import com.selrovik.creatrix.attendance.view.StudentAttendanceChart;
import com.selrovik.creatrix.attendance.view.StudentAttnPercentage;
import com.selrovik.creatrix.attendance.view.UnMarkedAttnAll;
import com.selrovik.creatrix.attendance.view.UnMarkedAttnCourseFragment;
import com.selrovik.creatrix.attendance.view.ViewStudentAttendance;
import com.selrovik.creatrix.calendar.view.CalendarDashboard;
import com.selrovik.creatrix.calendar.view.CalendarEventDetail;
import com.selrovik.creatrix.calendar.view.CalendarEventDetailNew;
import com.selrovik.creatrix.charts.ChartsFragment;
import com.selrovik.creatrix.directory.view.FacultyDirectory;
import com.selrovik.creatrix.directory.view.StudentDirectory;
import com.selrovik.creatrix.discussions.view.ActivityWallDashboard;
import com.selrovik.creatrix.exam.ExamFragmentDashboard;
import com.selrovik.creatrix.flutter.FlutterWidgetsActivity;
import com.selrovik.creatrix.leave.view.OthersLeaves;
import com.selrovik.creatrix.library.view.Favorites;
import com.selrovik.creatrix.library.view.LibraryDashboard;
import com.selrovik.creatrix.library.view.LibraryMyBooks;
import com.selrovik.creatrix.main.modules.dashboard.adapters.ExpandableListAdapter;
import com.selrovik.creatrix.main.modules.dashboard.model.AlarmAndSchedules;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;
import com.selrovik.creatrix.main.modules.dashboard.presenter.MainDashboardContract;
import com.selrovik.creatrix.main.modules.dashboard.presenter.MainDashboardPresenter;
import com.selrovik.creatrix.main.modules.login.view.AskLogin;
import com.selrovik.creatrix.main.modules.logout.presenter.AppSettingsContract;
import com.selrovik.creatrix.main.modules.logout.presenter.AppSettingsPresenter;
import com.selrovik.creatrix.main.modules.logout.view.AppSettings;
import com.selrovik.creatrix.main.services.JobService6AM;
import com.selrovik.creatrix.message.view.MessageSyncService;
import com.selrovik.creatrix.message.view.MessagesInbox;
import com.selrovik.creatrix.message.view.MessagesSent;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.view.ProgramsAndCourses;
import com.selrovik.creatrix.programcourses.view.StudentAssignmentList;
import com.selrovik.creatrix.securitywidget.components.PinLockPreference;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.Menus;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.selrovik.creatrix.userprofile.userprofile.View.DashBoard.UserProfileFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import java.util.List;

/**
 * Acts as the view for MainDashboardContract and AppSettingsContract, as the tap listener for the
 * drawer's ExpandableListAdapter, and as the NavigationView item listener.
 */
public class MainDashboard extends BaseActivity
        implements MainDashboardContract, ExpandableListAdapter.OnMenuClick, AppSettingsContract, NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = MainDashboard.class.getName();
    /**
     * Progress dialog for menu reloads. showProgress replaces it with a new dialog on each call,
     * and hideProgress and loadNavMenu only dismiss the dialog stored here.
     */
    private ProgressDialog dialog;
    private ImageView ivUser;
    private TextView tvUserName, designation;
    private AdvanceDrawerLayout drawer;
    private LinearLayout profile_bar;
    private Toolbar toolbar;
    private PreferenceManager preferenceManager;
    /**
     * Last fragment chosen by moveToFragment. isDefaultFragment and moveToSettings test its type.
     * Branches that start an activity, and some role-dependent branches, leave it holding the
     * earlier fragment.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private NavigationView layoutNavigation;
    private MenuComponent menuComponent;
    private LinearLayout noInternetView;
    private MainDashboardPresenter dashboardPresenter;

    /**
     * Index of the menu group that was last expanded for a child tap, or -1 when none is recorded;
     * collapsePreviousGroup reads it, and onChildClicked and the attendance-notification path set
     * it.
     */
    private int lastExpandablePosition = -1;
    private AppSettingsPresenter appSettingsPresenter;
    private boolean fromNotification = false;
    /**
     * Set to true by each branch of moveToFragment that starts FlutterWidgetsActivity. It is set
     * back to false at the start of moveToFragment, in attachDefaultFragemnt and in
     * moveToSettings.
     */
    private boolean isFlutter = false;
    /**
     * Listens for local "toolbar_event" broadcasts while the activity is resumed and updates the
     * no-internet banner from them.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without isForInternet set to true are ignored. When isConnected is
            // missing it defaults to false, so the banner is shown.
            boolean isForInternet = intent.getBooleanExtra("isForInternet", false);
            if(isForInternet){
                boolean isConnectedInternet = intent.getBooleanExtra("isConnected",false);
                setNoInternetVisibility(isConnectedInternet);
            }
        }
    };


    /**
     * Request codes passed to startActivityForResult; onActivityResult branches on them, so each
     * code must stay distinct.
     */
    private int FLUTTER_PAGE = 1001;
    private int LOGOUT = 1002;
    private int FLUTTER_PROFILE_PAGE = 1003;
    private int FLUTTER_PROFILE_PAGE_FIRST = 1004;
    /**
     * Drawer edge used for every open, close and styling call. Gravity.START is the left edge in
     * left-to-right layouts and the right edge in right-to-left layouts.
     */
    private int gravity = Gravity.START;
    /**
     * One-shot flags taken from the launching intent in onCreate. attachDefaultFragemnt reads them
     * once and resets them, so later default attaches follow the normal path.
     */
    private boolean isNotification = false;
    private boolean isSchedule = false;
    private boolean isAttendance = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Must be created first, because both presenters, setTheme and the header all read from
        // it.
        preferenceManager = new PreferenceManager(this);
        // The 6 AM job is only scheduled when the notification preference is on; navigateToLogin
        // stops it again.
        if(preferenceManager.isNotification()) {
            AlarmAndSchedules.start6amJobSchedular(this);
        }
        // Both presenters receive this activity as their view and share the same
        // PreferenceManager.
        appSettingsPresenter = new AppSettingsPresenter(this, preferenceManager);
        dashboardPresenter = new MainDashboardPresenter(this, this, preferenceManager);
        // initControls must run before loadNavHeader, because the header views that loadNavHeader
        // fills are looked up there.
        initControls();
        loadNavHeader();
        // When launched from a notification, an "id" extra marks a schedule event and a
        // "schedule_id" extra marks an attendance session. If both are present,
        // attachDefaultFragemnt checks isSchedule first.
        if(getIntent()!=null && getIntent().hasExtra("from_notification")){
            isNotification=true;
            isSchedule=getIntent().hasExtra("id");
            isAttendance=getIntent().hasExtra("schedule_id");
            // The flags are set before this call because the menu load ends in
            // attachDefaultFragemnt, which reads them to pick the first screen.
            executeMenuControlls(true);

            // Runs 3000 ms later on the main thread's Handler and stacks a detail activity above
            // the dashboard. The "id" extra takes priority over "schedule_id".
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = null;
                    if(getIntent().hasExtra("id")){
                        // Two specific college codes open CalendarEventDetailNew and all others
                        // open CalendarEventDetail; both receive the same "id" extra.
                        if (preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("otago") ||
                                preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("otagostage")) {
                            intent = new Intent(MainDashboard.this, CalendarEventDetailNew.class);
                        }else{
                            intent = new Intent(MainDashboard.this, CalendarEventDetail.class);
                        }
                        intent.putExtra("id", getIntent().getStringExtra("id"));
                        startActivity(intent);
                    }else if(getIntent().hasExtra("schedule_id")){
                        intent = new Intent(MainDashboard.this, ViewStudentAttendance.class);
                        intent.putExtra("schedule_id", getIntent().getStringExtra("schedule_id"));
                        startActivity(intent);
                    }
                }
            }, 3000);
        }else {
            executeMenuControlls(true);
        }
    }


    /**
     * Styles the toolbar, drawer, navigation panel and header text from the stored theme. It needs
     * all five views already found, which is why initControls calls it after its findViewById
     * lookups.
     */
    private void setTheme(){
        String theme = preferenceManager.getTheme();
        // "white" gets white backgrounds and dark header text. Any other value, including an
        // unknown one, takes the blue action-bar style with white text.
        if(theme.toLowerCase().equalsIgnoreCase("white")){
            toolbar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
            toolbar.setBackground(getResources().getDrawable(R.color.white));
            drawer.setBackground(getResources().getDrawable(R.color.white));
            layoutNavigation.setBackground(getResources().getDrawable(R.color.white));
            tvUserName.setTextColor(getResources().getColor(R.color.default_header_text));
            designation.setTextColor(getResources().getColor(R.color.default_header_text));
        }else{
            toolbar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            tvUserName.setTextColor(getResources().getColor(R.color.white));
            designation.setTextColor(getResources().getColor(R.color.white));
            if(theme.toLowerCase().equalsIgnoreCase("purple")){
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
                drawer.setBackground(getResources().getDrawable(R.drawable.bg_gradient_purple));
                layoutNavigation.setBackground(getResources().getDrawable(R.drawable.bg_gradient_purple));
            }
            else if(theme.toLowerCase().equalsIgnoreCase("pink")){
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
                drawer.setBackground(getResources().getDrawable(R.drawable.bg_gradient_pink));
                layoutNavigation.setBackground(getResources().getDrawable(R.drawable.bg_gradient_pink));
            }
            else {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
                drawer.setBackground(getResources().getDrawable(R.drawable.bg_gradient_blue));
                layoutNavigation.setBackground(getResources().getDrawable(R.drawable.bg_gradient_blue));
            }
        }
    }


    /**
     * Online, it always requests a fresh menu from the presenter behind a progress dialog.
     * Offline, it rebuilds the drawer from the menus the presenter already holds, or shows a toast
     * when there are none. The fresh list comes back through loadNavMenu.
     */
    private void executeMenuControlls(boolean isNavMenuLoaded) {
        List<MenuParent> menuList = dashboardPresenter.getMenus();
        if (AppUtils.isNetworkAvailable(this)) {
            boolean isVersionUpdateIsNewOneStoredInPreference = preferenceManager.getIsNewVersion();
            // Cached menus are cleared before the reload, so the presenter starts from an empty
            // list.
            if (menuList != null && menuList.size() != 0) {
                dashboardPresenter.clearMenus();
            }
            // The dialog stays up until loadNavMenu hides it after its 600 ms delay.
            showProgress();
            // Four college codes use loadJISMenu. The same four-code test is repeated in the
            // profile click, attachDefaultFragemnt, isDefaultFragment and moveToSettings, so all
            // five must be changed together.
            if (preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("jis") ||
                    preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("stage") ||
                    preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("online") ||
                    preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("ccdemo")) {
                dashboardPresenter.loadJISMenu(true);
            } else {
                dashboardPresenter.loadMenu(true);
            }
        } else {
            // Offline with a cached list, the drawer is rebuilt directly and the default screen is
            // attached without any network call.
            if (menuList != null && menuList.size() != 0) {
                if(isNavMenuLoaded) {
                    loadNavMenu(menuList);
                }
            } else {
                showMessage(getString(R.string.you_are_offline));
            }
        }
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses a long toast, unlike the String overload; showNoDataMessage uses this overload just
     * before logging out.
     */
    @Override
    public void showMessage(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_LONG).show();
    }


    /**
     * Looks up the views, applies the theme, wires the toolbar toggle and drawer effects, and sets
     * the initial no-internet banner. The menu list view is stored on menuComponent rather than in
     * a field of this activity.
     */
    private void initControls() {

        menuComponent = MenuComponent.getInstance();
        drawer = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolBar);
        noInternetView = findViewById(R.id.noInternetView);
        layoutNavigation = findViewById(R.id.layout_navigation);
        // The profile views live in the NavigationView's first header (index 0), so the header
        // layout must contain these ids.
        profile_bar = layoutNavigation.getHeaderView(0).findViewById(R.id.parentMenuHeader);
        ivUser = layoutNavigation.getHeaderView(0).findViewById(R.id.ivUser);
        tvUserName = layoutNavigation.getHeaderView(0).findViewById(R.id.tvUserName);
        designation = layoutNavigation.getHeaderView(0).findViewById(R.id.designation);
        // Runs before setSupportActionBar, once every view it styles has been found.
        setTheme();
        setSupportActionBar(toolbar);
        // The toggle links the toolbar's navigation button to the drawer. syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // AdvanceDrawerLayout effects on the gravity edge: the content view gets a 25 corner
        // radius, is scaled to 0.9 of its size with elevation 20, and has no scrim colour.
        drawer.setRadius(gravity, 25);
        drawer.setViewScale(gravity, 0.9f);
        drawer.setViewElevation(gravity, 20);
        drawer.setViewScrimColor(gravity, Color.TRANSPARENT);
        drawer.setDrawerElevation(20);
        drawer.setContrastThreshold(3);
        // Stored on the shared component, where attachDefaultFragemnt sets its adapter and
        // onDestroy clears it.
        menuComponent.expandableListView = findViewById(R.id.expandableListView);

        // Navigation items only close the drawer (see onNavigationItemSelected); real menu taps
        // arrive through the expandable list callbacks.
        layoutNavigation.setNavigationItemSelectedListener(this);


        // A tap on the header opens the profile. For the four listed codes the label is
        // my_profile, so moveToFragment shows UserProfileFragment. For every other code the label
        // stays "", so moveToFragment starts FlutterWidgetsActivity with "profile" under
        // FLUTTER_PROFILE_PAGE.
        profile_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.info(TAG, "profile_bar.setOnClickListener");
                // Acts only when the shown name matches the stored first name, ignoring case, that
                // is, once loadNavHeader has filled the header.
                if (tvUserName.getText().toString().equalsIgnoreCase(preferenceManager.getFIRSTNAME())) {
                    String jisCollegeTitle = "";
                    if (preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("jis") ||
                            preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("stage") ||
                            preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("online") ||
                            preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("ccdemo")) {
                        jisCollegeTitle = getString(R.string.my_profile); // Navigation - Profile
                    }
                    moveToFragment(jisCollegeTitle, "PROFILE");
                    closeDrawer(true);
                }
            }
        });
        // Sets the banner's starting state; later changes arrive through connectivityReceiver.
        boolean isNetAvail = AppUtils.isNetworkAvailable(this);
        setNoInternetVisibility(isNetAvail);
    }


    /**
     * Handles a tap on a top-level menu entry. Entries with children either open a screen of their
     * own or toggle their expansion, and entries without children open their screen. The id
     * decides whether the drawer closes and whether the previously expanded group collapses.
     */
    @Override
    public void onGroupClicked(int parentPos) {

        // ACADEMIC, PLACEMENT and APPLICATION groups open their module directly even though they
        // have children. closeDrawer(false) does nothing, so the drawer stays as it is.
        if (menuComponent.menuList.get(parentPos).getChildren().size() > 0) {
            if (menuComponent.menuList.get(parentPos).getId().equals("ACADEMIC") ||
                    menuComponent.menuList.get(parentPos).getId().equals("PLACEMENT") ||
                    menuComponent.menuList.get(parentPos).getId().equals("APPLICATION")) {
                MenuParent parenMenu = menuComponent.menuList.get(parentPos);
                String id = parenMenu.getId();
                String label = parenMenu.getLabel();
                moveToFragment(label, id);
                closeDrawer(false);
            } else {
                // Any other group with children just toggles open or closed, and no screen
                // changes.
                if (menuComponent.expandableListView.isGroupExpanded(parentPos)) {
                    menuComponent.expandableListView.collapseGroup(parentPos);
                } else {
                    menuComponent.expandableListView.expandGroup(parentPos);
                }
            }
        } else {
                // From here on, the entry has no children and is opened through moveToFragment.
                MenuParent parentMenu = menuComponent.menuList.get(parentPos);
                String id = parentMenu.getId();
                String label = parentMenu.getLabel();
            // True unless the id is one of the listed ids or contains "coremodule", or unless the
            // college is one of the two listed codes while the id is ASSESSMENTS and the role is
            // student. Example: "LIBRARY" is true, so the previous group collapses; "SURVEY" is
            // false, so it does not.
            if (!id.equalsIgnoreCase("OPPORTUNITIES") && !id.equalsIgnoreCase("APPLICATION") && !id.contains("coremodule")
                    && !id.equalsIgnoreCase("ACADEMIC") && !id.equalsIgnoreCase("MYAPPLICATION") && !id.equalsIgnoreCase("PMIS")
                    && !id.equalsIgnoreCase("APPROVALS") && !id.equalsIgnoreCase("MYLEAVES") && !id.equalsIgnoreCase("MYDRIVE") && !id.equalsIgnoreCase("LMS")
                    && !id.equalsIgnoreCase("SURVEY") && !id.equalsIgnoreCase("COURSEEVALUATION") && ((!preferenceManager.getCollegeCode().toLowerCase()
                        .equalsIgnoreCase("otago") && !preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("otagostage")) || !id.equalsIgnoreCase("ASSESSMENTS") || !preferenceManager.getROLE().equalsIgnoreCase("student"))) {
                     collapsePreviousGroup(parentPos);
                }
                // Runs for every entry without children, whatever the test above decided.
                moveToFragment(label, id);
            // Same test as above, repeated, so both must change together. Where it is false
            // (entries that start an activity), the drawer is left open.
            if (!id.equalsIgnoreCase("OPPORTUNITIES") && !id.equalsIgnoreCase("APPLICATION") && !id.contains("coremodule")
                    && !id.equalsIgnoreCase("ACADEMIC") && !id.equalsIgnoreCase("MYAPPLICATION") && !id.equalsIgnoreCase("PMIS")
                    && !id.equalsIgnoreCase("APPROVALS") && !id.equalsIgnoreCase("MYLEAVES") && !id.equalsIgnoreCase("MYDRIVE") && !id.equalsIgnoreCase("LMS")
                    && !id.equalsIgnoreCase("SURVEY") && !id.equalsIgnoreCase("COURSEEVALUATION") && ((!preferenceManager.getCollegeCode().toLowerCase()
                    .equalsIgnoreCase("otago") && !preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("otagostage")) || !id.equalsIgnoreCase("ASSESSMENTS") || !preferenceManager.getROLE().equalsIgnoreCase("student"))) {
                closeDrawer(true);
            } else{
                closeDrawer(false);
            }

        }
    }

    /**
     * Collapses the remembered group only when one is recorded (not -1), it differs from parentPos
     * and it is still expanded. It does not update lastExpandablePosition itself.
     */
    private void collapsePreviousGroup(int parentPos) {
        // Example: lastExpandablePosition 4 with a tap in group 2 collapses group 4; a tap in
        // group 4 leaves it open.
        if (lastExpandablePosition != -1 && (lastExpandablePosition != parentPos)) {
            if (menuComponent.expandableListView.isGroupExpanded(lastExpandablePosition)) {
                menuComponent.expandableListView.collapseGroup(lastExpandablePosition);
            }
        }
    }

    /**
     * Handles a tap on a sub-entry. It collapses any other expanded group, remembers this group,
     * opens the child's screen and always closes the drawer.
     */
    @Override
    public void onChildClicked(int parentPos, int childPos) {
        collapsePreviousGroup(parentPos);
        // Afterwards lastExpandablePosition always equals parentPos, so the next tap in another
        // group collapses this one.
        if (lastExpandablePosition != parentPos) {
            lastExpandablePosition = parentPos;
        }

        // The child is found by position in the shared list, so these positions must match the
        // list the adapter was built from.
        MenuChildren childMenu = menuComponent.menuList.get(parentPos).getChildren().get(childPos);
        String id = childMenu.getId();
        String label = childMenu.getLabel();
        moveToFragment(label, id);
        closeDrawer(true);
    }

    /**
     * Passing false does nothing; callers use it to leave the drawer in its current state.
     */
    private void closeDrawer(boolean isMenu){
        if(isMenu)
            drawer.closeDrawer(gravity);
    }

    /**
     * Maps a menu id to one of three outcomes: a new fragment placed in content_dashboard,
     * FlutterWidgetsActivity started for a result with a "FlutterModule" extra, or no change. Ids
     * are tested in order; the earlier ones match exactly, OPPORTUNITIES through REPORTS ignore
     * case, the last three match by substring, and any unmatched id gets DummyFragment.
     */
    private void moveToFragment(String title, String id) {
        String role = preferenceManager.getROLE();
        // A null title or id returns before the selection is recorded or isFlutter is reset.
        if (title == null || id == null) {
            return;
        }
        isFlutter = false;
        Bundle bundle = new Bundle();

        String item_id = id;
        // The selection is recorded before the branches run, including for ids that open nothing,
        // such as MESSAGING.
        Menus.setSelected(item_id);
        if (item_id.equals("LIBRARY")) {
            currentFragment = new LibraryDashboard();
        } else if (item_id.equals("ATTENDANCE")) {
            currentFragment = new StudentAttnPercentage();
        } else if (item_id.equals("SCHEDULE")) {
            currentFragment = new CalendarDashboard();
        } else if (item_id.equals("OTHERSLEAVE")) {
            currentFragment = new OthersLeaves();
        }
        else if (item_id.equals("COURSEEVALUATION")) {
            // Activity branches like this one blank the title, so the toolbar title stays as it
            // was, and FLUTTER_PAGE sends the result through onActivityResult, which on success
            // moves to settings.
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","Courseevaluation");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.equals("SURVEY")) {
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","Survey");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.equals("MYLEAVES")) {
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","MyLeaves");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.equals("MESSAGING")) {
            // the parent entry opens no screen of its own
        }
        else if (item_id.equals("PROGRAMCOURSES")) {
            // Fixed titles replace the menu label for this entry, and likewise for REPORTS.
            currentFragment = new ProgramsAndCourses();
            title = "Courses";
        } else if (item_id.equals("LMS")) {

            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","Lms");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";

        } else if (item_id.equals("PROFILE")) {
            // A non-empty title shows UserProfileFragment with an empty argument bundle.
            if(!title.equalsIgnoreCase("")) {
                currentFragment = new UserProfileFragment();
                currentFragment.setArguments(bundle);
            }
            else{
                // An empty title starts the profile module under FLUTTER_PROFILE_PAGE. Unlike
                // FLUTTER_PAGE, a cancelled result from it finishes this activity.
                isFlutter = true;
                Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
                intent.putExtra("FlutterModule","profile");
                startActivityForResult(intent, FLUTTER_PROFILE_PAGE);
                title="";
            }
        } else if (item_id.equals("SETTINGS")) {
            currentFragment = new AppSettings();
        } else if (item_id.equals("ATTENDANCESTUDENTS")) {
            // Faculty get UnMarkedAttnCourseFragment, students get no new fragment, and every
            // other role gets StudentAttendanceChart.
            if (role.equalsIgnoreCase("faculty")) {
                currentFragment = new UnMarkedAttnCourseFragment();
            } else if (role.equalsIgnoreCase("student")) {

            } else {
                currentFragment = new StudentAttendanceChart();
            }
        } else if (item_id.equals("ATTENDANCEFACULTIES")) {
            currentFragment = new FacultyAttendanceChart();
        } else if (item_id.equals("ATTENDANCEUNMARKED")) {
            currentFragment = new UnMarkedAttnAll();
        } else if (item_id.equals("MESSAGINGINBOX")) {
            currentFragment = new MessagesInbox();
        } else if (item_id.equals("MESSAGINGSENT")) {
            currentFragment = new MessagesSent();
        } else if (item_id.equals("LIBRARYCATALOG")) {
            currentFragment = new LibraryDashboard();
        } else if (item_id.equals("LIBRARYMYBOOKS")) {
            // LIBRARYMYBOOKS and LIBRARYFAVORITES both use Favorites and differ only in isFavorite
            // (false or true); LIBRARYHISTORY is the entry that uses LibraryMyBooks.
            currentFragment = new Favorites();
            bundle.putBoolean("isFavorite", false);
            currentFragment.setArguments(bundle);
        } else if (item_id.equals("LIBRARYFAVORITES")) {
            currentFragment = new Favorites();
            bundle.putBoolean("isFavorite", true);
            currentFragment.setArguments(bundle);
        } else if (item_id.equals("LIBRARYHISTORY")) {
            currentFragment = new LibraryMyBooks();
        } else if (item_id.equals("STAFFDIRECTORY")) {
            currentFragment = new FacultyDirectory();
        } else if (item_id.equals("ATTENDANCEREPORT")) {
            currentFragment = new FacultyViewStuAttnPercentage();
            currentFragment.setArguments(bundle);
        } else if (item_id.equals("STUDENTDIRECTORY")) {
            currentFragment = new StudentDirectory();
        } else if (item_id.equals("DISCUSSION")) {
            // Built through the class's newInstance(true) factory instead of its constructor.
            currentFragment = ActivityWallDashboard.newInstance(true);
        } else if (item_id.equals("HELPANDSUPPORT")) {
            // A null fragment skips the final block, so the content and title stay unchanged.
            currentFragment = null;
        } else if (item_id.equals("APPROVALS")) {
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","Approvals");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        } else if (item_id.equals("REPORTSBUILDER")) {
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","ReportsBuilder");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        } else if (item_id.equals("TICKETS")) {
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","Tickets");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.equals("CALENDAR")) {
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","Meeting");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.equals("MYMEETING")) {
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","MyMeeting");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.equals("ACADEMIC")) {
            // ACADEMIC, APPLICATION, MYAPPLICATION and PLACEMENT also pass their menu id as
            // "MenuId".
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","Academic");
            intent.putExtra("MenuId", id);
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.equalsIgnoreCase("OPPORTUNITIES")) {
            // From this branch onward the ids are compared ignoring case.
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","Opportunities");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.equalsIgnoreCase("APPLICATION")) {
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","Applications");
            intent.putExtra("MenuId",id);
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.equalsIgnoreCase("MYAPPLICATION")) {
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","MyApplications");
            intent.putExtra("MenuId",id);
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.equalsIgnoreCase("PMIS")) {
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","Pmis");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if(item_id.equalsIgnoreCase("INQUIRY")){
            currentFragment = new EnquiryCycles();
        }
        else if(item_id.equalsIgnoreCase("ASSIGNMENTS")){
            // Only students get a screen here; other roles leave the content unchanged.
            if(preferenceManager.getROLE().equalsIgnoreCase("student")) {
                currentFragment = new StudentAssignmentList();
            }
        }else if(item_id.equalsIgnoreCase("ASSESSMENTS")){
            // Non-students get AssesmentFacultyDashboard, while students start the "Assessments"
            // module; this matches the student ASSESSMENTS exception in onGroupClicked.
            if(!preferenceManager.getROLE().equalsIgnoreCase("student")) {
                currentFragment = new AssesmentFacultyDashboard();
            }else {
                isFlutter = true;
                Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
                intent.putExtra("FlutterModule","Assessments");
                startActivityForResult(intent, FLUTTER_PAGE);
                title = "";
            }
        }
        else if(item_id.equalsIgnoreCase("CHARTS")){
            currentFragment = new ChartsFragment();
        }
        else if(item_id.equalsIgnoreCase("EXAMS")){
            currentFragment = new ExamFragmentDashboard();
        }
        else if(item_id.equalsIgnoreCase("INVOICE")){
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule", "Invoice");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if(item_id.equalsIgnoreCase("DASHBOARD")){
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","Dashboard");
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.equalsIgnoreCase("REPORTS")) {
            // Uses the same fragment class as CHARTS, but sets the toolbar title to "Reports".
            currentFragment = new ChartsFragment();
            title = "Reports";
        }
        else if (item_id.contains("coremodule")) {
            // Substring matches come after every exact id. For example, an id "coremodule_fees" is
            // passed through unchanged as the module name, with the menu label sent as "label".
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule",item_id);
            intent.putExtra("label", title);
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.contains("MYDRIVE")) {
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","MyDrive");
            intent.putExtra("label", title);
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else if (item_id.contains("PLACEMENT")) {
            isFlutter = true;
            Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
            intent.putExtra("FlutterModule","Placement");
            intent.putExtra("label", title);
            intent.putExtra("MenuId",id);
            startActivityForResult(intent, FLUTTER_PAGE);
            title = "";
        }
        else {
            // Any id not listed above falls back to DummyFragment.
            currentFragment = new DummyFragment();
        }

        // Whenever currentFragment is non-null, including an earlier fragment kept by a branch
        // that set none, it replaces the content of content_dashboard.
        if (currentFragment != null) {

            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_dashboard, currentFragment);
            // commitAllowingStateLoss lets the commit go through even when it runs after the state
            // is saved, for example from a delayed Handler or onActivityResult.
            fragmentTransaction.commitAllowingStateLoss();
            // An empty title, as set by every activity branch, leaves the toolbar title unchanged.
            if(!title.equals("")){
                if(getSupportActionBar()!=null)
                    getSupportActionBar().setTitle(title);
            }
        }
    }

    @Override
    public void showProgress() {
        // Builds a new dialog on every call; only the most recent one is kept for hideProgress.
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.updating_please_wait));
        dialog.show();
    }

    @Override
    public void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void loadPageHeader(String title) {

    }

    public void loadNavHeader() {
        /* load nav menu header data*/
        AppLog.info("MainDashboard Image",preferenceManager.getPROFILEIMAGEURL());
        // Glide loads the stored profile image URL into the round header image. It first shows a
        // thumbnail at half size, uses the gallery placeholder while loading, and caches both the
        // original and the transformed image on disk.
        Glide.with(this).load(preferenceManager.getPROFILEIMAGEURL())
                .thumbnail(0.5f)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.vd_gallery)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Both listener methods return false, so Glide still handles the failure
                        // and the success itself and updates the ImageView as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(ivUser);

        tvUserName.setText(preferenceManager.getFIRSTNAME());
        String role = preferenceManager.getROLE();
        // A null or empty role leaves the designation text unchanged.
        if (role != null && !role.equalsIgnoreCase("")) {
            // Capitalises the first letter and lowercases the rest; for example "FACULTY" becomes
            // "Faculty".
            designation.setText(String.format("%s", role.substring(0, 1).toUpperCase() + role.substring(1).toLowerCase()));
        }

        closeDrawer(true);
    }

    @Override
    public void showNoDataMessage() {
        // A menu that cannot be loaded shows a message and then leads straight into the logout
        // flow.
        showMessage(R.string.problem_loading_menu);
        logoutApp();
    }

    private void logoutApp(){
        // Starts the "Processing" module under LOGOUT; a RESULT_OK from it makes onActivityResult
        // call appSettingsPresenter.logout().
        Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
        intent.putExtra("FlutterModule","Processing");
        startActivityForResult(intent, LOGOUT);
    }

    @Override
    public void loadNavMenu(List<MenuParent> menuDataList) {

        // Receives the loaded menu list, gives each entry an icon and attaches the default screen.
        if (dialog != null && dialog.isShowing()) {

            // The dialog is dismissed 600 ms later; hideProgress checks isShowing again at that
            // point.
            new Handler().postDelayed(this::hideProgress, 600);
        }

        // Must be stored before attachDefaultFragemnt, which builds the adapter from this list.
        menuComponent.menuList = menuDataList;

        /* load nav menu list data*/

        for (MenuParent menuParent : menuDataList) {

            // Entries that are null or have a null id get no icon, which also keeps the switch
            // from receiving a null string.
            if (menuParent != null && menuParent.getId() != null) {

                switch (menuParent.getId()) {

                    case "PROFILE":
                        menuParent.setAppIcon(R.drawable.ic_menu_profile);
                        break;

                    case "SCHEDULE":
                        menuParent.setAppIcon(R.drawable.ic_menu_calendar);
                        break;

                    case "ATTENDANCE":
                        menuParent.setAppIcon(R.drawable.ic_menu_attendance);
                        break;

                    case "LEAVE":
                        menuParent.setAppIcon(R.drawable.ic_menu_leave);
                        break;

                    case "LIBRARY":
                        menuParent.setAppIcon(R.drawable.ic_menu_academics);
                        break;

                    case "ASSESSMENTS":
                        menuParent.setAppIcon(R.drawable.ic_menu_fee_payment);
                        break;

                    case "MESSAGING":
                        // MessageSyncService is started each time a menu containing MESSAGING is
                        // loaded.
                        MessageSyncService.start(MainDashboard.this, null, null);
                        menuParent.setAppIcon(R.drawable.ic_menu_email);
                        break;

                    case "SETTINGS":
                        menuParent.setAppIcon(R.drawable.ic_base_url_config_icon);
                        break;

                    case "HELPANDSUPPORT":
                        menuParent.setAppIcon(R.drawable.ic_support);
                        break;

                    default:
                        // Any id not listed gets the generic timelapse icon.
                        menuParent.setAppIcon(R.drawable.ic_timelapse_black_24dp);
                        break;
                }
            }


        }

        // show the default fragment for the loaded menu
        attachDefaultFragemnt(true);
    }

    @Override
    public void showAppUpdate() {
        // Update prompting is handed to AppUtils.appUpdateDialog.
        AppUtils.appUpdateDialog(this);
    }

    @Override
    public void updateAppAPIVersionCode(String versionCode) {
        // versionCode must be a decimal integer string; otherwise Integer.valueOf throws
        // NumberFormatException.
        preferenceManager.setAppVersionCode(Integer.valueOf(versionCode));
    }

    private void attachDefaultFragemnt(boolean isMenu) {
        // Rebuilds the drawer adapter from the current menu list, role, college code and theme,
        // then opens the first screen. A pending notification chooses SCHEDULE, ATTENDANCESTUDENTS
        // or SETTINGS; otherwise PROFILE opens.
        isFlutter = false;
        menuComponent.expandableListAdapter = new ExpandableListAdapter(this, menuComponent.menuList, MainDashboard.this, preferenceManager.getROLE(),
                preferenceManager.getCollegeCode(), preferenceManager.getTheme());
        menuComponent.expandableListView.setAdapter(menuComponent.expandableListAdapter);
        // Defaults to PROFILE with an empty label; the branches below overwrite both.
        String label = "";
        String id = "PROFILE";
        Log.e("Is Notification : ", ""+isNotification);
        // The notification flags are cleared as they are read, so a later call, for example from
        // the back button, takes the normal path.
        if(isNotification){
            isNotification=false;
            // Uses the label and id of the loaded SCHEDULE entry and highlights it. If there is no
            // such entry it falls back to the literal "Schedule" and SCHEDULE, with nothing
            // highlighted.
            if(isSchedule){
                isSchedule=false;
                MenuParent menuParent = getScheduleMenu();
                if(menuParent!=null){
                    label=menuParent.getLabel();
                    id = menuParent.getId();
                    menuComponent.expandableListAdapter.setSelectedMenu("SCHEDULE");
                }else{
                    label = "Schedule";
                    id = "SCHEDULE";
                }
            }else if(isAttendance){
                // Expands the ATTENDANCE group when it exists and records it in
                // lastExpandablePosition, so the next child tap elsewhere collapses it.
                isAttendance=false;
                int position = getAttendancePosition();
                Log.e("Attendance position : ", ""+position);
                if(position!=-1){
                    lastExpandablePosition = position;
                    menuComponent.expandableListView.expandGroup(position);
                }
                // The child is always highlighted and opened, even when no ATTENDANCE group was
                // found (position -1).
                menuComponent.expandableListAdapter.setSelectedGroupChildMenu("ATTENDANCE", "ATTENDANCESTUDENTS");
                label = "Students";
                id = "ATTENDANCESTUDENTS";
            }else{
                // A notification carrying neither extra goes to SETTINGS, using the menu entry
                // when one exists.
                MenuParent menuParent = getSettingsMenu();
                if(menuParent!=null){
                    label=menuParent.getLabel();
                    id = menuParent.getId();
                    menuComponent.expandableListAdapter.setSelectedMenu("SETTINGS");
                }else{
                    label = "Settings";
                    id = "SETTINGS";
                }
            }

        }else{
            // For the four listed codes the label is my_profile, which shows UserProfileFragment.
            // For every other code the label is "", so the profile opens as the
            // FLUTTER_PROFILE_PAGE activity.
            String jisCollegeTitle = "";
            if (preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("jis") ||
                    preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("stage") ||
                    preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("online") ||
                    preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("ccdemo")) {
                jisCollegeTitle = getString(R.string.my_profile); // Navigation - Profile
            }
            label = jisCollegeTitle;
            id = "PROFILE"; // Navigation - Profile
        }

        // closeDrawer(isMenu) runs straight after, so the drawer is closed whenever true is
        // passed.
        moveToFragment(label, id);
        closeDrawer(isMenu);
        // If the navigation panel is hidden at this point, it is shown again 1000 ms later.
        if (layoutNavigation.getVisibility() == View.GONE) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    layoutNavigation.setVisibility(View.VISIBLE);
                }
            }, 1000);

        }
    }

    /* checks whether the fragment shown now is the default one*/
    boolean isDefaultFragment() {

        // The default screen follows the same four-code test used in attachDefaultFragemnt:
        // UserProfileFragment for those codes, and AppSettings, which moveToSettings opens, for
        // all others.
        if (preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("jis") ||
                preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("stage") ||
                preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("online") ||
                preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("ccdemo")) {
            return currentFragment instanceof UserProfileFragment;
        } else {
            return currentFragment instanceof AppSettings;
        }
    }

    private boolean checkDashboardExists(){
        boolean exist = false;
        // Compares labels, not ids, ignoring case, and stops at the first match; an empty list
        // returns false.
        for (int i=0; i<menuComponent.menuList.size(); i++){
            if(menuComponent.menuList.get(i).getLabel().equalsIgnoreCase("DASHBOARD")){
                exist = true;
                break;
            }
        }
        return exist;
    }

    private boolean checkScheduleExists(){
        // Same label scan as above, but for "SCHEDULE".
        boolean exist = false;
        for (int i=0; i<menuComponent.menuList.size(); i++){
            if(menuComponent.menuList.get(i).getLabel().equalsIgnoreCase("SCHEDULE")){
                exist = true;
                break;
            }
        }
        return exist;
    }



    @Override
    public void onClickItem(View view, String id) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetListItemTemplate(String listItemTemplate) {

    }

    @Override
    public void onSetPageTemplate(String pageTemplate) {


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        /* closes the nav drawer if it is open, otherwise offers to exit on the default fragment or returns to it*/
        if (drawer.isDrawerOpen(gravity)) {
            drawer.closeDrawer(gravity);
        } else {
            // On the default screen, back asks before exiting; anywhere else it re-attaches the
            // default. For codes outside the four, that means starting the profile activity again.
            if(isDefaultFragment()) {
                showExitDialog();
            }else{
                attachDefaultFragemnt(true);
            }

        }
    }

    private void showExitDialog(){
        // The dialog title is the app's own label from the package manager.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainDashboard.this, R.style.AlertDialogCustom);
        builder.setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString());
        builder.setMessage(R.string.are_you_sure_want_to_exit);
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Only "yes" finishes the activity; "no" just dismisses the dialog.
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared references only while they still point at this activity's list view,
        // so a newer dashboard that has already stored its own view keeps it.
        if (menuComponent != null && menuComponent.expandableListView == findViewById(R.id.expandableListView)) {
            menuComponent.expandableListView = null;
            menuComponent.expandableListAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.isNetworkAvailable(this);
        // Registered in onResume and removed in onPause, so banner updates are received only while
        // the screen is in the foreground and the receiver is never registered twice.
        LocalBroadcastManager.getInstance(this).registerReceiver(connectivityReceiver, new IntentFilter("toolbar_event"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver);

    }

    private void setNoInternetVisibility(boolean isConnected) {
        // Shows the banner when not connected and removes it from the layout (GONE) when
        // connected.
        if (!isConnected) {
            noInternetView.setVisibility(View.VISIBLE);
        } else {
            noInternetView.setVisibility(View.GONE);

        }

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every navigation item only closes the drawer; returning true tells NavigationView to
        // show the item as selected.
        drawer.closeDrawer(gravity);
        return true;

    }

    @Override
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code does nothing.
        if(resultCode == RESULT_OK){
            // After a successful module or profile page, the drawer is reopened and the settings
            // screen is shown where that applies.
            if(requestCode==FLUTTER_PAGE||requestCode==FLUTTER_PROFILE_PAGE) {
                if(!drawer.isDrawerOpen(gravity)) {
                    drawer.openDrawer(gravity);
                }
                moveToSettings();
            }else if(requestCode == FLUTTER_PROFILE_PAGE_FIRST){
                // The first-time profile flag is cleared before the regular profile page opens
                // under FLUTTER_PROFILE_PAGE.
                preferenceManager.setIsProfileFirst(false);
                Intent intent = new Intent(MainDashboard.this, FlutterWidgetsActivity.class);
                intent.putExtra("FlutterModule", "profile");
                startActivityForResult(intent, FLUTTER_PROFILE_PAGE);
            }else if(requestCode==LOGOUT){
                // The drawer is reopened before logout; appSettingsPresenter.logout() is expected
                // to lead to navigateToLogin.
                if(!drawer.isDrawerOpen(gravity)) {
                    drawer.openDrawer(gravity);
                }
                appSettingsPresenter.logout();
            }
        } else if(resultCode == RESULT_CANCELED){
            // Cancelling the profile page finishes the dashboard itself, not just the page.
            if(requestCode==FLUTTER_PROFILE_PAGE){
                if(!drawer.isDrawerOpen(gravity)){
                    drawer.openDrawer(gravity);
                }
                finish();
            }else {
                // A cancelled result with close set to true reopens the drawer and skips the code
                // below.
                if (data != null && data.getExtras() != null) {
                    if (data.getBooleanExtra("close", false)) {
                        if (!drawer.isDrawerOpen(gravity)) {
                            drawer.openDrawer(gravity);
                        }
                        return;
                    }
                }
                // Any other cancellation closes the drawer if it is open.
                if (drawer.isDrawerOpen(gravity)) {
                    closeDrawer(true);
                }
            }
        }
    }

    private void moveToSettings(){
        // Runs only for college codes outside the four listed, whose default screen is
        // AppSettings.
        if (!preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("jis") &&
                !preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("stage") &&
                !preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("online") &&
                !preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("ccdemo")) {
            // Already on AppSettings means no new transaction; with no SETTINGS menu entry,
            // nothing changes.
            if (!(currentFragment instanceof AppSettings)) {
                isFlutter = false;
                MenuParent menuParent = getSettingsMenu();
                if(menuParent!=null) {
                    String label = menuParent.getLabel();
                    String id = menuParent.getId();
                    moveToFragment(label, id);
                }
            }
            // The SETTINGS highlight is applied even when no move happened, which needs the
            // adapter that attachDefaultFragemnt builds.
            menuComponent.expandableListAdapter.setSelectedMenu("SETTINGS");
        }
    }

    @Override
    public String getAndroidId() {
        // Returns the device's Settings.Secure.ANDROID_ID string to the contract's callers.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void navigateToLogin() {
        // Stored user data is cleared first, then notifications, the scheduled job and its
        // service, and the PIN lock are reset before the login screen opens.
        preferenceManager.logOut();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        AlarmAndSchedules.stop6amJobSchedular(this);
        stopService(new Intent(this, JobService6AM.class));
        new PinLockPreference(this).reset();
        startActivity(new Intent(this, AskLogin.class));
        // Finishing removes the dashboard from the back stack, so the back button from the login
        // screen cannot return to it.
        finish();
    }

    private MenuParent getSettingsMenu(){
        MenuParent menuParent = null;
        // Linear search by exact id; returns null for a null or empty list or when no entry has id
        // SETTINGS.
        if(menuComponent.menuList!=null && menuComponent.menuList.size()>0){
            int size = menuComponent.menuList.size();
            for (int i=0; i<size; i++){
                MenuParent mParent = menuComponent.menuList.get(i);
                if(mParent.getId().equals("SETTINGS")){
                    menuParent = mParent;
                    break;
                }
            }
        }else{
            return null;
        }
        return menuParent;
    }

    private MenuParent getScheduleMenu(){
        MenuParent menuParent = null;
        // Same search as getSettingsMenu, for the SCHEDULE id.
        if(menuComponent.menuList!=null && menuComponent.menuList.size()>0){
            int size = menuComponent.menuList.size();
            for (int i=0; i<size; i++){
                MenuParent mParent = menuComponent.menuList.get(i);
                if(mParent.getId().equals("SCHEDULE")){
                    menuParent = mParent;
                    break;
                }
            }
        }else{
            return null;
        }
        return menuParent;
    }

    private int getAttendancePosition(){
        // Returns the index of the first entry with id ATTENDANCE, or -1; for example, PROFILE,
        // SCHEDULE, ATTENDANCE gives 2.
        if(menuComponent.menuList!=null && menuComponent.menuList.size()>0){
            int size = menuComponent.menuList.size();
            for (int i=0; i<size; i++){
                MenuParent mParent = menuComponent.menuList.get(i);
                if(mParent.getId().equals("ATTENDANCE")){
                   return i;
                }
            }
        }else{
            return -1;
        }
        // Reached when the list has entries but none of them is ATTENDANCE.
        return -1;
    }
}
