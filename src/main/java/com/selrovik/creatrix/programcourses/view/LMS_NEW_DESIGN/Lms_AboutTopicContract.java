/*
 * Pairs the topic-detail view with its presenter: the presenter receives a topic and its faculty,
 * and the view displays them through two matching setters.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import com.selrovik.creatrix.programcourses.model.LMS_Faculty;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.support.base.BasePresenter;
import com.selrovik.creatrix.support.base.BaseView;

import java.util.List;

public interface Lms_AboutTopicContract {

    public interface Presenter extends BasePresenter {
        void loadTopicDetails(LMS_Topics topics);
        void setFaculty(List<LMS_Faculty> list_faculty);
    }

    public interface View extends BaseView<Presenter> {
        void setFacultyList(List<LMS_Faculty> list_faculty);
        void setTopicDetails(LMS_Topics topics);
    }

}
