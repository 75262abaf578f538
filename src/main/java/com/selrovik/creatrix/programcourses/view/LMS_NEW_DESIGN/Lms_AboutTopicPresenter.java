/*
 * Presenter for the topic-detail view. loadTopicDetails and setFaculty pass their argument
 * straight to the view's matching setter without loading, copying or filtering anything. Callers
 * therefore supply the data themselves and must call only after the view's widgets exist.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.LMS_Faculty;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;

import java.util.List;

public class Lms_AboutTopicPresenter implements Lms_AboutTopicContract.Presenter {

    private Lms_AboutTopicContract.View mView;
    private Lms_DashBoardContract.Presenter lms_dashBoardPresenter;
    private String program_json, course_json;

    public Lms_AboutTopicPresenter(Lms_AboutTopicContract.View mView, String program, String course, PreferenceManager preferenceManager) {
        this.mView = mView;
        this.program_json = program;
        this.course_json = course;
    }

    @Override
    public void loadTopicDetails(LMS_Topics topics) {
        mView.setTopicDetails(topics);
    }

    @Override
    public void setFaculty(List<LMS_Faculty> list_faculty) {
        mView.setFacultyList(list_faculty);
    }
}
