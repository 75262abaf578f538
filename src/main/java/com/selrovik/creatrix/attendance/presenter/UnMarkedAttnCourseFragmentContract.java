/*
 * Declares the callbacks that both unmarked-attendance presenters drive: error text, the course
 * list, row clicks, and delivery of a roster with its attendance view. Progress, empty-state,
 * message and disconnected callbacks come from ViewContractBase.
 */
package com.selrovik.creatrix.attendance.presenter;

import android.view.View;

import com.selrovik.creatrix.attendance.model.AttnViewResponse;
import com.selrovik.creatrix.attendance.model.MarkAttnStuListRespWrap;
import com.selrovik.creatrix.attendance.model.UnmarkedAttnCourse;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface UnMarkedAttnCourseFragmentContract extends ViewContractBase {

    void showErrorMessage(String message);
    /**
     * Receives the course list. It can be empty, and from the course presenter it can be null,
     * just before an empty state is shown.
     */
    void refreshAttendance(List<UnmarkedAttnCourse> attendance);
    void onClickMarkAttendance(View view, UnmarkedAttnCourse course);
    void onClickDetail(View view, UnmarkedAttnCourse course);
    /**
     * Called only after both the roster and the attendance view returned code "200", with the
     * roster not marked frozen.
     */
    void sendStudentAttendance(MarkAttnStuListRespWrap wrap, UnmarkedAttnCourse course, AttnViewResponse response);
    /**
     * Called when the roster came back as "400" with isFreezed equal to 1 and the attendance view
     * still returned "200".
     */
    void sendFreezedAttendance(MarkAttnStuListRespWrap wrap, UnmarkedAttnCourse course, AttnViewResponse response);

}
