/*
 * Defines the dashboard view, which shows a fetched User, and its presenter. The presenter loads
 * the user details and is given the address and general presenters that it later forwards tab data
 * to.
 */
package com.selrovik.creatrix.userprofile.userprofile.View.DashBoard;

import com.selrovik.creatrix.support.base.BaseView;
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.User;
import com.selrovik.creatrix.userprofile.userprofile.View.Address.AddressContract;
import com.selrovik.creatrix.userprofile.userprofile.View.General.GeneralContract;

public interface UserProfileContract {

    interface View extends BaseView<Presenter>{
        void setDetails(User user);
    }

    interface Presenter{
        void getUserDetails();
        void setAddressPresenter(AddressContract.Presnter address_presneter);
        void setGeneralPresenter(GeneralContract.Presenter general_presenter);
    }
}
