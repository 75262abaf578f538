/*
 * Callbacks a view implements for the admission-cycle screen, on top of the inherited progress,
 * empty-data and network callbacks. The presenter calls onLoadSuccess with the cycle list and
 * showResponse with one cycle's statistics.
 */
package com.selrovik.creatrix.admission.presenter;

import com.selrovik.creatrix.admission.model.AdmissionCycle;
import com.selrovik.creatrix.admission.model.Admission_Stat;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface AdmissionCyclesContract extends ViewContractBase {
    public void onLoadSuccess(List<AdmissionCycle> list);

    public void onClickMoreInfo(AdmissionCycle admissionCycle);

    public void onClickAdmissionCycleItem(AdmissionCycle admissionCycle);

    void showResponse(Admission_Stat admission);
}
