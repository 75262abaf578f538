/*
 * Callbacks for the submitted-assignments screen: the fetched result entry, and a boolean the
 * presenter sets to true after grades publish.
 */
package com.selrovik.creatrix.assignment.presenter;

import com.selrovik.creatrix.assignment.model.ExamResultEntry;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface AssignmentFacultySubmittedListContract extends ViewContractBase {
    void loadAssignmentList(ExamResultEntry entry);

    void needToUpdate(boolean value);
}
