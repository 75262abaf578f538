/*
 * Shows one admission record, identified by the regId intent extra, as a tabbed pager of
 * fragments, and lets the user add notes and change the record's status. onCreate builds the
 * pages, wires the note and status dialogs, creates the presenter and asks it for the record. The
 * presenter answers through the contract callbacks. onSuccess splits the response JSON and hands
 * each part to the fragment at a fixed list index. The selected menu chooses the variant: INQUIRY
 * gets four pages and an inline status spinner that updates at once, while other menus get six
 * pages. Fields such as activity and isStatusUpdated carry state between the callbacks and back
 * navigation.
 */
package com.selrovik.creatrix.admission.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.model.AdmissStatusData;
import com.selrovik.creatrix.admission.model.AdmissionUserActivitiesModel;
import com.selrovik.creatrix.admission.model.AdmissionUserDetail;
import com.selrovik.creatrix.admission.model.GroupData;
import com.selrovik.creatrix.admission.model.SlotData;
import com.selrovik.creatrix.admission.presenter.AdmissionUserDetailsContract;
import com.selrovik.creatrix.admission.presenter.AdmissionUserDetailsPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.Model.IdNameSectionsData;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.JSONHandler;
import com.selrovik.creatrix.support.apputility.Menus;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.selrovik.creatrix.support.ui.SearchDialogue;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdmissionUserDetails extends BaseActivity implements AdmissionUserDetailsContract {

    /**
     * Page order is fixed: 0 info, 1 activities, 2 comments, 3 docs, then for non-INQUIRY menus 4
     * a bare Fragment and 5 slots. onSuccess, hideProgress and getPageTitle all rely on these
     * indices.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentStatePagerAdapter adapter;
    private ViewPager mViewPager;
    private TabLayout user_profile_tabs;
    private TextView tv_user_role, tv_appl_status;
    private AlertDialog dialog, comment_dialog;

    /**
     * Set when the status dialog submits; onBackPressed then returns RESULT_OK to the caller.
     */
    private boolean isStatusUpdated;
    private AdmissionUserDetailsPresenter presenter;
    /**
     * Registration id read once in onCreate and passed to every presenter request.
     */
    private String regId;
    private ProgressBar dialogue_pb;
    private TextInputEditText tiet_comments;

    private Spinner statusSpinner,spinner_group, spinner_staff,spinner_status;
    private LinearLayout status_view;
    private LinearLayout LL_popUpView;
    /**
     * Activity array and its first element as a model, both stored by onSuccess. updateStatusData
     * reads them to preselect the dialog spinners, so preselection only happens once the dashboard
     * data has arrived.
     */
    private JSONArray activity;
    /**
     * Lets the inline status spinner ignore the selection callback it receives when its adapter is
     * first set, so only a real user choice sends an update.
     */
    private Boolean isFirstSelect=true;
    private AdmissionUserActivitiesModel admissionUserActivitiesModel;
    private String TAG = AdmissionUserDetail.class.getSimpleName();
    private ImageView iv_btn_back,iv_editButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admission_user_detail);
        // The activity requires a regId extra; every later request depends on it.
        regId = getIntent().getExtras().getString("regId");
        mViewPager = findViewById(R.id.user_profile_viewPager);
        tv_user_role = findViewById(R.id.tv_user_role);
        statusSpinner = findViewById(R.id.statusSpinner);
        status_view = findViewById(R.id.status_view);
        LL_popUpView = findViewById(R.id.LL_popUpView);
        iv_btn_back=findViewById(R.id.iv_btn_back);
        tv_appl_status=findViewById(R.id.tv_appl_status);
        iv_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // APPLICATION shows the popup status view and hides the inline spinner, INQUIRY does the
        // reverse; any other menu keeps the layout's own visibilities.
        if (Menus.getSelected().equalsIgnoreCase("APPLICATION")){
            statusSpinner.setVisibility(View.GONE);
            LL_popUpView.setVisibility(View.VISIBLE);
        }else if (Menus.getSelected().equalsIgnoreCase("INQUIRY")){
            statusSpinner.setVisibility(View.VISIBLE);
            LL_popUpView.setVisibility(View.GONE);
        }
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppLog.info("selected", "" + position);

                // Adapter items are IdNameSectionsData, as set in updateStatusList, so the cast
                // holds for that adapter.
                IdNameSectionsData itemAtPosition = (IdNameSectionsData) parent.getAdapter().getItem(position);
                if (!isFirstSelect)
                    presenter.updateEnquiryStatus(regId, itemAtPosition.getId());

                isFirstSelect = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Overwritten below once the page count is known.
        mViewPager.setOffscreenPageLimit(4);
        user_profile_tabs = findViewById(R.id.user_profile_tabs);


        findViewById(R.id.fabAddNote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AdmissionUserDetails.this);
                View dialogLayout = getLayoutInflater().inflate(R.layout.add_note_admission, null);
                builder.setView(dialogLayout);
                builder.setCancelable(true);
                // Enter on a hardware key or the IME Done action submits the note the same way as
                // the positive button.
                final EditText noteAdded = dialogLayout.findViewById(R.id.addedNote);
                setupUI(dialogLayout);

                noteAdded.setImeOptions(EditorInfo.IME_ACTION_DONE);
                noteAdded.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                            String s = noteAdded.getText().toString();
                            if (!TextUtils.isEmpty(s)) {
                                presenter.addNewComment(regId, s);
                                comment_dialog.dismiss();
                            } else
                                noteAdded.setError("Comment can not be empty");
                            return true;
                        }
                        return false;
                    }
                });

                // Passing a null listener here and attaching the real one in onShow keeps the
                // dialog open when the note is empty. A listener given to the builder would
                // dismiss the dialog on every click.
                builder.setPositiveButton(R.string.done, null);
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                comment_dialog = builder.create();
                comment_dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {

                        Button button = (comment_dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                        button.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                String s = noteAdded.getText().toString();
                                if (!TextUtils.isEmpty(s)) {
                                    presenter.addNewComment(regId, s);
                                    comment_dialog.dismiss();
                                } else
                                    noteAdded.setError("Comment can not be empty");
                            }
                        });
                    }
                });
                comment_dialog.setCanceledOnTouchOutside(true);
                comment_dialog.setCancelable(true);
                comment_dialog.show();
            }
        });

        // Pages come straight from the fragments list, so getItem returns the same instances that
        // onSuccess later casts and updates.
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return (fragments.get(position));
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow the list order above; with four pages only cases 0 to 3 occur.
                switch (position % 6) {
                    case 0:
                        return getString(R.string.admission_user_basic_info);
                    case 1:
                        return getString(R.string.admission_user_activities);
                    case 2:
                        return getString(R.string.admission_user_comments);
                    case 3:
                        return getString(R.string.admission_user_docs);
                    case 4:
                        return getString(R.string.admission_ac_req);
                    case 5:
                        return getString(R.string.admission_slots);
                    default:
                        return "";
                }
            }
        };
        fragments.add(new AdmissionUserInfo());
        fragments.add(new AdmissionUserActivities());
        fragments.add(new AdmissionUserComments());
        fragments.add(new AdmissionUserDocs());

        // Non-INQUIRY menus get two extra pages. The offscreen limit matches the page count so
        // that every page stays attached rather than being destroyed as the user swipes.
        if (!Menus.getSelected().equalsIgnoreCase("INQUIRY")) {
            fragments.add(new Fragment());
            fragments.add(AdmissionSlots.newInstance());
            mViewPager.setOffscreenPageLimit(6);
        } else {
            mViewPager.setOffscreenPageLimit(4);
        }
        mViewPager.setAdapter(adapter);
        user_profile_tabs.setupWithViewPager(mViewPager);
        // Must run before the status list request below, since it creates the presenter and starts
        // the record load.
        initPresenter();

        if (Menus.getSelected().equalsIgnoreCase("INQUIRY"))
            presenter.loadAdmissionStatusList();
        status_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDialogue();

            }
        });
    }

    /**
     * Walks the view tree recursively. It attaches a keyboard-hiding touch listener to every view
     * that is not an EditText. The listener returns false, so the touch still reaches the view's
     * normal handling.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    SearchDialogue.hideSoftKeyboard(view);
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Builds a fresh status dialog on each call and asks the presenter for its choices.
     * updateStatusData fills the three spinners when that data returns, and submit sends status,
     * comment, staff and group for this regId.
     */
    private void openDialogue(){
        // Inflate the status dialog layout
        View dialogView = View.inflate(this, R.layout.cl_status_dialog, null);
        tiet_comments = dialogView.findViewById(R.id.tiet_comments);
        Button task_submit = dialogView.findViewById(R.id.btn_filter);
        ImageView close = dialogView.findViewById(R.id.iv_close);
        spinner_status = dialogView.findViewById(R.id.spinner_status);
        spinner_group = dialogView.findViewById(R.id.spinner_group);
        spinner_staff = dialogView.findViewById(R.id.spinner_staff);
        dialogue_pb = dialogView.findViewById(R.id.pb_loading);


        // Issued before the dialog exists on screen. showDialogueProgress and hideDialogueProgress
        // only act while the dialog is showing.
        presenter.loadAdmissionStatusData(regId);

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(dialogView);
        task_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogeDataValid()) {
                    // Flag is set on submit, before the presenter reports any result.
                    isStatusUpdated = true;
                    presenter.updateAdmissionStatus(regId, get_spinner_status(), get_Comments(), get_staff(), get_group());

                }
            }
        });
        dialog = builder.create();
        dialog.setCancelable(true);
        // Only the close icon, back or a successful update via hideDialoge dismisses it; taps
        // outside do not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        dialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }
    /**
     * Checks only that each of the three spinners has at least one item. The getters below cast
     * getSelectedItem, which needs a non-empty adapter.
     */
    private boolean dialogeDataValid() {
        if (spinner_group.getCount() <= 0 || spinner_status.getCount() <= 0 || spinner_staff.getCount() <= 0) {
            Toast.makeText(this, getString(R.string.select_all_fields), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private String get_spinner_status() {
        return ((IdNameSectionsData) spinner_status.getSelectedItem()).getId();
    }

    private String get_Comments() {
        return tiet_comments.getText().toString().trim();
    }

    private String get_staff() {
        return ((IdNameSectionsData) spinner_staff.getSelectedItem()).getId();
    }

    /**
     * The group spinner holds GroupData, unlike the other two, which hold IdNameSectionsData.
     */
    public String get_group() {
        return ((GroupData) spinner_group.getSelectedItem()).getId();
    }

    private void initPresenter() {
        PreferenceManager preferenceManager = new PreferenceManager(this);
        Map<String, String> postParam = new HashMap<>();
        postParam.put("user", preferenceManager.getUID());
        postParam.put("token", preferenceManager.getACCESSTOKEN());
        // The presenter reports back through this activity's contract methods. The dashboard
        // result arrives in onSuccess.
        presenter = new AdmissionUserDetailsPresenter(this, preferenceManager);
        presenter.loadDashboardData(regId);
    }

    /**
     * Reads admission.student from the response, then its registration object and its basic,
     * document, activity and notes arrays, plus the slot object. The slot object is parsed into
     * SlotData with Gson; its raw arrays are only logged.
     */
    @Override
    public void onSuccess(String response) {

        JSONObject admission = JSONHandler.getJSONObjectFromJSONObject(JSONHandler.convertStringToJSON(response), "admission");
        JSONObject student = JSONHandler.getJSONObjectFromJSONObject(admission, "student");
        JSONObject admission_registration = JSONHandler.getJSONObjectFromJSONObject(student, "admission_registration");
        JSONArray basic = JSONHandler.getJSONArrayFromJSONObject(student, "basic");
        JSONArray document = JSONHandler.getJSONArrayFromJSONObject(student, "document");
        activity = JSONHandler.getJSONArrayFromJSONObject(student, "activity");
        JSONArray notes = JSONHandler.getJSONArrayFromJSONObject(student, "notes");
        JSONObject slots = JSONHandler.getJSONObjectFromJSONObject(student, "slot");
        JSONArray registeredslot = JSONHandler.getJSONArrayFromJSONObject(slots, "registeredslot");
        JSONArray slots_ = JSONHandler.getJSONArrayFromJSONObject(slots, "slots");

        Gson gson = new Gson();
        SlotData slotData = gson.fromJson(slots.toString(), SlotData.class);

        AppLog.info(TAG, "slotData Registeredslot Size : " + slotData.getRegisteredslot().size());
        AppLog.info(TAG, "slotData Slots Size : " + slotData.getSlots().size());

        AppLog.info(TAG, "Registeredslot Size : " + registeredslot.length());
        AppLog.info(TAG, "Slots Size : " + slots_.length());


        // activity.get(0) throws JSONException when the array is empty. That case is caught and
        // the status text keeps its previous value.
        try {
            String json = activity.get(0).toString();

            admissionUserActivitiesModel = gson.fromJson(json, AdmissionUserActivitiesModel.class);
            String c_status = admissionUserActivitiesModel.getC_status();
            tv_appl_status.setText(c_status);
        } catch (JSONException e) {

        }
        JSONObject jsonObject;
        // The first basic entry whose key equals "name", ignoring case, becomes the header text;
        // for example {key:"Name", value:"Asha"} shows Asha.
        for (int i = 0; i < basic.length(); i++) {
            jsonObject = JSONHandler.getJSONObjectFromJSONArray(basic, i);
            if (JSONHandler.getStringFromJSONObject(jsonObject, "key").equalsIgnoreCase("name")) {
                tv_user_role.setText(JSONHandler.getStringFromJSONObject(jsonObject, "value"));
                break;
            }
        }
        ((AdmissionUserInfo) fragments.get(0)).update(basic);
        ((AdmissionUserActivities) adapter.getItem(1)).update(activity);
        ((AdmissionUserComments) adapter.getItem(2)).update(notes);
        ((AdmissionUserDocs) adapter.getItem(3)).update(admission_registration, document, basic);
        // Slots exist only on the six-page layout, so a size above five means index 5 is
        // AdmissionSlots.
        if (fragments.size() > 5) ((AdmissionSlots) adapter.getItem(5)).update(slotData);
    }

    /**
     * If either dialog exists but is not showing and a status update was submitted, sets RESULT_OK
     * with an empty intent and finishes. In every case the method then reaches the super call at
     * the end.
     */
    @Override
    public void onBackPressed() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                super.onBackPressed();

            } else {
                if (isStatusUpdated) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        }
        if (comment_dialog != null) {
            if (comment_dialog.isShowing()) {
                super.onBackPressed();

            } else {
                if (isStatusUpdated) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        }
        super.onBackPressed();
    }

    /**
     * Setting the adapter fires the first selection callback, which isFirstSelect swallows.
     */
    @Override
    public void updateStatusList(List<IdNameSectionsData> idNameSectionsData) {
        //Populate status spinner data
        ArrayAdapter<IdNameSectionsData> dataAdapter = new ArrayAdapter<>(this, R.layout.admission_spinner, idNameSectionsData);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(dataAdapter);
    }

    @Override
    public void updateStatusData(AdmissStatusData admStatusData) {

        // The three lists feed the group, status and staff spinners of the open status dialog,
        // which openDialogue must have inflated first.
        List<IdNameSectionsData> c_statusData = admStatusData.getC_status();
        List<GroupData> c_groupData = admStatusData.getC_group();
        List<IdNameSectionsData> c_userData = admStatusData.getC_user();

        //Populate group spinner data
        ArrayAdapter<GroupData> dataAdapterGroup = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, c_groupData);
        dataAdapterGroup.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_group.setAdapter(dataAdapterGroup);

        //Populate status spinner data
        ArrayAdapter<IdNameSectionsData> dataAdapterStatus = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, c_statusData);
        dataAdapterStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_status.setAdapter(dataAdapterStatus);

        //Populate staff spinner data
        ArrayAdapter<IdNameSectionsData> dataAdapterStaff = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, c_userData);
        dataAdapterStaff.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_staff.setAdapter(dataAdapterStaff);

        // Preselection needs both the raw array and the model stored by onSuccess; without them
        // the spinners start at position 0.
        if (activity != null && admissionUserActivitiesModel != null && activity.length() > 0) {
            JSONObject activityObj = JSONHandler.getJSONObjectFromJSONArray(activity, 0);

            String c_status = admissionUserActivitiesModel.getC_status();
            String c_activity_for_user = admissionUserActivitiesModel.getC_activity_for_user();
            String c_activity_for_group = admissionUserActivitiesModel.getC_activity_for_group();

            AppLog.info(TAG, "getC_status" + (c_status != null ? c_status : "No Data : Null"));
            AppLog.info(TAG, "getC_activity_for_user" + (c_activity_for_user != null ? c_activity_for_user : "No Data : Null"));
            AppLog.info(TAG, "getC_activity_for_group" + (c_activity_for_group != null ? c_activity_for_group : "No Data : Null"));

            // section 0 matches GroupData names, 1 matches IdNameSectionsData names
            if (c_groupData.size() > 0) {
                int groupSelection = getPositionfromList(c_groupData,c_activity_for_group,0);
                spinner_group.setSelection(groupSelection);
            }
            if (c_statusData.size() > 0) {
                int status_Selection = getPositionfromList(c_statusData,c_status,1);
                AppLog.info(TAG,"c_statusData : "+status_Selection);
                spinner_status.setSelection(status_Selection,true);
            }
            if (c_userData.size() > 0) {
                int user_Selection = getPositionfromList(c_userData,c_activity_for_user,1);
                AppLog.info(TAG,"c_userData : "+user_Selection);
                spinner_staff.setSelection(user_Selection);
            }
        }else {
            AppLog.info(TAG,"JSONEmpty :");
        }
    }
    /**
     * Returns the first index whose name equals checkData ignoring case, or 0 when none match; a
     * null checkData never matches, so it also gives 0. Section 0 casts elements to GroupData and
     * any other value to IdNameSectionsData, so the section must match the list's element type.
     */
    private int getPositionfromList(List lsitData, String checkData, int section) {
        AppLog.info(TAG, "getPositionfromList");
        Boolean match = false;
        for (int i = 0; i < lsitData.size(); i++) {

            if (section == 0) {
                if (((GroupData) lsitData.get(i)).getName().equalsIgnoreCase(checkData)) {
                    AppLog.info(TAG, "GroupData :"+i+ " Data : " + ((GroupData) lsitData.get(i)).getName());
                    match = true;
                } else {
                    continue;
                }
            } else {
                if (((IdNameSectionsData) lsitData.get(i)).getName().equalsIgnoreCase(checkData)) {
                    AppLog.info(TAG, "IdNameSectionsData :"+i+ " Data : " + ((IdNameSectionsData) lsitData.get(i)).getName());
                    match = true;
                } else {
                    continue;
                }
            }
            if (match) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Cancels the status dialog only if it is open; the presenter calls it through the contract.
     */
    @Override
    public void hideDialoge() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Shows the dialog's progress bar only while the dialog is open and the bar is hidden, so
     * repeated calls do nothing.
     */
    @Override
    public void showDialogueProgress() {
        if (dialog != null && dialogue_pb != null) {
            if (dialog.isShowing() && (dialogue_pb.getVisibility() == View.INVISIBLE ||
                    dialogue_pb.getVisibility() == View.GONE)) {
                dialogue_pb.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideDialogueProgress() {
        if (dialog != null && dialogue_pb != null) {
            if (dialog.isShowing() && (dialogue_pb.getVisibility() == View.VISIBLE)) {
                dialogue_pb.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void refreshAPI() {
        refresh();
    }

    /**
     * Covers the four pages present in both layouts; the slots page is not included.
     */
    @Override
    public void hideProgress() {
        ((AdmissionUserInfo) fragments.get(0)).hideProgress();
        ((AdmissionUserActivities) adapter.getItem(1)).hideProgress();
        ((AdmissionUserComments) adapter.getItem(2)).hideProgress();
        ((AdmissionUserDocs) adapter.getItem(3)).hideProgress();
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(int msgId) {
        Toast.makeText(this, getString(msgId), Toast.LENGTH_LONG).show();

    }
    /**
     * Reloads the whole record; the answer goes through onSuccess again and updates every page.
     */
    public void refresh() {
        presenter.loadDashboardData(regId);
    }
    /**
     * Sends the chosen slot id together with this activity's regId.
     */
    public void updateSlot(String slotId) {
        presenter.updateSlot(slotId, regId);
    }

    @Override
    public void onSetPageTemplate(String cTemplateLayout) {

    }

    @Override
    public void loadPageHeader(String uri) {

    }

    @Override
    public void onSetListItemTemplate(String cTemplateLayout) {

    }

    @Override
    public void showProgress() {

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
}
