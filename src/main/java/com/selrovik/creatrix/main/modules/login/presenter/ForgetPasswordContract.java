/*
 * View side of password reset: supplies the email, receives the success message.
 */
package com.selrovik.creatrix.main.modules.login.presenter;

import com.selrovik.creatrix.support.base.ViewContractBase;

public interface ForgetPasswordContract extends ViewContractBase {
   void onConfigurationSuccess(String message);

    String getEnteredEmail();

}
