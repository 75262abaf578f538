/*
 * Declares the contract between the grading-sheet screen and its presenter. The presenter keeps
 * answer-status lists for three question styles: plain skills, type 12 pharmacy data rated on
 * grading scales, and type 3 master and child questions. It checks whether every question is
 * answered and submits the result. The view reacts by marking rows as changed, showing or hiding
 * an all-answered indicator, moving between questions, filling the detail area for the selected
 * type and closing the sheet. getQuestionContract links this sheet presenter to a
 * GradingQuestionContract presenter.
 */
package com.selrovik.creatrix.assignment.presenter;

import com.selrovik.creatrix.assessment.model.AllPharmacyServicesData;
import com.selrovik.creatrix.assessment.model.Feedback;
import com.selrovik.creatrix.assessment.model.GradingScale;
import com.selrovik.creatrix.assessment.model.PharmacyServicesData;
import com.selrovik.creatrix.assignment.model.AnswerStatus;
import com.selrovik.creatrix.assignment.model.OutcomeData;
import com.selrovik.creatrix.assignment.model.T12AnswerStatus;
import com.selrovik.creatrix.assignment.model.T3AnswerStatus;
import com.selrovik.creatrix.assignment.model.T3QuestionModel;
import com.selrovik.creatrix.assignment.model.Type3QuestionModel;
import com.selrovik.creatrix.support.base.BasePresenter;
import com.selrovik.creatrix.support.base.BaseView;

import java.util.List;

public interface GradingSheetContract {
    interface View extends BaseView<Presenter> {
        /**
         * Callbacks the presenter uses to drive the screen. Each changeStatus variant takes the
         * position style of its question type: a flat index, a master and child index for type 3,
         * or a pharmacy and child index for type 12.
         */
        void moveNextQuestion();
        void changeStatus(Integer position);
        void changeStatusType3(int masterPos, Integer childPos);
        void changeStatusType12(int pharmacyPosition, Integer childPos);
        void senResult(String result);
        void closeSheet();
        void moveToQuestion(Integer pos);

        void showAllAnswered();

        void hideAllAnswered();

        void populateType3Data(int position, Type3QuestionModel question, T3AnswerStatus t3AnswerStatus);

        void populateType12Data(int pharmacyPos, PharmacyServicesData pharmacyServicesData, T12AnswerStatus status, List<GradingScale> scaleList);
    }

    /**
     * processType12 and processType3 take the loaded scales or question lists. populateType12View
     * and populateType3View take an adapter position and correspond to the view's
     * populateType12Data and populateType3Data callbacks.
     */
    interface Presenter extends BasePresenter {
        void validateAndSubmitType3();
        void validateAndSubmitType12();
        void submitTYPE_1Data(String marks, String remarks);
        List<AnswerStatus> getAnswers();
        List<T3AnswerStatus> getAnsStatusListT3();
        List<T12AnswerStatus> getAnsStatusListT12();
        List<AnswerStatus> getAnswersT12();
        void setRemarks(String remarks);
        List<Feedback> getFeedbackList();
        void setFeedback(List<Feedback> feedbackList);
        void setCmaxmarks(String max_marks);
        List<PharmacyServicesData> getPharmacyList();
        List<GradingScale> getGradingScaleList();
        void setGradingScaleList( List<GradingScale> gradingScaleList);
        boolean isAlAnswered(int adapterPos);
        String getStudentId();
        String getStudentName();
        String getUserImage();
        GradingQuestionContract.Presenter getQuestionContract();
        String getStudentRemarks();
        List<AllPharmacyServicesData> getAllPharmacyList();
        void setAllPharmacyList(List<AllPharmacyServicesData> allPharmacyList);
        List<OutcomeData> getOutComeList();
        String getGradType();
        void updateRemarks(String remarks);
        List<Type3QuestionModel>getQuestionListT3();
        void populateType3View(int adapterPos);
        void verifyAndSubmit();
        void checkAllAnswered();
        void checkAndUpdateUIisAllAnsweredT3();
        void processType12(List<GradingScale> gradingScales, List<PharmacyServicesData> pharmacyServicesData);
        void processType3(List<Type3QuestionModel> masterQuestionList, List<T3QuestionModel> childQuestionList);
        void populateType12View(int adapterPos, List<PharmacyServicesData> pharmacyAllSubServices, List<GradingScale> gradingScales);
       void getQuestionTypeData();
        Boolean getIsType3AllAnswered();
        String getC_maxMarks();

        int getC_Marks_Obtained();

        int getIsEditable();

        List<AnswerStatus> getSkillsList();
        List<T3QuestionModel> getAnsListT3();
    }
}
