/*
 * Callbacks for the leave list view: show a list of leave requests, and signal a successful status
 * change.
 */
package com.selrovik.creatrix.leave.presenter;

import com.selrovik.creatrix.leave.model.LeaveRequestData;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface LeavesContract extends ViewContractBase {

    void showLeaveRequests(List<LeaveRequestData> leaveRequestDataList);

    void updateRequest();

}
