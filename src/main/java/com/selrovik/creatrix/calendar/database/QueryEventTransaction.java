/*
 * Runs a calendar-event query inside a Realm transaction and hands detached results to a listener.
 * It keeps events whose start lies in the given range and whose calendar type matches any listed
 * entry, sorted by start ascending.
 */
package com.selrovik.creatrix.calendar.database;

import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QueryEventTransaction implements Realm.Transaction {

    private final static String TAG = QueryEventTransaction.class.getSimpleName();
    /**
     * Copied from the caller's list at construction, so later changes to that list don't alter the
     * query.
     */
    private final ArrayList<String> matcher = new ArrayList<>();
    private final Calendar from;
    private final Calendar to;
    private final QueryEventsListener getEventsContract;

    public QueryEventTransaction(Calendar from, Calendar to, List<String> matcher, QueryEventsListener getEventsContract) {
        this.from = from;
        this.to = to;
        this.matcher.clear();
        this.matcher.addAll(matcher);
        this.getEventsContract = getEventsContract;
    }

    @Override
    public void execute(Realm realm) {
        // An empty matcher returns an empty list without querying; running the loop with no
        // entries would open a group that never closes.
        if (matcher.size() == 0) {
            AppLog.info(TAG, "matcher.size() == 0");
            getEventsContract.onQueryEventSuccess(new ArrayList<CalendarEvent>());
        } else {
            AppLog.info(TAG, "matcher.size() != 0");
            RealmQuery<CalendarEvent> calendarEventRealmQuery = realm.where(CalendarEvent.class);
            calendarEventRealmQuery.between("Start", from.getTime(), to.getTime());

            // Match any of the requested calendar types
            calendarEventRealmQuery.beginGroup();
            // For matcher [A, B] this builds Start in range AND (CalendarType == A OR CalendarType
            // == B); the last entry closes the group instead of adding or.
            for (int i = 0; i < matcher.size(); i++) {
                calendarEventRealmQuery.equalTo("CalendarType", matcher.get(i));
                if (i < matcher.size() - 1) {
                    calendarEventRealmQuery.or();
                } else {
                    calendarEventRealmQuery.endGroup();
                }
            }
            AppLog.info("Query", calendarEventRealmQuery.toString());
            RealmResults<CalendarEvent> results = calendarEventRealmQuery.findAll().sort("Start", Sort.ASCENDING);
            List<CalendarEvent> events = results != null ? realm.copyFromRealm(results) : null;
            // The listener runs inside execute, so under executeTransactionAsync it is called on
            // Realm's background thread before the transaction commits.
            getEventsContract.onQueryEventSuccess(events);
        }
    }
}
