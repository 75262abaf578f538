/*
 * View callback that receives the parsed pending-lessons response, alongside the progress and
 * message methods the presenter also calls.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.presenter;

import com.selrovik.creatrix.support.base.ViewContractBase;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.model.PendingLessonsResponse;

/**
 * Defines pending lessons contract
 */

public interface PendingLessonsListContract extends ViewContractBase {

    void pendingLessonsListResponse(PendingLessonsResponse response);

}
