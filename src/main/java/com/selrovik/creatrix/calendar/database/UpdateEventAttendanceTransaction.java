/*
 * Writes one calendar event into Realm inside a transaction, either inserting it or replacing the
 * stored event with the same primary key.
 */
package com.selrovik.creatrix.calendar.database;

import com.selrovik.creatrix.calendar.model.CalendarEvent;

import io.realm.Realm;

public class UpdateEventAttendanceTransaction implements Realm.Transaction {

    private final CalendarEvent event;

    public UpdateEventAttendanceTransaction(CalendarEvent event) {
        this.event = event;
    }

    @Override
    public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(event);
    }
}
