/*
 * Callbacks for the student assignment home screen; it declares its own progress and message
 * methods rather than extending ViewContractBase.
 */
package com.selrovik.creatrix.assignment.presenter;

import com.selrovik.creatrix.assignment.model.AssignmentNModel;

import java.util.List;

public interface AssignmentStudentHomeContract {
    void showAssignments(List<AssignmentNModel> list);

    void showProgress();

    void hideProgress();

    void showMessage(String error);

    void loadData(List<AssignmentNModel> response);

    void showSuccess(String message);


}
