/*
 * View callbacks for the admission or inquiry user list, covering students, empty state, status
 * filters, selected filter ids and a tapped user. The progress and message calls the presenter
 * makes come from ViewContractBase.
 */
package com.selrovik.creatrix.admission.presenter;

import com.selrovik.creatrix.admission.model.AdmissionUser;
import com.selrovik.creatrix.admission.model.StatusData;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface AdmissionUsersListContract extends ViewContractBase {

    void showStudents(List<AdmissionUser> studentsList);

    void addFilterId(String id);

    void removeFilterId(String id);

    void updateFilterList(List<StatusData> statusList);

    void showEmpty();

    void onClickUser(AdmissionUser admissionUser);
}
