/*
 * Stores a list of event types in one Realm transaction via insertOrUpdate, replacing entries with
 * matching primary keys without returning managed copies.
 */
package com.selrovik.creatrix.calendar.database;

import com.selrovik.creatrix.calendar.model.EventsType;

import io.realm.Realm;
import io.realm.RealmList;

public class UpdateEventTypeTransaction implements Realm.Transaction {
    private final RealmList<EventsType> eventtypes;

    public UpdateEventTypeTransaction(RealmList<EventsType> eventtypes) {
        this.eventtypes = eventtypes;
    }

    @Override
    public void execute(Realm realm) {
        realm.insertOrUpdate(eventtypes);
    }
}
