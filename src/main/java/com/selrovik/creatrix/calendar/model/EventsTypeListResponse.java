/*
 * Realm-stored response holding a code, a message and a list of EventsType entries. The
 * constructor gives every instance the same constant key, so the store holds at most one such row.
 */
package com.selrovik.creatrix.calendar.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EventsTypeListResponse extends RealmObject {

    @PrimaryKey
    private int primaryKey;
    private String code;
    private String message;
    private RealmList<EventsType> eventtype;

    /**
     * Unlike the other fields, eventtype is never null after construction unless setEventtype is
     * given null; setPrimaryKey can overwrite the constant.
     */
    public EventsTypeListResponse() {
        primaryKey = 647932;
        eventtype = new RealmList<>();
    }

    public RealmList<EventsType> getEventtype() {
        return eventtype;
    }

    public void setEventtype(RealmList<EventsType> eventtype) {
        this.eventtype = eventtype;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
