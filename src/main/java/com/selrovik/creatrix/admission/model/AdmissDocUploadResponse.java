/*
 * Extends BaseResponse with one AdmissDocCatalog, exposed as getCatalog and setCatalog;
 * AdmissionWebService returns this type from both uploadAdmissUserDoc and documentUpdate.
 */
package com.selrovik.creatrix.admission.model;

import com.selrovik.creatrix.apis.BaseResponse;

public class AdmissDocUploadResponse extends BaseResponse {

    private AdmissDocCatalog jisapplicationform;

    public AdmissDocCatalog getCatalog() {
        return jisapplicationform;
    }

    public void setCatalog(AdmissDocCatalog jisapplicationform) {
        this.jisapplicationform = jisapplicationform;
    }
}
