/*
 * Declares the callbacks a student assessment screen implements so its presenter can drive it:
 * page setup hooks, progress and message display, empty and network states, an update flag and
 * delivery of exam results.
 */
package com.selrovik.creatrix.assessment.presenter;

import com.selrovik.creatrix.assessment.model.ExamResultEntry;

public interface BaseAssessmentStudentHomeContract {

    void loadPageHeader(String name);

    void onSetPageTemplate(String templateUrl);

    void onSetListItemTemplate(String listTemplate);

    void onSetActions();

    void hideProgress();

    void showMessage(String message);

    void showMessage(int resId);

    void showProgress();

    void showEmptyData();

    void onNetworkConnected();

    void onNetworkDisconnected();

    void needToUpdate(boolean update);

    void loadAssignments(ExamResultEntry exam);
}
