/*
 * Maps the CalendarWrap model onto a Realm table with five persisted columns: an integer primary
 * key "key", a nullable string "LastUpdatedTs", a list of links to CalendarEvent rows "Events", a
 * list of strings "Deleted" and a required boolean "noUpdate". The nested column-info class
 * resolves each column's index from the schema once, and the proxy's accessors read and write the
 * current row through those indices and the shared ProxyState. Static helpers build managed
 * objects from JSON objects or streams, copy unmanaged objects in (copyOrUpdate then copy or
 * update), write rows directly (insert, insertOrUpdate), and make detached unmanaged copies,
 * handing each event to the CalendarEvent proxy. An identity map passed through these calls lets
 * each source object that is reached more than once reuse its first copy or row. A proxy must have
 * its context injected from the per-thread object context before its constructor finishes.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.CalendarWrap;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy extends CalendarWrap
    implements RealmObjectProxy, com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface {

    /**
     * Holds the column index of each persisted CalendarWrap field; the capacity 5 passed to the
     * base matches the five addColumnDetails calls below and the five properties declared in
     * createExpectedObjectSchemaInfo, so adding a field means changing all three places together.
     */
    static final class CalendarWrapColumnInfo extends ColumnInfo {
        long keyIndex;
        long LastUpdatedTsIndex;
        long EventsIndex;
        long DeletedIndex;
        long noUpdateIndex;

        /**
         * Looks each property up in the schema entry "CalendarWrap" under the same Java and
         * internal name; resolving the indices once here is what lets every accessor reach its
         * column by a stored number instead of a name lookup.
         */
        CalendarWrapColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CalendarWrap");
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.LastUpdatedTsIndex = addColumnDetails("LastUpdatedTs", "LastUpdatedTs", objectSchemaInfo);
            this.EventsIndex = addColumnDetails("Events", "Events", objectSchemaInfo);
            this.DeletedIndex = addColumnDetails("Deleted", "Deleted", objectSchemaInfo);
            this.noUpdateIndex = addColumnDetails("noUpdate", "noUpdate", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor takes over the shared state according to the
         * mutable flag, then copy(src, this) brings over the five indices that the base class does
         * not know about.
         */
        CalendarWrapColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CalendarWrapColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so any other ColumnInfo subtype fails with
         * ClassCastException; every index field must be listed here or a copied column info would
         * keep a stale or zero index for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CalendarWrapColumnInfo src = (CalendarWrapColumnInfo) rawSrc;
            final CalendarWrapColumnInfo dst = (CalendarWrapColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.LastUpdatedTsIndex = src.LastUpdatedTsIndex;
            dst.EventsIndex = src.EventsIndex;
            dst.DeletedIndex = src.DeletedIndex;
            dst.noUpdateIndex = src.noUpdateIndex;
        }
    }

    /**
     * Column indices for the table this proxy's row lives in, taken from the object context at
     * injection time and used by every getter and setter.
     */
    private CalendarWrapColumnInfo columnInfo;
    /**
     * Realm, row, default-value flag and excluded field names shared by all accessors; it stays
     * null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<CalendarWrap> proxyState;
    /**
     * Lazily created wrapper around the row's link list, kept so repeated reads of Events return
     * the same RealmList instance.
     */
    private RealmList<CalendarEvent> EventsRealmList;
    /**
     * Lazily created wrapper around the row's string value list, cached the same way as the Events
     * wrapper.
     */
    private RealmList<String> DeletedRealmList;

    /**
     * Relies on proxyState having already been filled in from the per-thread object context; the
     * callers in this class set that context just before constructing a proxy and clear it in a
     * finally block. Once construction is marked finished, setters write straight to the row
     * instead of being handled as default values.
     */
    com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if state already exists, so repeated calls keep the first context. Otherwise
     * it copies realm, row, column info, the accept-default flag and excluded field names from the
     * per-thread context, which must have been set with objectContext.set beforehand or the values
     * read here belong to whatever was last set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CalendarWrapColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<CalendarWrap>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.keyIndex);
    }

    /**
     * While the object is being built the call is ignored, because the key was already supplied
     * when the row was created through createObjectInternal. After construction any call throws,
     * even one passing the current value.
     */
    public void realmSet$key(int value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // This is the primary key.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column is null, since LastUpdatedTs was declared optional in the
     * schema.
     */
    public String realmGet$LastUpdatedTs() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LastUpdatedTsIndex);
    }

    /**
     * During construction the value is written only when the context accepts defaults, and the
     * trailing true marks the write as a default; with defaults rejected the row keeps what
     * creation gave it. After construction it writes directly to the row, and null clears the
     * nullable column.
     */
    public void realmSet$LastUpdatedTs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastUpdatedTsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.LastUpdatedTsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastUpdatedTsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LastUpdatedTsIndex, value);
        }
    }

    /**
     * Returns a live list over the row's link column; the first call wraps the OsList for this
     * column and later calls reuse that wrapper, so edits through it change the stored links.
     */
    public RealmList<CalendarEvent> realmGet$Events() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (EventsRealmList != null) {
            return EventsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.EventsIndex);
            EventsRealmList = new RealmList<CalendarEvent>(CalendarEvent.class, osList, proxyState.getRealm$realm());
            return EventsRealmList;
        }
    }

    /**
     * During construction nothing happens unless defaults are accepted and "Events" is not
     * excluded; an unmanaged list is first turned into one whose unmanaged items have been copied
     * into this realm with copyToRealm, while null and already managed items are kept. The row's
     * link list is then rewritten from that list.
     */
    public void realmSet$Events(RealmList<CalendarEvent> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Events")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CalendarEvent> original = value;
                value = new RealmList<CalendarEvent>();
                for (CalendarEvent item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.EventsIndex);
        // When the incoming size differs from the stored size the stored list is emptied and
        // rebuilt by appending; when sizes match each position is overwritten in place. Example: 3
        // stored links and 3 new items give three setRow calls; 3 stored and 2 new give removeAll
        // then two addRow calls; a null value clears the list and returns.
        int objects = (value == null) ? 0 : value.size();
        if (objects != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
        } else {
            objects = (value == null) ? 0 : value.size();
        }
        // After removeAll the stored size is 0, so this branch is only taken for a non-empty value
        // when the sizes matched from the start.
        if ((value != null) && (objects == osList.size())) {
            for (int i = 0; i < objects; i++) {
                CalendarEvent linkedObject = value.get(i);
                // Each element is checked against this proxy's state before its own row index is
                // stored in the link list, so an element must be a managed proxy for the cast that
                // follows to succeed.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                CalendarEvent linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same caching as Events, but the column is read as a value list of type STRING_LIST because
     * it stores strings rather than links.
     */
    public RealmList<String> realmGet$Deleted() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (DeletedRealmList != null) {
            return DeletedRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.DeletedIndex, RealmFieldType.STRING_LIST);
            DeletedRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return DeletedRealmList;
        }
    }

    /**
     * Skipped during construction when defaults are rejected or "Deleted" is excluded. Unlike
     * Events there is no size comparison: the stored list is always cleared and refilled in order,
     * null elements become null entries, and a null value leaves the list empty.
     */
    public void realmSet$Deleted(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Deleted")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.DeletedIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Reads the required boolean column; there is no null case because the schema marks noUpdate
     * as required.
     */
    public boolean realmGet$noUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.noUpdateIndex);
    }

    /**
     * Follows the same construction and default-value rule as LastUpdatedTs, but has no null
     * branch because the value is a primitive boolean.
     */
    public void realmSet$noUpdate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.noUpdateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.noUpdateIndex, value);
    }

    /**
     * Built once when the class loads; describes the table layout this proxy expects, which the
     * column-info class relies on finding under the same names.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares table "CalendarWrap" with 5 persisted and 0 computed properties; key sets all
        // three flags, LastUpdatedTs none, and noUpdate only the last, matching a required
        // primitive, while the false on Deleted goes with the addNull calls used for its null
        // entries.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CalendarWrap", 5, 0);
        builder.addPersistedProperty("key", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("LastUpdatedTs", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("Events", RealmFieldType.LIST, "CalendarEvent");
        builder.addPersistedValueListProperty("Deleted", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("noUpdate", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column indices against the given schema, which must contain a
     * "CalendarWrap" entry with the five properties.
     */
    public static CalendarWrapColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CalendarWrapColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CalendarWrap";
    }

    /**
     * Exposes the internal table name as a constant; it must stay equal to the name used in the
     * schema builder and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CalendarWrap";
    }

    /**
     * With update true, looks for an existing row whose key equals the JSON "key" and wraps it
     * without accepting defaults; otherwise creates a new row carrying the JSON key, throwing
     * IllegalArgumentException if "key" is missing. Afterwards only fields present in the JSON are
     * applied, so absent fields keep their current or default values.
     */
    @SuppressWarnings("cast")
    public static CalendarWrap createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the two list fields, Events and Deleted, which are the only ones that can be
        // excluded from default values.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy obj = null;
        if (update) {
            final Table table = realm.getTable(CalendarWrap.class);
            final long pkColumnIndex = ((CalendarWrapColumnInfo) realm.getSchema().getColumnInfo(CalendarWrap.class)).keyIndex;
            long rowIndex = Table.NO_MATCH;
            // A null "key" skips the lookup, so rowIndex stays NO_MATCH and the code falls through
            // to creating a new object.
            if (!json.isNull("key")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("key"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // False rejects default values and the empty list excludes nothing; clearing
                    // the context in finally keeps a failed construction from leaving state for
                    // the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CalendarWrap.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // List fields present in the JSON are excluded from defaults so that the new row's lists
        // are filled only from the JSON below, not first from model defaults.
        if (obj == null) {
            if (json.has("Events")) {
                excludeFields.add("Events");
            }
            if (json.has("Deleted")) {
                excludeFields.add("Deleted");
            }
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy) realm.createObjectInternal(CalendarWrap.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy) realm.createObjectInternal(CalendarWrap.class, json.getInt("key"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // All field writes go through the proxy interface so they land in the row, whether the
        // object was found or newly created.
        final com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface objProxy = (com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) obj;
        if (json.has("LastUpdatedTs")) {
            if (json.isNull("LastUpdatedTs")) {
                objProxy.realmSet$LastUpdatedTs(null);
            } else {
                objProxy.realmSet$LastUpdatedTs((String) json.getString("LastUpdatedTs"));
            }
        }
        if (json.has("Events")) {
            if (json.isNull("Events")) {
                objProxy.realmSet$Events(null);
            } else {
                // The existing links are cleared, then each array element is created or updated
                // through the CalendarEvent proxy with the same update flag and appended in array
                // order; for example a JSON array of 2 events applied to a row holding 5 leaves 2
                // links.
                objProxy.realmGet$Events().clear();
                JSONArray array = json.getJSONArray("Events");
                for (int i = 0; i < array.length(); i++) {
                    CalendarEvent item = com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Events().add(item);
                }
            }
        }
        // Deleted is filled by ProxyUtils from the JSON entry "Deleted" into the live string list
        // of this row.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$Deleted(), json, "Deleted");
        // An explicit null throws because noUpdate is required; an absent entry leaves the current
        // value.
        if (json.has("noUpdate")) {
            if (json.isNull("noUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'noUpdate' to null.");
            } else {
                objProxy.realmSet$noUpdate((boolean) json.getBoolean("noUpdate"));
            }
        }
        return obj;
    }

    /**
     * Reads the object field by field in any order into an unmanaged CalendarWrap, skipping
     * unknown names, and only then copies it into the realm. A null key throws as soon as it is
     * read; a missing key throws after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static CalendarWrap createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final CalendarWrap obj = new CalendarWrap();
        final com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface objProxy = (com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing so the reader is positioned after
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
                } else {
                    objProxy.realmSet$key((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("LastUpdatedTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastUpdatedTs(null);
                } else {
                    objProxy.realmSet$LastUpdatedTs((String) reader.nextString());
                }
            } else if (name.equals("Events")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Events(null);
                } else {
                    // A fresh unmanaged list is installed first, then each array element is parsed
                    // by the CalendarEvent proxy and appended in order.
                    objProxy.realmSet$Events(new RealmList<CalendarEvent>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CalendarEvent item = com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Events().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("Deleted")) {
                // ProxyUtils reads the "Deleted" value from the stream and the resulting list
                // replaces whatever the setter held.
                objProxy.realmSet$Deleted(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("noUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'noUpdate' to null.");
                } else {
                    objProxy.realmSet$noUpdate((boolean) reader.nextBoolean());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // The CalendarWrap row itself is only created here, after the whole object has been read
        // and the key has been seen.
        return realm.copyToRealm(obj);
    }

    /**
     * Managed objects from a realm on another thread are rejected, and objects already managed by
     * a realm at the same path are returned unchanged. Otherwise the identity map is checked
     * first; with update true the row with the same key is wrapped, registered and overwritten
     * through update, and with no matching row or update false a new row is made through copy.
     */
    public static CalendarWrap copyOrUpdate(Realm realm, CalendarWrap object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object owned by another
                // thread throws even when it comes from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CalendarWrap) cachedRealmObject;
        } else {
            com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy realmObject = null;
            // canUpdate falls to false when no row has the key, so an update request still creates
            // a new object through copy, and the original update flag is passed on for nested
            // events.
            boolean canUpdate = update;
            if (canUpdate) {
                final Table table = realm.getTable(CalendarWrap.class);
                final long pkColumnIndex = ((CalendarWrapColumnInfo) realm.getSchema().getColumnInfo(CalendarWrap.class)).keyIndex;
                long rowIndex = table.findFirstLong(pkColumnIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CalendarWrap.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy();
                        // Registering the proxy before update means that any later lookup of the
                        // same source object during this copy returns this proxy instead of making
                        // another one.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with the source's key and defaults rejected, registers it in the identity
     * map at once, then copies every other field. Events are resolved in source order through the
     * map or copyOrUpdate with the same update flag, so an event shared by several wraps becomes
     * one row.
     */
    public static CalendarWrap copy(Realm realm, CalendarWrap newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CalendarWrap) cachedRealmObject;
        } else {
            // rejecting default values.
            CalendarWrap realmObject = realm.createObjectInternal(CalendarWrap.class, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) newObject).realmGet$key(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) newObject;
            final com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface realmObjectCopy = (com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$LastUpdatedTs(realmObjectSource.realmGet$LastUpdatedTs());
            RealmList<CalendarEvent> EventsList = realmObjectSource.realmGet$Events();
            // A null source list leaves the new row's event list as it was created; clear runs
            // before filling so the list holds exactly the source items.
            if (EventsList != null) {
                RealmList<CalendarEvent> EventsRealmList = realmObjectCopy.realmGet$Events();
                EventsRealmList.clear();
                for (int i = 0; i < EventsList.size(); i++) {
                    CalendarEvent EventsItem = EventsList.get(i);
                    CalendarEvent cacheEvents = (CalendarEvent) cache.get(EventsItem);
                    if (cacheEvents != null) {
                        EventsRealmList.add(cacheEvents);
                    } else {
                        EventsRealmList.add(com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.copyOrUpdate(realm, EventsItem, update, cache));
                    }
                }
            }
            // Passing the source list to the setter clears the stored string list and refills it,
            // keeping null entries.
            realmObjectCopy.realmSet$Deleted(realmObjectSource.realmGet$Deleted());
            realmObjectCopy.realmSet$noUpdate(realmObjectSource.realmGet$noUpdate());
            return realmObject;
        }
    }

    /**
     * Writes the object straight into the table with native calls instead of building proxies, and
     * returns its row index. An object already managed by a realm at the same path just returns
     * its row index; a key that already exists raises a duplicate primary key exception. Each
     * object written is recorded in the map so an event shared by several wraps is inserted once.
     */
    public static long insert(Realm realm, CalendarWrap object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CalendarWrap.class);
        long tableNativePtr = table.getNativePtr();
        CalendarWrapColumnInfo columnInfo = (CalendarWrapColumnInfo) realm.getSchema().getColumnInfo(CalendarWrap.class);
        long pkColumnIndex = columnInfo.keyIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key();
        // realmGet$key returns an int that is boxed here, so primaryKeyValue is never null and the
        // key lookup always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so any lookup of this object during the nested
        // event inserts finds its row.
        cache.put(object, rowIndex);
        String realmGet$LastUpdatedTs = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$LastUpdatedTs();
        // A null LastUpdatedTs is simply not written, leaving the new row's column as created; the
        // false argument marks this as a plain, non-default write.
        if (realmGet$LastUpdatedTs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastUpdatedTsIndex, rowIndex, realmGet$LastUpdatedTs, false);
        }
        RealmList<CalendarEvent> EventsList = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$Events();
        if (EventsList != null) {
            // Events are appended in source order, each taken from the map when already written or
            // inserted through the CalendarEvent proxy.
            OsList EventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.EventsIndex);
            for (CalendarEvent EventsItem : EventsList) {
                Long cacheItemIndexEvents = cache.get(EventsItem);
                if (cacheItemIndexEvents == null) {
                    cacheItemIndexEvents = com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insert(realm, EventsItem, cache);
                }
                EventsOsList.addRow(cacheItemIndexEvents);
            }
        }
        RealmList<String> DeletedList = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$Deleted();
        if (DeletedList != null) {
            // The string list is appended element by element, writing null elements as null
            // entries.
            OsList DeletedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DeletedIndex);
            for (String deletedItem : DeletedList) {
                if (deletedItem == null) {
                    DeletedOsList.addNull();
                } else {
                    DeletedOsList.addString(deletedItem);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.noUpdateIndex, rowIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$noUpdate(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, pointer and column info once for the whole batch, then handles each
     * object as the single-object insert does. Objects already in the map are skipped, and objects
     * managed by a realm at the same path are only recorded with their existing row index; a
     * duplicate key throws and stops the batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CalendarWrap.class);
        long tableNativePtr = table.getNativePtr();
        CalendarWrapColumnInfo columnInfo = (CalendarWrapColumnInfo) realm.getSchema().getColumnInfo(CalendarWrap.class);
        long pkColumnIndex = columnInfo.keyIndex;
        CalendarWrap object = null;
        while (objects.hasNext()) {
            object = (CalendarWrap) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$LastUpdatedTs = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$LastUpdatedTs();
                if (realmGet$LastUpdatedTs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LastUpdatedTsIndex, rowIndex, realmGet$LastUpdatedTs, false);
                }
                RealmList<CalendarEvent> EventsList = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$Events();
                if (EventsList != null) {
                    OsList EventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.EventsIndex);
                    for (CalendarEvent EventsItem : EventsList) {
                        Long cacheItemIndexEvents = cache.get(EventsItem);
                        if (cacheItemIndexEvents == null) {
                            cacheItemIndexEvents = com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insert(realm, EventsItem, cache);
                        }
                        EventsOsList.addRow(cacheItemIndexEvents);
                    }
                }
                RealmList<String> DeletedList = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$Deleted();
                if (DeletedList != null) {
                    OsList DeletedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DeletedIndex);
                    for (String deletedItem : DeletedList) {
                        if (deletedItem == null) {
                            DeletedOsList.addNull();
                        } else {
                            DeletedOsList.addString(deletedItem);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.noUpdateIndex, rowIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$noUpdate(), false);
            }
        }
    }

    /**
     * Same flow as insert, except that a row already holding the key is reused and overwritten
     * instead of raising an error. Every column is rewritten: a null LastUpdatedTs is stored as
     * null, Events are overwritten in place when sizes match or cleared and rebuilt otherwise, and
     * Deleted is always cleared and refilled.
     */
    public static long insertOrUpdate(Realm realm, CalendarWrap object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CalendarWrap.class);
        long tableNativePtr = table.getNativePtr();
        CalendarWrapColumnInfo columnInfo = (CalendarWrapColumnInfo) realm.getSchema().getColumnInfo(CalendarWrap.class);
        long pkColumnIndex = columnInfo.keyIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key());
        }
        cache.put(object, rowIndex);
        String realmGet$LastUpdatedTs = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$LastUpdatedTs();
        if (realmGet$LastUpdatedTs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastUpdatedTsIndex, rowIndex, realmGet$LastUpdatedTs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastUpdatedTsIndex, rowIndex, false);
        }
        OsList EventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.EventsIndex);
        RealmList<CalendarEvent> EventsList = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$Events();
        // Example: 4 stored links and 4 source events give four setRow calls; 4 stored and 2
        // source give removeAll then two addRow calls; a null source list only clears the links.
        if (EventsList != null && EventsList.size() == EventsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = EventsList.size();
            for (int i = 0; i < objects; i++) {
                CalendarEvent EventsItem = EventsList.get(i);
                Long cacheItemIndexEvents = cache.get(EventsItem);
                if (cacheItemIndexEvents == null) {
                    // Nested events go through the CalendarEvent proxy's insertOrUpdate, so they
                    // too are overwritten rather than duplicated when their rows exist.
                    cacheItemIndexEvents = com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insertOrUpdate(realm, EventsItem, cache);
                }
                EventsOsList.setRow(i, cacheItemIndexEvents);
            }
        } else {
            EventsOsList.removeAll();
            if (EventsList != null) {
                for (CalendarEvent EventsItem : EventsList) {
                    Long cacheItemIndexEvents = cache.get(EventsItem);
                    if (cacheItemIndexEvents == null) {
                        cacheItemIndexEvents = com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insertOrUpdate(realm, EventsItem, cache);
                    }
                    EventsOsList.addRow(cacheItemIndexEvents);
                }
            }
        }
        OsList DeletedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DeletedIndex);
        // The string list is emptied before refilling, so a null source list leaves it empty.
        DeletedOsList.removeAll();
        RealmList<String> DeletedList = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$Deleted();
        if (DeletedList != null) {
            for (String deletedItem : DeletedList) {
                if (deletedItem == null) {
                    DeletedOsList.addNull();
                } else {
                    DeletedOsList.addString(deletedItem);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.noUpdateIndex, rowIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$noUpdate(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: table details are resolved once, objects already in the map
     * are skipped, and objects managed by a realm at the same path are only recorded with their
     * row index; each remaining object is written exactly as the single-object version writes it,
     * including reuse of an existing row with the same key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CalendarWrap.class);
        long tableNativePtr = table.getNativePtr();
        CalendarWrapColumnInfo columnInfo = (CalendarWrapColumnInfo) realm.getSchema().getColumnInfo(CalendarWrap.class);
        long pkColumnIndex = columnInfo.keyIndex;
        CalendarWrap object = null;
        while (objects.hasNext()) {
            object = (CalendarWrap) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$key());
                }
                cache.put(object, rowIndex);
                String realmGet$LastUpdatedTs = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$LastUpdatedTs();
                if (realmGet$LastUpdatedTs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LastUpdatedTsIndex, rowIndex, realmGet$LastUpdatedTs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastUpdatedTsIndex, rowIndex, false);
                }
                OsList EventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.EventsIndex);
                RealmList<CalendarEvent> EventsList = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$Events();
                if (EventsList != null && EventsList.size() == EventsOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectsCount = EventsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        CalendarEvent EventsItem = EventsList.get(i);
                        Long cacheItemIndexEvents = cache.get(EventsItem);
                        if (cacheItemIndexEvents == null) {
                            cacheItemIndexEvents = com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insertOrUpdate(realm, EventsItem, cache);
                        }
                        EventsOsList.setRow(i, cacheItemIndexEvents);
                    }
                } else {
                    EventsOsList.removeAll();
                    if (EventsList != null) {
                        for (CalendarEvent EventsItem : EventsList) {
                            Long cacheItemIndexEvents = cache.get(EventsItem);
                            if (cacheItemIndexEvents == null) {
                                cacheItemIndexEvents = com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.insertOrUpdate(realm, EventsItem, cache);
                            }
                            EventsOsList.addRow(cacheItemIndexEvents);
                        }
                    }
                }
                OsList DeletedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DeletedIndex);
                DeletedOsList.removeAll();
                RealmList<String> DeletedList = ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$Deleted();
                if (DeletedList != null) {
                    for (String deletedItem : DeletedList) {
                        if (deletedItem == null) {
                            DeletedOsList.addNull();
                        } else {
                            DeletedOsList.addString(deletedItem);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.noUpdateIndex, rowIndex, ((com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) object).realmGet$noUpdate(), false);
            }
        }
    }

    /**
     * Returns an unmanaged copy reaching links down to maxDepth, or null when the object is null
     * or the depth is exceeded. The map stores each copy with the smallest depth it was reached
     * at; a later visit at the same or a greater depth returns that copy, while a visit at a
     * smaller depth refills the same instance so deeper links get copied. Example with maxDepth 1:
     * the wrap at depth 0 copies its events at depth 1, and those events stop following their own
     * links.
     */
    public static CalendarWrap createDetachedCopy(CalendarWrap realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CalendarWrap unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CalendarWrap();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CalendarWrap) cachedObject.object;
            }
            unmanagedObject = (CalendarWrap) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface unmanagedCopy = (com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) unmanagedObject;
        com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface realmSource = (com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) realmObject;
        // Key and LastUpdatedTs are copied at every depth because they are plain values, not
        // links.
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$LastUpdatedTs(realmSource.realmGet$LastUpdatedTs());

        // Deep copy of Events
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$Events(null);
        } else {
            RealmList<CalendarEvent> managedEventsList = realmSource.realmGet$Events();
            RealmList<CalendarEvent> unmanagedEventsList = new RealmList<CalendarEvent>();
            unmanagedCopy.realmSet$Events(unmanagedEventsList);
            int nextDepth = currentDepth + 1;
            int size = managedEventsList.size();
            for (int i = 0; i < size; i++) {
                CalendarEvent item = com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.createDetachedCopy(managedEventsList.get(i), nextDepth, maxDepth, cache);
                unmanagedEventsList.add(item);
            }
        }

        // Deleted is copied in full at every depth because it holds strings, not links, and it is
        // copied into a new list so the copy does not share the managed list.
        unmanagedCopy.realmSet$Deleted(new RealmList<String>());
        unmanagedCopy.realmGet$Deleted().addAll(realmSource.realmGet$Deleted());
        unmanagedCopy.realmSet$noUpdate(realmSource.realmGet$noUpdate());
        return unmanagedObject;
    }

    /**
     * Overwrites a managed target with the source's values and returns the target; the key is left
     * alone. When Events sizes differ or the source list is null the target list is cleared and
     * rebuilt, otherwise each position is replaced, with every element resolved through the map or
     * copyOrUpdate using update true.
     */
    static CalendarWrap update(Realm realm, CalendarWrap realmObject, CalendarWrap newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface realmObjectTarget = (com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) realmObject;
        com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$LastUpdatedTs(realmObjectSource.realmGet$LastUpdatedTs());
        RealmList<CalendarEvent> EventsList = realmObjectSource.realmGet$Events();
        RealmList<CalendarEvent> EventsRealmList = realmObjectTarget.realmGet$Events();
        int objects = (EventsList == null) ? 0 : EventsList.size();
        if (EventsList == null || objects != EventsRealmList.size()) {
            // Lengths differ: rebuild the target list.
            EventsRealmList.clear();
            if (EventsList == null) {
                objects = 0;
            } else {
                objects = EventsList.size();
            }
            if (EventsList != null) {
                for (int i = 0; i < objects; i++) {
                    CalendarEvent EventsItem = EventsList.get(i);
                    CalendarEvent cacheEvents = (CalendarEvent) cache.get(EventsItem);
                    if (cacheEvents != null) {
                        EventsRealmList.add(cacheEvents);
                    } else {
                        // Using update true here means nested events with an existing match are
                        // overwritten rather than created again.
                        EventsRealmList.add(com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.copyOrUpdate(realm, EventsItem, true, cache));
                    }
                }
            }
        } else {
            // Lengths match: replace each element in place.
            objects = EventsList.size();
            for (int i = 0; i < objects; i++) {
                CalendarEvent EventsItem = EventsList.get(i);
                CalendarEvent cacheEvents = (CalendarEvent) cache.get(EventsItem);
                if (cacheEvents != null) {
                    EventsRealmList.set(i, cacheEvents);
                } else {
                    EventsRealmList.set(i, com_selrovik_creatrix_calendar_model_CalendarEventRealmProxy.copyOrUpdate(realm, EventsItem, true, cache));
                }
            }
        }
        // The setter clears the stored strings and refills them from the source, so a null source
        // list leaves Deleted empty.
        realmObjectTarget.realmSet$Deleted(realmObjectSource.realmGet$Deleted());
        realmObjectTarget.realmSet$noUpdate(realmObjectSource.realmGet$noUpdate());
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a proxy whose row is no longer usable; list fields are shown
     * only by their size, for example "RealmList<CalendarEvent>[3]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CalendarWrap = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastUpdatedTs:");
        stringBuilder.append(realmGet$LastUpdatedTs() != null ? realmGet$LastUpdatedTs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Events:");
        stringBuilder.append("RealmList<CalendarEvent>[").append(realmGet$Events().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Deleted:");
        stringBuilder.append("RealmList<String>[").append(realmGet$Deleted().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noUpdate:");
        stringBuilder.append(realmGet$noUpdate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: realm path, table name and row index, so
     * two proxies for the same row hash alike and editing fields does not change the hash. The row
     * index is folded to int by XOR of its halves; for index 5 that contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same row, judged by
     * realm path, table name and row index; field values are never compared, and an unmanaged
     * CalendarWrap never equals a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy otherCalendarWrap = (com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherCalendarWrap.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherCalendarWrap.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != otherCalendarWrap.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
