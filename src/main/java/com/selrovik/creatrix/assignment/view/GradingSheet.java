/*
 * Shows one student's grading in a full-screen dialog and acts as the View for
 * GradingSheetContract. setPresenter must be called before the view is created, because
 * onViewCreated reads the grading type, student details and answer lists from the presenter to
 * pick a layout: a single mark field for TYPE1, a strip of master questions with per-question tabs
 * for TYPE3, a pharmacy spinner with sub-service tabs for TYPE12, and an outcome tab pager for any
 * other type. Answer state lives in lists held by the presenter. This class changes entries in
 * those lists (status, comments) and redraws tab icons from them when the presenter calls back,
 * for example through changeStatus or changeStatusType3. When the presenter calls senResult, the
 * sheet dismisses itself and passes the total to its target fragment. The close icon, the back key
 * and a cancel all go through showExitDialogue, which asks for confirmation only when the
 * presenter reports the grading as editable.
 */
package com.selrovik.creatrix.assignment.view;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.AllPharmacyServicesData;
import com.selrovik.creatrix.assessment.model.CPharmacyServicesData;
import com.selrovik.creatrix.assessment.model.GradingScale;
import com.selrovik.creatrix.assessment.model.PharmacyServicesData;
import com.selrovik.creatrix.assignment.adapter.GradingQuestionAdapter;
import com.selrovik.creatrix.assignment.adapter.MasterQuestionAdapter;
import com.selrovik.creatrix.assignment.adapter.PharmacySubListAdapter;
import com.selrovik.creatrix.assignment.model.AnswerStatus;
import com.selrovik.creatrix.assignment.model.AnswerStausEnum;
import com.selrovik.creatrix.assignment.model.OutcomeData;
import com.selrovik.creatrix.assignment.model.T12AnswerStatus;
import com.selrovik.creatrix.assignment.model.T3AnswerStatus;
import com.selrovik.creatrix.assignment.model.Type3QuestionModel;
import com.selrovik.creatrix.assignment.presenter.GradingSheetContract;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.ui.CircleImageView;
import com.selrovik.creatrix.support.ui.MinMaxFilter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The presenter drives this view through the contract callbacks below, such as showProgress,
 * changeStatus, populateType3Data and senResult. The view calls back into the presenter for data
 * and submission, so both sides must stay in step on list indices.
 */
public class GradingSheet extends DialogFragment implements GradingSheetContract.View {

    private View rootView;
    private ViewPager vp_content;
    private TabLayout tabLayout;
    private ImageView iv_close;
    private TextView btn_finished;
    private ImageView iv_more;
    private ViewGroup noData;
    private TextView tv_title;
    private TextView tv_header_title;
    private TextView tv_title_disc;
    private CircleImageView iv_profile_pic;
    private LinearLayout ll_textView;
    private TextInputLayout til_remarks;
    private Button btn_submit;
    private TextInputLayout til_answer;
    private ProgressBar pb_submit;
    private GradingQuestionAdapter questionAdapter;
    /**
     * Pages for the generic outcome grading: one per outcome plus a trailing extra page.
     * generateData clears and rebuilds this list.
     */
    private List<GradingQuestion> questions = new ArrayList<>();
    private GradingSheetContract.Presenter presenter;
    private Dialog dialog;
    /**
     * Cleared to false by the TYPE3 master-question callback after its first click.
     */
    private Boolean isFirstFlag = true;
    private FragmentActivity myContext;
    private PreferenceManager preferenceManager;
    private RecyclerView rv_masterqn;
    private MasterQuestionAdapter.Callback masterQuestionCallBack;
    private MasterQuestionAdapter masterQuestionAdapter;
    private int prevPos;
    private LinearLayout ll_type3_header;
    private TextView tv_master_title;
    private LinearLayout ll_view_tab_container,ll_view_remarks_container;
    private Button btn_submit_type3;
    /**
     * Stays 0 until the finish or submit button is clicked, then becomes 1. senResult sends it to
     * the target fragment as the "isUpdate" extra, so it reports a click, not a successful save.
     */
    private int needToUpdate = 0;
    private TextInputLayout til_remarks_type3;
    private LinearLayout pharmacyNameLayout, remarksLayout;
    private Spinner pharmacyName;
    /**
     * Text of the spinner's current row. It is refreshed before each processType_12 call, which
     * logs it.
     */
    private String selectedPharmacyName;
    /**
     * Cached only when showPharmacyNames receives a non-empty list. getSelectedId searches it by
     * name, and returns null while it is unset.
     */
    private List<PharmacyServicesData> pharmacyNameList;
    /**
     * Index of the current pharmacy. It points into both presenter.getPharmacyList() and
     * presenter.getAnsStatusListT12(), and starts at 0 to match the spinner's first row. It also
     * decides which drop-down row is highlighted.
     */
    private int selectedItem;
    private TextInputLayout til_remarks_type12;
    private TextView  tv_ps_desc;
    private RelativeLayout layout_header;
    /**
     * The alert shown by showExitDialogue. It is built at most once and shown again on later close
     * attempts.
     */
    private AlertDialog cancel;
    /**
     * Non-null once an editable sheet has shown the quit confirmation. After that, both
     * showExitDialogue overloads only re-show cancel.
     */
    private AlertDialog.Builder cancelDialogue;

    /**
     * Adapter for the horizontal strip in TYPE12 mode. changeStatusType12 refreshes it when it is
     * non-null.
     */
    private PharmacySubListAdapter pharmacySubListAdapter;
    private PharmacySubListAdapter.Callback pharmacySubListCallBack;

    /**
     * The fragment framework needs a public no-argument constructor so it can recreate the
     * fragment. A recreated instance has no presenter until setPresenter is called again.
     */
    public GradingSheet() {

    }

