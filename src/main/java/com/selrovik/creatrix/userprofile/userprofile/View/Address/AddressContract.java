/*
 * Pairs a view and a presenter interface for the address tab, each with matching setters for
 * current address, permanent address and nationality. AddressPresneter implements the presenter by
 * forwarding each call to the view setter of the same name.
 */
package com.selrovik.creatrix.userprofile.userprofile.View.Address;

import com.selrovik.creatrix.support.base.BaseView;
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.UserAddress;

public interface AddressContract {

    interface View extends BaseView<Presnter> {
        void setCurrentAddress(UserAddress address);
        void setPermanentAddress(UserAddress address);
        void setNationality(String nationality);
    }

    interface Presnter{
        void setCurrentAddress(UserAddress  current_address);
        void setPermanentAddress(UserAddress address);
        void setNationality(String nationality);
    }

}
