/*
 * Shows one tab of an assignment's student list to faculty, where long-selected students can be
 * sent a reminder and a single student can be graded or evaluated. Arguments arrive as JSON
 * strings that onCreate decodes into the student list and exam entry, from which it counts graded
 * students; onCreateView builds the adapter and passes this fragment as its click listener.
 * Grading and evaluation first pass a PIN check whose success is kept in a static flag on the host
 * activity, and a successful check replays the requested action. Results from the reminder dialog,
 * grade entry and grading sheet come back through onActivityResult, which asks the host activity,
 * always cast to AssignmentFacultySubmittedList, to reload a tab.
 */
package com.selrovik.creatrix.assignment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.AllPharmacyServicesData;
import com.selrovik.creatrix.assessment.model.Feedback;
import com.selrovik.creatrix.assessment.model.GradingScale;
import com.selrovik.creatrix.assignment.adapter.AssignmentSubmittedListAdapter;
import com.selrovik.creatrix.assignment.model.AnswerStatus;
import com.selrovik.creatrix.assignment.model.AnswerStausEnum;
import com.selrovik.creatrix.assignment.model.ExamResultEntry;
import com.selrovik.creatrix.assignment.model.OutcomeData;
import com.selrovik.creatrix.assignment.model.StudentDetails;
import com.selrovik.creatrix.assignment.presenter.AssignmentFacultySubmittedListPresenter;
import com.selrovik.creatrix.assignment.presenter.GradingSheetPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.securitywidget.view.SelectSecurityPinType;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SubmittedList extends BaseListFragment implements AssignmentSubmittedListAdapter.ListClickListener{

    /**
     * Bundle keys for the JSON-encoded student list and exam entry and for the plain header
     * string; the assignment id uses a literal key instead.
     */
    private static final String LIST_PARAM = "list_param";
    private static final String EXAM_PARAM = "exam_param";
    private static final String LIST_HEADER = "header_name";
    /**
     * Copied from the host activity in onCreateView and passed both to the adapter and to the
     * grade entry screen.
     */
    private int isPublished = 0;

    private AssignmentSubmittedListAdapter adapter;
    private RecyclerView submittedList;

    /**
     * Request code tying the reminder dialog's result to the first case of onActivityResult.
     */
    public static final int REMAINDER_DIALOG = 1;

    private SendRemainderFragment frag;

    private final static int UPDATE_RESPONSE_CODE = 3;

    private LinearLayout errorLayout;
    private boolean isOnEvaluatedFirst = true;
    private ExamResultEntry examData;

    private final static int GRADING_SHEET_REQUEST_CODE = 794;
    /**
     * Derived in setGradedCount from the exam entry's own student list, not from the list passed
     * as an argument, so the two counts can differ from the rows shown.
     */
    private int gradedCount;
    private int totalCount;
    private String selectedRollNo;
    /**
     * Remembers which row asked for grading so the grading sheet can open for that row once the
     * PIN check returns.
     */
    private int lastAdapterClickedPosition = 0;
    private String header;
    private ArrayList<StudentDetails> list;
    private String selectedAssignmentId;

    /**
     * Creates the fragment with the student list, header and exam entry
     * passed as JSON arguments.
     */
     public static SubmittedList newInstance(ArrayList<StudentDetails> students, String listHeader, ExamResultEntry examData, String assignmentId) {
         // Objects travel as Gson JSON strings rather than Parcelables, so onCreate must decode
         // them with matching types.
         SubmittedList f = new SubmittedList();
         Bundle bundle = new Bundle();
         Gson gson = new Gson();
         String jsonStudents = gson.toJson(students);
         String jsonExamData = gson.toJson(examData);
         bundle.putString(LIST_HEADER, listHeader);
         bundle.putString(LIST_PARAM, jsonStudents);
         bundle.putString(EXAM_PARAM, jsonExamData);
         bundle.putString("selectedAssignmentId", assignmentId);

         f.setArguments(bundle);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            header = getArguments().getString(LIST_HEADER, null);
            String jsonStudents = getArguments().getString(LIST_PARAM, null);
            String jsonExamData = getArguments().getString(EXAM_PARAM, null);
            selectedAssignmentId = getArguments().getString("selectedAssignmentId", null);
            Gson gson1 = new Gson();
            if (jsonStudents != null) {
                // A TypeToken keeps the generic element type so Gson builds StudentDetails objects
                // instead of generic maps.
                Type type1 = new TypeToken<List<StudentDetails>>() {}.getType();
                list = gson1.fromJson(jsonStudents, type1);
            }

            if(jsonExamData != null) {
                Gson gson2 = new Gson();
                examData = gson2.fromJson(jsonExamData, ExamResultEntry.class);

            }

            // Runs after examData is decoded because it reads the exam entry; if no exam JSON was
            // passed both counts stay zero.
            setGradedCount();

        }
    }

    private ActionMode actionMode;
    private ActionModeCallback actionModeCallback;

    public AssignmentSubmittedListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assignment_submitted_list, container,false);
        submittedList = view.findViewById(R.id.assignmentlist);
        errorLayout = view.findViewById(R.id.errorlayout);
        actionModeCallback = new ActionModeCallback();
        // The cast requires the host to be AssignmentFacultySubmittedList.
        isPublished = ((AssignmentFacultySubmittedList)getActivity()).getIsPublished();
        PreferenceManager pm = new PreferenceManager(getActivity());
        // The adapter is only created for a non-empty list, so adapter stays null on the
        // empty-state path; code that uses it later checks for null.
        if (list != null && list.size() > 0) {
            submittedList.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            // Reads the evaluation type from examData, so examData must have been passed whenever
            // the list is non-empty.
            adapter = new AssignmentSubmittedListAdapter(isPublished, list, examData, header, examData.getC_evaluation_type(), this, pm.getTheme());
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            submittedList.setLayoutManager(llm);
            submittedList.setAdapter(adapter);
        } else {
            submittedList.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void sendRemainder() {
        frag = new SendRemainderFragment();
        // The dialog reports back to this fragment with REMAINDER_DIALOG, handled in
        // onActivityResult, and calls closeDialog to end or re-enable itself.
        frag.setTargetFragment(this, REMAINDER_DIALOG);
        frag.show(Objects.requireNonNull(getFragmentManager()).beginTransaction(), "dialog");
        frag.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogWithTitle);

    }

    @Override
    protected void onSetActions() {

    }

    @Override
    protected void onSetPageTemplate(String url) {

    }

    @Override
    protected void loadPageHeader(String headerName) {

    }

    @Override
    protected void onSetListItemTemplate(String url) {

    }

    /**
     * Drives the contextual bar shown while students are selected; its single handled item opens
     * the reminder dialog.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_actionmode, menu);

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed when invalidate is
            // called from toggleSelection.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // The delete menu id is reused as the send-reminder action; the mode stays open so the
            // selection is still there when the dialog's result arrives.
            if(item.getItemId() == R.id.action_delete) {
                sendRemainder();
                return true;
            }else {
                mode.finish();
                return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing selections and nulling actionMode lets the next row click start a fresh
            // mode in enableActionMode.
            adapter.clearSelections();
            actionMode = null;
        }
    }

    @Override
    public void onItemClicked(int position) {
        enableActionMode(position);
    }

    /**
     * Two PIN request codes so the result knows whether to replay grading or evaluation
     * afterwards.
     */
    private static final int REQUEST_CODE_SEC_CHECK = 10;
    private static final int REQUEST_CODE_SEC_CHECK_EVALUATE = 11;
    @Override
    public void onEvaluate(String rollNo) {
        // Stored before any PIN check so the replay from onActivityResult can reuse the same roll
        // number.
        selectedRollNo = rollNo;
        // The flag is static on the host activity, so once set by a passed check it stays true for
        // later calls; the shown code never resets it.
        if (AssignmentFacultySubmittedList.SECURITY_PIN_ENTERED) {
            String gradeType = examData.getC_evaluation_type();
            // Only these five evaluation types open grade entry; any other type, or a null type,
            // does nothing.
            if (gradeType != null && (gradeType.equalsIgnoreCase("TYPE1")
                    || gradeType.equalsIgnoreCase("TYPE10")
                    || gradeType.equalsIgnoreCase("TYPE5")
                    || gradeType.equalsIgnoreCase("TYPE3")
                        || gradeType.equalsIgnoreCase("TYPE12")
            )) {
                Intent intent = new Intent(getActivity(), GradeEntry.class);
                Gson gson = new Gson();
                // Writes the fragment's list into examData before serialising, so grade entry
                // receives the rows shown in this tab.
                examData.setC_student(list);
                String json = gson.toJson(examData);
                intent.putExtra("examEntry", json);
                intent.putExtra("selectedId", -1);
                intent.putExtra("selectedAssessmentId",selectedAssignmentId);
                // Builds a header such as "3 <graded out of text> 10" for 3 graded students out of
                // 10.
                intent.putExtra("headerText", String.format("%d %s %d", gradedCount, getString(R.string._graded_out_of), totalCount));
                intent.putExtra("graded", gradedCount);
                intent.putExtra("total", totalCount);
                AppLog.info("isPublished", isPublished+"");
                intent.putExtra("isPublished", isPublished);
                intent.putExtra("selectedRollNo", selectedRollNo);
                // The result returns as UPDATE_RESPONSE_CODE, which may reload the tab.
                startActivityForResult(intent, UPDATE_RESPONSE_CODE);
            }
        } else {
            String gradeType = examData.getC_evaluation_type();
            if (gradeType != null && (gradeType.equalsIgnoreCase("TYPE1")
                    || gradeType.equalsIgnoreCase("TYPE10")
                    || gradeType.equalsIgnoreCase("TYPE5")
                    || gradeType.equalsIgnoreCase("TYPE3")
                        || gradeType.equalsIgnoreCase("TYPE12")
            )) {
                // Without a verified PIN, the check runs first; on success onActivityResult sets
                // the flag and calls onEvaluate again, which then takes the branch above.
                Intent intent = new Intent(getActivity(), SelectSecurityPinType.class);
                startActivityForResult(intent, REQUEST_CODE_SEC_CHECK_EVALUATE);
            }
        }

    }

    /**
     * Collects the data the grading sheet needs for one student and evaluation type, configures a
     * GradingSheetPresenter with it and shows the sheet. The evaluation type is dereferenced
     * without a null check, so callers need a non-null type.
     */
    private void viewGradeScreen(int position) {
        String gradeType = examData.getC_evaluation_type();
        GradingSheet gsf = GradingSheet.getInstance();
        StudentDetails sd = list.get(position);
        List<OutcomeData> outComes = new ArrayList<>();
        List<GradingScale> gradingScale = new ArrayList<>();
        List<Feedback> feedBacks = new ArrayList<>();
        List<AllPharmacyServicesData> allPharmacyServices = new ArrayList<>();
        // Which lists are filled depends on the type: TYPE5 uses exam outcomes, TYPE10 course
        // outcomes, TYPE12 grading scale, pharmacy services and feedback; other types leave all
        // lists empty.
        if (gradeType.equalsIgnoreCase("TYPE5")) {
            outComes.addAll(examData.getC_exam_outcome());

        } else if (gradeType.equalsIgnoreCase("TYPE10")) {
            outComes.addAll(examData.getC_course_outcome());
        } else if(gradeType.equalsIgnoreCase("TYPE12")) {
            gradingScale.addAll(examData.getGrading_scale());
            allPharmacyServices.addAll(examData.getAllPharmacyServices());

            // A fixed feedback entry with id "0" is put ahead of the exam's own feedback, so it is
            // always the first choice offered.
            Feedback defaultFeedback = new Feedback();
            defaultFeedback.setC_description("Students could improve");
            defaultFeedback.setId("0");
            feedBacks.add(defaultFeedback);
            feedBacks.addAll(examData.getFeedback());
        }

        PreferenceManager preferenceManager = new PreferenceManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", preferenceManager.getACCESSTOKEN());

        GradingSheetPresenter presenter = new GradingSheetPresenter(gsf, selectedAssignmentId, sd, outComes, preferenceManager);
        presenter.setGradeType(gradeType);
        presenter.setCmaxmarks(examData.getC_max_marks());
        presenter.setRemarks(sd.getC_remarks());

        if (gradeType.equalsIgnoreCase("TYPE12")) {
            presenter.setGradingScaleList(gradingScale);
            presenter.setFeedback(feedBacks);
            presenter.setAllPharmacyList(allPharmacyServices);
        }

        // Routes the sheet's result to onActivityResult under GRADING_SHEET_REQUEST_CODE.
        gsf.setTargetFragment(this, GRADING_SHEET_REQUEST_CODE);
        if (!gradeType.equalsIgnoreCase("TYPE1")) {
            if (gradeType.equalsIgnoreCase("TYPE3")) {
                presenter.processType3(examData.getQuestion(), sd.getC_question());
            } else if (gradeType.equalsIgnoreCase("TYPE10") || gradeType.equalsIgnoreCase("TYPE5")) {
                // Prefill one answered entry per outcome mark, followed by a remark entry
                List<AnswerStatus> answers = new ArrayList<>();
                List<OutcomeData> outComesC = null;
                if (gradeType.equalsIgnoreCase("TYPE10")) {
                    outComesC = sd.getC_course_outcome();
                } else if (gradeType.equalsIgnoreCase("TYPE5")) {{
                    outComesC = sd.getC_exam_outcome();
                }}
                // Prefill for TYPE10/TYPE5: a student with three outcome marks gives answers at
                // positions 0, 1 and 2 holding those marks, then one REMARK entry, four entries in
                // all. With no outcomes the presenter gets no answer list.
                if (outComesC != null && outComesC.size() > 0) {
                    int size = outComesC.size();
                    for (int i = 0; i < size; i++) {
                        OutcomeData outcome = outComesC.get(i);
                        AnswerStatus answerStatus = new AnswerStatus(AnswerStausEnum.ANSWERED);
                        answerStatus.setPos(i);
                        answerStatus.setAnswer(outcome.getC_mark());
                        answers.add(answerStatus);
                    }
                    AnswerStatus remarkStatus = new AnswerStatus(AnswerStausEnum.REMARK);
                    answers.add(remarkStatus);
                    presenter.setAnswerStatusList(answers);
                }
            }
        }

        if (gradeType.equalsIgnoreCase("TYPE3")) {
            presenter.processType3(examData.getQuestion(), sd.getC_question());
        }


        // Only these five types show the sheet; any other type gets a toast, even though the
        // presenter was already built.
        if (gradeType.equalsIgnoreCase("TYPE5") ||
                gradeType.equalsIgnoreCase("TYPE1") ||
                gradeType.equalsIgnoreCase("TYPE3") ||
                gradeType.equalsIgnoreCase("TYPE10") || gradeType.equalsIgnoreCase("TYPE12")) {
            gsf.show(getActivity().getSupportFragmentManager().beginTransaction(), "GradingSheet");
        } else {
            Toast.makeText(getActivity(), "Not Supported", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void grade(int position) {
        // Saved before the PIN check because the result callback only knows the request code, not
        // the row.
        lastAdapterClickedPosition = position;
        if (AssignmentFacultySubmittedList.SECURITY_PIN_ENTERED) {
            viewGradeScreen(position);
        } else {
            String gradeType = examData.getC_evaluation_type();
            // Mirrors onEvaluate: unverified users of the five supported types are sent to the PIN
            // screen, and other types get no response.
            if(gradeType != null && (gradeType.equalsIgnoreCase("TYPE1")
                    || gradeType.equalsIgnoreCase("TYPE10")
                    || gradeType.equalsIgnoreCase("TYPE5")
                    || gradeType.equalsIgnoreCase("TYPE3") ||
                    gradeType.equalsIgnoreCase("TYPE12"))) {
                Intent intent = new Intent(getActivity(), SelectSecurityPinType.class);
                startActivityForResult(intent, REQUEST_CODE_SEC_CHECK);
            }
        }


    }

    private void enableActionMode(int position) {
        // Starts the contextual bar only once; later clicks reuse it until onDestroyActionMode
        // resets the field.
        if(actionMode == null){
            actionMode = getActivity().startActionMode(actionModeCallback);
        }
        toggleSelection(position);
    }


    /**
     * Counts students whose graded flag equals 1 among the exam entry's students; any other value
     * counts as ungraded. A null exam entry or student list leaves both counts at zero.
     */
    private void setGradedCount() {
        gradedCount = 0;
        totalCount = 0;
        if (examData != null) {
            if (examData.getC_student() != null) {
                totalCount = examData.getC_student().size();
                for (StudentDetails sd : examData.getC_student()) {
                    int g = sd.getC_graded();
                    if (g == 1) {
                        gradedCount++;
                    }
                }
            }
        }

    }

    private void toggleSelection(int position) {
        if (adapter != null) {
            adapter.toggleSelection(position);
            int count = adapter.getSelectedItemCount();
            // Unselecting the last row closes the action mode instead of leaving an empty bar;
            // otherwise the title shows the count, such as "2 Students Selected".
            if (count == 0) {
                adapter.clearSelections();
                actionMode.finish();
            } else {
                actionMode.setTitle(String.valueOf(count) + " Students Selected");
                actionMode.invalidate();
            }
        }

    }

    /**
     * Called with true to close the reminder dialog or false to let it be submitted again; does
     * nothing if the dialog was never shown.
     */
    public void closeDialog(boolean dismiss) {
        if (frag != null) {
            if (dismiss) {
                frag.dismiss();
            } else {
                frag.enableButton();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REMAINDER_DIALOG:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> rollNos = new ArrayList<>();
                    AssignmentFacultySubmittedListPresenter presenter = ((AssignmentFacultySubmittedList) getActivity()).getPresenter();
                    // The reminder is sent only when the adapter and presenter exist and the
                    // dialog returned data; selected roll numbers come from the adapter.
                    if (adapter != null && presenter != null) {
                        rollNos = adapter.getSelectedItem();
                        String subject = null;
                        String body = null;
                        if (data != null) {
                            subject = data.getStringExtra("Subject");
                            body = data.getStringExtra("Body");
                            presenter.sendRemainderService(rollNos, subject, body);
                            // Selections are cleared and the action mode finished only after the
                            // send is started, so a cancelled or empty result keeps the selection.
                            adapter.clearSelections();
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                        }
                    }
                }
                break;

            case UPDATE_RESPONSE_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Grade entry signals a change with a non-zero "isUpdate" extra; zero or a
                    // missing extra skips the reload.
                    int isValuesReceived = data.getIntExtra("isUpdate", 0);
                    if (isValuesReceived != 0) {
                        AssignmentFacultySubmittedList activity = (AssignmentFacultySubmittedList) getActivity();
                        int id = 1;
                        // Maps this tab's header to a dataset id: "GRADED" gives 0, the
                        // not-submitted text gives 1, and any other header gives 2.
                        if (header.equalsIgnoreCase("GRADED")) {
                            id = 0;
                        } else if (!header.equalsIgnoreCase(getString(R.string.not_submitted))) {
                            id = 2;
                        }
                        activity.refreshDataset(id);
                    }
                }
                break;

            case REQUEST_CODE_SEC_CHECK:
                if(resultCode == Activity.RESULT_OK) {
                    // A passed PIN check is remembered for later taps, then grading opens for the
                    // row saved by grade.
                    AssignmentFacultySubmittedList.SECURITY_PIN_ENTERED = true;
                    viewGradeScreen(lastAdapterClickedPosition);
                } else {
                    Toast.makeText(getActivity(), "Authentication Failed!", Toast.LENGTH_SHORT).show();
                }
                break;

            case REQUEST_CODE_SEC_CHECK_EVALUATE:
                if(resultCode == Activity.RESULT_OK) {
                    AssignmentFacultySubmittedList.SECURITY_PIN_ENTERED = true;
                    // Replays the evaluation with the roll number stored before the PIN screen
                    // opened.
                    onEvaluate(selectedRollNo);
                } else {
                    Toast.makeText(getActivity(), "Authentication Failed!", Toast.LENGTH_SHORT).show();
                }
                break;

            case GRADING_SHEET_REQUEST_CODE:
                // Unlike the grade-entry case, the result code is not checked here; the grading
                // sheet's "isUpdate" extra alone decides the reload.
                int isUpdateRequired = data.getIntExtra("isUpdate", 0);
                if (isUpdateRequired != 0) {
                    AssignmentFacultySubmittedList activity = (AssignmentFacultySubmittedList) getActivity();
                    int id = 1;
                    // Same header-to-dataset mapping as the grade-entry case, so a change reloads
                    // the tab this fragment belongs to.
                    if (header.equalsIgnoreCase("GRADED")) {
                        id = 0;
                    } else if (!header.equalsIgnoreCase(getString(R.string.not_submitted))) {
                        id = 2;
                    }
                    activity.refreshDataset(id);
                }
                break;
        }
    }

}
