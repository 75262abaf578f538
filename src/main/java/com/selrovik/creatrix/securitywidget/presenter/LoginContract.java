/*
 * View side of the login flow driven by LoginPresenter. The view supplies the typed username and
 * password, shows field errors, and receives the token response with its decoded Profile. Progress
 * and message calls come from ViewContractBase.
 */
package com.selrovik.creatrix.securitywidget.presenter;

import com.selrovik.creatrix.main.modules.login.model.LoginResponse;
import com.selrovik.creatrix.securitywidget.model.Profile;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface LoginContract extends ViewContractBase {

    void goToConfigurationActivity();

    void navigateToHome(LoginResponse loginResponse, Profile profile);

    String getUserName();

    void showUserNameError(int resID);

    String getPassword();

    void showPasswordError(int resID);

    void onLoginSUccess(LoginResponse loginResponse);

    void resetButtonFlag(int message);
}
