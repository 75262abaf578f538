/*
 * Implements the calendar store on top of the default Realm. Most methods open their own Realm
 * instance and close it when done, so opens and closes stay balanced. Insert, delete, lookups and
 * the timestamp methods run on the caller's thread, each inside its own begin/commit pair. Bulk
 * update, query and delete hand the work to the separate Realm.Transaction classes through
 * executeTransactionAsync, close the instance in a callback, and report through a listener. Query
 * results are copied out with copyFromRealm, so callers can still read them after the instance is
 * closed.
 */
package com.selrovik.creatrix.calendar.database;

import android.util.Log;

import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.CalendarWrap;
import com.selrovik.creatrix.calendar.model.EventsType;
import com.selrovik.creatrix.support.NetDateTimeAdapter;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class CalendarDataBase implements ICalendarDatabase {

    private final static String TAG = CalendarDataBase.class.getSimpleName();

    @Override
    public void insert(RealmObject object) {
        AppLog.info(TAG, "insert");
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        realm.insert(object);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void delete(Class<? extends RealmObject> clazz) {
        // Removes every stored object of the given class, not a filtered subset, in one
        // transaction.
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        realm.delete(clazz);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void updateEvents(List<CalendarEvent> events, UpdateEventTypeListener updateListener) {
        // The instance stays open across the async call and is closed only in whichever callback
        // runs; Realm delivers those callbacks on this thread, so it needs a Looper.
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.executeTransactionAsync(new UpdateEventTransaction(events), new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
                updateListener.onUpdateSuccess(true);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
                updateListener.onUpdateSuccess(false);
            }
        });
    }

    @Override
    public void getEvents(Calendar from, Calendar to, List<String> matcher, QueryEventsListener listener) {
        // from, to and matcher must not be null, because they are dereferenced here for logging
        // before any query runs.
        AppLog.info("FROM ", NetDateTimeAdapter.FINAL_DATE_FORMAT.format(from.getTime()));
        AppLog.info("TO   ", NetDateTimeAdapter.FINAL_DATE_FORMAT.format(to.getTime()));
        AppLog.info("MATCHER   ", matcher.toString());
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // Results reach the listener from inside QueryEventTransaction, not from this success
        // callback, which only releases the instance.
        realm.executeTransactionAsync(new QueryEventTransaction(from, to, matcher, listener), new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
            }
        });
    }

    @Override
    public List<CalendarEvent> getSelectorDates(Calendar from, Calendar to) {

        Realm realm = Realm.getInstance(Objects.requireNonNull(Realm.getDefaultConfiguration()));
        // between includes both ends, and distinct on Start keeps one event per start time: three
        // events at 09:00 and one at 10:00 give two entries, in ascending order.
        RealmResults<CalendarEvent> results = realm.where(CalendarEvent.class).between("Start", from.getTime(), to.getTime()).distinct("Start").sort("Start", Sort.ASCENDING).findAll();

        // The copies are detached, so the list stays readable after the close below.
        List<CalendarEvent> copies = results != null ? realm.copyFromRealm(results) : null;
        realm.close();
        return copies;
    }

    @Override
    public void upDateScheduleEvent(String id) {
        Log.e("Schedule Id : ", id);
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // With no matching Id, item stays null and nothing is written; the instance is still
        // closed at the end.
        CalendarEvent event = realm.where(CalendarEvent.class).equalTo("Id", id).findFirst();
        CalendarEvent item = null;
        if (event != null) {
            // The flag is set on a detached copy, which insertOrUpdate then writes back over the
            // stored row with the same key.
            item = realm.copyFromRealm(event);
        }
        if (item != null) {
            item.setIf_is_shedule_updated(true);
            realm.beginTransaction();
            realm.insertOrUpdate(item);
            realm.commitTransaction();
            // Reads the row back to log the flag as stored; requireNonNull throws if no row with
            // that Id is found.
            Boolean flag = Objects.requireNonNull(realm.where(CalendarEvent.class).equalTo("Id", item.getId()).findFirst()).getIf_is_shedule_updated();
            if (flag != null) {
                AppLog.info(TAG, "Flag " + flag);
            }
        }
        realm.close();
    }


    @Override
    public void deleteEvents(List<String> deletes, UpdateEventTypeListener updateListener) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // The Ids become an array because Realm's in() filter takes one.
        String[] objectsToRemove = deletes.toArray(new String[deletes.size()]);
        // An empty list skips the transaction entirely and still reports success, so callers get
        // exactly one callback either way.
        if (objectsToRemove.length > 0) {
            realm.executeTransactionAsync(new RealmEventDeleteTransaction(objectsToRemove), new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    realm.close();
                    updateListener.onUpdateSuccess(true);
                }
            });
        } else {
            realm.close();
            updateListener.onUpdateSuccess(true);
        }
    }

    @Override
    public List<EventsType> getAllEventTypes() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmResults<EventsType> results = realm.where(EventsType.class).findAll();
        // Returns detached copies of every event type, usable after the close.
        List<EventsType> copies = results != null ? realm.copyFromRealm(results) : null;
        realm.close();
        return copies;
    }

    @Override
    public void updateEventTypes(RealmList<EventsType> eventTypes, final UpdateEventTypeListener updateListener) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.executeTransactionAsync(new UpdateEventTypeTransaction(eventTypes), new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
                // Here the listener may be null, unlike in updateEvents and deleteEvents, which
                // call it unchecked.
                if (updateListener != null)
                    updateListener.onUpdateSuccess(true);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
                if (updateListener != null)
                    updateListener.onUpdateSuccess(false);
            }
        });
    }

    @Override
    public CalendarEvent getEvent(String key) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // Returns the managed object straight from the open instance without copying, so it is
        // live and tied to the calling thread.
        return realm.where(CalendarEvent.class).equalTo("Id", key).findFirst();
    }

    @Override
    public String getLastUpdatedTime() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmResults<CalendarWrap> wraps = realm.where(CalendarWrap.class).findAll();
        // With no stored wrap, the string "0" is returned instead of null.
        if (wraps.size() == 0) {
            realm.close();
            return "0";
        }
        // If several wraps exist, the last one in result order supplies the value.
        String lastUpdated = wraps.last().getLastUpdatedTs();
        realm.close();
        return lastUpdated;
    }

    @Override
    public void setLastUpdatedTime(String timeStamp) {
        CalendarWrap wrap = new CalendarWrap();
        wrap.setLastUpdatedTs(timeStamp);
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        // copyToRealmOrUpdate needs CalendarWrap to have a primary key, and it overwrites the row
        // with the same key.
        realm.copyToRealmOrUpdate(wrap);
        realm.commitTransaction();
        realm.close();
    }
}
