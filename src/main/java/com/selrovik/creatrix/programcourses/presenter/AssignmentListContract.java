/*
 * View contract for an assignment list. It adds showAssignments to the base contract's progress,
 * message and empty-data callbacks.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface AssignmentListContract extends ViewContractBase {
    void showAssignments(List<Assignment> asignments);
}
