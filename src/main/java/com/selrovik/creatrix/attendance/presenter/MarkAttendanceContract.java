/*
 * Callbacks the mark-attendance screen implements. Through them the presenter asks whether every
 * student is marked, reads the new statuses (outer list by position: present, absent, late) and
 * overall comments, and receives submit, request and message outcomes.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.attendance.model.StudentAttn;
import com.selrovik.creatrix.attendance.model.SubmitAttnResponse;
import com.selrovik.creatrix.attendance.model.SumbitAttnParam;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.ArrayList;

public interface MarkAttendanceContract extends ViewContractBase {
    boolean isMarkedAllAttn();
    ArrayList<ArrayList<StudentAttn>> getNewAttnStatus();
    String getOverAllComments();
    void onSubmitSuccess();
    void onSendMessage(String message);
    SumbitAttnParam getRequestParams();
    void setSubmitAttnParams(SumbitAttnParam params);
    void onSuccessMessage(SubmitAttnResponse submitAttnResponse);
}
