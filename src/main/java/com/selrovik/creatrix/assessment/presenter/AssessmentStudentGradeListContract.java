/*
 * Grade list view callbacks: receive the loaded grade entry, and a flag telling the view that its
 * shown data needs refreshing.
 */
package com.selrovik.creatrix.assessment.presenter;

import com.selrovik.creatrix.assessment.model.ExamResultEntry;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface AssessmentStudentGradeListContract  extends ViewContractBase {

    void loadAssignments(ExamResultEntry assignmentResponseList);
    void needToUpdate(boolean needUpdate);
}
