/*
 * Deletes, inside a Realm transaction, every calendar event whose Id appears in the given array.
 * Ids with no matching event are ignored, and the number of events actually found is logged before
 * removal.
 */
package com.selrovik.creatrix.calendar.database;

import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.realm.Realm;
import io.realm.RealmResults;

public class RealmEventDeleteTransaction implements Realm.Transaction {

    private final static String TAG = RealmEventDeleteTransaction.class.getSimpleName();
    private String[] objects;

    public RealmEventDeleteTransaction(String[] objects) {
        this.objects = objects;
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<CalendarEvent> items = realm.where(CalendarEvent.class).in("Id", objects).findAll();
        AppLog.info(TAG, "Delete Size : " + items.size());
        items.deleteAllFromRealm();
    }
}
