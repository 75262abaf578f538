/*
 * Callbacks the profile presenter uses: trigger loading, push a fetched user record to the pages,
 * and fill the animated header.
 */
package com.selrovik.creatrix.directory.view.userprofile.view;

import com.selrovik.creatrix.main.modules.userprofile.model.UserAcademicData;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface ProfileFragmentViewContract extends ViewContractBase {

    void setProfileWithAnimation(UserAcademicData data);

    void loadUserProfileData();

    void updateUserProfileData(UserAcademicData data);
}
