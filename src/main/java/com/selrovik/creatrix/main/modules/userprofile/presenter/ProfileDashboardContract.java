/*
 * Callbacks of the dashboard view; ProfileDashboardPresenter calls updateUserProfileData with the
 * fetched record, and calls hideProgress and showMessage, which come from ViewContractBase.
 */
package com.selrovik.creatrix.main.modules.userprofile.presenter;

import com.selrovik.creatrix.main.modules.userprofile.model.UserAcademicData;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface ProfileDashboardContract extends ViewContractBase {
    void setProfileWithAnimation(UserAcademicData userData);
    void loadUserProfileData();
    void updateUserProfileData(UserAcademicData academicData);
}
