/*
 * Passes a User straight to the view for display and reports the faculty role from stored
 * preferences.
 */
package com.selrovik.creatrix.userprofile.userprofile.View.General;

import com.selrovik.creatrix.preference.PreferenceContract;
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.User;

public class GeneralPresnter implements GeneralContract.Presenter {

    private GeneralContract.View view;

    private PreferenceContract preferenceContract;

    /**
     * Registers itself on the view during construction, so creating the presenter is what sets the
     * view's presenter field.
     */
    public GeneralPresnter(GeneralContract.View view, PreferenceContract preferenceContract) {
        this.view = view;
        this.preferenceContract = preferenceContract;

        this.view.setPresenter(this);
    }


    @Override
    public void setGeneralDetails(User body){

        view.showUserDetails(body);
    }

    @Override
    public boolean isFaculty(){
        // The comparison ignores case, so a stored role of "Faculty" or "FACULTY" counts as
        // faculty.
        return preferenceContract.getROLE().equalsIgnoreCase("faculty");
    }
}
