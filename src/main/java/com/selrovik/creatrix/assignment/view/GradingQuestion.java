/*
 * A fragment that shows one grading question and records the grader's answer through the presenter
 * from GradingQuestionContract. onCreate reads the question and master indices from the arguments,
 * onCreateView inflates and binds the views, and onResume picks one of three render paths from
 * presenter.getType(): "TYPE12" pharmacy sub-items with a feedback spinner and remarks, "TYPE3"
 * child questions under a master index, and every other type as a single outcome question.
 * initControllers attaches the matching adapter and the click callbacks. Choosing an answer stores
 * it with the presenter, then starts a one-second Timer that calls presenter.moveNext on the
 * handler's thread while a CountDownTimer fills a progress bar over the same second.
 */
package com.selrovik.creatrix.assignment.view;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.CPharmacyServicesData;
import com.selrovik.creatrix.assessment.model.PharmacyServicesData;
import com.selrovik.creatrix.assessment.model.Feedback;
import com.selrovik.creatrix.assessment.model.GradingScale;
import com.selrovik.creatrix.assignment.adapter.GradingAnswerAdapter;
import com.selrovik.creatrix.assignment.adapter.PharmacyAnswerAdapter;
import com.selrovik.creatrix.assignment.model.OutcomeData;
import com.selrovik.creatrix.assignment.presenter.GradingQuestionContract;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.ui.MinMaxFilter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class GradingQuestion extends Fragment implements GradingQuestionContract.View {

    /**
     * Log tag passed to AppLog calls in this class.
     */
    private static final String TAG = GradingQuestion.class.getSimpleName();

    /**
     * Held in a static field, so every instance of this fragment reads whichever presenter was
     * passed to setPresenter last. A presenter given to a later getInstance call replaces the one
     * seen by fragments already created.
     */
    private static GradingQuestionContract.Presenter presenter;
    /**
     * Argument keys for the question index and the master index. onCreate reads both with -1 as
     * the default when a key is absent.
     */
    private static final String LocalArg_Pos = "CC_localarg_pos";
    private static final String LocalArg_Pos_master = "GSCF_CC_localarg_pos_master";

    private GradingAnswerAdapter.CallBacks listCallBacks;
    private PharmacyAnswerAdapter.CallBacks pharmacyListCallBacks;
    /**
     * Both adapters are built up front. initControllers gives rv_answers the pharmacy adapter for
     * "TYPE12" and the grading adapter for every other type.
     */
    private GradingAnswerAdapter gradingAnswerAdapter = new GradingAnswerAdapter();
    private PharmacyAnswerAdapter pharmacyAnswerAdapter = new PharmacyAnswerAdapter();
    private TextView tv_question,tv_epa_desc,tv_student_comment,tv_comment_label;
    private ViewGroup noData;
    /**
     * -1 means no question index was supplied. onResume then shows the remarks layout instead of a
     * question.
     */
    private Integer questionIndex = -1;
    /**
     * Stays 0 when the fragment has no arguments bundle at all, but becomes -1 when a bundle
     * exists without the master key.
     */
    private int masterQuestionIndex;
    private LinearLayout ll_textView,ll_remarks_mode,ll_item_remarks,layout_feedback,ll_student_comment;
    private RecyclerView rv_answers;
    private View rootView;
    /**
     * mTimer1 and mTt1 fire the move to the next question; both are rebuilt by startTimer on every
     * answer.
     */
    private Timer mTimer1;
    private TimerTask mTt1;
    /**
     * Runs alongside mTimer1 for the same delay and only drives pb_waitTime.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the fragment. The
     * Timer task posts to it so moveNext runs on that thread, not the Timer's background thread.
     */
    private Handler mTimerHandler = new Handler();
    /**
     * Delay in milliseconds shared by the Timer and the CountDownTimer, so the bar reaches full as
     * the move fires.
     */
    private static final int nextPageDelay = 1000;
    private TextInputLayout til_answer,til_cscaleRemarks,til_remarks;
    private Button btn_submit,btn_update_remark;
    private ProgressBar pb_waitTime;
    private TextInputEditText et_remarks;
    private Spinner feedback;
    /**
     * The id and description of the chosen feedback entry. selectedFeedbackId is also sent with
     * each pharmacy answer.
     */
    private String selectedFeedbackId,selectedFeedbackName;
    /**
     * Spinner position of the chosen feedback. getDropDownView reads it to highlight that row.
     */
    private int selectedItem;
    private PreferenceManager preferenceManager;

    /**
     * Sets the presenter before the arguments and stores both indices. Both indices are needed by
     * the "TYPE12" and "TYPE3" paths in onResume.
     */
    public static GradingQuestion getInstance(int masterQuestionIndex, int questionIndex, GradingQuestionContract.Presenter presenter1) {
        GradingQuestion fragment = new GradingQuestion();
        fragment.setPresenter(presenter1);
        Bundle typeFragmentInfo = new Bundle();
        typeFragmentInfo.putInt(LocalArg_Pos_master, masterQuestionIndex);
        typeFragmentInfo.putInt(LocalArg_Pos, questionIndex);
        fragment.setArguments(typeFragmentInfo);
        return fragment;
    }

    public static GradingQuestion getInstance() {
        return new GradingQuestion();
    }

    /**
     * Sets no presenter, so this instance relies on one set earlier through another factory or
     * setPresenter. initView dereferences it.
     */
    public static GradingQuestion getInstance(int questionIndex) {
        GradingQuestion evaluationQuestionFragment = new GradingQuestion();
        Bundle typeFragmentInfo = new Bundle();
        typeFragmentInfo.putInt(LocalArg_Pos, questionIndex);
        evaluationQuestionFragment.setArguments(typeFragmentInfo);
        return evaluationQuestionFragment;
    }

    /**
     * Stores only the question index. masterQuestionIndex then reads as -1 in onCreate because the
     * bundle exists but lacks that key.
     */
    public static GradingQuestion getInstance(int questionIndex, GradingQuestionContract.Presenter presenter1) {

        GradingQuestion fragment = new GradingQuestion();
        fragment.setPresenter(presenter1);

        Bundle typeFragmentInfo = new Bundle();
        typeFragmentInfo.putInt(LocalArg_Pos, questionIndex);
        fragment.setArguments(typeFragmentInfo);

        return fragment;
    }

    /**
     * The bundle is empty, so onCreate sets both indices to -1 and onResume shows remarks mode.
     */
    public static GradingQuestion getInstance(final GradingQuestionContract.Presenter presenter1) {
        GradingQuestion fragment = new GradingQuestion();
        fragment.setPresenter(presenter1);
        Bundle typeFragmentInfo = new Bundle();
        fragment.setArguments(typeFragmentInfo);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no arguments, questionIndex keeps its initial -1 and masterQuestionIndex keeps 0.
        if (getArguments() != null) {
            questionIndex = getArguments().getInt(LocalArg_Pos, -1);
            masterQuestionIndex = getArguments().getInt(LocalArg_Pos_master, -1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in a field; initView binds every view used later, so the view must
        // exist before onResume or initControllers touch them.
        rootView = inflater.inflate(R.layout.frag_grading_question, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View view) {
        tv_question = view.findViewById(R.id.tv_question);
        feedback = view.findViewById(R.id.feedback);
        layout_feedback = view.findViewById(R.id.layout_feedback);
        ll_item_remarks = view.findViewById(R.id.ll_item_remarks);
        rv_answers = view.findViewById(R.id.rv_answers);
        noData = view.findViewById(R.id.noData);
        ll_textView = view.findViewById(R.id.ll_textView);
        til_answer = view.findViewById(R.id.til_answer);
        btn_submit = view.findViewById(R.id.btn_submit);
        pb_waitTime = view.findViewById(R.id.pb_waitTime);
        ll_remarks_mode = view.findViewById(R.id.ll_remarks_mode);
        btn_update_remark = view.findViewById(R.id.btn_update_remark);
        til_cscaleRemarks = view.findViewById(R.id.til_cscaleRemarks);
        til_remarks = view.findViewById(R.id.item_remarks);
        et_remarks = view.findViewById(R.id.et_remarks);
        tv_epa_desc = view.findViewById(R.id.tv_epa_desc);
        tv_student_comment = view.findViewById(R.id.tv_student_comment);
        tv_comment_label = view.findViewById(R.id.tv_comment_label);
        ll_student_comment = view.findViewById(R.id.ll_student_comment);

        // The presenter is dereferenced without a null check, so one must already be set when the
        // view is created. An editable value of 0 marks read-only grading, which hides both action
        // buttons.
        if (presenter.getEditable() == 0) {
            btn_submit.setVisibility(View.GONE);
            btn_update_remark.setVisibility(View.GONE);
        } else {
            btn_submit.setVisibility(View.VISIBLE);
            btn_update_remark.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reads the theme name from preferenceManager, so that field must be set first, as onResume
     * does. Any name other than white, pink or purple, compared ignoring case, falls through to
     * the blue defaults.
     */
    private void setTheme() {
        String selectedTheme = preferenceManager.getTheme();
        if (selectedTheme.toLowerCase().equalsIgnoreCase("white")) {
            btn_submit.setBackground(getResources().getDrawable(R.drawable.button_gradient_white));
            til_answer.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorWhite)));
            til_answer.setBoxStrokeColor(getResources().getColor(R.color.primaryColorWhite));
            tv_comment_label.setTextColor(getResources().getColor(R.color.primaryDarkColorWhite));
        } else if (selectedTheme.toLowerCase().equalsIgnoreCase("pink")) {
            btn_submit.setBackground(getResources().getDrawable(R.drawable.button_gradient_pink));
            til_answer.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorPink)));
            til_answer.setBoxStrokeColor(getResources().getColor(R.color.primaryColorPink));
            tv_comment_label.setTextColor(getResources().getColor(R.color.primaryDarkColorPink));
        } else if (selectedTheme.toLowerCase().equalsIgnoreCase("purple")) {
            btn_submit.setBackground(getResources().getDrawable(R.drawable.button_gradient_purple));
            til_answer.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorPurple)));
            til_answer.setBoxStrokeColor(getResources().getColor(R.color.primaryColorPurple));
            tv_comment_label.setTextColor(getResources().getColor(R.color.primaryDarkColorPurple));
        } else {
            btn_submit.setBackground(getResources().getDrawable(R.drawable.button_gradient_blue));
            til_answer.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
            til_answer.setBoxStrokeColor(getResources().getColor(R.color.primaryColor));
            tv_comment_label.setTextColor(getResources().getColor(R.color.primaryDarkColor));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recreated on every resume, just before setTheme reads the theme from it.
        preferenceManager = new PreferenceManager(getActivity());
        setTheme();

        // "TYPE12" selects the pharmacy path; the later branches split the remaining types on
        // "TYPE3". Each comparison ignores case.
        if (presenter != null && presenter.getType().equalsIgnoreCase("TYPE12")) {

            // Rebinds the pharmacy adapter and callbacks for this type before the data is shown.
            initControllers();

            // Both indices are needed to reach a sub-item. If either is -1, the else branch shows
            // remarks mode.
            if (questionIndex != -1 && masterQuestionIndex != -1) {

                PharmacyServicesData pharmacyData = presenter.getPharmacyData(masterQuestionIndex);

                if (pharmacyData != null) {

                    CPharmacyServicesData subData = presenter.getPharmacySubData(masterQuestionIndex, questionIndex);

                    if (subData != null) {

                        noData.setVisibility(View.GONE);
                        tv_question.setVisibility(View.GONE);
                        ll_item_remarks.setVisibility(View.VISIBLE);
                        layout_feedback.setVisibility(View.VISIBLE);
                        ll_student_comment.setVisibility(View.VISIBLE);

                        tv_epa_desc.setVisibility(View.VISIBLE);
                        // "-" is shown when the sub-item has no description.
                        String desc = "-";
                        if (subData.getC_epadesc() != null)
                            desc = subData.getC_epadesc();
                        tv_epa_desc.setText(desc);

                        String student_comment = "-";
                        // The student comment is shown only when is_private equals "0" and the
                        // comment is non-empty. For example, a comment with is_private "1" still
                        // shows "-".
                        if (subData.getStudent_comment() != null && subData.getIs_private() != null
                                && subData.getIs_private().equalsIgnoreCase("0") && !subData.getStudent_comment().equalsIgnoreCase(""))
                            student_comment = subData.getStudent_comment();
                        tv_student_comment.setText(student_comment);

                        // Restores remarks stored earlier for this sub-item into the remarks
                        // field.
                        String selectedRemarks = presenter.getSelectedRemarks(masterQuestionIndex, questionIndex);
                        AppLog.info(TAG, "selected Remarks : " + questionIndex + " " + selectedRemarks);
                        if (selectedRemarks != null)
                            Objects.requireNonNull(til_remarks.getEditText()).setText(selectedRemarks);

                        //feedback
                        List<Feedback> feedbackList = presenter.getFeedbackList();
                        // The spinner is built only when feedback entries exist. dropList keeps
                        // feedbackList's order, so a spinner position equals a list index.
                        if (feedbackList != null && feedbackList.size() > 0) {
                            List<String> dropList = new ArrayList<>();
                            for (Feedback bean : feedbackList) {
                                dropList.add(bean.getC_description());
                            }

                            final ArrayAdapter<String> adapter;
                            // The anonymous adapter overrides only the drop-down rows, to apply a
                            // font and to highlight the row at selectedItem.
                            adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dropList) {
                                @Override
                                public View getDropDownView(int position, View convertView,
                                                            ViewGroup parent) {
                                    // Passing null instead of convertView makes the base adapter
                                    // inflate a new row on each call, so no row keeps a background
                                    // set for another position.
                                    View view = super.getDropDownView(position, null, parent);
                                    TextView tv = view.findViewById(android.R.id.text1);
                                    // The font is loaded from assets again for every drop-down row
                                    // that is built.
                                    Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
                                    tv.setTypeface(type);
                                    // The row at selectedItem gets the theme's gradient with white
                                    // text. Every other row gets a light gray background with
                                    // black text.
                                    if (position == selectedItem) {
                                        String selectedTheme = preferenceManager.getTheme();
                                        if (selectedTheme.toLowerCase().equalsIgnoreCase("white")) {
                                            view.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_gradient_white));
                                        } else if (selectedTheme.toLowerCase().equalsIgnoreCase("pink")) {
                                            view.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_gradient_pink));
                                        } else if (selectedTheme.toLowerCase().equalsIgnoreCase("purple")) {
                                            view.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_gradient_purple));
                                        } else {
                                            view.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_gradient));
                                        }
                                        tv.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        view.setBackgroundColor(getResources().getColor(R.color.superlightgray));
                                        tv.setTextColor(getResources().getColor(android.R.color.black));
                                    }
                                    return view;
                                }
                            };

                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            feedback.setAdapter(adapter);

                            if (presenter != null) {
                                // With a stored feedback id, the name and position are found by
                                // matching ids. getSelectedPosition returns 0 when no id matches,
                                // so the first entry is selected.
                                selectedFeedbackId = presenter.getSelectedFeedback(masterQuestionIndex, questionIndex);
                                if (selectedFeedbackId != null && !selectedFeedbackId.equalsIgnoreCase("")) {

                                    selectedFeedbackName = getSelectedFeedbackName(feedbackList, selectedFeedbackId);
                                    selectedItem = getSelectedPosition(feedbackList, selectedFeedbackId);

                                    feedback.setSelection(selectedItem);

                                } else {
                                    // With no stored feedback, the spinner's current item, which
                                    // is the first entry right after setAdapter on a non-empty
                                    // adapter, becomes the default. It is written back, so the
                                    // sub-item gets a feedback id even if the grader never opens
                                    // the spinner.
                                    selectedFeedbackName = feedback.getSelectedItem().toString();

                                    if (selectedFeedbackName != null) {
                                        selectedFeedbackId = getFeedbackId(presenter.getFeedbackList(), selectedFeedbackName);
                                        presenter.setSelectedFeedback(masterQuestionIndex, questionIndex, selectedFeedbackId);
                                    }
                                }
                            }

                            // Each selection maps the shown description back to an id and stores
                            // it. The position is kept so the drop-down highlights the chosen row.
                            feedback.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    selectedFeedbackName = feedback.getSelectedItem().toString();
                                    selectedItem = position;
                                    if (selectedFeedbackName != null) {
                                        // getFeedbackId matches descriptions ignoring case, so two
                                        // entries with the same description both resolve to the
                                        // first entry's id.
                                        selectedFeedbackId = getFeedbackId(presenter.getFeedbackList(), selectedFeedbackName);
                                        presenter.setSelectedFeedback(masterQuestionIndex, questionIndex, selectedFeedbackId);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }

                        // The grading scale comes from the presenter as one list, not from the
                        // sub-item, so every sub-item offers the same choices.
                        if (presenter != null && presenter.getGradingScaleList() != null && presenter.getGradingScaleList().size() > 0) {

                            List<GradingScale> responses = presenter.getGradingScaleList();

                            ll_textView.setVisibility(View.GONE);
                            rv_answers.setVisibility(View.VISIBLE);

                            pharmacyAnswerAdapter.setData(responses, preferenceManager.getTheme());
                            if (presenter.getEditable() == 0) {
                                pharmacyAnswerAdapter.setEditable(0);
                            }

                            String type = presenter.getType();
                            // Pharmacy answers are looked up by master index, sub index and type
                            // together.
                            String selectedAns = presenter.getSelectedAns(masterQuestionIndex, questionIndex, type);
                            AppLog.info(TAG, "selectedAns : " + questionIndex + " " + selectedAns);

                            if (selectedAns != null && !selectedAns.equalsIgnoreCase("")) {
                                if (responses != null && responses.size() > 0) {
                                    for (int i = 0, size = responses.size(); i < size; i++) {
                                        GradingScale gradingScale = responses.get(i);
                                        // The stored answer is compared with each scale's points,
                                        // not its name. For example, a stored "3" selects the
                                        // first scale whose c_points is "3", and the adapter gets
                                        // that position and name.
                                        if (gradingScale.getC_points().equalsIgnoreCase(selectedAns)) {
                                            pharmacyAnswerAdapter.setSelectedPos(i);
                                            pharmacyAnswerAdapter.setSelectedAnswer(gradingScale.getName());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The master item exists but has no sub-item at this index.
                        noData.setVisibility(View.VISIBLE);
                        ll_textView.setVisibility(View.GONE);
                        rv_answers.setVisibility(View.GONE);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    ll_textView.setVisibility(View.GONE);
                    rv_answers.setVisibility(View.GONE);
                }
            } else {
                // Remarks mode for "TYPE12" hides every question view and, unlike the outcome
                // branch, pre-fills no text.
                tv_question.setVisibility(View.GONE);
                ll_textView.setVisibility(View.GONE);
                rv_answers.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);

                ll_remarks_mode.setVisibility(View.VISIBLE);
            }

        } else if (presenter != null && !presenter.getType().equalsIgnoreCase("TYPE3")) {

            initControllers();

            if (questionIndex != -1) {
                OutcomeData outcomeData = presenter.getData(questionIndex);
                if (outcomeData != null) {
                    noData.setVisibility(View.GONE);

                    // The question text is the description followed by the code. For example,
                    // "Describe X" and "C1" give "Describe X C1"; a null code leaves a trailing
                    // space.
                    String desc = "";
                    if (outcomeData.getC_code() != null)
                        desc = outcomeData.getC_code();
                    tv_question.setText(String.format("%s %s", outcomeData.getC_description(), desc));

                    // No scale means the grader types a numeric mark; a non-empty scale means the
                    // grader picks from the list.
                    if (outcomeData.getC_scale() == null || outcomeData.getC_scale().size() == 0) {
                        String c_max_mark = outcomeData.getC_max_mark();
                        if (!TextUtils.isEmpty(c_max_mark)) {
                            AppLog.info(TAG, "isDigitsOnly c_max_mark : " + c_max_mark);
                            // For a c_max_mark of "10", the hint reads the enter-mark text, then
                            // the max-value text, " : 10".
                            til_answer.setHint(String.format("%s %s : %s", getString(R.string.enter_mark), getString(R.string.max_val_is), c_max_mark));
                            // Input is bounded from 0 to the maximum. Float.valueOf throws
                            // NumberFormatException if c_max_mark is not numeric.
                            Objects.requireNonNull(til_answer.getEditText()).setFilters(new InputFilter[]{new MinMaxFilter(0, Float.valueOf(c_max_mark))});

                            if (presenter.getEditable() == 0) {
                                til_answer.setEnabled(false);
                            }

                            // Adds a watcher that sets an error when a typed value is above the
                            // maximum.
                            addTextChangeListener(c_max_mark);
                        }
                        ll_textView.setVisibility(View.VISIBLE);

                        String selectedAns = presenter.getSelectedAns(questionIndex);
                        if (selectedAns != null && !selectedAns.equalsIgnoreCase("")) {
                            // The stored answer is parsed as a float and truncated to an int, so
                            // "7.5" shows as "7". A non-numeric stored answer throws here.
                            float aFloat = Float.parseFloat(selectedAns);
                            Objects.requireNonNull(til_answer.getEditText()).setText(String.valueOf((int) aFloat));
                        }
                        rv_answers.setVisibility(View.GONE);

                    } else if (outcomeData.getC_scale().size() > 0) {
                        ll_textView.setVisibility(View.GONE);
                        rv_answers.setVisibility(View.VISIBLE);

                        gradingAnswerAdapter.setData(outcomeData.getC_scale(), preferenceManager.getTheme());
                        if (presenter.getEditable() == 0) {
                            gradingAnswerAdapter.setEditable(0);
                        }

                        String selectedAns = presenter.getSelectedAns(questionIndex);
                        AppLog.info(TAG, "selectedAns : " + questionIndex + " " + selectedAns);

                        if (selectedAns != null && !selectedAns.equalsIgnoreCase("")) {
                            // The stored answer string is handed to the adapter to mark the
                            // matching option.
                            gradingAnswerAdapter.setSelectedAnswer(selectedAns);
                        }
                    }

                } else {
                    noData.setVisibility(View.VISIBLE);
                    ll_textView.setVisibility(View.GONE);
                    rv_answers.setVisibility(View.GONE);
                }
            } else {
                tv_question.setVisibility(View.GONE);
                ll_textView.setVisibility(View.GONE);
                rv_answers.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);

                ll_remarks_mode.setVisibility(View.VISIBLE);
                // Remarks mode for outcome types pre-fills the overall remarks from the presenter.
                Objects.requireNonNull(til_cscaleRemarks.getEditText()).setText(presenter.getRemarks());
            }

        } else if (presenter != null && presenter.getType().equalsIgnoreCase("TYPE3")) {

            // This branch does not call initControllers itself; it relies on the call in
            // onActivityCreated. The indices are passed to the presenter without a -1 check.
            OutcomeData outcomeData = presenter.getType3ChildQuestion(masterQuestionIndex, questionIndex);

            if (outcomeData != null) {
                noData.setVisibility(View.GONE);

                String desc = "";
                if (outcomeData.getC_code() != null)
                    desc = outcomeData.getC_code();
                tv_question.setText(String.format("%s %s", outcomeData.getC_description(), desc));

                String type = presenter.getType();
                // Fetched once before the branch, since both the mark path and the scale path use
                // it.
                String selectedAns = presenter.getSelectedAns(masterQuestionIndex, questionIndex, type);

                if (outcomeData.getC_scale() == null || outcomeData.getC_scale().size() == 0) {
                    String c_max_mark = outcomeData.getC_max_mark();
                    // Same mark-entry setup as the outcome branch: hint, 0-to-max filter and
                    // over-max watcher.
                    if (!TextUtils.isEmpty(c_max_mark)) {
                        AppLog.info(TAG, "isDigitsOnly c_max_mark : " + c_max_mark);
                        til_answer.setHint(String.format("%s %s : %s", getString(R.string.enter_mark), getString(R.string.max_val_is), c_max_mark));
                        Objects.requireNonNull(til_answer.getEditText()).setFilters(new InputFilter[]{new MinMaxFilter(0, Float.valueOf(c_max_mark))});

                        addTextChangeListener(c_max_mark);

                        if (presenter.getEditable() == 0) {
                            til_answer.setEnabled(false);
                        }
                    }
                    ll_textView.setVisibility(View.VISIBLE);

                    if (selectedAns != null && !selectedAns.equalsIgnoreCase("")) {
                        float aFloat = Float.parseFloat(selectedAns);
                        Objects.requireNonNull(til_answer.getEditText()).setText(String.valueOf((int) aFloat));
                    }
                    rv_answers.setVisibility(View.GONE);

                } else if (outcomeData.getC_scale().size() > 0) {
                    ll_textView.setVisibility(View.GONE);
                    rv_answers.setVisibility(View.VISIBLE);

                    gradingAnswerAdapter.setData(outcomeData.getC_scale(), preferenceManager.getTheme());
                    if (presenter.getEditable() == 0) {
                        gradingAnswerAdapter.setEditable(0);
                    }

                    AppLog.info(TAG, "selectedAns : " + questionIndex + " " + selectedAns);

                    if (selectedAns != null && !selectedAns.equalsIgnoreCase("")) {
                        gradingAnswerAdapter.setSelectedAnswer(selectedAns);
                    }
                }
            } else {
                noData.setVisibility(View.VISIBLE);
                ll_textView.setVisibility(View.GONE);
                rv_answers.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Linear search from description to id, ignoring case. It returns "" for a null or empty list
     * or when nothing matches, and the caller stores that "" as the feedback id.
     */
    private String getFeedbackId(List<Feedback> feedbackList, String feedbackName) {
        if (feedbackList != null && feedbackList.size() > 0) {
            for (int i = 0, size = feedbackList.size(); i < size; i++) {
                Feedback bean = feedbackList.get(i);
                if (bean.getC_description().equalsIgnoreCase(feedbackName)) {
                    return bean.getId();
                }
            }
        }
        return "";
    }

    /**
     * The inverse lookup, from id to description. It also returns "" when the list is empty or no
     * id matches.
     */
    private String getSelectedFeedbackName(List<Feedback> feedbackList, String selectedFeedbackId) {
        if (feedbackList != null && feedbackList.size() > 0) {
            for (int i = 0, size = feedbackList.size(); i < size; i++) {
                Feedback bean = feedbackList.get(i);
                if (bean.getId().equalsIgnoreCase(selectedFeedbackId)) {
                    return bean.getC_description();
                }
            }
        }
        return "";
    }

    /**
     * Maps an id to its list index. The fallback of 0 makes "no match" indistinguishable from a
     * match on the first entry.
     */
    private int getSelectedPosition(List<Feedback> feedbackList, String selectedFeedbackId) {
        int pos = 0;
        if (feedbackList != null && feedbackList.size() > 0) {
            for (int i = 0, size = feedbackList.size(); i < size; i++) {
                Feedback bean = feedbackList.get(i);
                if (bean.getId().equalsIgnoreCase(selectedFeedbackId)) {
                    pos = i;
                    return pos;
                }
            }
        }
        return pos;
    }

    /**
     * The maximum is parsed once, when the listener is attached. The watcher only sets the error;
     * nothing in it clears the error when the value drops back within range.
     */
    private void addTextChangeListener(String c_max_mark) {
        float value = Float.parseFloat(c_max_mark);
        Objects.requireNonNull(til_answer.getEditText()).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newValue = "";
                if (!s.toString().equalsIgnoreCase(""))
                    newValue = s.toString();
                // For a maximum of "10", typing "12" gives 12 > 10 and shows the max-value text
                // followed by " 10". An empty field is skipped before parsing.
                if (!TextUtils.isEmpty(newValue) && Float.parseFloat(newValue) > value) {
                    til_answer.setError(Objects.requireNonNull(getContext()).getString(R.string.max_val_is) + " " + c_max_mark);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs before super.onActivityCreated. The views already exist because onCreateView has
        // finished by this point.
        initControllers();
        super.onActivityCreated(savedInstanceState);
    }

    private void initControllers() {
        // The layout manager is replaced on every call, whether from onActivityCreated or
        // onResume.
        rv_answers.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (presenter != null && presenter.getType().equalsIgnoreCase("TYPE12")) {

            rv_answers.setAdapter(pharmacyAnswerAdapter);

            // Every keystroke in the remarks field is pushed to the presenter for this master and
            // sub index.
            if (et_remarks != null) {
                et_remarks.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        presenter.setSelectedComments(masterQuestionIndex, questionIndex, s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }

            // Stores the chosen answer together with the remarks text at click time and the
            // current feedback id, then schedules the move to the next item.
            pharmacyListCallBacks = new PharmacyAnswerAdapter.CallBacks() {
                @Override
                public void onClick(String answer, int pos) {
                    if (presenter != null) {
                        presenter.setSelectedAnswer(answer, masterQuestionIndex, questionIndex, presenter.getType(),
                                Objects.requireNonNull(til_remarks.getEditText()).getText().toString(), selectedFeedbackId);

                        // If a move is already pending, it is cancelled and the bar is reset, so
                        // only the latest choice triggers moveNext.
                        if (mTimer1 != null && mTt1 != null) {
                            stopTimer();
                            pb_waitTime.setVisibility(View.VISIBLE);
                            pb_waitTime.setProgress(0);
                        }

                        // startTimer must run before schedule. A cancelled java.util.Timer throws
                        // IllegalStateException on schedule, and a TimerTask cannot be scheduled
                        // twice, so both are rebuilt each time.
                        startTimer();
                        mTimer1.schedule(mTt1, nextPageDelay);

                        // Ticks every 50 ms over 1000 ms. val is the elapsed share as a
                        // percentage: with 250 ms left, (1000-250)/1000*100 gives 75.
                        mCountDownTimer = new CountDownTimer(nextPageDelay, 50) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                pb_waitTime.setVisibility(View.VISIBLE);
                                int val = (int) ((nextPageDelay - millisUntilFinished) / (float) nextPageDelay * 100.0);
                                // The animated setProgress(int, boolean) overload exists only from
                                // API 24, so older devices use the plain call.
                                if (Build.VERSION.SDK_INT > 23) {
                                    pb_waitTime.setProgress(val, true);
                                } else {
                                    pb_waitTime.setProgress(val);
                                }
                            }

                            @Override
                            public void onFinish() {
                                pb_waitTime.setVisibility(View.INVISIBLE);
                            }
                        }.start();
                    }
                }
            };

            pharmacyAnswerAdapter.setListeners(pharmacyListCallBacks);

            // The typed mark is trimmed and passed through the same callback as a list choice,
            // with questionIndex as the position. Blank input sets an error instead.
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String s = Objects.requireNonNull(til_answer.getEditText()).getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        pharmacyListCallBacks.onClick(s, questionIndex);
                    } else
                        til_answer.setError("Please Enter Valid Mark ! ");
                }
            });

        } else {

            rv_answers.setAdapter(gradingAnswerAdapter);

            listCallBacks = new GradingAnswerAdapter.CallBacks() {
                @Override
                public void onClick(String answer, int pos) {
                    if (presenter != null) {
                        // "TYPE3" answers are stored by both indices with empty remarks and
                        // feedback. Other types are stored by questionIndex alone.
                        if (presenter.getType().equalsIgnoreCase("TYPE3"))
                            presenter.setSelectedAnswer(answer, masterQuestionIndex, questionIndex, presenter.getType(), "", "");
                        else
                            presenter.setSelectedAnswer(answer, questionIndex);

                        if (mTimer1 != null && mTt1 != null) {
                            stopTimer();
                            pb_waitTime.setVisibility(View.VISIBLE);
                            pb_waitTime.setProgress(0);
                        }

                        startTimer();
                        mTimer1.schedule(mTt1, nextPageDelay);

                        mCountDownTimer = new CountDownTimer(nextPageDelay, 50) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                pb_waitTime.setVisibility(View.VISIBLE);
                                int val = (int) ((nextPageDelay - millisUntilFinished) / (float) nextPageDelay * 100.0);
                                if (Build.VERSION.SDK_INT > 23) {
                                    pb_waitTime.setProgress(val, true);
                                } else {
                                    pb_waitTime.setProgress(val);
                                }
                            }

                            @Override
                            public void onFinish() {
                                pb_waitTime.setVisibility(View.INVISIBLE);
                            }
                        }.start();
                    }
                }
            };

            gradingAnswerAdapter.setListeners(listCallBacks);

            // Same submit handling as the pharmacy branch, routed through listCallBacks.
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String s = Objects.requireNonNull(til_answer.getEditText()).getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        listCallBacks.onClick(s, questionIndex);
                    } else
                        til_answer.setError("Please Enter Valid Mark ! ");
                }
            });
        }

        // Sends the trimmed text of the overall remarks field to the presenter. It is bound on
        // both branches.
        btn_update_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateRemark(til_cscaleRemarks.getEditText().getText().toString().trim());
            }
        });
    }

    private void setUpperHintColor(int newColor) {
        try {
            //1. Update last focus color to new color;
            Field field = til_remarks.getClass().getDeclaredField("mFocusedTextColor");
            field.setAccessible(true);
            int[][] states = new int[][]{new int[]{}};
            int[] colors = new int[]{newColor};
            ColorStateList myList = new ColorStateList(states, colors);
            field.set(til_remarks, myList);

            //2. Call update label state;
            Method method = til_remarks.getClass().getDeclaredMethod("updateLabelState", boolean.class);
            method.setAccessible(true);
            method.invoke(til_remarks, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only builds a fresh Timer and task; the caller schedules them. The task runs on the Timer's
     * background thread and posts to mTimerHandler, so stopTimer and moveNext run on the handler's
     * thread.
     */
    private void startTimer() {
        mTimer1 = new Timer();
        mTt1 = new TimerTask() {
            public void run() {
                mTimerHandler.post(new Runnable() {
                    public void run() {
                        // The Timer is cancelled before moving on, so its thread ends once the
                        // task has fired.
                        stopTimer();
                        presenter.moveNext();
                    }
                });
            }
        };
    }

    /**
     * cancel discards any scheduled task and purge drops cancelled tasks from the queue. mTimer1
     * stays non-null, so later null checks still see the cancelled instance.
     */
    private void stopTimer() {
        if (mTimer1 != null) {
            mTimer1.cancel();
            mTimer1.purge();
        }
    }

    @Override
    public void onDestroyView() {
        // The Timer, the CountDownTimer and any queued post are all stopped, so neither moveNext
        // nor a progress update reaches a destroyed view.
        stopTimer();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Removes a post that the Timer task may already have queued before cancel ran.
        mTimerHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void setPresenter(GradingQuestionContract.Presenter presenter) {
        // Writes the static field, so this changes the presenter for every instance of the
        // fragment.
        GradingQuestion.presenter = presenter;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(int strResId) {

    }

    @Override
    public void showMessage(String message) {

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
}
