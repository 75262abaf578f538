/*
 * Groups the grading screen's view and presenter interfaces: the view receives one student's
 * details, and the presenter refreshes them on request.
 */
package com.selrovik.creatrix.assignment.presenter;

import com.selrovik.creatrix.assignment.model.StudentDetails;
import com.selrovik.creatrix.support.base.BasePresenter;
import com.selrovik.creatrix.support.base.BaseView;

public class GradingContract {

    public interface View extends BaseView<GradingContract.Presenter> {
        void updateStudentDetails(StudentDetails data);
    }

    public interface Presenter extends BasePresenter {
        void refreshStudentData(StudentDetails studentDetails);
    }
}
