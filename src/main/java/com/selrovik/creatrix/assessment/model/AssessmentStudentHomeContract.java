/*
 * View callbacks for progress, messages, an assignment list and a success status.
 */
package com.selrovik.creatrix.assessment.model;

import java.util.List;

public interface AssessmentStudentHomeContract {

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void showAssignments(List<AssignmentModel> data);

    void showSuccess(String status);
}
