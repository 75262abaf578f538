/*
 * Presenter operations the login view calls: validate, log in, detach.
 */
package com.selrovik.creatrix.main.modules.login.presenter;

public interface AskLoginPresenterContract {

    boolean validateCredentials();

    void onDestroy();

    void login(String deviceId);
}
