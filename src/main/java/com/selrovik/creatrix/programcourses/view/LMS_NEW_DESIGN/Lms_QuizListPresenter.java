/*
 * Picks the quiz resources out of a topic and drives the quiz view. loadQuiz keeps the entries
 * whose type id equals "4", ignoring case, and either fills the view or shows its empty state.
 * processQuiz sends the chosen resource to the view as Gson JSON.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.LMS_Resources;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Lms_QuizListPresenter implements Lms_QuizListContract.Presenter {


    private Lms_QuizListContract.View mView;
    private Lms_DashBoardContract.Presenter lms_dash_presenter;

    private String program_json;
    private String course_json;

    public Lms_QuizListPresenter(Lms_QuizListContract.View view, String program_json, String course_json,
                                 PreferenceManager preferenceManager,
                                 Lms_DashBoardPresenter dashBoardPresenter) {

        this.mView = view;
        this.program_json = program_json;
        this.course_json = course_json;
        this.lms_dash_presenter = dashBoardPresenter;

    }

    @Override
    public void loadQuiz(LMS_Topics data) {
        // A fresh list per call, so results from an earlier topic never carry over.
        List<LMS_Resources> quiz_list = new ArrayList<>();
        quiz_list.clear();

        for (LMS_Resources res : data.getC_resources()) {
            if (res.getC_resource_type_id().equalsIgnoreCase("4"))
                quiz_list.add(res);
        }


        // Example: type ids "4", "1", "4" give two entries, so progress is hidden and both are
        // shown; no match shows the empty state. A null entry or null type id in the topic's
        // resources would throw in the loop above.
        if (quiz_list.size() > 0) {
            mView.hideProgress();
            mView.populateQuiz(quiz_list);
        } else {
            mView.showEmptyData();
        }


    }

    @Override
    public void processQuiz(LMS_Resources resource) {
        mView.openQuiz((new Gson()).toJson(resource));
    }


}
