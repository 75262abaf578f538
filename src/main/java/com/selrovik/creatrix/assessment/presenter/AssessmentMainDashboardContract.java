/*
 * Single callback through which the main dashboard presenter hands its loaded exam allocation to
 * the view.
 */
package com.selrovik.creatrix.assessment.presenter;

import com.selrovik.creatrix.assessment.model.ExamAllocationResponse;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface AssessmentMainDashboardContract extends ViewContractBase {

    void loadData(ExamAllocationResponse assignmentResponses);
}
