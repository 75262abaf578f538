package com.selrovik.creatrix.admission.model;

/**
 * The stored file an upload answers with.
 */
public class AdmissDocCatalogFile {

    private String id;

    public String getId() {
        return id;
    }
}
