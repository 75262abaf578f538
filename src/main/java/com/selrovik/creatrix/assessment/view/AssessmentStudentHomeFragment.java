/*
 * Shows the students of one assessment as a list and opens a grading sheet for the student tapped.
 * getInstance stores the values in the arguments bundle, and onCreateView reads them back;
 * onActivityCreated then binds the adapter, which reports taps through onItemClick. A tap records
 * the position. If the static SECURITY_PIN_ENTERED flag is not yet set, a PIN screen opens first,
 * and its result in onActivityResult sets the flag and continues to startGradeEntry.
 * startGradeEntry builds a GradingSheetPresenter from the entry's grade type and shows the sheet;
 * the sheet's result asks the host activity to reload the tab that matches the filter.
 */
package com.selrovik.creatrix.assessment.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.adapters.AssessmentStudentGradeListAdapter;
import com.selrovik.creatrix.assessment.model.AllPharmacyServicesData;
import com.selrovik.creatrix.assessment.model.ExamResultEntry;
import com.selrovik.creatrix.assessment.model.Feedback;
import com.selrovik.creatrix.assessment.model.GradingScale;
import com.selrovik.creatrix.assessment.model.OutcomeData;
import com.selrovik.creatrix.assessment.model.StudentDetails;
import com.selrovik.creatrix.assignment.model.AnswerStatus;
import com.selrovik.creatrix.assignment.model.AnswerStausEnum;
import com.selrovik.creatrix.assignment.presenter.GradingSheetPresenter;
import com.selrovik.creatrix.assignment.view.GradingSheet;
import com.selrovik.creatrix.securitywidget.view.SelectSecurityPinType;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AssessmentStudentHomeFragment extends BaseAssessmentFragment implements AssessmentStudentGradeListAdapter.AssessmentGradeListener {
    /**
     * Request code for the PIN screen, so onActivityResult can tell its result apart from the
     * grading sheet's.
     */
    private static final int REQUEST_CODE_ASSESSMENT = 859;
    private static final int ASSESS_GRADING_SHEET_REQ_CODE = 985;
    /**
     * Static and public: once it is set true after a successful PIN, later taps in any instance
     * skip the PIN screen for as long as it stays true.
     */
    public static boolean SECURITY_PIN_ENTERED = false;
    private Context activityContext;
    private GradeFragmentToActivity gradeFragmentToActivity = null;
    private TextView header;
    private RecyclerView assignmentlist;
    private LinearLayout noData;

    private FragmentToViewPager fragmentToViewPager;
    private ExamResultEntry examResultEntry;
    private AssessmentStudentGradeListAdapter adapter;

    /**
     * Index into the entry's student list of the last row tapped; it is kept in the saved state so
     * the PIN result can still find the student after the fragment is recreated.
     */
    private int lastItemClickedPosition;

    private int isPublished;

    private String assessmentId;
    private String filter;

    /**
     * Count of graded students; the header subtracts it from the student total.
     */
    private int graded;

    private int totalStudentCount;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is held only while attached and cleared again in onDetach.
        activityContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityContext = null;
    }

    public AssessmentStudentHomeFragment() {
    }

    /**
     * Values go into the arguments bundle under the same keys onCreateView reads, because
     * arguments survive fragment recreation and constructor fields do not.
     */
    public static AssessmentStudentHomeFragment getInstance(ExamResultEntry examResultEntry, int isPublished, String assessmentId, String filter, int graded) {
        AssessmentStudentHomeFragment f = new AssessmentStudentHomeFragment();

        Bundle args = new Bundle();
        args.putParcelable("ExamResultEntry", examResultEntry);
        args.putInt("IsPublished", isPublished);
        args.putString("AssessmentId", assessmentId);
        args.putString("Filter", filter);
        args.putInt("Graded", graded);
        f.setArguments(args);

        return f;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The parent inflates the shared layout and sets srfl_list and manager, so views here are
        // looked up in that root.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        header = rootView.findViewById(R.id.header);
        assignmentlist = rootView.findViewById(R.id.assignmentlist);
        noData = rootView.findViewById(R.id.errorlayout);

        if(getArguments() != null){
            this.examResultEntry = getArguments().getParcelable("ExamResultEntry");
            this.isPublished = getArguments().getInt("IsPublished");
            this.assessmentId = getArguments().getString("AssessmentId");
            this.filter = getArguments().getString("Filter");
            this.graded = getArguments().getInt("Graded");
        }

        if (savedInstanceState != null) {
            // If the key is missing, the current field value is kept as the default.
            lastItemClickedPosition = savedInstanceState.getInt("LastItemClickedPosition", lastItemClickedPosition);
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("LastItemClickedPosition", lastItemClickedPosition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement FragmentToViewPager and be an
        // AssessmentStudentGradeList, or these casts throw ClassCastException.
        fragmentToViewPager = (FragmentToViewPager) getActivity();
        gradeFragmentToActivity = (AssessmentStudentGradeList) getActivity();

        // setTheme reads manager, which the parent's onCreateView has already created by this
        // point.
        setTheme();

        // The header is shown only for the "All" filter; filter must be non-null here or this
        // throws.
        if (filter.equalsIgnoreCase("All")) {
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }

        // With no students, showListEmpty hides the header and list and shows the no-data layout,
        // and no adapter is set.
        if(examResultEntry.getC_student().size() > 0){
            totalStudentCount = examResultEntry.getC_student().size();
            // For example, 30 students with 12 graded gives "18 <not graded out of> 30".
            header.setText(String.format("%d %s %d", totalStudentCount - graded, getString(R.string._not_graded_out_of), totalStudentCount));
            adapter = new AssessmentStudentGradeListAdapter(examResultEntry, this, this.isPublished, manager.getTheme());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            assignmentlist.setLayoutManager(layoutManager);
            assignmentlist.setAdapter(adapter);
        }
        else{
            showListEmpty();
        }
    }

    private void setTheme(){
        String theme = manager.getTheme();
        // Any theme other than white, pink or purple falls back to the default primary color.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            header.setTextColor(getResources().getColor(R.color.primaryColorWhite));
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            header.setTextColor(getResources().getColor(R.color.primaryColorPink));
        }  else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            header.setTextColor(getResources().getColor(R.color.primaryColorPurple));
        } else {
            header.setTextColor(getResources().getColor(R.color.primaryColor));
        }
    }

    @Override
    public String getAssessmentId() {
        return assessmentId;
    }

    @Override
    public void onItemClick(int position) {
        lastItemClickedPosition = position;

        // The first tap goes through the PIN screen, and grading continues only from its
        // RESULT_OK.
        if(!SECURITY_PIN_ENTERED){
            Intent intent = new Intent(getContext(), SelectSecurityPinType.class);
            startActivityForResult(intent, REQUEST_CODE_ASSESSMENT);
        }
        else
            startGradeEntry();
    }

    private void startGradeEntry(){
        GradingSheet gradingSheet = GradingSheet.getInstance();

        List<OutcomeData> list = new ArrayList<>();
        List<GradingScale> gradingScaleList = new ArrayList<>();
        List<Feedback> feedbackList = new ArrayList<>();
        List<AllPharmacyServicesData> pharmacyServicesDataList = new ArrayList<>();
        String gradeType = examResultEntry.getC_grade_type();
        // lastItemClickedPosition must be a valid index into the student list, or get throws
        // IndexOutOfBoundsException before any null check.
        StudentDetails studentDetails = Objects.requireNonNull(examResultEntry.getC_student().get(lastItemClickedPosition));

        // The grade type selects the outcome list given to the presenter: exam outcomes for TYPE5,
        // course outcomes for TYPE10, and an empty list otherwise.
        if (gradeType.equalsIgnoreCase("TYPE5")) {
            list.addAll(examResultEntry.getC_exam_outcome());
        } else if (gradeType.equalsIgnoreCase("TYPE10")) {
            list.addAll(examResultEntry.getC_course_outcome());
        } else if (gradeType.equalsIgnoreCase("TYPE12")) {
            // List of grading scale
            gradingScaleList.addAll(examResultEntry.getGrading_scale());
            // Pharmacy services
            pharmacyServicesDataList.addAll(examResultEntry.getAllPharmacyServices());
            // List of feedback, with a default entry first
            Feedback feedback = new Feedback();
            // A fixed feedback entry with id "0" is placed first, ahead of the entry's own
            // feedback.
            feedback.setC_description("Students could improve");
            feedback.setId("0");
            feedbackList.add(feedback);
            feedbackList.addAll(examResultEntry.getFeedback());
        }

        Gson gson = new Gson();
        // The student and the outcome list reach the presenter as Gson JSON strings, not as
        // objects.
        GradingSheetPresenter gradingSheetPresenter = new GradingSheetPresenter(gradingSheet, assessmentId, gson.toJson(studentDetails), gson.toJson(list), manager);
        gradingSheetPresenter.setGradeType(gradeType);
        gradingSheetPresenter.setCmaxmarks(examResultEntry.getC_max_marks());
        gradingSheetPresenter.setRemarks(studentDetails.getC_remarks());

        if(gradeType.equalsIgnoreCase("TYPE12")){
            gradingSheetPresenter.setGradingScaleList(gradingScaleList);
            gradingSheetPresenter.setFeedback(feedbackList);
            gradingSheetPresenter.setAllPharmacyList(pharmacyServicesDataList);
        }


        // This fragment is the sheet's target under ASSESS_GRADING_SHEET_REQ_CODE, the code that
        // onActivityResult answers by refreshing the host's tab.
        gradingSheet.setTargetFragment(this, ASSESS_GRADING_SHEET_REQ_CODE);

        if (examResultEntry != null) {
            if (studentDetails != null) {

                if (!gradeType.equalsIgnoreCase("TYPE1")) {

                    if (gradeType.equalsIgnoreCase("TYPE3")) {
                        gradingSheetPresenter.processType3(examResultEntry.getQuestion(), studentDetails.getC_question());
                    } else if (gradeType.equalsIgnoreCase("TYPE12")) {
                        gradingSheetPresenter.processType12(examResultEntry.getGrading_scale(), studentDetails.getPharmacy_services());
                    } else if (gradeType.equalsIgnoreCase("TYPE10") || gradeType.equalsIgnoreCase("TYPE5")) {
                        // One ANSWERED status is built per outcome, holding its index and mark,
                        // followed by one REMARK; three outcomes give positions 0, 1, 2 plus
                        // REMARK, four entries in all. No list is set if the outcomes are null or
                        // empty.
                        List<AnswerStatus> answerStausList = new ArrayList<>();
                        List<OutcomeData> POSLIST = null;
                        if (gradeType.equalsIgnoreCase("TYPE10")) {
                            POSLIST = studentDetails.getC_course_outcome();
                        } else if (gradeType.equalsIgnoreCase("TYPE5")) {
                            POSLIST = studentDetails.getC_exam_outcome();
                        }
                        if (POSLIST != null && POSLIST.size() > 0) {
                            for (int i = 0, size = POSLIST.size(); i < size; i++) {
                                OutcomeData outcomeData = POSLIST.get(i);
                                AnswerStatus answerStatus = new AnswerStatus(AnswerStausEnum.ANSWERED);
                                answerStatus.setPos(i);
                                answerStatus.setAnswer(outcomeData.getC_mark());
                                answerStausList.add(answerStatus);
                            }
                            answerStausList.add(new AnswerStatus(AnswerStausEnum.REMARK));
                            gradingSheetPresenter.setAnswerStatusList(answerStausList);
                        }
                    }
                }
            }
        }

        // Updating the user selection value for type 3 again here
        if (gradeType.equalsIgnoreCase("TYPE3")) {
            gradingSheetPresenter.processType3(examResultEntry.getQuestion(), studentDetails.getC_question());
        }

        // Only these five grade types open the sheet; any other type shows a toast, even though
        // the presenter has already been built.
        if (
        gradeType.equalsIgnoreCase("TYPE5") ||
        gradeType.equalsIgnoreCase("TYPE1") ||
        gradeType.equalsIgnoreCase("TYPE3") ||
        gradeType.equalsIgnoreCase("TYPE10") ||
        gradeType.equalsIgnoreCase("TYPE12")
        ) {
            gradingSheet.show(getActivity().getSupportFragmentManager().beginTransaction(), "GradingSheet");
        }
        else{
            Toast.makeText(getActivity(), "Not Supported", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case REQUEST_CODE_ASSESSMENT:
                if(resultCode == Activity.RESULT_OK) {
                    // The flag is set only on RESULT_OK; a cancel or any other result shows a
                    // toast and leaves it false.
                    SECURITY_PIN_ENTERED = true;
                    startGradeEntry();
                }
                else{
                    Toast.makeText(getActivity(), "Authentication Failed!", Toast.LENGTH_SHORT).show();
                }
                break;
            case ASSESS_GRADING_SHEET_REQ_CODE:
                if(gradeFragmentToActivity != null) {
                    // The filter maps to a tab index: "All" is 0, "Graded" is 1, and anything
                    // else, such as "Not Graded", is 2.
                    int selectedTab = 1;
                    if (filter.equalsIgnoreCase("All")) {
                        selectedTab = 0;
                    } else if (!filter.equalsIgnoreCase("Graded")) {
                        selectedTab = 2;
                    }
                    gradeFragmentToActivity.refreshDataset(selectedTab);
                }
                break;
        }
    }

    @Override
    public void showListEmpty() {
        // srfl_list comes from the parent's layout, so hiding it also hides the list inside it.
        header.setVisibility(View.GONE);
        srfl_list.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableList() {
        // srfl_list keeps whatever visibility it has; only the header and the no-data layout
        // change.
        header.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
    }

    /**
     * This and the template, action and network callbacks below are left empty, so the fragment
     * does nothing on them.
     */
    @Override
    public void showEmptyData() {

    }

    @Override
    public void onSetPageTemplate(String widgetjson) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetListItemTemplate(String widgetjson) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void showProgress() {
        // Progress is shown by the parent layout's swipe-refresh spinner.
        srfl_list.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        srfl_list.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void needToUpdate(boolean flag) {

    }

    @Override
    public void loadPageHeader(String header) {
    }

    @Override
    public void loadAssignments(ExamResultEntry examResultEntry) {
        fragmentToViewPager.loadAssignmentsFromFragments(examResultEntry);
    }
}
