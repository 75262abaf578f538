/*
 * Shows one student's grading screen from a set of exam results. The exam data arrives as JSON in
 * the arguments and is parsed back in onCreate, and onCreateView fills in the student header and a
 * body that depends on the effective grade type. That type is c_grade_type when the screen is
 * opened from an assessment and c_evaluation_type otherwise, after validateGradeType has turned
 * outcome types with no outcomes into "TYPE1". The grade and view-outcome buttons set up a
 * GradingSheetPresenter and show a GradingSheet whose result comes back through onActivityResult.
 * updateStudentDetails rebuilds the body when new student data is supplied, and it relies on the
 * views and c_grade_type that onCreateView set.
 */
package com.selrovik.creatrix.assignment.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.Feedback;
import com.selrovik.creatrix.assignment.adapter.OutcomeListAdapter;
import com.selrovik.creatrix.assignment.model.AnswerStatus;
import com.selrovik.creatrix.assignment.model.AnswerStausEnum;
import com.selrovik.creatrix.assignment.model.ExamResultEntry;
import com.selrovik.creatrix.assignment.model.OutcomeData;
import com.selrovik.creatrix.assignment.model.StudentDetails;
import com.selrovik.creatrix.assignment.presenter.GradingContract;
import com.selrovik.creatrix.assignment.presenter.GradingPresenter;
import com.selrovik.creatrix.assignment.presenter.GradingSheetPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.view.AssignmentFileReader;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class GradingFragment extends BaseListFragment implements GradingContract.View {

    public static final String TAG = "GradingFragment";
    private ImageView stuImage;
    private TextView studentName, rollNo, gradeValue;
    private Button grade;
    private GradingContract.Presenter presenter;
    private ExamResultEntry examData;
    /**
     * selectedId indexes examData's student list. isUpdated is 1 once this student has a grade,
     * either from c_graded or after a sheet result. canUpdate holds the "isPublished" argument,
     * and only 0 shows the grade button. isFrmAssessment 1 selects c_grade_type over
     * c_evaluation_type.
     */
    private int selectedId, isUpdated = 0, canUpdate = 0, isFrmAssessment;
    private StudentDetails actualStudentData;
    private String assessmentId;
    private GradingPresenter master_presenter;

    private RecyclerView outcomeUpdated;
    private LinearLayout outcomeUpdateLayout, outcomeType3Layout;

    private Context mContext;
    private OutcomeListAdapter outcomeListAdapter;
    private TextView tv_max_mark_label;
    private static PreferenceManager preferenceManager;
    private PreferenceManager manager;
    /**
     * Effective grade type, set once in onCreateView and read later by the click listeners and
     * updateStudentDetails.
     */
    private String c_grade_type;
    private RelativeLayout fileLayout;
    private Button viewTxt;
    private TextView attachment_data;
    /**
     * Last path segment of the student's submitted file URL, shown as the attachment label and
     * passed to the reader as the file name.
     */
    private String attachmentName = "";
    private Button viewOutcome;

    /**
     * Request code given to each GradingSheet as its target, so onActivityResult only handles
     * results from these sheets.
     */
    private static final int TOTAL_REQUEST_CODE = 10;

    /**
     * The entry is serialized with Gson into the Bundle and parsed in onCreate, so each fragment
     * works on its own deserialized copy. canUptade is stored under the key "isPublished" and read
     * back into canUpdate.
     */
    public static GradingFragment newInstance(ExamResultEntry examData, int selectedId, String assessmentId, int canUptade, int isFrmAssessment) {
        GradingFragment fragment = new GradingFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString("selectedData", gson.toJson(examData));
        args.putInt("selectedId", selectedId);
        args.putString("assessmentId", assessmentId);
        args.putInt("isPublished", canUptade);
        args.putInt("isFrmAssessment", isFrmAssessment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Falls back to "TYPE1" when an outcome-based type has nothing to grade against. Example: the
     * type is "type10" (checked case-insensitively) and c_course_outcome is null or empty, so the
     * type becomes "TYPE1" and onCreateView hides the outcome list. Only TYPE10 and TYPE5 are
     * checked, and the field that is read and changed follows isFrmAssessment. The type string
     * must be non-null, and a null examData is left alone.
     */
    private void validateGradeType(ExamResultEntry examData) {
        if (examData != null) {
            if (isFrmAssessment == 1) {
                if (examData.getC_grade_type().equalsIgnoreCase("TYPE10")) {
                    if (examData.getC_course_outcome() == null) {
                        examData.setC_grade_type("TYPE1");
                    } else if (examData.getC_course_outcome().isEmpty() ||
                            examData.getC_course_outcome().size() == 0) {
                        examData.setC_grade_type("TYPE1");
                    }
                } else if (examData.getC_grade_type().equalsIgnoreCase("TYPE5")) {
                    if (examData.getC_exam_outcome() == null) {
                        examData.setC_grade_type("TYPE1");
                    } else if (examData.getC_exam_outcome().isEmpty() ||
                            examData.getC_exam_outcome().size() == 0) {
                        examData.setC_grade_type("TYPE1");
                    }
                }
            } else {
                // Same rule as above, applied to the evaluation type used outside assessments.
                if (examData.getC_evaluation_type().equalsIgnoreCase("TYPE10")) {
                    if (examData.getC_course_outcome() == null) {
                        examData.setC_evaluation_type("TYPE1");
                    } else if (examData.getC_course_outcome().isEmpty() ||
                            examData.getC_course_outcome().size() == 0) {
                        examData.setC_evaluation_type("TYPE1");
                    }
                } else if (examData.getC_evaluation_type().equalsIgnoreCase("TYPE5")) {
                    if (examData.getC_exam_outcome() == null) {
                        examData.setC_evaluation_type("TYPE1");
                    } else if (examData.getC_exam_outcome().isEmpty() ||
                            examData.getC_exam_outcome().size() == 0) {
                        examData.setC_evaluation_type("TYPE1");
                    }
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments none of the fields are set, and onCreateView would then fail on
        // actualStudentData.
        if (args != null) {
            Gson gson = new Gson();
            examData = gson.fromJson(args.getString("selectedData"), ExamResultEntry.class);
            selectedId = args.getInt("selectedId");
            canUpdate = args.getInt("isPublished");
            assessmentId = args.getString("assessmentId");
            isFrmAssessment = args.getInt("isFrmAssessment");
            AppLog.info("isFrmAssessment", isFrmAssessment + "");
            // selectedId must be a valid index into c_student. requireNonNull fails at once if
            // that entry is null, rather than later while the views are being filled.
            actualStudentData = Objects.requireNonNull(examData.getC_student().get(selectedId));

            preferenceManager = new PreferenceManager(Objects.requireNonNull(getContext()));

            // Built from the same exam data and student index, with this fragment as the view it
            // reports to.
            master_presenter = new GradingPresenter(this, examData, selectedId, assessmentId, canUpdate, preferenceManager);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept for the "Not Supported" toast shown from the grade click listener.
        mContext = getActivity();

        View root = inflater.inflate(R.layout.view_grade_entry, container, false);
        stuImage = root.findViewById(R.id.sts_img);
        studentName = root.findViewById(R.id.stuname);
        outcomeUpdateLayout = root.findViewById(R.id.outcomeUpdateLayout);
        rollNo = root.findViewById(R.id.rollno);
        gradeValue = root.findViewById(R.id.max_marks);
        viewTxt = root.findViewById(R.id.viewLayout);
        fileLayout = root.findViewById(R.id.fileLayout);
        outcomeType3Layout = root.findViewById(R.id.outcomeType3layout);
        viewOutcome = root.findViewById(R.id.view_outcome);
        tv_max_mark_label = root.findViewById(R.id.tv_max_mark_label);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        attachment_data = root.findViewById(R.id.attachment_data);
        grade = root.findViewById(R.id.grade);

        // The grade button appears only when canUpdate is 0, so a nonzero "isPublished" value
        // leaves this screen without a grading action.
        if (canUpdate == 0) {
            grade.setVisibility(View.VISIBLE);
        } else {
            grade.setVisibility(View.GONE);
        }

        studentName.setText(actualStudentData.getC_student_name());
        outcomeUpdated = root.findViewById(R.id.outcomeUpdated);

        rollNo.setText(actualStudentData.getC_student_id());

        // Shows the placeholder while loading and a half-size thumbnail first, then the
        // circle-cropped photo, cached on disk. Both listener callbacks return false, so Glide
        // still places the result or error itself.
        Glide.with(Objects.requireNonNull(getActivity()))
                .load(actualStudentData.getC_student_image())
                .thumbnail(0.5f)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.vd_gallery)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(stuImage);

        // Must run before c_grade_type is read below, so that the downgraded type decides which
        // layout and sheet are used.
        validateGradeType(examData);

        // A nonzero c_graded means a grade already exists. isUpdated becomes 1, so the sheet is
        // pre-filled and the read-only TYPE3 view is offered, and the stored marks are shown.
        if (actualStudentData.getC_graded() != 0) {
            grade.setText("Grade Again");
            isUpdated = 1;
            gradeValue.setText(actualStudentData.getC_marks_obtained() + "");
        } else {
            grade.setText("Grade");
            isUpdated = 0;
        }

        // Submitted files are shown only outside assessments.
        if (isFrmAssessment == 0) {
            fileLayout.setVisibility(View.VISIBLE);
            if (actualStudentData.getC_files() != null && actualStudentData.getC_files().getFile() != null) {
                // Example: a path ending in "/work/essay.pdf" gives "essay.pdf". A path with no
                // slash is used whole.
                String[] spStr = actualStudentData.getC_files().getFile().split("/");
                if (spStr.length > 0) {
                    attachmentName = spStr[spStr.length - 1];
                }

                attachment_data.setText(attachmentName);

                viewTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDocument(actualStudentData.getC_files().getFile(), attachmentName);
                    }
                });
            } else {
                // With no file, only the view button is hidden, and the file layout stays visible.
                viewTxt.setVisibility(View.GONE);
            }
        } else {
            fileLayout.setVisibility(View.GONE);
        }

        if (isFrmAssessment == 1) {
            c_grade_type = examData.getC_grade_type();
        } else {
            c_grade_type = examData.getC_evaluation_type();
        }

        // A graded TYPE3 student gets a view-outcome button that opens the sheet in read-only mode
        // (setIsEditable(0)) with the question list already filled.
        if (c_grade_type.equalsIgnoreCase("TYPE3") && isUpdated == 1) {
            outcomeType3Layout.setVisibility(View.VISIBLE);

            viewOutcome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isUpdated is checked when the button is tapped, not when the listener is
                    // attached.
                    if (isUpdated == 1) {
                        GradingSheet gradingSheet = GradingSheet.getInstance();
                        manager = new PreferenceManager(getActivity());
                        ArrayList<OutcomeData> result = new ArrayList<>();
                        Map<String, String> params = new HashMap<>();
                        params.put("token", manager.getACCESSTOKEN());

                        GradingSheetPresenter gradingSheetPresenter = new GradingSheetPresenter(gradingSheet, assessmentId, actualStudentData, result, manager);
                        gradingSheetPresenter.setGradeType(c_grade_type);
                        AppLog.info(TAG, "getC_max_marks : " + examData.getC_max_marks());
                        gradingSheetPresenter.setCmaxmarks(examData.getC_max_marks());
                        gradingSheetPresenter.setRemarks(actualStudentData.getC_remarks());
                        gradingSheet.setTargetFragment(GradingFragment.this, TOTAL_REQUEST_CODE);
                        gradingSheetPresenter.setIsEditable(0);
                        gradingSheetPresenter.processType3(examData.getQuestion(), actualStudentData.getC_question());
                        gradingSheet.show(getFragmentManager(), GradingSheet.class.getSimpleName());
                    }
                }
            });
        }

        // Example: max marks "50" makes the label read the scored_out_of string followed by " 50".
        String maxmark = examData.getC_max_marks();
        String s = String.format("%s %s", getActivity().getString(R.string.scored_out_of), maxmark);
        tv_max_mark_label.setText(s);

        // Each tap builds a new sheet and presenter from the current examData and
        // actualStudentData, so the sheet opens with the latest refreshed student.
        grade.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                GradingSheet gradingSheet = GradingSheet.getInstance();
                List<OutcomeData> result = new ArrayList<>();

                List gsList = new ArrayList<>();
                List<Feedback> fbList = new ArrayList<>();
                List pharmacyServicesList = new ArrayList<>();
                // Seeds the sheet's outcome list: exam outcomes for TYPE5 and course outcomes for
                // TYPE10. TYPE12 instead fills the grading scale, pharmacy services and feedback
                // lists. Other types pass empty lists.
                if (c_grade_type.equalsIgnoreCase("TYPE5")) {
                    result.addAll(examData.getC_exam_outcome());
                } else if (c_grade_type.equalsIgnoreCase("TYPE10")) {
                    result.addAll(examData.getC_course_outcome());
                } else if (c_grade_type.equalsIgnoreCase("TYPE12")) {
                    gsList.addAll(examData.getGrading_scale());
                    pharmacyServicesList.addAll(examData.getAllPharmacyServices());
                    // A local feedback entry with id "0" is put first, ahead of the exam's own
                    // feedback.
                    Feedback fb = new Feedback();
                    fb.setC_description("Students could improve");
                    fb.setId("0");
                    fbList.add(fb);
                    fbList.addAll(examData.getFeedback());
                }
                manager = new PreferenceManager(getActivity());
                Map<String, String> params = new HashMap<>();
                params.put("token", manager.getACCESSTOKEN());

                GradingSheetPresenter gradingSheetPresenter = new GradingSheetPresenter(gradingSheet, assessmentId, actualStudentData, result, manager);
                gradingSheetPresenter.setGradeType(c_grade_type);
                AppLog.info(TAG, "getC_max_marks : " + examData.getC_max_marks());
                gradingSheetPresenter.setCmaxmarks(examData.getC_max_marks());
                gradingSheetPresenter.setRemarks(actualStudentData.getC_remarks());
                if (c_grade_type.equalsIgnoreCase("TYPE12")) {
                    gradingSheetPresenter.setGradingScaleList(gsList);
                    gradingSheetPresenter.setFeedback(fbList);
                    gradingSheetPresenter.setAllPharmacyList(pharmacyServicesList);
                }

                // Makes the sheet's result come back to this fragment's onActivityResult with
                // TOTAL_REQUEST_CODE.
                gradingSheet.setTargetFragment(GradingFragment.this, TOTAL_REQUEST_CODE);
                // Earlier answers are loaded only for a student who is already graded. TYPE1 has
                // nothing to load.
                if (isUpdated == 1 && examData != null && actualStudentData != null && !c_grade_type.equalsIgnoreCase("TYPE1")) {
                    if (c_grade_type.equalsIgnoreCase("TYPE3")) {
                        gradingSheetPresenter.processType3(examData.getQuestion(), actualStudentData.getC_question());
                    } else if (c_grade_type.equalsIgnoreCase("TYPE12")) {
                        gradingSheetPresenter.processType12(examData.getGrading_scale(), actualStudentData.getPharmacy_services());
                    } else if (c_grade_type.equalsIgnoreCase("TYPE10") || c_grade_type.equalsIgnoreCase("TYPE5")) {

                        // Turns each saved outcome mark into an ANSWERED status at its position,
                        // then adds one REMARK entry. Example: saved marks 3 and 4 give [ANSWERED
                        // pos 0 with 3, ANSWERED pos 1 with 4, REMARK].
                        List<AnswerStatus> answerStatusList = new ArrayList<>();
                        List<OutcomeData> outcomeData = null;
                        if (c_grade_type.equalsIgnoreCase("TYPE10")) {
                            outcomeData = actualStudentData.getC_course_outcome();
                        } else if (c_grade_type.equalsIgnoreCase("TYPE5")) {
                            outcomeData = actualStudentData.getC_exam_outcome();
                        }
                        if (outcomeData != null && outcomeData.size() > 0) {
                            outcomeUpdateLayout.setVisibility(View.VISIBLE);
                            int size = outcomeData.size();
                            for (int i = 0; i < size; i++) {
                                OutcomeData data = outcomeData.get(i);
                                AnswerStatus status = new AnswerStatus(AnswerStausEnum.ANSWERED);
                                status.setPos(i);
                                status.setAnswer(data.getC_mark());
                                answerStatusList.add(status);
                            }
                            AnswerStatus status = new AnswerStatus(AnswerStausEnum.REMARK);
                            answerStatusList.add(status);
                            gradingSheetPresenter.setAnswerStatusList(answerStatusList);
                        }
                        grade.setVisibility(View.VISIBLE);
                    }
                }

                // Runs whether or not the student is graded, so an ungraded TYPE3 student still
                // gets the question list in the sheet.
                if (c_grade_type.equalsIgnoreCase("TYPE3")) {
                    gradingSheetPresenter.processType3(examData.getQuestion(), actualStudentData.getC_question());
                }

                // Only these five types open the sheet. Any other type shows a toast instead.
                if (c_grade_type.equalsIgnoreCase("TYPE5") ||
                        c_grade_type.equalsIgnoreCase("TYPE1") ||
                        c_grade_type.equalsIgnoreCase("TYPE3") ||
                        c_grade_type.equalsIgnoreCase("TYPE10")
                        || c_grade_type.equalsIgnoreCase("TYPE12")) {
                    gradingSheet.show(getFragmentManager(), GradingSheet.class.getSimpleName());
                } else {
                    Toast.makeText(mContext, "Not Supported", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Builds the body. TYPE1 and TYPE3 hide the outcome list, and TYPE12 shows the layout
        // without an adapter. TYPE10 and every other type list outcomes, pairing the exam's
        // outcomes with the student's answers.
        if (c_grade_type.equalsIgnoreCase("TYPE1")) {
            outcomeUpdateLayout.setVisibility(View.GONE);
        } else if (c_grade_type.equalsIgnoreCase("TYPE3")) {
            outcomeUpdateLayout.setVisibility(View.GONE);
        } else if (c_grade_type.equalsIgnoreCase("TYPE12")) {
            outcomeUpdateLayout.setVisibility(View.VISIBLE);
        } else {
            outcomeUpdateLayout.setVisibility(View.VISIBLE);

            outcomeListAdapter = new OutcomeListAdapter();
            List<OutcomeData> outcomes = null, answerList = null;
            if (c_grade_type.equalsIgnoreCase("TYPE10")) {
                outcomes = examData.getC_course_outcome();
                answerList = actualStudentData.getC_course_outcome();
            } else {
                outcomes = examData.getC_exam_outcome();
                answerList = actualStudentData.getC_exam_outcome();
            }

            // No answers yet: one empty entry per outcome, carrying only its description
            if (answerList == null || answerList.isEmpty()) {
                if (answerList == null) {
                    answerList = new ArrayList<>();
                }
                // outcomes must be non-null here. Example: three exam outcomes and no saved
                // answers give three placeholder answers, so the adapter gets two lists of the
                // same length.
                for (OutcomeData data : outcomes) {
                    OutcomeData answer = new OutcomeData();
                    answer.setC_description(data.getC_description());
                    answerList.add(answer);
                }
            }

            outcomeUpdated.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter receives the exam outcomes and the answers as two separate lists.
            outcomeListAdapter.setDataList(outcomes, answerList);
            outcomeUpdated.setAdapter(outcomeListAdapter);
        }

        return root;
    }

    /**
     * Looks up the MIME type from the URL. PDF, Word, Excel and PowerPoint files (old and new
     * formats) are turned into an embedded online-viewer URL, and any other type passes through
     * unchanged. The result opens in AssignmentFileReader with "filePath" and "fileName" extras,
     * and an empty URL shows file_not_found instead.
     */
    public void openDocument(String exactUrl, String fileName) {
        String docURL = exactUrl;
        String mimetype = AppUtils.getMimeType(docURL);

        // A switch on a null String throws NullPointerException, so an unknown type becomes "" and
        // matches no case.
        if (mimetype == null) {
            mimetype = "";
        }
        AppLog.info(TAG, mimetype);

        switch (mimetype) {
            case "application/pdf":
                // Backslashes are removed from the file URL before it is appended, for example
                // "a\/b.pdf" becomes "a/b.pdf".
                docURL = "http://docs.google.com/gview?embedded=true&url=" + docURL.replace("\\", "");
                AppLog.info(TAG, docURL);
                break;
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                docURL = "http://docs.google.com/gview?embedded=true&url=" + docURL.replace("\\", "");
                AppLog.info(TAG, docURL);
                break;
            case "application/msword":
                docURL = "http://docs.google.com/gview?embedded=true&url=" + docURL.replace("\\", "");
                AppLog.info(TAG, docURL);
                break;
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                docURL = "http://docs.google.com/gview?embedded=true&url=" + docURL.replace("\\", "");
                AppLog.info(TAG, docURL);
                break;
            case "application/vnd.ms-excel":
                docURL = "http://docs.google.com/gview?embedded=true&url=" + docURL.replace("\\", "");
                AppLog.info(TAG, docURL);
                break;
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                docURL = "http://docs.google.com/gview?embedded=true&url=" + docURL.replace("\\", "");
                AppLog.info(TAG, docURL);
                break;
        }

        // Unknown types keep the original URL, so this check fails only when the URL itself was
        // empty.
        if (!TextUtils.isEmpty(docURL)) {
            Intent intent = new Intent(getActivity(), AssignmentFileReader.class);
            intent.putExtra("filePath", docURL);
            intent.putExtra("fileName", fileName);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), R.string.file_not_found, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The contract's progress, network, empty-data and message callbacks, and BaseListFragment's
     * template hooks below, are all left with empty bodies.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onSetActions() {

    }

    @Override
    protected void onSetPageTemplate(String template) {

    }

    @Override
    protected void onSetListItemTemplate(String template) {

    }

    @Override
    protected void loadPageHeader(String header) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int id) {

    }

    /**
     * On a successful sheet result, the "total_value" extra replaces the shown mark.
     * incrementGraded receives isUpdated before it is set to 1, so the activity gets 0 for a first
     * grading and 1 for a regrade. The hosting activity must be a GradeEntry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TOTAL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String value = data.getStringExtra("total_value");
            gradeValue.setText(value);
            ((GradeEntry) getActivity()).incrementGraded(isUpdated);

            // Without a contract presenter, only a log line is written, and the button text and
            // isUpdated stay as they were.
            if (presenter != null) {
                presenter.refreshStudentData(actualStudentData);
                grade.setText("Grade Again");
                isUpdated = 1;

            } else {
                AppLog.info(TAG, "if (presenter == null)");
            }
        }
    }

    /**
     * Stores the presenter that onActivityResult asks to refresh the student's data.
     */
    @Override
    public void setPresenter(GradingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces the student, updates the shown mark and rebuilds the body for the current grade
     * type. Unlike onCreateView, TYPE3 shows the view-outcome layout without checking isUpdated,
     * though the click still checks it. TYPE12 also gets a read-only view-outcome listener.
     */
    @Override
    public void updateStudentDetails(StudentDetails studentDetails) {
        this.actualStudentData = studentDetails;
        this.gradeValue.setText(String.valueOf(actualStudentData.getC_marks_obtained()));

        if (c_grade_type.equalsIgnoreCase("TYPE1")) {
            outcomeUpdateLayout.setVisibility(View.GONE);
        } else if (c_grade_type.equalsIgnoreCase("TYPE3")) {
            outcomeUpdateLayout.setVisibility(View.GONE);
            outcomeType3Layout.setVisibility(View.VISIBLE);

            // Same read-only TYPE3 sheet setup as in onCreateView, built from the new
            // actualStudentData when tapped.
            viewOutcome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isUpdated == 1) {
                        GradingSheet gradingSheet = GradingSheet.getInstance();
                        manager = new PreferenceManager(getActivity());
                        ArrayList<OutcomeData> result = new ArrayList<>();
                        Map<String, String> params = new HashMap<>();
                        params.put("token", manager.getACCESSTOKEN());

                        GradingSheetPresenter gradingSheetPresenter = new GradingSheetPresenter(gradingSheet, assessmentId, actualStudentData, result, manager);
                        gradingSheetPresenter.setGradeType(c_grade_type);
                        AppLog.info(TAG, "getC_max_marks : " + examData.getC_max_marks());
                        gradingSheetPresenter.setCmaxmarks(examData.getC_max_marks());
                        gradingSheetPresenter.setRemarks(actualStudentData.getC_remarks());
                        gradingSheet.setTargetFragment(GradingFragment.this, TOTAL_REQUEST_CODE);
                        gradingSheetPresenter.setIsEditable(0);
                        gradingSheetPresenter.processType3(examData.getQuestion(), actualStudentData.getC_question());
                        gradingSheet.show(getFragmentManager(), GradingSheet.class.getSimpleName());
                    }
                }
            });
        }else if (c_grade_type.equalsIgnoreCase("TYPE12")) {
            outcomeUpdateLayout.setVisibility(View.VISIBLE);
            // Read-only TYPE12 sheet filled from the exam's grading scale, feedback and pharmacy
            // services, with the student's saved pharmacy services passed to processType12.
            viewOutcome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isUpdated == 1) {
                        GradingSheet gradingSheet = GradingSheet.getInstance();
                        manager = new PreferenceManager(getActivity());
                        ArrayList<OutcomeData> result = new ArrayList<>();
                        Map<String, String> params = new HashMap<>();
                        params.put("token", manager.getACCESSTOKEN());

                        GradingSheetPresenter gradingSheetPresenter = new GradingSheetPresenter(gradingSheet, assessmentId, actualStudentData, result, manager);
                        gradingSheetPresenter.setGradeType(c_grade_type);
                        AppLog.info(TAG, "getC_max_marks : " + examData.getC_max_marks());
                        gradingSheetPresenter.setCmaxmarks(examData.getC_max_marks());
                        gradingSheetPresenter.setRemarks(actualStudentData.getC_remarks());
                        gradingSheetPresenter.setGradingScaleList(examData.getGrading_scale());
                        // Same feedback list as the grade button: the local entry with id "0"
                        // first, then the exam's feedback.
                        List<Feedback> fbList = new ArrayList<>();
                        Feedback feedback =new Feedback();
                        feedback.setC_description("Students could improve");
                        feedback.setId("0");
                        fbList.add(feedback);
                        fbList.addAll(examData.getFeedback());
                        gradingSheetPresenter.setFeedback(fbList);
                        gradingSheetPresenter.setAllPharmacyList(examData.getAllPharmacyServices());
                        gradingSheet.setTargetFragment(GradingFragment.this, TOTAL_REQUEST_CODE);
                        // Read-only, so viewing a past TYPE12 grade cannot change it from here.
                        gradingSheetPresenter.setIsEditable(0);
                        gradingSheetPresenter.processType12(examData.getGrading_scale(), actualStudentData.getPharmacy_services());
                        gradingSheet.show(getFragmentManager(), GradingSheet.class.getSimpleName());
                    }
                }
            });
        } else {
            outcomeUpdateLayout.setVisibility(View.VISIBLE);

            // A new adapter is made on every call, so the list shows only the outcomes of the
            // student just supplied.
            outcomeListAdapter = new OutcomeListAdapter();
            List<OutcomeData> outcomes = null, answerList = null;
            if (c_grade_type.equalsIgnoreCase("TYPE10")) {
                outcomes = examData.getC_course_outcome();
                answerList = this.actualStudentData.getC_course_outcome();
            } else {
                outcomes = examData.getC_exam_outcome();
                answerList = this.actualStudentData.getC_exam_outcome();
            }

            // No answers yet: one empty entry per outcome, carrying only its description
            if (answerList == null || answerList.isEmpty()) {
                if (answerList == null) {
                    answerList = new ArrayList<>();
                }
                for (OutcomeData data : outcomes) {
                    OutcomeData answer = new OutcomeData();
                    answer.setC_description(data.getC_description());
                    answerList.add(answer);
                }
            }

            outcomeUpdated.setLayoutManager(new LinearLayoutManager(getActivity()));
            outcomeListAdapter.setDataList(outcomes, answerList);
            outcomeUpdated.setAdapter(outcomeListAdapter);
        }

    }
}
