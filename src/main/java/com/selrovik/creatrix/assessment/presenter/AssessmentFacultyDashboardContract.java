/*
 * Callbacks the faculty dashboard view implements so its presenter can hand over exam allocations,
 * program names and a grade-entry result. These sit alongside the progress and message callbacks
 * inherited from ViewContractBase.
 */
package com.selrovik.creatrix.assessment.presenter;

import com.selrovik.creatrix.assessment.model.ExamResponse;
import com.selrovik.creatrix.assessment.model.ExamResultEntry;
import com.selrovik.creatrix.assessment.model.ProgramResponse;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.ArrayList;

public interface AssessmentFacultyDashboardContract extends ViewContractBase {

    public void loadAssessmentDetails(ArrayList<ExamResponse> assignmentResponseList);

    void showProgramNames(ArrayList<ProgramResponse> programlist);

    void loadOutcomeResponse(ExamResultEntry loadingAssignments);
}
