/*
 * Callbacks the faculty assignment list screen receives from its presenter; the progress and
 * message methods the presenter also calls come from ViewContractBase.
 */
package com.selrovik.creatrix.assignment.presenter;

import com.selrovik.creatrix.assignment.model.ExamResponse;
import com.selrovik.creatrix.assignment.model.ExamResultEntry;
import com.selrovik.creatrix.assessment.model.ProgramResponse;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.ArrayList;

public interface AssignmentFacultyListContract extends ViewContractBase {
    void showProgramNames(ArrayList<ProgramResponse> programResponses);
    void loadAssessmentDetails(ArrayList<ExamResponse> respons);
    void loadOutcomeResponse(ExamResultEntry response);
}
