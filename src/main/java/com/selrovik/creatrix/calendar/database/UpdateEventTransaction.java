/*
 * Saves a batch of calendar events in one Realm transaction, adding new ones and overwriting
 * stored ones with matching primary keys; the constructor logs the list size, counting null as
 * zero.
 */
package com.selrovik.creatrix.calendar.database;

import android.util.Log;

import com.selrovik.creatrix.calendar.model.CalendarEvent;

import io.realm.Realm;

import java.util.List;

public class UpdateEventTransaction implements Realm.Transaction {

    private final List<CalendarEvent> events;

    public UpdateEventTransaction(List<CalendarEvent> events) {
        Log.e("Events List Size : ", "" + (events != null ? events.size() : 0));
        this.events = events;
        Log.e("After List Size : ", "" + (this.events != null ? this.events.size() : 0));
    }

    @Override
    public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(events);
    }
}
