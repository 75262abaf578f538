/*
 * View side of the login screen. The presenter reads the typed user name and password from it,
 * sends it field errors and messages, and hands it the login reply with the decoded profile.
 */
package com.selrovik.creatrix.main.modules.login.presenter;

import com.selrovik.creatrix.main.modules.dashboard.model.Profile;
import com.selrovik.creatrix.main.modules.login.model.LoginResponse;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface AskLoginContract extends ViewContractBase {

    void goToConfigurationActivity();

    void navigateToHome(LoginResponse loginRespose, Profile profile);

    void showUserNameError(int resId);

    void showPasswordError(int resId);

    String getPassword();

    String getUserName();

    void onLoginSUccess(LoginResponse loginResponse);

    /**
     * AskLoginPresenter passes a string resource id here (R.string.login_failed), not an HTTP
     * status code.
     */
    void resetButtonFlag(int statusCode);
}
