/*
 * Realm-stored container for calendar events, plus the list of deleted ids, a last-updated
 * timestamp string and a no-update flag. The constructor fixes the primary key, so every instance
 * built here targets the same single row.
 */
package com.selrovik.creatrix.calendar.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CalendarWrap extends RealmObject {

    /**
     * Always the constant set in the constructor, and there is no setter, so all instances share
     * it.
     */
    @PrimaryKey
    private int key;
    private RealmList<CalendarEvent> Events;

    private String LastUpdatedTs;
    private boolean noUpdate;

    private RealmList<String> Deleted;

    /**
     * Both lists start empty, so getEvents and getDeleted return null only if a setter was given
     * null.
     */
    public CalendarWrap() {
        this.key = 232323;
        this.Events = new RealmList<>();
        this.Deleted = new RealmList<>();
    }

    public String getLastUpdatedTs() {
        return LastUpdatedTs;
    }

    public void setLastUpdatedTs(String lastUpdatedTs) {
        LastUpdatedTs = lastUpdatedTs;
    }

    public RealmList<CalendarEvent> getEvents() {
        return Events;
    }

    public void setEvents(RealmList<CalendarEvent> events) {
        Events = events;
    }

    public boolean isNoUpdate() {
        return noUpdate;
    }

    public void setNoUpdate(boolean noUpdate) {
        this.noUpdate = noUpdate;
    }

    public int getKey() {
        return key;
    }

    public RealmList<String> getDeleted() {
        return Deleted;
    }

    public void setDeleted(RealmList<String> deleted) {
        Deleted = deleted;
    }
}
