/*
 * Presenter for a student's grading sheet. It keeps answer state for three grading flows: outcome
 * scales in `dataList` and `answerStatusList`, type 3 master questions with course outcomes in
 * `ansStatusListT3`, and type 12 pharmacy services with EPA entries in `ansStatusListT12`. The
 * view calls setters as the grader picks values. Each setter updates the matching `AnswerStatus`,
 * tells the view which row changed, and rechecks whether everything is answered so the view can
 * show or hide its all-answered state. Submitting turns the held state into a request model and
 * posts it through `AssessmentWebService` with RxJava: the work runs on the io scheduler and
 * replies are handled on the Android main thread. `processType3` or `processType12` must run
 * before the type-specific getters and setters, because they build the status lists those methods
 * index into.
 */
package com.selrovik.creatrix.assignment.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.assessment.model.AllPharmacyServicesData;
import com.selrovik.creatrix.assessment.model.CPharmacyServicesData;
import com.selrovik.creatrix.assessment.model.Feedback;
import com.selrovik.creatrix.assessment.model.GradingScale;
import com.selrovik.creatrix.assessment.model.PharmacyServicesData;
import com.selrovik.creatrix.assignment.model.AnswerExamModel;
import com.selrovik.creatrix.assignment.model.AnswerModel;
import com.selrovik.creatrix.assignment.model.AnswerStatus;
import com.selrovik.creatrix.assignment.model.AnswerStausEnum;
import com.selrovik.creatrix.assignment.model.AssessmentWebService;
import com.selrovik.creatrix.assignment.model.AssignmentResponse;
import com.selrovik.creatrix.assignment.model.IDModel;
import com.selrovik.creatrix.assignment.model.OutcomeData;
import com.selrovik.creatrix.assignment.model.Scale;
import com.selrovik.creatrix.assignment.model.StudentDetails;
import com.selrovik.creatrix.assignment.model.T12AnswerStatus;
import com.selrovik.creatrix.assignment.model.T12ResultModel;
import com.selrovik.creatrix.assignment.model.T12SubmitModel;
import com.selrovik.creatrix.assignment.model.T3AnswerModel;
import com.selrovik.creatrix.assignment.model.T3AnswerStatus;
import com.selrovik.creatrix.assignment.model.T3QuestionModel;
import com.selrovik.creatrix.assignment.model.T3SubmitModel;
import com.selrovik.creatrix.assignment.model.T3SubmitModelCO;
import com.selrovik.creatrix.assignment.model.T3SubmitModelExamRE;
import com.selrovik.creatrix.assignment.model.T3SubmitModelQuestion;
import com.selrovik.creatrix.assignment.model.TextSubmit_POJO;
import com.selrovik.creatrix.assignment.model.TextSubmit_POJO_Data;
import com.selrovik.creatrix.assignment.model.Type3QuestionModel;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * One object serves both the sheet contract and the question contract, so state written through
 * one interface is read back through the other; `getQuestionContract` hands out this same
 * instance.
 */
