/*
 * Quiz page contract: the presenter loads quizzes from a topic and handles a tapped one, and the
 * view shows a list or opens a quiz given as a JSON string, the form
 * Lms_QuizListPresenter.processQuiz produces.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import com.selrovik.creatrix.programcourses.model.LMS_Resources;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.support.base.BasePresenter;
import com.selrovik.creatrix.support.base.BaseView;

import java.util.List;

public interface Lms_QuizListContract {

    interface Presenter extends BasePresenter {
        void loadQuiz(LMS_Topics data);

        void processQuiz(LMS_Resources resource);
    }

    interface View extends BaseView<Presenter> {
        void populateQuiz(List<LMS_Resources> resourceList);

        void openQuiz(String s);
    }
}
