/*
 * Backs the LessonPlanDetail model with a Realm database row by subclassing the model, so that
 * each getter and setter reads or writes a column of the bound row instead of a Java field. Column
 * positions are resolved once per schema into LessonPlanDetailColumnInfo, and every accessor
 * reaches them through the columnInfo and proxyState fields that realm$injectObjectContext fills
 * in. Static helpers declare the expected schema of five nullable string properties, build managed
 * objects from a JSON object or a JSON stream, copy unmanaged objects in, insert objects in bulk
 * through native table calls, and make detached unmanaged copies. hashCode and equals identify an
 * object by Realm file path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrovik.creatrix.programcourses.model.LessonPlanDetail;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of LessonPlanDetail: it has no storage of its own, and every property access goes
 * through proxyState to the bound Row. It is only usable after realm$injectObjectContext has bound
 * it to a Realm and a row.
 */
@SuppressWarnings("all")
public class com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy extends com.selrovik.creatrix.programcourses.model.LessonPlanDetail
    implements RealmObjectProxy, com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface {

    /**
     * Maps each of the five persisted properties to its column index in the LessonPlanDetail
     * table. The indexes are read from the live schema by name, so they follow the table layout on
     * disk rather than the declaration order in the model.
     */
    static final class LessonPlanDetailColumnInfo extends ColumnInfo {
        /**
         * Each index is the column key that the Row and Table calls below take. The indexes are
         * set in the schema constructor and copied as a group in copy(ColumnInfo, ColumnInfo), so
         * adding a property means adding it in both places and in createExpectedObjectSchemaInfo.
         */
        long c_completion_statusIndex;
        long c_topic_nameIndex;
        long c_unitIndex;
        long c_topic_completed_dateIndex;
        long c_topic_idIndex;

        LessonPlanDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 5 matches the five addColumnDetails calls below; it must change
            // whenever a column is added or removed.
            super(5);
            // The lookup name must be the same table name that createExpectedObjectSchemaInfo
            // registers and getSimpleClassName returns, or no object schema is found for these
            // columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LessonPlanDetail");
            // The first argument is the Java field name and the second the column name in the
            // file; here the two are identical for every property.
            this.c_completion_statusIndex = addColumnDetails("c_completion_status", "c_completion_status", objectSchemaInfo);
            this.c_topic_nameIndex = addColumnDetails("c_topic_name", "c_topic_name", objectSchemaInfo);
            this.c_unitIndex = addColumnDetails("c_unit", "c_unit", objectSchemaInfo);
            this.c_topic_completed_dateIndex = addColumnDetails("c_topic_completed_date", "c_topic_completed_date", objectSchemaInfo);
            this.c_topic_idIndex = addColumnDetails("c_topic_id", "c_topic_id", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes over the shared state and
         * mutability flag, then copy(src, this) fills in the five indexes.
         */
        LessonPlanDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Hands back a fresh instance with the same indexes, so a caller can change its copy
            // without affecting this one.
            return new LessonPlanDetailColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume LessonPlanDetailColumnInfo arguments; passing the ColumnInfo of
            // another model throws ClassCastException here.
            final LessonPlanDetailColumnInfo src = (LessonPlanDetailColumnInfo) rawSrc;
            final LessonPlanDetailColumnInfo dst = (LessonPlanDetailColumnInfo) rawDst;
            dst.c_completion_statusIndex = src.c_completion_statusIndex;
            dst.c_topic_nameIndex = src.c_topic_nameIndex;
            dst.c_unitIndex = src.c_unitIndex;
            dst.c_topic_completed_dateIndex = src.c_topic_completed_dateIndex;
            dst.c_topic_idIndex = src.c_topic_idIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences them
     * without a check.
     */
    private LessonPlanDetailColumnInfo columnInfo;
    private ProxyState<com.selrovik.creatrix.programcourses.model.LessonPlanDetail> proxyState;

    /**
     * Precondition: proxyState must already be set when this body runs, since it is dereferenced
     * without a null check. Marking construction finished switches the setters from the
     * default-value path to the normal validated write path.
     */
    com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column indexes and construction flags held in the
     * thread-local object context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes a second call a no-op, so a proxy that is already bound keeps its row and is never
        // moved to another one.
        if (this.proxyState != null) {
            return;
        }

        // The thread-local context must have been filled for this object just before construction;
        // its Realm, row and ColumnInfo are copied into this proxy's state below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LessonPlanDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.selrovik.creatrix.programcourses.model.LessonPlanDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction, such as defaults assigned
        // in the model's constructor, are written to the row or silently dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$c_completion_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_completion_statusIndex);
    }

    /**
     * Has two paths. While the object is still under construction, a value is written only if
     * default values are accepted, and it goes through the Table with the default flag set to
     * true. After construction, the Realm is validated and the value goes through the Row.
     */
    public void realmSet$c_completion_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null becomes setNull because the column is declared not required in the schema; a
            // non-null value is stored as given.
            if (value == null) {
                row.getTable().setNull(columnInfo.c_completion_statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_completion_statusIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction, a write to a closed Realm or from another thread fails here before
        // the row is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_completion_statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_completion_statusIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$c_topic_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_topic_nameIndex);
    }

    /**
     * Follows the same construction-time and normal write paths as realmSet$c_completion_status,
     * but for the c_topic_name column.
     */
    public void realmSet$c_topic_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_topic_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_topic_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_topic_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_topic_nameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$c_unit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_unitIndex);
    }

    /**
     * Writes c_unit through the same two paths: Table with default flag during construction, Row
     * afterwards; null becomes an explicit null cell.
     */
    public void realmSet$c_unit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_unitIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_unitIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_unitIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_unitIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$c_topic_completed_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_topic_completed_dateIndex);
    }

    /**
     * Stores c_topic_completed_date as a plain string through the same construction-time and
     * normal paths as the other setters.
     */
    public void realmSet$c_topic_completed_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_topic_completed_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_topic_completed_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_topic_completed_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_topic_completed_dateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$c_topic_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_topic_idIndex);
    }

    /**
     * Writes c_topic_id with the same null handling as the other setters; because it is not a
     * primary key, no uniqueness check takes place.
     */
    public void realmSet$c_topic_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_topic_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_topic_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_topic_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_topic_idIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table with 5 persisted and 0 computed properties; the counts must match the
        // addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LessonPlanDetail", 5, 0);
        // The three false flags make each column not a primary key, not indexed and not required,
        // so every property is a nullable string.
        builder.addPersistedProperty("c_completion_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_topic_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_unit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_topic_completed_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_topic_id", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load, which the Realm compares against the schema in
     * the file.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given live schema; the result becomes the columnInfo
     * that proxies pick up through the object context.
     */
    public static LessonPlanDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LessonPlanDetailColumnInfo(schemaInfo);
    }

    /**
     * Table name used for this model; it is the same literal as in the schema builder and the
     * column lookup.
     */
    public static String getSimpleClassName() {
        return "LessonPlanDetail";
    }

    /**
     * Exposes the internal table name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LessonPlanDetail";
    }

    @SuppressWarnings("cast")
    public static com.selrovik.creatrix.programcourses.model.LessonPlanDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list means no field is excluded when the new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        // Passing true accepts default values, so anything the model's constructor assigns during
        // construction is written to the new row before the JSON values overwrite it.
        com.selrovik.creatrix.programcourses.model.LessonPlanDetail obj = realm.createObjectInternal(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class, true, excludeFields);

        final com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface objProxy = (com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) obj;
        // has() separates an absent key, which is skipped, from a key that is present with a JSON
        // null, which clears the column.
        if (json.has("c_completion_status")) {
            if (json.isNull("c_completion_status")) {
                objProxy.realmSet$c_completion_status(null);
            } else {
                objProxy.realmSet$c_completion_status((String) json.getString("c_completion_status"));
            }
        }
        if (json.has("c_topic_name")) {
            if (json.isNull("c_topic_name")) {
                objProxy.realmSet$c_topic_name(null);
            } else {
                objProxy.realmSet$c_topic_name((String) json.getString("c_topic_name"));
            }
        }
        if (json.has("c_unit")) {
            if (json.isNull("c_unit")) {
                objProxy.realmSet$c_unit(null);
            } else {
                objProxy.realmSet$c_unit((String) json.getString("c_unit"));
            }
        }
        if (json.has("c_topic_completed_date")) {
            if (json.isNull("c_topic_completed_date")) {
                objProxy.realmSet$c_topic_completed_date(null);
            } else {
                objProxy.realmSet$c_topic_completed_date((String) json.getString("c_topic_completed_date"));
            }
        }
        if (json.has("c_topic_id")) {
            if (json.isNull("c_topic_id")) {
                objProxy.realmSet$c_topic_id(null);
            } else {
                objProxy.realmSet$c_topic_id((String) json.getString("c_topic_id"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.selrovik.creatrix.programcourses.model.LessonPlanDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.selrovik.creatrix.programcourses.model.LessonPlanDetail obj = new com.selrovik.creatrix.programcourses.model.LessonPlanDetail();
        final com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface objProxy = (com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("c_completion_status")) {
                // A null token must be consumed with skipValue before the loop continues;
                // otherwise the next nextName would meet the unread null and throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$c_completion_status(null);
                } else {
                    // nextString also accepts a number token and returns its text, for example 42
                    // becomes "42"; booleans, arrays and objects throw IllegalStateException.
                    objProxy.realmSet$c_completion_status((String) reader.nextString());
                }
            } else if (name.equals("c_topic_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$c_topic_name(null);
                } else {
                    objProxy.realmSet$c_topic_name((String) reader.nextString());
                }
            } else if (name.equals("c_unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$c_unit(null);
                } else {
                    objProxy.realmSet$c_unit((String) reader.nextString());
                }
            } else if (name.equals("c_topic_completed_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$c_topic_completed_date(null);
                } else {
                    objProxy.realmSet$c_topic_completed_date((String) reader.nextString());
                }
            } else if (name.equals("c_topic_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$c_topic_id(null);
                } else {
                    objProxy.realmSet$c_topic_id((String) reader.nextString());
                }
            } else {
                // Skips the whole value of an unknown key, including nested objects or arrays, so
                // that parsing resumes at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged object is not stored itself; the caller receives the managed copy that
        // copyToRealm returns.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object as it is when it already belongs to a Realm at the same path. Otherwise
     * it looks for an earlier copy in the cache from the same operation, and only then makes a new
     * copy. A managed object from another thread is rejected outright.
     */
    public static com.selrovik.creatrix.programcourses.model.LessonPlanDetail copyOrUpdate(Realm realm, com.selrovik.creatrix.programcourses.model.LessonPlanDetail object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are confined to their thread, so a source bound to a Realm on
                // another thread is refused before any row is created.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no new row is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already created in this operation, so an object
        // reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.selrovik.creatrix.programcourses.model.LessonPlanDetail) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates one new row and copies the five strings from the source. The source may be unmanaged
     * or managed in another Realm file, because values are read through its accessor methods.
     */
    public static com.selrovik.creatrix.programcourses.model.LessonPlanDetail copy(Realm realm, com.selrovik.creatrix.programcourses.model.LessonPlanDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.selrovik.creatrix.programcourses.model.LessonPlanDetail) realmObjectProxy;
        } else {
            // False means default values from the model's constructor are not written; every
            // column is set from the source right after.
            com.selrovik.creatrix.programcourses.model.LessonPlanDetail realmObject = realm.createObjectInternal(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class, false, Collections.emptyList());
            // The new proxy is registered before its fields are filled, so any later lookup of the
            // same source in this operation returns this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) newObject;
            com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface realmObjectCopy = (com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) realmObject;

            // These setters run after construction has finished, so they take the validated Row
            // path; null source values become null cells.
            realmObjectCopy.realmSet$c_completion_status(realmObjectSource.realmGet$c_completion_status());
            realmObjectCopy.realmSet$c_topic_name(realmObjectSource.realmGet$c_topic_name());
            realmObjectCopy.realmSet$c_unit(realmObjectSource.realmGet$c_unit());
            realmObjectCopy.realmSet$c_topic_completed_date(realmObjectSource.realmGet$c_topic_completed_date());
            realmObjectCopy.realmSet$c_topic_id(realmObjectSource.realmGet$c_topic_id());
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row through native table calls without creating a proxy, and
     * returns the row index. An object already managed by this Realm returns its existing index
     * and is not inserted again.
     */
    public static long insert(Realm realm, com.selrovik.creatrix.programcourses.model.LessonPlanDetail object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class);
        // The native table pointer and column indexes are fetched once and reused for every column
        // write below.
        long tableNativePtr = table.getNativePtr();
        LessonPlanDetailColumnInfo columnInfo = (LessonPlanDetailColumnInfo) realm.getSchema().getColumnInfo(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class);
        long rowIndex = OsObject.createRow(table);
        // The object is cached with its row index before the columns are set, so other inserts in
        // the same operation can find it.
        cache.put(object, rowIndex);
        String realmGet$c_completion_status = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_completion_status();
        // Null values are skipped rather than written, so such a column keeps whatever value the
        // new row started with.
        if (realmGet$c_completion_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_completion_statusIndex, rowIndex, realmGet$c_completion_status, false);
        }
        String realmGet$c_topic_name = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_topic_name();
        if (realmGet$c_topic_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_topic_nameIndex, rowIndex, realmGet$c_topic_name, false);
        }
        String realmGet$c_unit = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_unit();
        if (realmGet$c_unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_unitIndex, rowIndex, realmGet$c_unit, false);
        }
        String realmGet$c_topic_completed_date = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_topic_completed_date();
        if (realmGet$c_topic_completed_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_topic_completed_dateIndex, rowIndex, realmGet$c_topic_completed_date, false);
        }
        String realmGet$c_topic_id = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_topic_id();
        if (realmGet$c_topic_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_topic_idIndex, rowIndex, realmGet$c_topic_id, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table pointer and column indexes are resolved once for the whole
     * iterator, and each object gets at most one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class);
        long tableNativePtr = table.getNativePtr();
        LessonPlanDetailColumnInfo columnInfo = (LessonPlanDetailColumnInfo) realm.getSchema().getColumnInfo(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class);
        com.selrovik.creatrix.programcourses.model.LessonPlanDetail object = null;
        while (objects.hasNext()) {
            object = (com.selrovik.creatrix.programcourses.model.LessonPlanDetail) objects.next();
            // An object already in the cache, whether from earlier in this iterator or from an
            // earlier call sharing the cache, is skipped, so duplicates in the input produce one
            // row.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this Realm are recorded with their existing row index
            // instead of being copied into a new row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each remaining object gets a new row; with nullable columns and no primary key, no
            // existing row is looked up.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$c_completion_status = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_completion_status();
            if (realmGet$c_completion_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c_completion_statusIndex, rowIndex, realmGet$c_completion_status, false);
            }
            String realmGet$c_topic_name = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_topic_name();
            if (realmGet$c_topic_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c_topic_nameIndex, rowIndex, realmGet$c_topic_name, false);
            }
            String realmGet$c_unit = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_unit();
            if (realmGet$c_unit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c_unitIndex, rowIndex, realmGet$c_unit, false);
            }
            String realmGet$c_topic_completed_date = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_topic_completed_date();
            if (realmGet$c_topic_completed_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c_topic_completed_dateIndex, rowIndex, realmGet$c_topic_completed_date, false);
            }
            String realmGet$c_topic_id = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_topic_id();
            if (realmGet$c_topic_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c_topic_idIndex, rowIndex, realmGet$c_topic_id, false);
            }
        }
    }

    /**
     * Same flow as single insert, except that a null property is written as an explicit null cell
     * instead of being skipped. The schema has no primary key, so this still creates a new row
     * each time instead of finding an existing one.
     */
    public static long insertOrUpdate(Realm realm, com.selrovik.creatrix.programcourses.model.LessonPlanDetail object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class);
        long tableNativePtr = table.getNativePtr();
        LessonPlanDetailColumnInfo columnInfo = (LessonPlanDetailColumnInfo) realm.getSchema().getColumnInfo(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$c_completion_status = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_completion_status();
        if (realmGet$c_completion_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_completion_statusIndex, rowIndex, realmGet$c_completion_status, false);
        } else {
            // An explicit null is stored so that the column ends up null no matter what value the
            // new row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.c_completion_statusIndex, rowIndex, false);
        }
        String realmGet$c_topic_name = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_topic_name();
        if (realmGet$c_topic_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_topic_nameIndex, rowIndex, realmGet$c_topic_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_topic_nameIndex, rowIndex, false);
        }
        String realmGet$c_unit = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_unit();
        if (realmGet$c_unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_unitIndex, rowIndex, realmGet$c_unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_unitIndex, rowIndex, false);
        }
        String realmGet$c_topic_completed_date = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_topic_completed_date();
        if (realmGet$c_topic_completed_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_topic_completed_dateIndex, rowIndex, realmGet$c_topic_completed_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_topic_completed_dateIndex, rowIndex, false);
        }
        String realmGet$c_topic_id = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_topic_id();
        if (realmGet$c_topic_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_topic_idIndex, rowIndex, realmGet$c_topic_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_topic_idIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: it applies the same cache and same-Realm skips as bulk insert,
     * and writes explicit nulls for missing values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class);
        long tableNativePtr = table.getNativePtr();
        LessonPlanDetailColumnInfo columnInfo = (LessonPlanDetailColumnInfo) realm.getSchema().getColumnInfo(com.selrovik.creatrix.programcourses.model.LessonPlanDetail.class);
        com.selrovik.creatrix.programcourses.model.LessonPlanDetail object = null;
        while (objects.hasNext()) {
            object = (com.selrovik.creatrix.programcourses.model.LessonPlanDetail) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // A new row is created for every uncached unmanaged object, since there is no key to
            // match an existing row against.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$c_completion_status = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_completion_status();
            if (realmGet$c_completion_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c_completion_statusIndex, rowIndex, realmGet$c_completion_status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.c_completion_statusIndex, rowIndex, false);
            }
            String realmGet$c_topic_name = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_topic_name();
            if (realmGet$c_topic_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c_topic_nameIndex, rowIndex, realmGet$c_topic_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.c_topic_nameIndex, rowIndex, false);
            }
            String realmGet$c_unit = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_unit();
            if (realmGet$c_unit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c_unitIndex, rowIndex, realmGet$c_unit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.c_unitIndex, rowIndex, false);
            }
            String realmGet$c_topic_completed_date = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_topic_completed_date();
            if (realmGet$c_topic_completed_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c_topic_completed_dateIndex, rowIndex, realmGet$c_topic_completed_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.c_topic_completed_dateIndex, rowIndex, false);
            }
            String realmGet$c_topic_id = ((com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) object).realmGet$c_topic_id();
            if (realmGet$c_topic_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c_topic_idIndex, rowIndex, realmGet$c_topic_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.c_topic_idIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain unmanaged LessonPlanDetail, down to maxDepth levels. A
     * null object or a depth beyond the limit gives null; for example currentDepth 1 with maxDepth
     * 0 returns null.
     */
    public static com.selrovik.creatrix.programcourses.model.LessonPlanDetail createDetachedCopy(com.selrovik.creatrix.programcourses.model.LessonPlanDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds, for each managed source, its unmanaged copy and the smallest depth at
        // which it has been reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.selrovik.creatrix.programcourses.model.LessonPlanDetail unmanagedObject;
        // On the first encounter, a new copy is made and recorded with the current depth as its
        // minimum.
        if (cachedObject == null) {
            unmanagedObject = new com.selrovik.creatrix.programcourses.model.LessonPlanDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object first reached at depth 2 and met again at depth 3 has 3
                // >= 2, so the cached copy is returned unchanged.
                return (com.selrovik.creatrix.programcourses.model.LessonPlanDetail)cachedObject.object;
            }
            // Reaching the same object at a shallower depth, for example depth 1 after depth 2,
            // reuses the same unmanaged instance, lowers minDepth to 1 and fills its fields again.
            unmanagedObject = (com.selrovik.creatrix.programcourses.model.LessonPlanDetail)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface unmanagedCopy = (com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) unmanagedObject;
        com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface realmSource = (com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface) realmObject;
        // The getters read from the managed row, so the source's Realm must still be open on this
        // thread for the copy to succeed.
        unmanagedCopy.realmSet$c_completion_status(realmSource.realmGet$c_completion_status());
        unmanagedCopy.realmSet$c_topic_name(realmSource.realmGet$c_topic_name());
        unmanagedCopy.realmSet$c_unit(realmSource.realmGet$c_unit());
        unmanagedCopy.realmSet$c_topic_completed_date(realmSource.realmGet$c_topic_completed_date());
        unmanagedCopy.realmSet$c_topic_id(realmSource.realmGet$c_topic_id());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted object or closed Realm yields a fixed marker instead of failing on row access.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces for example LessonPlanDetail =
        // proxy[{c_completion_status:null},{c_topic_name:Intro},...], in schema order. Each
        // non-null getter is called twice, once for the test and once for the text.
        StringBuilder stringBuilder = new StringBuilder("LessonPlanDetail = proxy[");
        stringBuilder.append("{c_completion_status:");
        stringBuilder.append(realmGet$c_completion_status() != null ? realmGet$c_completion_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_topic_name:");
        stringBuilder.append(realmGet$c_topic_name() != null ? realmGet$c_topic_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_unit:");
        stringBuilder.append(realmGet$c_unit() != null ? realmGet$c_unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_topic_completed_date:");
        stringBuilder.append(realmGet$c_topic_completed_date() != null ? realmGet$c_topic_completed_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_topic_id:");
        stringBuilder.append(realmGet$c_topic_id() != null ? realmGet$c_topic_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class check means a plain unmanaged LessonPlanDetail is never equal to a
        // proxy, even with identical values.
        if (getClass() != o.getClass()) return false;

        com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy aLessonPlanDetail = (com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLessonPlanDetail.proxyState.getRealm$realm().getPath();
        // The path comparison treats two null paths as equal and one null path as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLessonPlanDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index comparison runs last, after path and table name match; a mismatch here
        // means a different row in the same table.
        if (proxyState.getRow$realm().getIndex() != aLessonPlanDetail.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
