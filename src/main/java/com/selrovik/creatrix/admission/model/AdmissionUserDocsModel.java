package com.selrovik.creatrix.admission.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One document of an applicant: its field key, label and the files uploaded for it.
 */
public class AdmissionUserDocsModel {

    private String key;
    private String label;
    private List<Object> value = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public List<Object> getValue() {
        return value;
    }
}
