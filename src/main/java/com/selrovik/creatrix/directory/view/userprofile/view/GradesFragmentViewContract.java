/*
 * Declares the two callbacks, on top of the shared base view contract, through which the grades
 * presenter pushes spinner options and transcript details to its view.
 */
package com.selrovik.creatrix.directory.view.userprofile.view;

import com.selrovik.creatrix.main.modules.userprofile.model.SpinnerSemesterListData;
import com.selrovik.creatrix.main.modules.userprofile.model.SpinnerTermListData;
import com.selrovik.creatrix.main.modules.userprofile.model.StudentTranscriptDetailData;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface GradesFragmentViewContract extends ViewContractBase {
    void updateStudentTranscriptData(StudentTranscriptDetailData studentTranscriptDetailData);

    void updateSpinnerData(List<SpinnerSemesterListData> spinnerSemesterListDataList, List<SpinnerTermListData> spinnerTermListDataList);
}
