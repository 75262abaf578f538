/*
 * Declares the view contract for receiving semester and term choice lists and a student's
 * transcript detail to display.
 */
package com.selrovik.creatrix.main.modules.userprofile.presenter;

import com.selrovik.creatrix.main.modules.userprofile.model.SpinnerSemesterListData;
import com.selrovik.creatrix.main.modules.userprofile.model.SpinnerTermListData;
import com.selrovik.creatrix.main.modules.userprofile.model.StudentTranscriptDetailData;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface ProfileGradesContract extends ViewContractBase {
    /**
     * Both lists arrive in one call, so an implementer can refresh the two selectors together.
     */
    void updateSpinnerData(List<SpinnerSemesterListData> semesterList,List<SpinnerTermListData> termList);
    void updateStudentTranscriptData(StudentTranscriptDetailData studentTranscriptDetailData);
}
