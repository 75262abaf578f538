package com.selrovik.creatrix.admission.model;

/**
 * A group an application can be assigned to, shown by the status dialog's spinner through its name.
 */
public class GroupData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
