/*
 * Lists the filter categories to request. The constructor fills fields with seven names that match
 * the properties of DirectoryFilterWrap, and DirectoryFilterPresenter sends a fresh instance
 * inside each DirectoryFilterRequest.
 */
package com.selrovik.creatrix.directory.model;

import java.util.ArrayList;
import java.util.List;

public class User {

    private List<String> fields;

    public User() {
        fields=new ArrayList<>();
        fields.add("program");
        fields.add("course");
        fields.add("semester");
        fields.add("institution");
        fields.add("department");
        fields.add("programsection");
        fields.add("coursesection");
    }

    public List<String> getFields() {
        return fields;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }
}
