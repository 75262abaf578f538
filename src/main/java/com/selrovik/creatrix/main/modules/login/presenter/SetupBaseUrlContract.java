/*
 * View side of institution setup: supplies the code, shows its error, receives the configuration,
 * and is told of newer app versions.
 */
package com.selrovik.creatrix.main.modules.login.presenter;

import com.selrovik.creatrix.main.modules.login.model.BaseUrlResponse;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface SetupBaseUrlContract extends ViewContractBase {
   void onConfigurationSuccess(BaseUrlResponse data);

    String getEnteredInstitutionCode();

    void showInstitutionCodeError();

    void showAppUpdate();

    void updateAppAPIVersion(String data);
}
