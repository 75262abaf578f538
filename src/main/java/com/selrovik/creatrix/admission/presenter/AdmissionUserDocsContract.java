/*
 * Callbacks through which a view receives document upload results, error messages, and clicks on
 * AdmissionUserDocsModel items.
 */
package com.selrovik.creatrix.admission.presenter;

import com.selrovik.creatrix.admission.model.AdmissDocUploadResponse;
import com.selrovik.creatrix.admission.model.AdmissionUserDocsModel;

public interface AdmissionUserDocsContract {

    void onUploadSuccess(AdmissDocUploadResponse admissDocUploadResponse);

    void onClickAdmissionUserItem(AdmissionUserDocsModel item);

    void showMessage(String message);

}
