/*
 * Shows a read-only attendance breakdown for one faculty schedule that arrives in the launching
 * intent. onCreate reads the schedule and title extras, styles the toolbar from the stored theme,
 * writes the present, absent and late counts onto three buttons, and loads five sections (present,
 * absent, late, leave, unmarked) into a sticky-header list. Each count button scrolls the list to
 * the start of its own section, so the button handlers depend on the order in which the sections
 * are added. The menu offers a remarks dialog and a close action, and progress and toast helpers
 * are exposed for other callers.
 */
package com.selrovik.creatrix.attendance.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.adapters.AttnViewFacultyAdapter;
import com.selrovik.creatrix.attendance.model.AttnFacultyDashboardItem;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.DividerItemDecoration;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.selrovik.creatrix.support.ui.stickyheaders.StickyHeaderLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewFacultyAttendance extends BaseActivity {

    private static final String TAG = ViewFacultyAttendance.class.getSimpleName();

    private Toolbar toolbar;
    /**
     * Created lazily by showProgress and reused afterwards; hideProgress reads it directly, so
     * showProgress must have run at least once before hideProgress is called.
     */
    private ProgressDialog loader;
    private PreferenceManager preferenceManager;
    private AttnViewFacultyAdapter listAdapter;
    private RecyclerView rv_stuList;
    private Button presentCircle;
    private Button absentCircle;
    private Button lateCircle;
    private String Title;
    /**
     * Filled from the "AttnFaculty" extra; onCreate reads its counts and person lists directly, so
     * the launching intent must supply it.
     */
    private AttnFacultyDashboardItem schedule;

    private final String remarks = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.attendance_view_faculty);

        toolbar = findViewById(R.id.toolBarAttnDetail);
        rv_stuList = findViewById(R.id.rv_stuList);
        presentCircle = findViewById(R.id.presentCircle);
        absentCircle = findViewById(R.id.absentCircle);
        lateCircle = findViewById(R.id.lateCircle);


        // Section index 0 is the present section because it is added first below; the adapter
        // turns section 0, item 0 into a flat list position, and the list scrolls smoothly there.
        presentCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int scrollPosition = listAdapter.getAdapterPositionForSectionItem(0, 0);
                rv_stuList.smoothScrollToPosition(scrollPosition);
            }
        });

        // Index 1 matches the absent section, the second one added to the list.
        absentCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int scrollPosition = listAdapter.getAdapterPositionForSectionItem(1, 0);
                rv_stuList.smoothScrollToPosition(scrollPosition);
            }
        });

        // Index 2 matches the late section; the leave and unmarked sections have no button of
        // their own.
        lateCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int scrollPosition = listAdapter.getAdapterPositionForSectionItem(2, 0);
                rv_stuList.smoothScrollToPosition(scrollPosition);
            }
        });

        preferenceManager = new PreferenceManager(this);

        initToolbar(toolbar);

        // Both extras stay null if there is no intent, and the title is then set from null.
        Intent intent = getIntent();
        if (intent != null) {
            schedule = (AttnFacultyDashboardItem) intent.getSerializableExtra("AttnFaculty");
            Title = intent.getStringExtra("Title");
        }

        toolbar.setTitle(Title);

        Map<String, String> options = new HashMap<>();
        options.put("token", preferenceManager.getACCESSTOKEN());

        // The sticky-header layout manager keeps each section's header pinned while its rows
        // scroll beneath it.
        rv_stuList.setLayoutManager(new StickyHeaderLayoutManager());
        rv_stuList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        listAdapter = new AttnViewFacultyAdapter();
        rv_stuList.setAdapter(listAdapter);

        // Counts are floats and may hold fractional values, so the button text is formatted below.
        float c_present = schedule.getC_present();
        float c_absent = schedule.getC_absent();
        float c_late = schedule.getC_late();

        // Whole numbers print with no decimals and other values with one: 3.0 equals
        // Math.round(3.0), which is 3, so it prints "3", while 2.5 rounds to 3, fails the test and
        // prints "2.5".
        presentCircle.setText(String.format("%s", c_present == Math.round(c_present) ? String.format("%.0f", c_present) : String.format("%.1f", c_present)));
        absentCircle.setText(String.format("%s", c_absent == Math.round(c_absent) ? String.format("%.0f", c_absent) : String.format("%.1f", c_absent)));
        lateCircle.setText(String.format("%s", c_late == Math.round(c_late) ? String.format("%.0f", c_late) : String.format("%.1f", c_late)));

        ArrayList<AttnViewFacultyAdapter.Section> sections = new ArrayList<>();

        AttnViewFacultyAdapter.Section presentSection = new AttnViewFacultyAdapter.Section();
        presentSection.header_title = getString(R.string.present);
        presentSection.people.addAll(schedule.getC_present_list());

        AttnViewFacultyAdapter.Section absentSection = new AttnViewFacultyAdapter.Section();
        absentSection.header_title = getString(R.string.absent);
        absentSection.people.addAll(schedule.getC_absent_list());

        AttnViewFacultyAdapter.Section lateSection = new AttnViewFacultyAdapter.Section();
        lateSection.header_title = getString(R.string.late);
        lateSection.people.addAll(schedule.getC_late_list());

        AttnViewFacultyAdapter.Section leaveSection = new AttnViewFacultyAdapter.Section();
        leaveSection.header_title = getString(R.string.leave);
        leaveSection.people.addAll(schedule.getC_leave_list());

        AttnViewFacultyAdapter.Section unmarkSection = new AttnViewFacultyAdapter.Section();
        unmarkSection.header_title = getString(R.string.unmarked);
        unmarkSection.people.addAll(schedule.getC_unmarked_list());

        // The order of these adds fixes the section indices 0 to 4 that the count buttons scroll
        // to; any reordering must be matched in those click handlers.
        sections.add(presentSection);
        sections.add(absentSection);
        sections.add(lateSection);
        sections.add(leaveSection);
        sections.add(unmarkSection);

        // All five sections go to the adapter in one call, after the adapter has been attached to
        // the list.
        listAdapter.setPeople(sections);
    }

    private void initToolbar(Toolbar toolbar) {
        // Theme names are compared ignoring case. "white" gets a white background, a dark title
        // and a pink close icon. Any other value gets the blue action-bar style, a white title and
        // a gradient chosen for pink, for purple or as the default.
        String theme = preferenceManager.getTheme();

        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            toolbar.setBackground(getResources().getDrawable(R.color.white));
            toolbar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
            toolbar.setTitleTextColor(getResources().getColor(R.color.default_header_text));
        } else {
            toolbar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            if (theme.toLowerCase().equalsIgnoreCase("pink"))
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
            else if (theme.toLowerCase().equalsIgnoreCase("purple"))
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
            else
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
        }

        // setSupportActionBar has to run first, because the getSupportActionBar calls below
        // configure the toolbar installed here.
        setSupportActionBar(toolbar);
        if (theme.toLowerCase().equalsIgnoreCase("white"))
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_pink_24dp);
        else
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the shared remarks menu but hides its edit item, so that item cannot be chosen on
        // this screen.
        getMenuInflater().inflate(R.menu.menu_remarks, menu);
        MenuItem edit = menu.findItem(R.id.edit_attndance);
        edit.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow, drawn by initToolbar as a close icon, behaves like the back key.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            case R.id.action_remarks:
                showRemarks();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // The transition is overridden right after super.finish, so the screen slides out from
        // left to right however it is closed.
        super.finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    private void showRemarks() {
        // The dialog is titled with the app's label, and its cancel button only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString());

        builder.setNegativeButton(getString(R.string.cancel), null);

        // Shows the no_remarks_added text when remarks is null or empty.
        if (remarks != null && remarks.length() > 0)
            builder.setMessage(remarks);
        else
            builder.setMessage(getString(R.string.no_remarks_added));
        builder.show();
    }

    public void showProgress() {
        // The dialog is built only once and cannot be cancelled, so back presses or outside taps
        // do not dismiss it; later calls only show it again.
        if (loader == null) {
            loader = new ProgressDialog(this);
            loader.setMessage(getString(R.string.loading));
            loader.setCancelable(false);
        }
        loader.show();
    }

    public void hideProgress() {
        // Cancels the dialog only when it is visible, so extra calls do nothing.
        if (loader.isShowing())
            loader.cancel();
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Resolves the string resource and then shows the same long toast as the text overload.
     */
    public void showMessage(@StringRes int res) {
        Toast.makeText(this, getString(res), Toast.LENGTH_LONG).show();
    }
}
