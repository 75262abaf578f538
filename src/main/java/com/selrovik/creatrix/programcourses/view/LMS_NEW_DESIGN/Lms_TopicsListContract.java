/*
 * Pairs the topics-list screen with its presenter. The presenter fetches the syllabus and handles
 * topic selection, and the view renders the lists, counts and current topic name.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import com.selrovik.creatrix.programcourses.model.LMS_Faculty;
import com.selrovik.creatrix.programcourses.model.LMS_Syllabus;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.support.base.BasePresenter;
import com.selrovik.creatrix.support.base.BaseView;

import java.util.List;

public interface Lms_TopicsListContract {

    interface View extends BaseView<Lms_TopicsListContract.Presenter> {
        void populateResponse(List<LMS_Syllabus> syllabus);
        void hideEmptyData();
        void setTopicName(String topicName);
    }

    interface Presenter extends BasePresenter {

        void refreshData();
        /**
         * Invoked by the view for the auto-selected first topic and for every tapped topic.
         */
        void loadTopicResource(LMS_Topics topics);
        void loadFaculty(List<LMS_Faculty> faculty);
    }
}