public class GradingSheetPresenter implements
        GradingSheetContract.Presenter, GradingQuestionContract.Presenter {

    private static final String TAG = GradingSheetPresenter.class.getSimpleName();
    /**
     * Built by both data constructors from the preference manager. The Retrofit instance it
     * returns creates `webService`, which every network call in this class goes through.
     */
    private CreatrixEndPoint mHttp;
    private String assessmentId;
    private Retrofit retrofit;
    private AssessmentWebService webService;

    /**
     * Outcomes for the outcome-scale flow. `answerStatusList` lines up with it by index and has
     * one extra REMARK entry at the end.
     */
    private List<OutcomeData> dataList;
    /**
     * The type 3 and type 12 lists start empty rather than null, so the getters return empty lists
     * before any process method has run.
     */
    private List<Type3QuestionModel> questionListT3 = new ArrayList<>();
    private List<T3QuestionModel> ansListT3 = new ArrayList<>();
    private List<T3AnswerStatus> ansStatusListT3 = new ArrayList<>();
    private List<T12AnswerStatus> ansStatusListT12 = new ArrayList<>();
    /**
     * Stays null until `getAnswers`, `getAnswersT12` or `setAnswerStatusList` fills it. When
     * `getAnswers` builds it, it holds one entry per outcome followed by a REMARK entry. Its size
     * is then `dataList.size() + 1`, and several methods check for that size before touching it.
     */
    private List<AnswerStatus> answerStatusList;
    private StudentDetails studentDetails;
    private List<PharmacyServicesData> pharmacyList;
    private List<GradingScale> gradingScaleList;
    private List<Feedback> feedbackList;
    private List<AllPharmacyServicesData> allPharmacyList;
    private int assessmentType;
    private AnswerStatus remarkStatus;
    private String gradeType;
    /**
     * Null means no remark was set through this presenter; in that case `getRemarks` falls back to
     * the remark stored on the student details.
     */
    private String remarks = null;
    private GradingSheetContract.View mView;
    /**
     * Defaults to 1. `getIsEditable` and `getEditable` both return this same value.
     */
    private int isEditable = 1;
    private String c_max_marks;

    public GradingSheetPresenter() {
    }

    /**
     * Takes student details and outcomes that are already parsed and keeps the given list object
     * itself. The presenter registers itself with the view before the web service is built, so the
     * view holds the presenter from this point on.
     */
    public GradingSheetPresenter(GradingSheetContract.View mView, String assessmentId,
                                 StudentDetails studentDetails,
                                 List<OutcomeData> dataList,
                                 PreferenceManager appPreference) {
        this.mView = mView;
        this.studentDetails = studentDetails;
        this.dataList = dataList;
        mView.setPresenter(this);
        mHttp = new CreatrixEndPoint(appPreference);
        retrofit = mHttp.getPostService();
        webService = retrofit.create(AssessmentWebService.class);
        this.assessmentId = assessmentId;
        AppLog.info(TAG, new Gson().toJson(studentDetails));
        AppLog.info(TAG, new Gson().toJson(dataList));
    }

    /**
     * Same as the other constructor, except that the student details and outcome list arrive as
     * JSON strings. The `TypeToken` makes Gson build real `OutcomeData` elements instead of
     * generic maps. The parameter names shadow the fields, so the two log lines below serialise
     * the raw parameter strings.
     */
    public GradingSheetPresenter(GradingSheetContract.View mView, String assessmentId,
                                 String studentDetails,
                                 String dataList,
                                 PreferenceManager appPreference) {
        this.mView = mView;
        Gson gson = new Gson();
        this.studentDetails = gson.fromJson(studentDetails,StudentDetails.class);
        this.dataList = gson.fromJson(dataList,new TypeToken<List<OutcomeData>>(){}.getType());
        mView.setPresenter(this);
        mHttp = new CreatrixEndPoint(appPreference);
        retrofit = mHttp.getPostService();
        webService = retrofit.create(AssessmentWebService.class);
        this.assessmentId = assessmentId;
        AppLog.info(TAG, new Gson().toJson(studentDetails));
        AppLog.info(TAG, new Gson().toJson(dataList));
    }

    @Override
    public int getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * Replaces the list outright. Methods that act on it only do so when its size is
     * `dataList.size() + 1`, and skip silently otherwise, so a caller should supply that shape
     * with the remark entry last.
     */
    public void setAnswerStatusList(List<AnswerStatus> answerStatusList) {
        this.answerStatusList = answerStatusList;
    }

    private void genDummyData() {
        OutcomeData data1 = new OutcomeData();
        data1.setC_code("001");
        data1.setC_description("The Test About outcomeData1");
        data1.setC_max_mark("10");
        data1.setC_outcome_id("12");
        List<Scale> scales1 = new ArrayList<>();
        scales1.add(new Scale("Excellent","E"));
        scales1.add(new Scale("Average","A"));
        scales1.add(new Scale("Poor","P"));
        data1.setC_scale(scales1);
        OutcomeData data2 = new OutcomeData();
        data2.setC_code("002");
        data2.setC_description("The Test About outcomeData1");
        data2.setC_max_mark("11");
        data2.setC_outcome_id("13");
        List<Scale> scales2 = new ArrayList<>();
        scales2.add(new Scale("Average","A"));
        scales2.add(new Scale("Poor","P"));
        scales2.add(new Scale("Excellent","E"));
        data2.setC_scale(scales2);
        dataList.add(data1);
        dataList.add(data2);
    }

    /**
     * Reads straight from `answerStatusList`, so `getAnswers` or `setAnswerStatusList` must have
     * run first or this fails on a null list.
     */
    @Override
    public String getSelectedAns(Integer pos) {
        return answerStatusList.get(pos).getAnswer();
    }

    /**
     * Records an outcome-scale answer only when the status list has the outcomes-plus-remark
     * shape; otherwise the call does nothing. It marks the entry ANSWERED, asks the view to redraw
     * that row, then rechecks every entry to toggle the all-answered indicator.
     */
    @Override
    public void setSelectedAnswer(String ans, Integer pos) {

        AppLog.info(TAG,"setSelectedAnswer :"+pos);

        if (answerStatusList != null) {
            AppLog.info(TAG,"setSelectedAnswer answerStatusList!=null:"+pos);
            if (answerStatusList.size() == (dataList.size() + 1)) {
                AppLog.info(TAG,"setSelectedAnswer answerStatusList.size()==dataList.size:"+pos+" Ans : "+ans);
                answerStatusList.get(pos).setPos(pos);
                answerStatusList.get(pos).setStaus(AnswerStausEnum.ANSWERED);
                answerStatusList.get(pos).setAnswer(ans);
                mView.changeStatus(pos);

                // REMARK entries count as done, so the trailing remark slot never blocks
                // completion. Example with two outcomes: [ANSWERED, NOTANSWERED, REMARK] gives
                // false; after index 1 is answered the list gives true.
                Boolean all_answered = true;
                for (AnswerStatus ansStatus : answerStatusList) {
                    if (!(ansStatus.getStaus().equals(AnswerStausEnum.ANSWERED)
                            || ansStatus.getStaus().equals(AnswerStausEnum.REMARK))) {
                        all_answered = false;
                    }
                }

                if (all_answered) {
                    mView.showAllAnswered();
                }else {
                    mView.hideAllAnswered();
                }
            }
        }
    }

    /**
     * Any position at or past the end gives null instead of throwing. That includes
     * `dataList.size()`, the position of the trailing remark slot.
     */
    @Override
    public OutcomeData getData(Integer mPosition) {
        if (mPosition < dataList.size()) {
            return dataList.get(mPosition);
        } else {
            return null;
        }
    }

    /**
     * Reads the student's services fresh on each call, through a local that shadows the cached
     * `pharmacyList` field. It returns null when there is no student, no services, or
     * `subPosition` is past the sub-list. `mPosition` itself is passed straight to `get`.
     */
    @Override
    public CPharmacyServicesData getPharmacySubData(Integer mPosition, Integer subPosition) {

        List<PharmacyServicesData> pharmacyList = null;

        if (studentDetails!=null && studentDetails.getPharmacy_services()!=null) {
            pharmacyList = studentDetails.getPharmacy_services();
        }

        if (pharmacyList != null && pharmacyList.size() > 0) {

            List<CPharmacyServicesData> subList = pharmacyList.get(mPosition).getC_pharmacy_services();

            if (subList != null && subPosition < subList.size()) {
                return subList.get(subPosition);
            } else {
                return null;
            }

        } else {
            return null;
        }

    }

    /**
     * Same lookup as `getPharmacySubData`, one level up. It returns null when the student or the
     * service list is missing or empty.
     */
    @Override
    public PharmacyServicesData getPharmacyData(Integer mPosition) {

        List<PharmacyServicesData> pharmacyList = null;

        if (studentDetails!=null && studentDetails.getPharmacy_services()!=null) {
            pharmacyList = studentDetails.getPharmacy_services();
        }

        if (pharmacyList != null && pharmacyList.size() > 0) {
            return pharmacyList.get(mPosition);
        } else {
            return null;
        }

    }

    @Override
    public void moveNext() {
        mView.moveNextQuestion();
    }

    /**
     * Stores the remark and shows the "remarks updated" confirmation. `updateRemarks` does the
     * same for the other contract.
     */
    @Override
    public void updateRemark(String remarkTxt) {
        this.remarks = remarkTxt;
        mView.showMessage(R.string.remarks_updated);
    }

    /**
     * A remark set here takes priority even when it is empty; otherwise the student's stored
     * remark is used, and null becomes "". Example: with `remarks` null and a stored "Good", this
     * returns "Good". After `setRemarks(null)`, `remarks` is "" and "" is returned.
     * `studentDetails` must be non-null whenever `remarks` is null.
     */
    @Override
    public String getRemarks() {
        String remark = remarks != null ? remarks : studentDetails.getC_remarks();
        return remark == null ? "" : remark;
    }

    /**
     * Stores null as "", so after this call `getRemarks` no longer falls back to the student's
     * stored remark.
     */
    @Override
    public void setRemarks(String remarkTxt) {
        AppLog.info(TAG,"Remarks : "+remarkTxt);
        this.remarks = remarkTxt == null ? "" : remarkTxt;
    }

    /**
     * The grading scale, feedback and full pharmacy lists are stored and returned unchanged; no
     * other method in this class reads these fields.
     */
    @Override
    public void setGradingScaleList(List<GradingScale> gradingScaleList_List) {
        this.gradingScaleList = gradingScaleList_List;
    }

    @Override
    public void setFeedback(List<Feedback> feedbackList) {
        this.feedbackList = feedbackList;
    }

    @Override
    public void setAllPharmacyList(List<AllPharmacyServicesData> allPharmacyServicesData) {
        this.allPharmacyList = allPharmacyServicesData;
    }

    @Override
    public List<GradingScale> getGradingScaleList() {
        return gradingScaleList;
    }

    @Override
    public List<Feedback> getFeedbackList() {
        return feedbackList;
    }

    @Override
    public List<AllPharmacyServicesData> getAllPharmacyList() {
        return allPharmacyList;
    }

    /**
     * Throws, with no message, for any `pos` at or past the end of the master question list.
     */
    @Override
    public Type3QuestionModel getType3MasterQuestion(int pos) {

        if (pos >= questionListT3.size()) {
            throw new ArrayIndexOutOfBoundsException();
        }

        return questionListT3.get(pos);
    }

    /**
     * Delegates to `getGradType`, so this is null until `setGradeType` has run.
     */
    @Override
    public String getType() {
        return getGradType();
    }

    @Override
    public int getEditable() {
        return isEditable;
    }

    /**
     * `pos` picks the master question and `positon` picks the course outcome inside it. The
     * outcome comes from the master list itself, not from the status list.
     */
    @Override
    public OutcomeData getType3ChildQuestion(int pos, Integer positon) {

        if (pos > questionListT3.size()) {
            throw new ArrayIndexOutOfBoundsException("Master Question List Out of Index");
        }

        if (positon > questionListT3.get(pos).getC_course_outcome().size()) {
            throw new ArrayIndexOutOfBoundsException("Outcome Data Out of Index");
        }

        return questionListT3.get(pos).getC_course_outcome().get(positon);
    }

    /**
     * "TYPE12", in any letter case, selects the pharmacy status list; any other value reads the
     * type 3 status list. `type` must not be null, because `equalsIgnoreCase` is called on it.
     */
    @Override
    public String getSelectedAns(int pos, Integer positon, String type) {

        if (type.equalsIgnoreCase("TYPE12")) {
            if (pos > ansStatusListT12.size()) {
                throw new ArrayIndexOutOfBoundsException("Master Question List Out of Index");
            }

            if (positon > ansStatusListT12.get(pos).getAnswerStatusList().size()) {
                throw new ArrayIndexOutOfBoundsException("Outcome Data Out of Index");
            }
            return ansStatusListT12.get(pos).getAnswerStatusList().get(positon).getAnswer();
        } else {
            if (pos > ansStatusListT3.size()) {
                throw new ArrayIndexOutOfBoundsException("Master Question List Out of Index");
            }

            if (positon > ansStatusListT3.get(pos).getAnswerStatusList().size()) {
                throw new ArrayIndexOutOfBoundsException("Outcome Data Out of Index");
            }
            return ansStatusListT3.get(pos).getAnswerStatusList().get(positon).getAnswer();
        }
    }

    /**
     * Always reads the type 12 list and returns the EPA entry's stored comment, as set by
     * `processType12`, `setSelectedComments` or the TYPE12 branch of `setSelectedAnswer`.
     */
    @Override
    public String getSelectedRemarks(int pos, Integer positon) {

        if (pos > ansStatusListT12.size()) {
            throw new ArrayIndexOutOfBoundsException("Master Question List Out of Index");
        }

        if (positon > ansStatusListT12.get(pos).getAnswerStatusList().size()) {
            throw new ArrayIndexOutOfBoundsException("Outcome Data Out of Index");
        }

        return ansStatusListT12.get(pos).getAnswerStatusList().get(positon).getComments();
    }

    /**
     * Type 12 only. Returns the feedback stored on the EPA entry; this may still hold the "0" that
     * `processType12APIPostData` later sends as no feedback.
     */
    @Override
    public String getSelectedFeedback(int pos, Integer positon) {

        if (pos > ansStatusListT12.size()) {
            throw new ArrayIndexOutOfBoundsException("Master Question List Out of Index");
        }

        if (positon > ansStatusListT12.get(pos).getAnswerStatusList().size()) {
            throw new ArrayIndexOutOfBoundsException("Outcome Data Out of Index");
        }

        return ansStatusListT12.get(pos).getAnswerStatusList().get(positon).getFeedback();

    }

    /**
     * Each branch marks the entry ANSWERED, tells the view which cell changed, and rechecks only
     * its own list. The TYPE12 branch also stores the comment and feedback. The type 3 branch
     * ignores both, so passing them there has no effect.
     */
    @Override
    public void setSelectedAnswer(String ans, int pos, Integer positon, String type, String pharma_comments, String feedback) {

        if (type.equalsIgnoreCase("TYPE12")) {
            if (pos > ansStatusListT12.size()) {
                throw new ArrayIndexOutOfBoundsException("Master Question List Out of Index");
            }

            if (positon > ansStatusListT12.get(pos).getAnswerStatusList().size()) {
                throw new ArrayIndexOutOfBoundsException("Outcome Data Out of Index");
            }

            // Comment, feedback and answer are all written before the status flip and view
            // refresh, so the view reads complete data when it redraws the cell.
            ansStatusListT12.get(pos).getAnswerStatusList().get(positon).setComments(pharma_comments);
            ansStatusListT12.get(pos).getAnswerStatusList().get(positon).setFeedback(feedback);
            ansStatusListT12.get(pos).getAnswerStatusList().get(positon).setAnswer(ans);
            ansStatusListT12.get(pos).getAnswerStatusList().get(positon).setStaus(AnswerStausEnum.ANSWERED);
            mView.changeStatusType12(pos, positon);

            if (checkAllAnsweredType12()) {
                mView.showAllAnswered();
            }else {
                mView.hideAllAnswered();
            }


        } else {
            if (pos > ansStatusListT3.size()) {
                throw new ArrayIndexOutOfBoundsException("Master Question List Out of Index");
            }

            if (positon > ansStatusListT3.get(pos).getAnswerStatusList().size()) {
                throw new ArrayIndexOutOfBoundsException("Outcome Data Out of Index");
            }

            ansStatusListT3.get(pos).getAnswerStatusList().get(positon).setAnswer(ans);
            ansStatusListT3.get(pos).getAnswerStatusList().get(positon).setStaus(AnswerStausEnum.ANSWERED);
            mView.changeStatusType3(pos, positon);

            if (checkAllAnsweredType3()) {
                mView.showAllAnswered();
            }else {
                mView.hideAllAnswered();
            }
        }
    }

    /**
     * Updates only the comment. The status is not changed and the view is not refreshed, so an
     * entry can carry a comment while it is still NOTANSWERED.
     */
    @Override
    public void setSelectedComments(int pos, Integer positon, String pharama_comments) {

        if (pos > ansStatusListT12.size()) {
            throw new ArrayIndexOutOfBoundsException("Master Question List Out of Index");
        }

        if (positon > ansStatusListT12.get(pos).getAnswerStatusList().size()) {
            throw new ArrayIndexOutOfBoundsException("Outcome Data Out of Index");
        }

        ansStatusListT12.get(pos).getAnswerStatusList().get(positon).setComments(pharama_comments);
    }

    /**
     * Like `setSelectedComments`: writes only the feedback, with no status change and no view
     * callback.
     */
    @Override
    public void setSelectedFeedback(int pos, Integer positon, String feedback) {

        if (pos > ansStatusListT12.size()) {
            throw new ArrayIndexOutOfBoundsException("Master Question List Out of Index");
        }

        if (positon > ansStatusListT12.get(pos).getAnswerStatusList().size()) {
            throw new ArrayIndexOutOfBoundsException("Outcome Data Out of Index");
        }

        ansStatusListT12.get(pos).getAnswerStatusList().get(positon).setFeedback(feedback);
    }

    @Override
    public String getC_maxMarks() {
        return c_max_marks;
    }

    /**
     * Just holds the value for `getC_maxMarks`; nothing in this class derives or checks it.
     */
    @Override
    public void setCmaxmarks(String c_max_marks) {
        this.c_max_marks = c_max_marks;
    }

    @Override
    public String getStudentRemarks() {
        return getRemarks();
    }

    /**
     * Runs the same completeness test as `setSelectedAnswer` without changing any entry. When the
     * list is null or not shaped as outcomes plus remark, the view is not notified at all.
     */
    @Override
    public void checkAllAnswered() {
        if (answerStatusList != null) {
            if (answerStatusList.size() == (dataList.size() + 1)) {
                Boolean all_answered = true;
                for (AnswerStatus ansStatus : answerStatusList) {
                    if (!(ansStatus.getStaus().equals(AnswerStausEnum.ANSWERED)
                            || ansStatus.getStaus().equals(AnswerStausEnum.REMARK))) {
                        all_answered = false;
                    }
                }

                if (all_answered) {

                    mView.showAllAnswered();
                }else {
                    mView.hideAllAnswered();
                }
            }
        }
    }

    /**
     * Rebuilds `ansStatusListT3` from scratch and keeps both inputs for the getters. Entry
     * positions are list indices, matching how the type 3 getters and setters look entries up by
     * index.
     */
    @Override
    public void processType3(List<Type3QuestionModel> questionListT3, List<T3QuestionModel> ansListT3) {

        this.questionListT3 = questionListT3;
        this.ansListT3 = ansListT3;

        this.ansStatusListT3 = new ArrayList<>();

        // Saved answers take precedence. This branch does not consult `questionListT3`, so the
        // statuses follow `ansListT3`'s order and counts, and `populateType3View` assumes the two
        // lists line up.
        if (ansListT3 != null && ansListT3.size() > 0) {

            for (int i = 0; i < ansListT3.size(); i++) {

                T3QuestionModel questionModel = ansListT3.get(i);
                T3AnswerStatus t3AnswerStatus = new T3AnswerStatus();
                t3AnswerStatus.setPos(i);
                t3AnswerStatus.setC_question_id(questionModel.getC_question_id());
                List<AnswerStatus> answerStatusList = new ArrayList<>();

                List<T3AnswerModel> answerModels = questionModel.getC_course_outcome();
                for (int j = 0; j < answerModels.size(); j++) {

                    T3AnswerModel ansModel = answerModels.get(j);
                    AnswerStatus answerStatus = new AnswerStatus();
                    answerStatus.setPos(j);
                    answerStatus.setId(ansModel.getC_outcome_id());

                    String mark = ansModel.getC_mark();

                    // A mark counts as given only when it is non-null and non-empty. Example: "4"
                    // gives ANSWERED with answer "4"; null or "" gives NOTANSWERED with answer "".
                    if (!(mark == null || mark.equalsIgnoreCase("") || TextUtils.isEmpty(mark))) {
                        answerStatus.setStaus(AnswerStausEnum.ANSWERED);
                        answerStatus.setAnswer(mark);
                    } else {
                        answerStatus.setStaus(AnswerStausEnum.NOTANSWERED);
                        answerStatus.setAnswer("");
                    }

                    answerStatusList.add(answerStatus);
                }
                t3AnswerStatus.setAnswerStatusList(answerStatusList);
                ansStatusListT3.add(t3AnswerStatus);
            }
        } else {
            // With no saved answers, every outcome of every master question starts NOTANSWERED. No
            // answer is set in this branch, so each entry keeps whatever a new `AnswerStatus`
            // starts with.
            for (int i = 0; i < questionListT3.size(); i++) {
                T3AnswerStatus t3AnswerStatus = new T3AnswerStatus();

                Type3QuestionModel questionModel = questionListT3.get(i);
                t3AnswerStatus.setPos(i);
                t3AnswerStatus.setC_question_id(questionModel.getC_question_id());
                List<AnswerStatus> answerStatusList = new ArrayList<>();

                List<OutcomeData> answerModels = questionModel.getC_course_outcome();
                for (int j = 0; j < answerModels.size(); j++) {

                    OutcomeData ansModel = answerModels.get(j);
                    AnswerStatus answerStatus = new AnswerStatus();
                    answerStatus.setPos(j);
                    answerStatus.setId(ansModel.getC_outcome_id());
                    answerStatus.setStaus(AnswerStausEnum.NOTANSWERED);
                    answerStatusList.add(answerStatus);
                }
                t3AnswerStatus.setAnswerStatusList(answerStatusList);
                ansStatusListT3.add(t3AnswerStatus);
            }
        }
    }

    /**
     * Builds one `T12AnswerStatus` per pharmacy service and one `AnswerStatus` per EPA entry
     * inside it, carrying over the saved value, comments and feedback. If either input is null or
     * empty, `ansStatusListT12` stays empty. The grading scale list is only checked for emptiness
     * here, never read.
     */
    @Override
    public void processType12(List<GradingScale> gradingScaleList, List<PharmacyServicesData> pharmacyServicesData) {
        this.ansStatusListT12 = new ArrayList<>();

        if (pharmacyServicesData != null && pharmacyServicesData.size() > 0 && gradingScaleList != null && gradingScaleList.size() > 0) {

            for (int i = 0; i < pharmacyServicesData.size(); i++) {

                PharmacyServicesData pharmacyServicesDataObj = pharmacyServicesData.get(i);
                T12AnswerStatus t12AnswerStatus = new T12AnswerStatus();
                t12AnswerStatus.setPos(i);
                t12AnswerStatus.setC_question_id(pharmacyServicesDataObj.getPharmacy_services_id());

                List<AnswerStatus> answerStatusList = new ArrayList<>();
                List<CPharmacyServicesData> all_pharmacy_data = pharmacyServicesDataObj.getC_pharmacy_services();

                for (int j = 0; j < all_pharmacy_data.size(); j++) {
                    CPharmacyServicesData data_obj = all_pharmacy_data.get(j);
                    // Set on every pass through the loop, so the status ends up holding the EPA
                    // code of the service's last entry.
                    t12AnswerStatus.setEpaCode(data_obj.getEpaCode());

                    // The pharmacy comment is taken from the first entry only
                    if (j == 0) {
                        t12AnswerStatus.setPharmacy_comments(data_obj.getPharmacy_comment());
                    }

                    AnswerStatus answerStatus = new AnswerStatus();
                    answerStatus.setPos(j);
                    answerStatus.setComments(data_obj.getComments());
                    answerStatus.setId(data_obj.getEpa_id());
                    answerStatus.setFeedback(data_obj.getFeedback());

                    // Same rule as type 3: a non-empty value marks the entry ANSWERED with that
                    // value; otherwise it is NOTANSWERED with "".
                    String mark = data_obj.getValue();

                    if (!(mark == null || mark.equalsIgnoreCase("") || TextUtils.isEmpty(mark))) {
                        answerStatus.setStaus(AnswerStausEnum.ANSWERED);
                        answerStatus.setAnswer(mark);
                    } else {
                        answerStatus.setStaus(AnswerStausEnum.NOTANSWERED);
                        answerStatus.setAnswer("");
                    }
                    answerStatusList.add(answerStatus);
                }
                t12AnswerStatus.setAnswerStatusList(answerStatusList);
                this.ansStatusListT12.add(t12AnswerStatus);
            }
        }
    }

    @Override
    public List<Type3QuestionModel> getQuestionListT3() {
        return questionListT3;
    }

    @Override
    public List<T3QuestionModel> getAnsListT3() {
        return ansListT3;
    }

    @Override
    public List<T3AnswerStatus> getAnsStatusListT3() {
        return ansStatusListT3;
    }

    @Override
    public List<T12AnswerStatus> getAnsStatusListT12() {
        return ansStatusListT12;
    }

    /**
     * Pairs the master question and its status at the same index; both lists must be at least
     * `mPosition + 1` long.
     */
    @Override
    public void populateType3View(int mPosition) {
        Type3QuestionModel model = questionListT3.get(mPosition);
        T3AnswerStatus status = ansStatusListT3.get(mPosition);
        mView.populateType3Data(mPosition, model, status);
    }

    /**
     * Uses the caller's pharmacy list, not one held here. The index must also be valid in
     * `ansStatusListT12`, which `processType12` built from the service list it was given.
     */
    @Override
    public void populateType12View(int mPosition, List<PharmacyServicesData> pharmacyServicesDataList, List<GradingScale> gradingScaleList) {

        PharmacyServicesData pharmacy_data = pharmacyServicesDataList.get(mPosition);
        T12AnswerStatus t12AnswerStatus_data = ansStatusListT12.get(mPosition);
        Log.e("Master Position : ", "" + mPosition);
        mView.populateType12Data(mPosition, pharmacy_data, t12AnswerStatus_data, gradingScaleList);

    }

    /**
     * Stops at the first master question whose status does not report all answered. An empty list
     * gives true.
     */
    private Boolean checkAllAnsweredType3() {

        Boolean allAnswered = true;
        for (T3AnswerStatus answerStatus : ansStatusListT3) {

            if (!answerStatus.getAllAnswered()) {
                allAnswered = false;
                break;
            }
        }

        return allAnswered;
    }

    /**
     * Same short-circuit test over the type 12 statuses, with completeness per service as
     * `T12AnswerStatus` reports it.
     */
    private Boolean checkAllAnsweredType12() {

        Boolean allAnswered = true;
        for (T12AnswerStatus answerStatus : ansStatusListT12) {

            if (!answerStatus.getAllAnswered()) {
                allAnswered = false;
                break;
            }
        }

        return allAnswered;
    }

    /**
     * Answers for a single master question only, unlike `getIsType3AllAnswered`, which covers them
     * all.
     */
    @Override
    public boolean isAlAnswered(int master_pos) {
        return ansStatusListT3.get(master_pos).getAllAnswered();
    }

    @Override
    public Boolean getIsType3AllAnswered() {
        return checkAllAnsweredType3();
    }

    /**
     * Refuses with a prompt unless every type 3 question reports all answered. Otherwise it shows
     * progress, builds the payload on the calling thread, and posts it for this assessment on the
     * io scheduler, handling the reply on the main thread.
     */
    @Override
    public void validateAndSubmitType3() {

        Boolean allAnswered = checkAllAnsweredType3();
        if (!allAnswered) {
            mView.showMessage("Please Grade All");
        } else {

            mView.showProgress();
            T3SubmitModel t3SubmitModel = processType3APIPostData();

            webService.submitType3Grades(assessmentId, t3SubmitModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            String msg = response.getMessage();
                            mView.hideProgress();
                            mView.showMessage(msg);
                            // Success is recognised only by this exact message text, ignoring
                            // case. Any other reply message is still shown, but the sheet stays
                            // open.
                            if (msg.equalsIgnoreCase("The grade entry submitted successfully")) {
                                mView.senResult("");
                                mView.closeSheet();
                            }
                        }

                        // Every failure, whether network or server, ends in the same generic
                        // message; the throwable is not inspected.
                        @Override
                        public void onError(Throwable e) {
                            mView.hideProgress();
                            mView.showMessage("We cannot process your request. Please verify the grade list.");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Same flow as the type 3 submit. Here success is judged by the response code string "200"
     * rather than by the message text, and the assessment id travels inside the payload instead of
     * as a separate argument.
     */
    @Override
    public void validateAndSubmitType12() {
        Boolean allAnswered = checkAllAnsweredType12();

        if (!allAnswered) {
            mView.showMessage("Please submit all PS and EPA");
        } else {

            mView.showProgress();
            T12SubmitModel t12SubmitModel = processType12APIPostData();

            webService.submitType12Grades(t12SubmitModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            String msg = response.getMessage();
                            mView.hideProgress();
                            mView.showMessage(msg);
                            String status_code = response.getCode();
                            if (status_code.equalsIgnoreCase("200")) {
                                mView.senResult("");
                                mView.closeSheet();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideProgress();
                            mView.showMessage("We cannot process your request. Please verify the grade list.");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void updateRemarks(String remarkTxt) {
        this.remarks = remarkTxt;
        mView.showMessage(R.string.remarks_updated);
    }

    /**
     * Lets the view refresh its indicator from the current type 3 state without changing any
     * entry.
     */
    @Override
    public void checkAndUpdateUIisAllAnsweredT3() {
        if (checkAllAnsweredType3()){
            mView.showAllAnswered();
        }else {
            mView.hideAllAnswered();
        }
    }

    /**
     * Builds one exam result entry for this student that holds one question per non-remark type 3
     * status, each with its outcome id and value pairs in list order. Example: two questions, the
     * second flagged as a remark, the first with outcomes (5,"3") and (6,"4"), give one question
     * with those two pairs.
     */
    private T3SubmitModel processType3APIPostData() {

        AppLog.info(TAG,new Gson().toJson(ansStatusListT3));

        T3SubmitModel t3SubmitModel = new T3SubmitModel();
        List<T3SubmitModelExamRE> t3SubmitModelExamREList = new ArrayList<>();
        T3SubmitModelExamRE examRE = new T3SubmitModelExamRE();
        // `studentDetails` must be non-null here, because the student id is read without a check.
        examRE.setC_student_id(studentDetails.getC_student_id());

        List<T3SubmitModelQuestion> questionList = new ArrayList<>();

        for (T3AnswerStatus data : ansStatusListT3) {

            // Statuses flagged as remarks are left out of the payload entirely.
            if (data.getRemark()) {
                continue;
            }

            T3SubmitModelQuestion t3SubmitModelQuestion = new T3SubmitModelQuestion();
            t3SubmitModelQuestion.setC_question_id(data.getC_question_id());

            List<T3SubmitModelCO> c_courseList = new ArrayList<>();
            for (AnswerStatus status : data.getAnswerStatusList()) {
                T3SubmitModelCO co = new T3SubmitModelCO();
                co.setId(status.getId());
                co.setValue(status.getAnswer());
                c_courseList.add(co);
            }
            t3SubmitModelQuestion.setC_course_outcome(c_courseList);
            questionList.add(t3SubmitModelQuestion);
        }

        examRE.setC_course_outcome(questionList);
        t3SubmitModelExamREList.add(examRE);
        t3SubmitModel.setExamresultentry(t3SubmitModelExamREList);
        return t3SubmitModel;
    }

    /**
     * Flattens every pharmacy service and its EPA entries into one flat list of result rows, each
     * repeating its parent's service id. Example: service A with two EPAs and service B with one
     * give three rows, and the pharmacy comment appears on rows 1 and 3 only.
     */
    private T12SubmitModel processType12APIPostData() {

        AppLog.info(TAG,new Gson().toJson(ansStatusListT12));

        T12SubmitModel t12SubmitModel = new T12SubmitModel();
        t12SubmitModel.setStudid(studentDetails.getC_student_id());
        t12SubmitModel.setAllocationid(assessmentId);
        List<T12ResultModel> t12ResultModelList = new ArrayList<>();

        for (T12AnswerStatus data : this.ansStatusListT12) {

            List<AnswerStatus> status = data.getAnswerStatusList();
            List<T12ResultModel> t12ResultModels_data = new ArrayList<>();

            int size = status.size();
            for (int i = 0; i < size; i++) {

                AnswerStatus answerStatus = data.getAnswerStatusList().get(i);

                T12ResultModel t12ResultModel = new T12ResultModel();
                t12ResultModel.setC_pharmacy_services_id( data.getC_question_id());
                t12ResultModel.setC_epa_id( answerStatus.getId());
                t12ResultModel.setC_value( answerStatus.getAnswer());
                t12ResultModel.setC_comments( answerStatus.getComments());

                // A feedback of "0" is sent as no feedback
                if (answerStatus.getFeedback() == null || answerStatus.getFeedback().equalsIgnoreCase("0")) {
                    t12ResultModel.setC_feedback( null);
                }else {
                    t12ResultModel.setC_feedback( answerStatus.getFeedback());
                }

                // Only the first row of each service carries the pharmacy comment, matching
                // `processType12`, which read it from the first entry.
                if (i == 0) {
                    t12ResultModel.setC_pharmacy_comment(data.getPharmacy_comments());
                }else {
                    t12ResultModel.setC_pharmacy_comment(null);
                }

                t12ResultModels_data.add(t12ResultModel);
            }

            t12ResultModelList.addAll(t12ResultModels_data);
        }

        t12SubmitModel.setExamresultentrypharmacy(t12ResultModelList);
        return t12SubmitModel;
    }

    @Override
    public List<OutcomeData> getOutComeList() {
        return dataList;
    }

    /**
     * Refreshes the cached `pharmacyList` field from the student details. When they are missing it
     * returns null without clearing the field, so an earlier list stays cached. `getAnswersT12`
     * reads this field, so it sees services only after this method has run.
     */
    @Override
    public List<PharmacyServicesData> getPharmacyList() {

        if (studentDetails!=null && studentDetails.getPharmacy_services()!=null) {
            pharmacyList = studentDetails.getPharmacy_services();
        } else {
            return null;
        }
        return pharmacyList;
    }

    /**
     * Builds the list lazily on the first call: one NOTANSWERED entry per outcome, then a REMARK
     * entry, so three outcomes give four entries. Later calls return the same list object, so
     * answers set in between are kept. With no outcomes it returns null and leaves the field null.
     */
    @Override
    public List<AnswerStatus> getAnswers() {
        if (answerStatusList == null) {
            AppLog.info(TAG, "getAnswers answerStatusList == null:");
            if (dataList == null || dataList.size() == 0) {
                AppLog.info(TAG, "getAnswers (dataList == null || dataList.size() == 0):");
                return null;
            } else {
                AppLog.info(TAG, "getAnswers (dataList == null || dataList.size() == 0) else");
                answerStatusList = new ArrayList<>();
                for (OutcomeData data : dataList) {
                    answerStatusList.add(new AnswerStatus(AnswerStausEnum.NOTANSWERED));
                }
                answerStatusList.add(generateRemark());
                return answerStatusList;
            }
        } else {
            AppLog.info(TAG, "getAnswers answerStatusList != null");
            return answerStatusList;
        }
    }

    /**
     * Shares `answerStatusList` with `getAnswers`: whichever runs first fills it, and later calls
     * to either return that list. This variant adds one entry per pharmacy service and no REMARK
     * entry.
     */
    @Override
    public List<AnswerStatus> getAnswersT12() {
        if (answerStatusList == null) {
            AppLog.info(TAG, "getAnswers answerStatusList == null:");
            if (pharmacyList == null || pharmacyList.size() == 0) {
                AppLog.info(TAG, "getAnswers (pharmacyList == null || pharmacyList.size() == 0):");
                return null;
            } else {
                AppLog.info(TAG, "getAnswers (dataList == null || dataList.size() == 0) else");
                answerStatusList = new ArrayList<>();
                for (PharmacyServicesData data : pharmacyList) {
                    answerStatusList.add(new AnswerStatus(AnswerStausEnum.NOTANSWERED));
                }
                return answerStatusList;
            }
        } else {
            AppLog.info(TAG, "getAnswers answerStatusList != null");
            return answerStatusList;
        }
    }

    /**
     * Second step of the outcome-scale submit. It attaches the remark ("" when unset), wraps the
     * model in a one-element exam result list, and posts it. On reply it shows the server message
     * and passes back the total from validation as text, for example 17 becomes "17".
     */
    private void callSubmitService(AnswerModel answerModel, int c_total) {
        answerModel.setC_remarks(remarks == null ? "" : remarks);
        ArrayList<AnswerModel> answerModelArrayList = new ArrayList<>();
        AnswerExamModel answerExamModel = new AnswerExamModel();
        answerModelArrayList.add(answerModel);
        answerExamModel.setExamresultentry(answerModelArrayList);

        webService.getAssessmentSubmitDetails(assessmentId, answerExamModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.showMessage(baseResponse.getMessage());
                        mView.senResult(c_total + "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.showMessage("We cannot process your request. Please verify the grade list.");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * First step: posts the same payload to the validation endpoint. Only a reply that carries an
     * exam result entry moves on to the submit, with that entry's total; anything else ends with
     * the generic message.
     */
    private void callValidateService(AnswerModel answerModel) {
        ArrayList<AnswerModel> answerModelArrayList = new ArrayList<>();
        AnswerExamModel answerExamModel = new AnswerExamModel();
        answerModelArrayList.add(answerModel);
        answerExamModel.setExamresultentry(answerModelArrayList);

        webService.getValidateAssessmentGradeDetails(assessmentId, answerExamModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssignmentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AssignmentResponse assignmentResponse) {
                        if (assignmentResponse != null && assignmentResponse.getExamresultentry() != null) {
                            callSubmitService(answerModel, assignmentResponse.getExamresultentry().getC_total());
                        } else {
                            mView.hideProgress();
                            mView.showMessage("We cannot process your request. Please verify the grade list.");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.showMessage("We cannot process your request. Please verify the grade list.");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts the outcome-scale submit chain: it turns each outcome's answer into an id and
     * scale-code pair, then validates and submits. If the status list is not shaped as outcomes
     * plus remark, it only hides the progress indicator, with no message.
     */
    @Override
    public void verifyAndSubmit() {
        mView.showProgress();
        AnswerModel answerModel = new AnswerModel();
        ArrayList<IDModel> idModelListcOutcome = new ArrayList<>();
        answerModel.setC_student_id(studentDetails.getC_student_id());

        if (answerStatusList != null && dataList != null && answerStatusList.size() == (dataList.size() + 1)) {

            // The last entry is the remark, so it is skipped
            for (int i = 0; i < answerStatusList.size() - 1; i++) {
                Log.d("Working", answerStatusList.size() + "");
                AnswerStatus status = answerStatusList.get(i);
                OutcomeData outcomeData = dataList.get(i);
                IDModel idModel = new IDModel();
                // The outcome id must be a decimal integer string; otherwise `parseInt` throws
                // `NumberFormatException` and the chain stops before any request is made.
                idModel.setId(Integer.parseInt(outcomeData.getC_outcome_id()));
                // Sends the scale code rather than the displayed answer; an answer that matches no
                // scale is sent as "".
                idModel.setValue(getScaleValue(status.getAnswer(), outcomeData.getC_scale()));
                idModelListcOutcome.add(idModel);
            }

            answerModel.setC_outcome(idModelListcOutcome);
            callValidateService(answerModel);
        } else {
            mView.hideProgress();
        }

    }

    @Override
    public List<AnswerStatus> getSkillsList() {
        return answerStatusList;
    }

    /**
     * Returns the scale value of the first scale whose value matches the answer, ignoring case, or
     * "" when none matches. Example: for a scale with value "Excellent" and scale value "E", the
     * answer "excellent" gives "E". `answer` must not be null.
     */
    private String getScaleValue(String answer, List<Scale> scales) {

        for (int i = 0; i < scales.size(); i++) {
            Scale scale = scales.get(i);
            if (answer.equalsIgnoreCase(scale.getValue())) {
                return scale.getScale_value();
            }
        }

        return "";
    }

    private void showError(Throwable e) {
        if (e instanceof HttpException) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            Converter<ResponseBody, BaseResponse> errorConverter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                BaseResponse baseResponse = errorConverter.convert(body);
                AppLog.info("AError", "ERROR: " + baseResponse.getMessage());
                mView.showMessage(baseResponse.getMessage());
            } catch (IOException e1) {
                AppLog.error("AError", e1.getMessage());
            }

        } else {
            AppLog.error("AError", e.getMessage());
        }
    }

    /**
     * Null fields become "" in this and the next two getters, but `studentDetails` itself must be
     * non-null.
     */
    @Override
    public String getStudentName() {
        String name = studentDetails.getC_student_name();
        return name == null ? "" : name;
    }

    @Override
    public String getStudentId() {
        String id = studentDetails.getC_student_id();
        return id == null ? "" : id;
    }

    @Override
    public String getUserImage() {
        String image = studentDetails.getC_student_image();
        return image == null ? "" : image;
    }

    @Override
    public String getGradType() {
        return gradeType;
    }

    /**
     * Returns 0 when no student details are held.
     */
    @Override
    public int getC_Marks_Obtained() {
        return studentDetails != null ? studentDetails.getC_marks_obtained() : 0;
    }

    /**
     * Sends a single text answer and comment for this student. On any reply it shows the message,
     * passes the answer itself back as the result and closes the sheet, whatever the message says.
     */
    @Override
    public void submitTYPE_1Data(final String ans, final String comment) {

        TextSubmit_POJO textSubmit_pojo = new TextSubmit_POJO();
        // This local list shadows the `dataList` field; the outcome list is not touched by this
        // submit.
        List<TextSubmit_POJO_Data> dataList = new ArrayList<>();
        dataList.add(new TextSubmit_POJO_Data(getStudentId(), ans, comment));
        textSubmit_pojo.setExamresultentry(dataList);

        webService.submitTYPE1Data(assessmentId, textSubmit_pojo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.showMessage(baseResponse.getMessage());
                        mView.senResult(ans);
                        mView.closeSheet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.showMessage("We cannot process your request. Please verify the grade list.");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the value that `getType` and `getGradType` return.
     */
    public void setGradeType(String type) {
        this.gradeType = type;
        remarkStatus = generateRemark();
    }

    /**
     * Builds the marker entry that `getAnswers` appends after the outcome entries; REMARK counts
     * as answered in the completeness checks.
     */
    private AnswerStatus generateRemark() {
        return new AnswerStatus(AnswerStausEnum.REMARK);
    }

    private OutcomeData addRemarks() {
        return null;
    }

    @Override
    public GradingQuestionContract.Presenter getQuestionContract() {
        return this;
    }

    @Override
    public void getQuestionTypeData() {

    }
}
