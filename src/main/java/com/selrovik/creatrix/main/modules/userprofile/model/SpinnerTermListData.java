/*
 * One term choice with an id and a name that can be read and written. institution and order can
 * only be set, and order is stored as a string, not a number.
 */
package com.selrovik.creatrix.main.modules.userprofile.model;

public class SpinnerTermListData {

    private String id;
    private String name;
    private String institution;
    private String order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
