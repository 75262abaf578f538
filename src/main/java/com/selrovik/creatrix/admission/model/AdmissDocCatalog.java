/*
 * Holds the single AdmissDocCatalogFile of an AdmissDocUploadResponse, which getC_file and
 * setC_file read and write.
 */
package com.selrovik.creatrix.admission.model;

public class AdmissDocCatalog {

    private AdmissDocCatalogFile c_10th_mark_sheet;

    public AdmissDocCatalogFile getC_file() {
        return c_10th_mark_sheet;
    }

    public void setC_file(AdmissDocCatalogFile c_10th_mark_sheet) {
        this.c_10th_mark_sheet = c_10th_mark_sheet;
    }
}
