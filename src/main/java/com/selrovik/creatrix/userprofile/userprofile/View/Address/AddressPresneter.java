/*
 * Forwards current address, permanent address and nationality unchanged to its address view, and
 * registers itself with that view when constructed. The preference object is only stored.
 * UserProfilePresnter passes fetched profile data to it.
 */
package com.selrovik.creatrix.userprofile.userprofile.View.Address;

import com.selrovik.creatrix.preference.PreferenceContract;
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.UserAddress;

public class AddressPresneter implements AddressContract.Presnter {

    private AddressContract.View view;
    private PreferenceContract preferenceContract;

    public AddressPresneter(AddressContract.View view, PreferenceContract preferenceContract) {
        this.view=view;
        this.preferenceContract=preferenceContract;
        view.setPresenter(this);
    }

    @Override
    public void setCurrentAddress(UserAddress address) {
        view.setCurrentAddress(address);
    }

    @Override
    public void setPermanentAddress(UserAddress address) {
        view.setPermanentAddress(address);
    }

    @Override
    public void setNationality(String nationality) {
        view.setNationality(nationality);
    }
}
