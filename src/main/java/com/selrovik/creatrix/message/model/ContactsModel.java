package com.selrovik.creatrix.message.model;

import io.realm.RealmObject;

/** A person a message can be sent to, as the contact suggestions list them: {id, name}. */
public class ContactsModel extends RealmObject {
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
