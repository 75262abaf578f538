/*
 * Callbacks the student attendance chart screen implements: a chart item tap, and delivery of the
 * loaded list of course dashboard items.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.attendance.model.AttnStudentDashboardItem;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface StudentAttendanceChartContract extends ViewContractBase {

    void onClickChartItem(AttnStudentDashboardItem item);

    void onLoadSuccess(List<AttnStudentDashboardItem> courses);

}
