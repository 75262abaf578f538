/*
 * Callbacks the faculty attendance chart screen implements: a chart item tap, and delivery of the
 * loaded faculty dashboard item.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.attendance.model.AttnFacultyDashboardItem;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface FacultyAttendanceChartContract extends ViewContractBase {
    void onClickChartItem(AttnFacultyDashboardItem item);
    void onLoadSuccess(AttnFacultyDashboardItem courseFaculties);

}
