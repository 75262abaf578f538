/*
 * Callbacks a view implements for the programs of one admission cycle. The presenter calls
 * onLoadSuccess with the program list and showResponse with one program's statistics. The two
 * click methods are view-side events.
 */
package com.selrovik.creatrix.admission.presenter;

import com.selrovik.creatrix.admission.model.AdmissionProgram;
import com.selrovik.creatrix.admission.model.Admission_Stat;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.ArrayList;

public interface AdmissionProgramsFragmentContract extends ViewContractBase {
    public void onLoadSuccess(ArrayList<AdmissionProgram> list);

    public void onClickmoreInfo(AdmissionProgram admissionProgram);

    public void onClickProgramItem(AdmissionProgram admissionProgram);

    void showResponse(Admission_Stat admission);

}
