/*
 * Callbacks for a user-details view: a status list to show, one status record, a raw success
 * string, dialog progress on and off, and a request for the view to reload its data.
 */
package com.selrovik.creatrix.admission.presenter;

import com.selrovik.creatrix.admission.model.AdmissStatusData;
import com.selrovik.creatrix.support.Model.IdNameSectionsData;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface AdmissionUserDetailsContract extends ViewContractBase {

    void hideDialoge();

    void onSuccess(String response);

    void updateStatusList(List<IdNameSectionsData> list);

    void showDialogueProgress();

    void hideDialogueProgress();

    void updateStatusData(AdmissStatusData admissStatusData);

    void refreshAPI();
}
