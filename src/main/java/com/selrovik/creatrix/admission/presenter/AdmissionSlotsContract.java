/*
 * View contract for the slots screen. It adds setRegAppId to the inherited base callbacks.
 */
package com.selrovik.creatrix.admission.presenter;

import com.selrovik.creatrix.support.base.ViewContractBase;

public interface AdmissionSlotsContract extends ViewContractBase {

    public void setRegAppId(String id);

}
