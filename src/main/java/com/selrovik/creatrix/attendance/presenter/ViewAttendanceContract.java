/*
 * Declares the callbacks for the attendance detail screen: the decoded attendance view, rosters
 * routed by freeze state together with the caller's edit flag, remarks text and error messages.
 * Progress and empty-state callbacks come from ViewContractBase.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.attendance.model.AttendanceViewWrap;
import com.selrovik.creatrix.attendance.model.MarkAttnStuListRespWrap;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface ViewAttendanceContract extends ViewContractBase {

    void showErrorMessage(String message);
    void refreshAttendance(AttendanceViewWrap attendance);
    /**
     * isEdit is the value the caller passed to getStudentList, forwarded unchanged.
     */
    void sendStudentAttendance(MarkAttnStuListRespWrap wrap, boolean isEdit);
    void sendFreezedAttendance(MarkAttnStuListRespWrap wrap, boolean isEdit);
    void showRemarks(String remarks);

}