    /**
     * Returns a bare instance. The caller still has to call setPresenter and set a target fragment
     * before showing it, because generateData and senResult depend on both.
     */
    public static GradingSheet getInstance() {
        return new GradingSheet();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class creates the Dialog. The lines below configure it before it is returned to
        // the framework.
        dialog = super.onCreateDialog(savedInstanceState);

        // Set the sheet style
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BSDF_Creatrix_BLUE);
        // Outside touches and cancelling are turned off, so the framework never closes the sheet
        // by itself. The back key therefore reaches the key listener below, which routes it to the
        // confirmation.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Any programmatic cancel() goes to the same confirmation instead of closing the sheet
        // directly.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showExitDialogue();
            }
        });
        // Reacts only on ACTION_UP, so one back press (a down event plus an up event) opens the
        // confirmation once. Returning true consumes the event, so the dialog does not handle the
        // back key itself.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // if keycode is BACK and the key is released (ACTION_UP)
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Ask before closing the sheet
                    showExitDialogue();
                    // Consumed: the key is not handled any further.
                    return true;
                }
                // Any other key goes on to the dialog's default handling.
                return false;
            }
        });
        // Removes the title bar. The window feature has to be requested before the dialog's
        // content is set, which is why it is done here and not in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The decor view and the window layout are both set to MATCH_PARENT so the sheet fills the
        // screen, not just the default dialog width.
        dialog.getWindow().getDecorView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Replaces the default dialog frame with the app's own drawable behind the full-screen
        // content.
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_background));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the DialogFragment places it inside the dialog.
        rootView = inflater.inflate(R.layout.bsdf_grade_entry, container, false);
        // Pan mode shifts the window so a focused mark or remarks field stays above the keyboard,
        // without resizing the layout.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Every view field is looked up here, before onViewCreated. setTheme and generateData use
        // these fields and would fail on nulls if the order were reversed.
        initView(rootView);
        return rootView;
    }
    @Override
    public void onStart() {
        // By onStart the dialog and its window exist, so the window animations can be applied
        // here.
        super.onStart();

        // When created inside a parent fragment, check for a non-nullness of the dialog.
        if (getDialog() == null) return;

        // The dialog may have no window attached.
        if (getDialog().getWindow() == null) return;

        // Set the opening and closing animation of dialog
        getDialog().getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Created first because setTheme, generateData and the tab drawing code all read the theme
        // from it.
        preferenceManager = new PreferenceManager(getContext());
        // The theme is applied before generateData, and generateData may read the theme again for
        // its adapters.
        setTheme();
        // Builds the mode-specific UI from the presenter. If setPresenter has not been called yet,
        // it only shows the no-data view.
        generateData();
        // Closing always goes through the confirmation logic and never dismisses directly.
        iv_close.setOnClickListener(v -> {
            showExitDialogue();
        });
        // Finish button. It chooses a validation and submit path from the presenter's grading
        // type. Types that match none of the branches below submit nothing, but still set
        // needToUpdate.
        btn_finished.setOnClickListener(v -> {
            String type = presenter.getGradType();
            // TYPE1 submits only a non-empty mark, and only while a network is available. With no
            // network nothing happens and no message is shown.
            if (type.equalsIgnoreCase("TYPE1")) {
                String marks = Objects.requireNonNull(til_answer.getEditText()).getText().toString();
                String remarks = Objects.requireNonNull(til_remarks.getEditText()).getText().toString();
                if (!TextUtils.isEmpty(marks)) {
                    if (AppUtils.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
                        presenter.submitTYPE_1Data(marks, remarks);
                    }
                }
                else {
                    // An empty mark is flagged on the input layout instead of being submitted.
                    til_answer.setError("Please Enter Valid Mark !");
                }
            }
            // Separate if-chain from the TYPE1 check above. A type string can match only one of
            // them, so at most one submit path runs.
            if (type.equalsIgnoreCase("TYPE3")) {
                presenter.validateAndSubmitType3();
            } else if (type.equalsIgnoreCase("TYPE12")) {
                // The spinner listener saves remarks only when the user switches pharmacy. The
                // text currently in the remarks field is written into both presenter lists at
                // selectedItem before validation, so remarks for the pharmacy on screen are
                // included.
                presenter.getPharmacyList().get(selectedItem).getC_pharmacy_services().get(0).setPharmacy_comment(Objects.requireNonNull(til_remarks_type12.getEditText()).getText().toString());
                presenter.getAnsStatusListT12().get(selectedItem).setPharmacy_comments(Objects.requireNonNull(til_remarks_type12.getEditText()).getText().toString());
                presenter.validateAndSubmitType12();
            } else if (type.equalsIgnoreCase("TYPE5") || type.equalsIgnoreCase("TYPE10")){
                List<AnswerStatus> ansList = presenter.getSkillsList();
                if (ansList != null && ansList.size() > 0){
                    boolean hasEmptyField = isMarksEmpty(ansList);
                    if (!hasEmptyField){
                        presenter.verifyAndSubmit();
                    }else {
                        Toast.makeText(getActivity(), "Selection should not be empty", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getActivity(), "Selection should not be empty", Toast.LENGTH_SHORT).show();
                }
            }

            // Set on every click, whether or not a submission was started.
            needToUpdate = 1;
        });
        // TYPE3 remarks panel button. It asks the presenter to re-check whether every question is
        // answered, then stores the typed remarks through updateRemarks.
        btn_submit_type3.setOnClickListener(v -> {
            String remarks = Objects.requireNonNull(til_remarks_type3.getEditText()).getText().toString();
            presenter.checkAndUpdateUIisAllAnsweredT3();
            presenter.updateRemarks(remarks);
        });
        // The superclass is called last, after every listener has been attached.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns true at the first entry whose status is not REMARK and whose answer is null or
     * empty. REMARK entries are skipped because they hold no marks. Example: [ANSWERED "4", REMARK
     * "", null-status ""] returns true on the third entry, since REMARK.equals(null) is false and
     * its answer is empty. An empty list returns false, so callers check the size first.
     */
    private boolean isMarksEmpty(List<AnswerStatus> ansList) {
        boolean hasEmptyField = false;
        int listSize = ansList.size();
        for (int i = 0; i < listSize; i++) {
            AnswerStatus answerStatus = ansList.get(i);
            if (!AnswerStausEnum.REMARK.equals(answerStatus.getStaus())) {
                if (TextUtils.isEmpty(answerStatus.getAnswer())) {
                    hasEmptyField = true;
                    break;
                }
            }
        }
        return hasEmptyField;
    }

    /**
     * Only looks up ids in bsdf_grade_entry; no state is set. Any id missing from that layout
     * leaves its field null, and later calls on that field throw.
     */
    private void initView(View rootView) {
        tabLayout = rootView.findViewById(R.id.tabLayout);
        vp_content = rootView.findViewById(R.id.vp_content);
        iv_close = rootView.findViewById(R.id.iv_close);
        btn_finished = rootView.findViewById(R.id.btn_finished);
        iv_more = rootView.findViewById(R.id.iv_more);
        noData = rootView.findViewById(R.id.noData);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_header_title = rootView.findViewById(R.id.tv_header_title);
        tv_title_disc = rootView.findViewById(R.id.tv_title_disc);
        iv_profile_pic = rootView.findViewById(R.id.iv_profile_pic);
        ll_textView = rootView.findViewById(R.id.ll_textView);
        til_remarks = rootView.findViewById(R.id.til_remarks);
        btn_submit = rootView.findViewById(R.id.btn_submit);
        til_answer = rootView.findViewById(R.id.til_answer);
        pb_submit = rootView.findViewById(R.id.pb_submit);
        rv_masterqn = rootView.findViewById(R.id.rv_masterqn);
        ll_type3_header = rootView.findViewById(R.id.ll_type3_header);
        tv_master_title = rootView.findViewById(R.id.tv_master_title);
        ll_view_tab_container = rootView.findViewById(R.id.ll_view_tab_container);
        ll_view_remarks_container = rootView.findViewById(R.id.ll_view_remarks_container);
        btn_submit_type3 = rootView.findViewById(R.id.btn_submit_type3);
        til_remarks_type3 = rootView.findViewById(R.id.til_remarks_type3);
        pharmacyNameLayout = rootView.findViewById(R.id.layout_pharmacyname);
        pharmacyName = rootView.findViewById(R.id.pharmacynames);
        remarksLayout = rootView.findViewById(R.id.remarks_layout);
        til_remarks_type12 = rootView.findViewById(R.id.til_remarks_type12);
        tv_ps_desc = rootView.findViewById(R.id.tv_ps_desc);
        layout_header = rootView.findViewById(R.id.layout_header);
    }

    /**
     * "white" gives a white header with dark icon and text tints. Any other theme gets white icons
     * and text, plus a gradient header and buttons: pink and purple each have their own, and every
     * other value, including unknown ones, falls back to the blue set.
     */
    private void setTheme() {
        String theme = preferenceManager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            layout_header.setBackground(getResources().getDrawable(R.color.white));
            iv_close.setColorFilter(getResources().getColor(R.color.icon_color_white));
            tv_header_title.setTextColor(getResources().getColor(R.color.default_header_text));
            tv_title.setTextColor(getResources().getColor(R.color.primaryColorWhite));
            btn_finished.setTextColor(getResources().getColor(R.color.title_label_dark_white));
            btn_submit.setBackground(getResources().getDrawable(R.drawable.button_gradient_white));
            btn_submit_type3.setBackground(getResources().getDrawable(R.drawable.button_gradient_white));
        }
        else {
            // Shared by all non-white themes. Only the header background, the title colour and the
            // button gradients differ below.
            iv_close.setColorFilter(getResources().getColor(R.color.white));
            tv_header_title.setTextColor(getResources().getColor(R.color.white));
            btn_finished.setTextColor(getResources().getColor(R.color.white));
            if (theme.toLowerCase().equalsIgnoreCase("pink")) {
                layout_header.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
                tv_title.setTextColor(getResources().getColor(R.color.primaryColorPink));
                btn_submit.setBackground(getResources().getDrawable(R.drawable.button_gradient_pink));
                btn_submit_type3.setBackground(getResources().getDrawable(R.drawable.button_gradient_pink));
            } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                layout_header.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
                tv_title.setTextColor(getResources().getColor(R.color.primaryColorPurple));
                btn_submit.setBackground(getResources().getDrawable(R.drawable.button_gradient_purple));
                btn_submit_type3.setBackground(getResources().getDrawable(R.drawable.button_gradient_purple));
            } else {
                layout_header.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
                tv_title.setTextColor(getResources().getColor(R.color.primaryColor));
                btn_submit.setBackground(getResources().getDrawable(R.drawable.button_gradient_blue));
                btn_submit_type3.setBackground(getResources().getDrawable(R.drawable.button_gradient_blue));
            }

        }
    }
    /**
     * Fills the header with the student's name, id and picture, then builds one of four layouts
     * from presenter.getGradType(). A null grading type leaves only the header filled, and a null
     * presenter shows the no-data view.
     */
    private void generateData() {

        if (presenter != null) {
            tv_title.setText(presenter.getStudentName());
            tv_title_disc.setText(presenter.getStudentId());
            // Glide loads the presenter's image URL or path asynchronously, cropped to a circle,
            // with a cross-fade into the profile view.
            Glide.with(iv_profile_pic.getContext())
                    .load(presenter.getUserImage())
                    .apply(RequestOptions.circleCropTransform())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_profile_pic);
            if (presenter.getGradType() != null) {
                // TYPE1 shows a single mark field and a remarks field; the tab bar is hidden.
                if (presenter.getGradType().equalsIgnoreCase("TYPE1")) {
                    tabLayout.setVisibility(View.GONE);
                    ll_textView.setVisibility(View.VISIBLE);
                    // Only a non-zero stored mark is written into the field. With 0 the field
                    // stays blank and the hint shows instead.
                    if (presenter.getC_Marks_Obtained() != 0) {
                        Objects.requireNonNull(til_answer.getEditText()).setText(String.format("%d", presenter.getC_Marks_Obtained()));
                    }
                    String maxMarks = presenter.getC_maxMarks();
                    if (maxMarks != null && !TextUtils.isEmpty(maxMarks)) {
                        // The hint joins two string resources with the maximum. For maxMarks "20"
                        // it reads "<enter_mark> <max_val_is> : 20".
                        til_answer.setHint(String.format("%s %s : %s", getString(R.string.enter_mark), getString(R.string.max_val_is), maxMarks));
                        // MinMaxFilter limits typed input to the range 0 to maxMarks.
                        // Float.valueOf throws NumberFormatException if maxMarks is not numeric
                        // text.
                        Objects.requireNonNull(til_answer.getEditText()).setFilters(new InputFilter[]{new MinMaxFilter((float) 0, Float.valueOf(maxMarks))});
                    }
                    String remarks = presenter.getStudentRemarks();
                    if (remarks != null) {
                        Objects.requireNonNull(til_remarks.getEditText()).setText(remarks);
                    }
                    // Inline submit button for TYPE1. It repeats the finish button's checks, but
                    // an empty mark gets no error here, and needToUpdate is set either way.
                    btn_submit.setOnClickListener(v -> {
                        String marks = Objects.requireNonNull(til_answer.getEditText()).getText().toString();
                        String remarks1 = Objects.requireNonNull(til_remarks.getEditText()).getText().toString();
                        if (!TextUtils.isEmpty(marks)) {
                            if (AppUtils.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
                                presenter.submitTYPE_1Data(marks, remarks1);
                            }
                        }
                        needToUpdate = 1;

                    });
                } else if (presenter.getGradType().equalsIgnoreCase("TYPE3")) {
                    ll_textView.setVisibility(View.GONE);
                    ll_type3_header.setVisibility(View.VISIBLE);
                    processType_3();
                }
                else if (presenter.getGradType().equalsIgnoreCase("TYPE12")) {
                    pharmacyNameLayout.setVisibility(View.VISIBLE);
                    ll_textView.setVisibility(View.GONE);
                    remarksLayout.setVisibility(View.VISIBLE);
                    btn_finished.setVisibility(View.VISIBLE);
                    iv_profile_pic.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                    tv_ps_desc.setVisibility(View.VISIBLE);
                    tv_header_title.setText(presenter.getStudentName());
                    Objects.requireNonNull(til_remarks_type12.getEditText()).setText(presenter.getStudentRemarks());
                    // Builds the spinner, loads the first pharmacy's description and starts
                    // processType_12 for it.
                    showPharmacyNames(presenter.getPharmacyList());
                }
                else {
                    // Any other type gets one page per outcome, plus one page from the
                    // single-argument getInstance. For example, 3 outcomes give 4 pages at indices
                    // 0 to 3.
                    List<OutcomeData> outcomeDataList = presenter.getOutComeList();
                    ll_textView.setVisibility(View.GONE);
                    if (outcomeDataList != null && outcomeDataList.size() > 0) {
                        questions.clear();
                        for (int i = 0; i < outcomeDataList.size(); i++) {
                            questions.add(GradingQuestion.getInstance(i, presenter.getQuestionContract()));
                        }
                        questions.add(GradingQuestion.getInstance(presenter.getQuestionContract()));
                        List<AnswerStatus> answerStatusList = presenter.getAnswers();
                        // Pages are built only when the presenter also returns at least one answer
                        // status. Otherwise the no-data view is shown.
                        if (questions.size() > 0 && answerStatusList.size() > 0) {
                            noData.setVisibility(View.GONE);
                            questionAdapter = new GradingQuestionAdapter(getChildFragmentManager(), getContext(), questions, answerStatusList, preferenceManager.getTheme());
                            vp_content.setAdapter(questionAdapter);
                            tabLayout.setupWithViewPager(vp_content);
                            // setupWithViewPager removes and re-creates the tabs from the adapter,
                            // so the custom tab views must be set after it. Setting them first
                            // would lose them.
                            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                                final TabLayout.Tab tab = tabLayout.getTabAt(i);
                                if (tab != null) {
                                    tab.setCustomView(questionAdapter.getView(i));
                                }
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }


        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the spinner with pharmacy names in list order and shows the first one at once. An
     * empty or null list leaves the spinner and the rest of the TYPE12 view unset.
     */
    private void showPharmacyNames(List<PharmacyServicesData> pharmacyNameList) {
        if (pharmacyNameList != null && pharmacyNameList.size() > 0) {
            this.pharmacyNameList = pharmacyNameList;
            ArrayList<String> names = new ArrayList<>();
            for (PharmacyServicesData pharmacy : pharmacyNameList) {
                names.add(pharmacy.getPharmacyName());
            }
            // Subclassed only to style the drop-down rows: Roboto for every row, and a theme
            // gradient with white text for the selected row.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, names) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    // Passing null instead of convertView inflates a fresh row each time, so a
                    // recycled row never keeps another row's highlight or colours.
                    View v = super.getDropDownView(position, null, parent);
                    TextView tv = v.findViewById(android.R.id.text1);
                    tv.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
                    // selectedItem changes only in the selection listener, so the highlight
                    // follows the last selection the listener processed.
                    if (position == selectedItem) {
                        String theme = preferenceManager.getTheme();
                        if (theme.toLowerCase().equalsIgnoreCase("white")) {
                            v.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_gradient_white));
                        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
                            v.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_gradient_pink));
                        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                            v.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_gradient_purple));
                        } else {
                            v.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_gradient));
                        }
                        tv.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        v.setBackgroundColor(getResources().getColor(R.color.superlightgray));
                        tv.setTextColor(getResources().getColor(android.R.color.black));
                    }
                    return v;
                }
            };
            // The closed spinner uses simple_spinner_item, and the open list uses this drop-down
            // layout with the styling above.
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            pharmacyName.setAdapter(arrayAdapter);
            // Right after setAdapter the spinner's selection is its first row. The name is matched
            // back to a service id, because the description and the T12 tabs are keyed by id, not
            // by position.
            String id = getSelectedId(pharmacyName.getSelectedItem().toString());

            selectedPharmacyName = pharmacyName.getSelectedItem().toString();
            AppLog.info("Tag", pharmacyName.getSelectedItem().toString() + " " + id);
            // If the name matches no pharmacy, the description keeps its old text and no tabs are
            // built for it.
            if (id != null) {
                tv_ps_desc.setText(getSelectedDesc(id));
                processType_12();
            }

            pharmacyName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Runs for every selection the spinner reports, including a re-selection of
                    // the same row.
                    String selectedId = getSelectedId(pharmacyName.getSelectedItem().toString());

                    selectedPharmacyName = pharmacyName.getSelectedItem().toString();
                    AppLog.info("Tag", pharmacyName.getSelectedItem().toString() + " " + selectedId);

                    // Keep the remarks of the previously selected pharmacy before switching
                    presenter.getPharmacyList().get(selectedItem).getC_pharmacy_services().get(0).setPharmacy_comment(Objects.requireNonNull(til_remarks_type12.getEditText()).getText().toString());
                    // This must run before selectedItem is reassigned. Otherwise the remarks typed
                    // for the old pharmacy would be stored under the new one and the old pharmacy
                    // would lose them.
                    presenter.getAnsStatusListT12().get(selectedItem).setPharmacy_comments(Objects.requireNonNull(til_remarks_type12.getEditText()).getText().toString());
                    // From here on every index-based lookup, including the drop-down highlight and
                    // processType_12's callback, uses the new pharmacy.
                    selectedItem = position;
                    if (selectedId != null) {
                        tv_ps_desc.setText(getSelectedDesc(selectedId));
                        processType_12();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });



        }
    }
    /**
     * Case-insensitive match on pharmacy name, and the first match wins, so duplicate names always
     * resolve to the first entry's id. Returns null when nothing matches, when the name is null,
     * or before pharmacyNameList is cached.
     */
    public String getSelectedId(String selectedItem) {
        String id = null;
        if (selectedItem != null && pharmacyNameList != null) {
            for (PharmacyServicesData ps : pharmacyNameList) {
                if (ps.getPharmacyName().equalsIgnoreCase(selectedItem)) {
                    id = ps.getPharmacy_services_id();
                    break;
                }
            }
        }
        return id;
    }

    /**
     * Finds the AllPharmacyServicesData whose getId() matches, ignoring case, and returns its
     * getC_pharmacy_id() value as the displayed text. Returns "-" for a null id, an empty or null
     * list, or no match.
     */
    public String getSelectedDesc(String id) {
        String desc = "-";
        if (id != null && presenter.getAllPharmacyList() != null && presenter.getAllPharmacyList().size() > 0) {
            for (AllPharmacyServicesData ps : presenter.getAllPharmacyList()) {
                if (ps.getId().equalsIgnoreCase(id)) {
                    desc = ps.getC_pharmacy_id();
                    break;
                }
            }
        }
        return desc;
    }

    /**
     * Rebuilds the horizontal strip for the current pharmacy from presenter.getAnsStatusListT12().
     * A new adapter and callback are made on each call, so older ones are dropped when the strip
     * takes the new adapter.
     */
    private void processType_12() {
        Log.e("Process Type 12", "");
        Log.e("Selected Pharmacy Name", selectedPharmacyName);
        List<T12AnswerStatus> answerStatusListT12 = presenter.getAnsStatusListT12();

        pharmacySubListAdapter = new PharmacySubListAdapter();
        // The callback ignores its arguments and populates tabs for selectedItem, so a click
        // anywhere in the strip shows the pharmacy chosen in the spinner.
        pharmacySubListCallBack = new PharmacySubListAdapter.Callback() {
            @Override
            public void onClick(int parentPosition, T12AnswerStatus t12AnswerStatus) {
                ll_view_tab_container.setVisibility(View.VISIBLE);
                ll_view_remarks_container.setVisibility(View.GONE);

                presenter.populateType12View(selectedItem, presenter.getPharmacyList(), presenter.getGradingScaleList());
            }
        };
        pharmacySubListAdapter.setData(answerStatusListT12);
        pharmacySubListAdapter.setCallBack(pharmacySubListCallBack);
        // Horizontal, non-reversed layout; the items scroll sideways.
        rv_masterqn.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_masterqn.setAdapter(pharmacySubListAdapter);
        // With any entries, the first item is selected and the callback is invoked directly, so
        // the tabs appear without a user click. With no entries the tab area keeps its earlier
        // content.
        if (answerStatusListT12.size() > 0) {
            pharmacySubListAdapter.setSelectedItem(0);
            pharmacySubListCallBack.onClick(0, answerStatusListT12.get(0));
        }
    }


    /**
     * The first two presenter calls discard their return values. Only getAnsStatusListT3() feeds
     * the master-question strip.
     */
    private void processType_3() {
        presenter.getQuestionListT3();
        presenter.getAnsListT3();
        List<T3AnswerStatus> answerStatusListT3 = presenter.getAnsStatusListT3();

        masterQuestionAdapter = new MasterQuestionAdapter();
        // A remark entry swaps the tab pager for the remarks panel and preloads the stored
        // remarks. Any other entry, including null, shows the tab pager and asks the presenter to
        // populate that question's tabs.
        masterQuestionCallBack = new MasterQuestionAdapter.Callback() {
            @Override
            public void onClick(int parentPosition, T3AnswerStatus t3AnswerStatus) {
                if (t3AnswerStatus != null && t3AnswerStatus.getRemark()) {
                    ll_view_tab_container.setVisibility(View.GONE);
                    ll_view_remarks_container.setVisibility(View.VISIBLE);
                    // Only the remark branch moves the strip selection here. For questions, the
                    // selection is left to the adapter or its caller.
                    masterQuestionAdapter.setSelectedItem(parentPosition);
                    tv_master_title.setText(R.string.remarks);
                    Objects.requireNonNull(til_remarks_type3.getEditText()).setText(presenter.getStudentRemarks());
                }
                else {
                    ll_view_tab_container.setVisibility(View.VISIBLE);
                    ll_view_remarks_container.setVisibility(View.GONE);
                    presenter.populateType3View(parentPosition);
                }
                isFirstFlag = false;

            }
        };
        // The adapter also gets the theme so the strip can draw itself in matching colours.
        masterQuestionAdapter.setData(answerStatusListT3, preferenceManager.getTheme());
        masterQuestionAdapter.setCallBack(masterQuestionCallBack);
        rv_masterqn.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_masterqn.setAdapter(masterQuestionAdapter);
        // The initial click below receives this new T3AnswerStatus, not element 0 of the list.
        // Which branch runs first therefore depends on getRemark() of a freshly built object.
        T3AnswerStatus answerStatus = new T3AnswerStatus();
        if (answerStatusListT3.size() > 0) {
            masterQuestionAdapter.setSelectedItem(0);
            masterQuestionCallBack.onClick(0, answerStatus);
        }
    }

    /**
     * Must be called before onViewCreated. generateData, the click listeners and every callback
     * below read this field.
     */
    @Override
    public void setPresenter(GradingSheetContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        // Shown while a submission is in flight. senResult hides it again.
        pb_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pb_submit.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        // Short toast in the host activity with text supplied by the presenter.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int msg) {
        // Same as above, but takes a string resource id.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Redraws the tab at position after an answer changes. For TYPE12, position is used both as
     * the pharmacy index into getPharmacyList() and as the tab index. Other types refresh the
     * adapter from presenter.getAnswers() first.
     */
    @Override
    public void changeStatus(Integer position) {
        List<AnswerStatus> answerStatusList;
        List<CPharmacyServicesData> pharmacyServicesDataList;
        if (presenter != null && presenter.getGradType().equalsIgnoreCase("TYPE12"))
        {
            pharmacyServicesDataList = presenter.getPharmacyList().get(position).getC_pharmacy_services();
            questionAdapter.setPharmacyTabData(pharmacyServicesDataList);
            setTabStatusViewType12(position);
        }
        else {
            answerStatusList = presenter.getAnswers();
            questionAdapter.setTabData(answerStatusList);
            setTabStatusView(position);
        }

    }

    /**
     * Redraws one tab's icon and label colour from its answer status and the theme. Null,
     * NOTANSWERED and SKIPPED look the same, ANSWERED gets the filled icon with white text, and
     * REMARK uses one drawable for all themes. The tab needs the custom view set in generateData,
     * or requireNonNull throws.
     */
    private void setTabStatusView(Integer position) {
        List<AnswerStatus> answerStatusList = presenter.getAnswers();
        View customView = Objects.requireNonNull(tabLayout.getTabAt(position)).getCustomView();
        ImageView imageView = Objects.requireNonNull(customView).findViewById(R.id.iv_content_main);
        TextView totalquestion = Objects.requireNonNull(customView).findViewById(R.id.tv_title);
        AnswerStatus answerStatus = answerStatusList.get(position);
        Context context = getContext();
        String theme = preferenceManager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            if (answerStatus.getStaus() == null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_white));
                totalquestion.setTextColor(context.getResources().getColor(R.color.primaryDarkColorWhite));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.answered_selector_new_white));
                totalquestion.setTextColor(context.getResources().getColor(R.color.white));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_white));
                totalquestion.setTextColor(context.getResources().getColor(R.color.primaryDarkColorWhite));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_white));
                totalquestion.setTextColor(context.getResources().getColor(R.color.primaryDarkColorWhite));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remarks_selector_new));
                totalquestion.setTextColor(context.getResources().getColor(R.color.secondaryDarkColor));
            }
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            if (answerStatus.getStaus() == null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_pink));
                totalquestion.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPink));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.answered_selector_new_pink));
                totalquestion.setTextColor(context.getResources().getColor(R.color.white));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_pink));
                totalquestion.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPink));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_pink));
                totalquestion.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPink));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remarks_selector_new));
                totalquestion.setTextColor(context.getResources().getColor(R.color.secondaryDarkColor));
            }
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            if (answerStatus.getStaus() == null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_purple));
                totalquestion.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPurple));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.answered_selector_new_purple));
                totalquestion.setTextColor(context.getResources().getColor(R.color.white));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_purple));
                totalquestion.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPurple));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_purple));
                totalquestion.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPurple));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remarks_selector_new));
                totalquestion.setTextColor(context.getResources().getColor(R.color.secondaryDarkColor));
            }
        } else {
            // Fallback for every theme other than white, pink and purple: the blue drawables and
            // the ultra-dark text colour.
            if (answerStatus.getStaus() == null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new));
                totalquestion.setTextColor(context.getResources().getColor(R.color.primaryUltraDarkColor));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.answered_selector_new));
                totalquestion.setTextColor(context.getResources().getColor(R.color.white));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new));
                totalquestion.setTextColor(context.getResources().getColor(R.color.primaryUltraDarkColor));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new));
                totalquestion.setTextColor(context.getResources().getColor(R.color.primaryUltraDarkColor));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remarks_selector_new));
                totalquestion.setTextColor(context.getResources().getColor(R.color.secondaryDarkColor));
            }
        }
    }

    /**
     * TYPE12 tabs get the remark-style icon and text colour no matter what was answered, so every
     * TYPE12 tab looks the same after a change.
     */
    private void setTabStatusViewType12(Integer position){
        List<GradingScale> list = presenter.getGradingScaleList();
        View customView = Objects.requireNonNull(tabLayout.getTabAt(position)).getCustomView();
        ImageView imageView = Objects.requireNonNull(customView).findViewById(R.id.iv_content_main);
        TextView totalquestion = Objects.requireNonNull(customView).findViewById(R.id.tv_title);
        Context context = getContext();

        totalquestion.setTextColor(context.getResources().getColor(R.color.secondaryDarkColor));
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remarks_selector_new));

    }

    /**
     * TYPE12 always reveals the finish button with the animation. Other types reveal it only when
     * the presenter reports the grading as editable (1).
     */
    @Override
    public void showAllAnswered() {

        int isEditable = presenter.getIsEditable();
        if (presenter.getGradType().equalsIgnoreCase("TYPE12")){
            showReveal(btn_finished);
        }
        else if (isEditable == 1) {
            showReveal(btn_finished);
        }
    }

    /**
     * TYPE12 keeps the finish button visible even while answers are still missing; other types
     * hide it.
     */
    @Override
    public void hideAllAnswered() {
        if (presenter.getGradType().equalsIgnoreCase("TYPE12")){
            btn_finished.setVisibility(View.VISIBLE);
        }
        else {
            btn_finished.setVisibility(View.GONE);
        }
    }

    /**
     * Moves one page forward with animation and stops on the last page. Example: 4 pages, current
     * page 3, nothing happens. questionAdapter must already exist.
     */
    @Override
    public void moveNextQuestion() {
        int currentItem = vp_content.getCurrentItem();
        if (currentItem != questionAdapter.getCount() - 1) {
            vp_content.setCurrentItem(currentItem + 1, true);
        }
    }

    @Override
    public void moveToQuestion(Integer position) {
        // Skips the call when already on the requested page, so no needless animation runs.
        int currentItem = vp_content.getCurrentItem();
        if (currentItem != position) {
            vp_content.setCurrentItem(position, true);
        }
    }

    /**
     * Part of the contract; this view takes no action on network changes.
     */
    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    /**
     * Order matters: the progress bar is hidden and the sheet dismissed before the result goes
     * out. The answers getter chosen by type is called and its value discarded. The host
     * activity's own Intent carries the extras "total_value" and "isUpdate", so they remain on
     * that Intent. getTargetFragment() must be set by the caller.
     */
    @Override
    public void senResult(String totalMarks) {
        hideProgress();
        if (presenter.getGradType().equalsIgnoreCase("TYPE12")) {
            presenter.getAnswersT12();
        }
        else {
            presenter.getAnswers();
        }
        dismiss();
        Intent intent = getActivity().getIntent();
        intent.putExtra("total_value", totalMarks);
        intent.putExtra("isUpdate", needToUpdate);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

    /**
     * Dismisses without any confirmation; used when the presenter itself decides to close.
     */
    @Override
    public void closeSheet() {
        dialog.dismiss();
    }

    /**
     * The contract requires it; this view does nothing for empty data.
     */
    @Override
    public void showEmptyData() {
    }

    /**
     * For an editable grading, builds the quit confirmation once, titled with the app label. OK
     * closes the sheet and Cancel closes only the alert. A non-editable sheet closes at once and
     * builds nothing, so cancelDialogue stays null and every later call closes immediately too.
     */
    private void showExitDialogue() {
        if (cancelDialogue == null) {
            if (presenter != null && presenter.getIsEditable() == 1){
                cancelDialogue = new AlertDialog.Builder(Objects.requireNonNull(getActivity()), R.style.AlertDialogCustom)
                        .setTitle(getActivity().getApplicationInfo().loadLabel(getActivity().getPackageManager()).toString())
                        .setMessage(R.string.are_you_sure_want_to_quit)
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                closeBottomSheet();
                            }
                        });
                // The alert itself cannot be dismissed by back or an outside touch; one of its two
                // buttons must be pressed.
                cancelDialogue.setCancelable(false);
                cancel = cancelDialogue.show();
            }
            else {
                closeBottomSheet();
            }

        }
        else if (!cancel.isShowing()) {
            cancel.show();
        }

    }
    /**
     * Variant for a dragged bottom sheet, where Cancel puts the sheet back to expanded. It shares
     * cancelDialogue with the other overload, so whichever overload builds the alert first decides
     * what Cancel does from then on.
     */
    private void showExitDialogue(View bottomSheet) {
        if (cancelDialogue == null) {
            if (presenter != null && presenter.getIsEditable() == 1){
                cancelDialogue = new AlertDialog.Builder(Objects.requireNonNull(getActivity()), R.style.AlertDialogCustom)
                        .setTitle(getActivity().getApplicationInfo().loadLabel(getActivity().getPackageManager()).toString())
                        .setMessage(R.string.are_you_sure_want_to_quit)
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                        })
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                closeBottomSheet();
                            }
                        });
                cancelDialogue.setCancelable(false);
                cancel = cancelDialogue.show();
            }
            else {
                closeBottomSheet();
            }

        }
        else if (!cancel.isShowing()) {
            cancel.show();
        }

    }

    /**
     * Asks for confirmation as soon as a drag starts, before the sheet can be swiped away. Other
     * state changes and sliding are ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                showExitDialogue(bottomSheet);
            }
        }
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
    /**
     * Dismisses the Dialog created in onCreateDialog, which removes the whole sheet.
     */
    private void closeBottomSheet() {
        dialog.dismiss();
    }

    /**
     * Marks one TYPE3 sub-question ANSWERED in the presenter's list, then refreshes the master
     * strip and the tab data from that list. Because the status was just set, only the ANSWERED
     * branches below can run. The icon drawn is the tab's own, but the text colour goes to the
     * header tv_title field.
     */
    @Override
    public void changeStatusType3(int parentPosition, Integer position) {

        List<T3AnswerStatus> answerStatusListT3 = presenter.getAnsStatusListT3();
        List<AnswerStatus> answerStatusList = answerStatusListT3.get(parentPosition).getAnswerStatusList();
        // Mutates the list the presenter owns; the presenter sees this change without any further
        // call.
        answerStatusList.get(position).setStaus(AnswerStausEnum.ANSWERED);
        // The adapter can be null if processType_3 has not run, for example outside TYPE3 mode.
        if(masterQuestionAdapter != null){
            masterQuestionAdapter.setData(answerStatusListT3, preferenceManager.getTheme());
        }
        questionAdapter.setTabData(answerStatusList);

        View customView = Objects.requireNonNull(tabLayout.getTabAt(position)).getCustomView();
        ImageView imageView = Objects.requireNonNull(customView).findViewById(R.id.iv_content_main);
        AnswerStatus answerStatus = answerStatusList.get(position);
        Context context = getContext();
        String theme = preferenceManager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            if (answerStatus.getStaus() == null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_white));
                tv_title.setTextColor(context.getResources().getColor(R.color.primaryDarkColorWhite));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.answered_selector_new_white));
                tv_title.setTextColor(context.getResources().getColor(R.color.white));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_white));
                tv_title.setTextColor(context.getResources().getColor(R.color.primaryDarkColorWhite));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_white));
                tv_title.setTextColor(context.getResources().getColor(R.color.primaryDarkColorWhite));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remarks_selector_new));
                tv_title.setTextColor(context.getResources().getColor(R.color.secondaryDarkColor));
            }
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            if (answerStatus.getStaus() == null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_pink));
                tv_title.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPink));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.answered_selector_new_pink));
                tv_title.setTextColor(context.getResources().getColor(R.color.white));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_pink));
                tv_title.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPink));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_pink));
                tv_title.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPink));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remarks_selector_new));
                tv_title.setTextColor(context.getResources().getColor(R.color.secondaryDarkColor));
            }
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            if (answerStatus.getStaus() == null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_purple));
                tv_title.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPurple));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.answered_selector_new_purple));
                tv_title.setTextColor(context.getResources().getColor(R.color.white));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_purple));
                tv_title.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPurple));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new_purple));
                tv_title.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPurple));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remarks_selector_new));
                tv_title.setTextColor(context.getResources().getColor(R.color.secondaryDarkColor));
            }
        } else {
            if (answerStatus.getStaus() == null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new));
                tv_title.setTextColor(context.getResources().getColor(R.color.primaryUltraDarkColor));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.answered_selector_new));
                tv_title.setTextColor(context.getResources().getColor(R.color.white));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.NOTANSWERED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new));
                tv_title.setTextColor(context.getResources().getColor(R.color.primaryUltraDarkColor));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.SKIPPED)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.un_answered_selector_new));
                tv_title.setTextColor(context.getResources().getColor(R.color.primaryUltraDarkColor));
            } else if (answerStatus.getStaus().equals(AnswerStausEnum.REMARK)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remarks_selector_new));
                tv_title.setTextColor(context.getResources().getColor(R.color.secondaryDarkColor));
            }
        }

    }

    /**
     * Marks one service of the given pharmacy ANSWERED in the presenter's T12 list, then refreshes
     * the sub-list strip and the tab data. Here only the header title colour changes, chosen by
     * theme, and the tab icon is left as it was.
     */
    @Override
    public void changeStatusType12(int pharmacy, Integer position){
        List<T12AnswerStatus> answerStatusListT12 = presenter.getAnsStatusListT12();
        List<AnswerStatus> answerStatusList = answerStatusListT12.get(pharmacy).getAnswerStatusList();

        answerStatusList.get(position).setStaus(AnswerStausEnum.ANSWERED);
        if(pharmacySubListAdapter != null){
            pharmacySubListAdapter.setData(answerStatusListT12);
        }
        questionAdapter.setTabData(answerStatusList);

        View customView = Objects.requireNonNull(tabLayout.getTabAt(position)).getCustomView();
        ImageView imageView = Objects.requireNonNull(customView).findViewById(R.id.iv_content_main);
        AnswerStatus answerStatus = answerStatusList.get(position);
        Context context = getContext();
        String theme = preferenceManager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            tv_title.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPink));
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            tv_title.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPink));
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            tv_title.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPurple));
        } else {
            tv_title.setTextColor(context.getResources().getColor(R.color.primaryUltraDarkColor));
        }
    }

    /**
     * Shows one TYPE3 master question. The HTML title goes into tv_master_title, and a new adapter
     * with one page per course outcome replaces the previous one. A null or empty outcome list
     * gives an adapter with no pages.
     */
    @Override
    public void populateType3Data(int index, Type3QuestionModel prevQuestionModel, T3AnswerStatus answerStatus) {
        tabLayout.invalidate();
        String mQuestion = prevQuestionModel.getC_question();
        List<GradingQuestion> questionList = new ArrayList<>();
        // The two-argument Html.fromHtml exists only from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT > 24){
            tv_master_title.setText(Html.fromHtml(mQuestion, Html.FROM_HTML_MODE_COMPACT));
        }else {
            tv_master_title.setText(Html.fromHtml(mQuestion));
        }
        List<OutcomeData> outcomeDataList = prevQuestionModel.getC_course_outcome();
        if (outcomeDataList != null && outcomeDataList.size() > 0) {
            for (int i = 0; i < outcomeDataList.size(); i++) {
                questionList.add(GradingQuestion.getInstance(index, i, presenter.getQuestionContract()));
            }
        }
        // Each call builds a new adapter, so earlier pages and their tab views are discarded.
        questionAdapter = new GradingQuestionAdapter(getChildFragmentManager(), getActivity(), questionList, answerStatus.getAnswerStatusList(), preferenceManager.getTheme());
        vp_content.setAdapter(questionAdapter);
        tabLayout.setupWithViewPager(vp_content);
        // The custom tab views are built after setupWithViewPager, because that call re-creates
        // the tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(questionAdapter.getViewType3(i));
            }
        }
    }

    /**
     * Shows the services of one pharmacy as tabs, one page per service. It reloads the remarks
     * field from the status entry, which is where the spinner listener and the finish button store
     * them.
     */
    @Override
    public void populateType12Data(int index, PharmacyServicesData prevQuestionModel, T12AnswerStatus answerStatus, List<GradingScale> gradingList) {
        tabLayout.invalidate();
        List<GradingQuestion> questionList = new ArrayList<>();
        List<CPharmacyServicesData> cpsd_list = prevQuestionModel.getC_pharmacy_services();
        if (cpsd_list != null && cpsd_list.size() > 0) {
            for (int i = 0; i < cpsd_list.size(); i++) {
                questionList.add(GradingQuestion.getInstance(index, i, presenter.getQuestionContract()));
            }
        }
        // The text comes from the T12 status entry, so switching pharmacies restores the remarks
        // each one had.
        Objects.requireNonNull(til_remarks_type12.getEditText()).setText(answerStatus.getPharmacy_comments());
        questionAdapter = new GradingQuestionAdapter(getChildFragmentManager(), getActivity(), questionList, answerStatus.getAnswerStatusList(), preferenceManager.getTheme());
        vp_content.setAdapter(questionAdapter);
        tabLayout.setupWithViewPager(vp_content);
        // The pharmacy's service list is handed to the adapter before the loop below builds the
        // custom tab views from it.
        questionAdapter.setPharmacyTabData(presenter.getPharmacyList().get(index).getC_pharmacy_services());
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(questionAdapter.getViewType12(i));
            }
        }
    }

    /**
     * Circular reveal from the view's centre, lasting 300 ms. The centre comes from the view's
     * left, right, top and bottom, and the end radius is the larger side. Example: a 200 by 60
     * view with left 40 and right 240 gives cx 140 and radius 200. The view is made visible before
     * the animation starts, so the clip grows from a radius of 0.
     */
    public void showReveal(View view) {
        // get the center for the clipping circle
        int cx = (view.getLeft() + view.getRight()) / 2;
        int cy = (view.getTop() + view.getBottom()) / 2;

        // get the final radius for the clipping circle
        int finalRadius = Math.max(view.getWidth(), view.getHeight());

        // create the animator for this view (the start radius is zero)
        Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
        // The reveal takes 300 milliseconds.
        anim.setDuration(300);
        // make the view visible and start the animation
        view.setVisibility(View.VISIBLE);
        anim.start();
    }

}
