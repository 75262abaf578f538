/*
 * Declares the view and presenter roles for grading a single question. The view adds nothing
 * beyond BaseView. The presenter declares methods to set and read a chosen grading-scale value,
 * feedback and remarks, addressed either by a question id or by a pharmacy position plus an
 * optional child position. It also exposes the pharmacy, outcome, type-3 and grading-scale data
 * those positions refer to, and an editable flag.
 */
package com.selrovik.creatrix.assignment.presenter;

import com.selrovik.creatrix.assessment.model.CPharmacyServicesData;
import com.selrovik.creatrix.assessment.model.Feedback;
import com.selrovik.creatrix.assessment.model.GradingScale;
import com.selrovik.creatrix.assessment.model.PharmacyServicesData;
import com.selrovik.creatrix.assignment.model.OutcomeData;
import com.selrovik.creatrix.assignment.model.Type3QuestionModel;
import com.selrovik.creatrix.support.base.BasePresenter;
import com.selrovik.creatrix.support.base.BaseView;

import java.util.List;

public interface GradingQuestionContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
        /**
         * This overload addresses a pharmacy item and its child entry, with grade type, comments and
         * feedback id; the two-argument overload addresses a plain question id.
         */
        void setSelectedAnswer(String gradingScale, int pharmacyPosition, Integer childPos, String type, String comments, String feedbackId);

        void setSelectedAnswer(String gradingScale, Integer questionId);

        String getSelectedAns(Integer questionId);

        String getSelectedAns(int position, Integer childPos, String type);

        PharmacyServicesData getPharmacyData(Integer id);

        CPharmacyServicesData getPharmacySubData(Integer position, Integer id);

        OutcomeData getData(Integer id);

        void setSelectedFeedback(int pharmacyPosition, Integer childPos, String feedback);

        void setSelectedComments(int pharmacyPosition, Integer childPos, String comments);

        String getSelectedFeedback(int pharmacyPosition, Integer childPos);

        String getSelectedRemarks(int pharmacyPosition, Integer childPos);

        List<Feedback> getFeedbackList();

        void moveNext();

        String getType();

        String getRemarks();

       OutcomeData getType3ChildQuestion(int masterQuestionPosition, Integer subQid);

       Type3QuestionModel getType3MasterQuestion(int position);

       int getEditable();
       void updateRemark(String remarks);
        List<GradingScale> getGradingScaleList();
    }
}
