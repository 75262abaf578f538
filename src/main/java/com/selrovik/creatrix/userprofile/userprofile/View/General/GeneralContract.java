/*
 * Declares the contract between the general-profile screen and its presenter: the presenter
 * receives a User and reports the role, and the view renders the User.
 */
package com.selrovik.creatrix.userprofile.userprofile.View.General;

import com.selrovik.creatrix.support.base.BaseView;
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.User;

public interface GeneralContract {

    interface Presenter{

        void setGeneralDetails(User body);

        boolean isFaculty();
    }

    interface View extends BaseView<Presenter> {

        void showUserDetails(User body);
    }
}
