/*
 * Callbacks the leave-application presenter drives on its view: success text, server messages, and
 * the fetched list of leave types.
 */
package com.selrovik.creatrix.leave.presenter;

import com.selrovik.creatrix.leave.model.LeaveType;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface ApplyLeaveContract extends ViewContractBase {

    void showSuccess(String message);

    @Override
    void showMessage(String message);

    void updateLeaveTypes(List<LeaveType> leaveTypeList);

}
