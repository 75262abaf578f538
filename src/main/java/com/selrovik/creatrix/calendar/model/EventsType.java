/*
 * Realm-stored id and name pair keyed by id, so two instances with the same id map to one stored
 * row.
 */
package com.selrovik.creatrix.calendar.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EventsType extends RealmObject {

    @PrimaryKey
    private String id;
    private String name;

    public EventsType() {
    }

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
}
