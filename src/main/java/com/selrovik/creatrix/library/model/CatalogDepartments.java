/*
 * Realm-persisted id/value pair; extending RealmObject lets instances be stored in a Realm
 * database, which relies on the default constructor Java supplies here.
 */
package com.selrovik.creatrix.library.model;

import io.realm.RealmObject;

public class CatalogDepartments extends RealmObject{

    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CatalogDepartments [id = "+id+", value = "+value+"]";
    }
}
