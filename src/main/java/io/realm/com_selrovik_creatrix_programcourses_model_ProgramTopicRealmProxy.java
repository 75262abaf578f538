/*
 * Maps the ProgramTopic model onto a stored table of six nullable string columns, and copies its
 * objects in and out of a Realm. A column-info class resolves each field's column index from the
 * live schema. realm$injectObjectContext attaches a proxy instance to a row, and the getters and
 * setters then read and write that row. Static helpers build managed objects from JSON, from
 * unmanaged instances, or by raw row inserts. Each of these first checks whether the object
 * already belongs to this Realm; a shared cache lets one source object map to one target.
 * createDetachedCopy does the reverse and returns plain copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrovik.creatrix.programcourses.model.ProgramTopic;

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
 * Managed ProgramTopic whose six fields live in one table row, not in Java fields. Each accessor
 * needs both columnInfo and proxyState, so realm$injectObjectContext must run before any getter,
 * setter, equals or hashCode is called.
 */
public class com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy extends ProgramTopic
        implements RealmObjectProxy, com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface {

    /**
     * Holds the column index of each of the six fields in the ProgramTopic table. The indexes come
     * from the schema at runtime, so no accessor hard-codes a column position.
     */
    static final class ProgramTopicColumnInfo extends ColumnInfo {
        long c_course_nameIndex;
        long c_semesterIndex;
        long c_topicIndex;
        long c_duedateIndex;
        long c_course_codeIndex;
        long c_completedIndex;

        /**
         * super(6) sizes the map for exactly the six columns registered below; adding a field
         * means raising this count and adding a matching addColumnDetails call. Each call looks up
         * the schema column under the given name and records its index.
         */
        ProgramTopicColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProgramTopic");
            this.c_course_nameIndex = addColumnDetails("c_course_name", "c_course_name", objectSchemaInfo);
            this.c_semesterIndex = addColumnDetails("c_semester", "c_semester", objectSchemaInfo);
            this.c_topicIndex = addColumnDetails("c_topic", "c_topic", objectSchemaInfo);
            this.c_duedateIndex = addColumnDetails("c_duedate", "c_duedate", objectSchemaInfo);
            this.c_course_codeIndex = addColumnDetails("c_course_code", "c_course_code", objectSchemaInfo);
            this.c_completedIndex = addColumnDetails("c_completed", "c_completed", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class handles the mutability flag, and
         * copy(src, this) transfers the six index fields, which the base class does not know
         * about.
         */
        ProgramTopicColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProgramTopicColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ProgramTopicColumnInfo src = (ProgramTopicColumnInfo) rawSrc;
            ProgramTopicColumnInfo dst = (ProgramTopicColumnInfo) rawDst;
            dst.c_course_nameIndex = src.c_course_nameIndex;
            dst.c_semesterIndex = src.c_semesterIndex;
            dst.c_topicIndex = src.c_topicIndex;
            dst.c_duedateIndex = src.c_duedateIndex;
            dst.c_course_codeIndex = src.c_course_codeIndex;
            dst.c_completedIndex = src.c_completedIndex;
        }
    }

    /**
     * Built once when the class loads. Callers compare it against the stored schema to check that
     * the table has the expected six string columns.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Accessors dereference it directly, so on an
     * uninjected instance they throw NullPointerException.
     */
    private ProgramTopicColumnInfo columnInfo;
    private ProxyState<ProgramTopic> proxyState;

    /**
     * This line needs proxyState to be set already, by realm$injectObjectContext, or it throws.
     * Marking construction finished ends the window in which setters take the default-value branch
     * and skip the validity check.
     */
    com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ProgramTopicColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<ProgramTopic>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$c_course_name() {
        // checkIfValid runs before every read, so a closed Realm or a wrong thread fails fast
        // instead of reaching the row. A null column value comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c_course_nameIndex);
    }

    @Override
    public void realmSet$c_course_name(String value) {
        // While the object is still being built, a write is either dropped (when default values
        // are not accepted) or written through the table with the trailing true flag, marking it
        // as a default value. The validity check is skipped on this path. After construction,
        // writes go through the row, and that normally needs an open write transaction. The five
        // setters below follow the same two paths.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The column is nullable, so null is stored as a real null and not as an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.c_course_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_course_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Only for writes made after construction; a closed or wrong-thread Realm throws here
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_course_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_course_nameIndex, value);
        }
    }

    @Override
    public String realmGet$c_semester() {
        // Same read path as the course name: validity check, then a string read by column index.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c_semesterIndex);
    }

    @Override
    public void realmSet$c_semester(String value) {
        // Same construction-time rules as realmSet$c_course_name: writes are dropped unless
        // default values are accepted, and otherwise marked as defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_semesterIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_semesterIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_semesterIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_semesterIndex, value);
        }
    }

    @Override
    public String realmGet$c_topic() {
        // Checks the Realm is still valid before reading the topic column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c_topicIndex);
    }

    @Override
    public void realmSet$c_topic(String value) {
        // During construction the topic is written as a default value, or dropped; afterwards it
        // is written through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_topicIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_topicIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_topicIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_topicIndex, value);
        }
    }

    @Override
    public String realmGet$c_duedate() {
        // The due date is stored and returned as a plain string; no date parsing takes place here.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c_duedateIndex);
    }

    @Override
    public void realmSet$c_duedate(String value) {
        // Construction-time writes follow the same default-value rule as the other setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_duedateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_duedateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_duedateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_duedateIndex, value);
        }
    }

    @Override
    public String realmGet$c_course_code() {
        // Reads the course code column after the validity check; null means no value was set.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c_course_codeIndex);
    }

    @Override
    public void realmSet$c_course_code(String value) {
        // Same two-path write as the other setters: the default-value path during construction,
        // the row write afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_course_codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_course_codeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_course_codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_course_codeIndex, value);
        }
    }

    @Override
    public String realmGet$c_completed() {
        // c_completed is a string column, not a boolean, so callers get back whatever text was
        // stored, or null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c_completedIndex);
    }

    @Override
    public void realmSet$c_completed(String value) {
        // Any string is accepted as the completed value; no format is checked before the write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_completedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_completedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_completedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_completedIndex, value);
        }
    }

    /**
     * Declares the table named ProgramTopic with six string properties in the same order as the
     * column info. The three false flags mark each as not a primary key, not indexed and not
     * required. That makes every column nullable, which the null branches in the setters and
     * inserts depend on. Because there is no primary key, the insert helpers always add new rows
     * and never look up existing ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProgramTopic", 6, 0);
        builder.addPersistedProperty("c_course_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_semester", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_topic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_duedate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_course_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_completed", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema instance built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given schema; call it again for another schema, since
     * indexes from one schema are not valid for another.
     */
    public static ProgramTopicColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProgramTopicColumnInfo(schemaInfo);
    }

    /**
     * Creates one new managed row and then copies only the keys present in the JSON. Example:
     * {"c_topic":null} stores null in c_topic and leaves the other five columns as the new row has
     * them. The update flag is not read here, so every call adds a row even when an equal row
     * already exists. A non-string JSON value is read with getString, which returns its text form.
     * The caller must hold a write transaction.
     */
    public static ProgramTopic createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The excluded-field list is empty, so no column is withheld from the new object.
        ProgramTopic obj = realm.createObjectInternal(ProgramTopic.class, true, excludeFields);
        final com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface objProxy = (com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) obj;
        if (json.has("c_course_name")) {
            if (json.isNull("c_course_name")) {
                objProxy.realmSet$c_course_name(null);
            } else {
                objProxy.realmSet$c_course_name((String) json.getString("c_course_name"));
            }
        }
        if (json.has("c_semester")) {
            if (json.isNull("c_semester")) {
                objProxy.realmSet$c_semester(null);
            } else {
                objProxy.realmSet$c_semester((String) json.getString("c_semester"));
            }
        }
        if (json.has("c_topic")) {
            if (json.isNull("c_topic")) {
                objProxy.realmSet$c_topic(null);
            } else {
                objProxy.realmSet$c_topic((String) json.getString("c_topic"));
            }
        }
        if (json.has("c_duedate")) {
            if (json.isNull("c_duedate")) {
                objProxy.realmSet$c_duedate(null);
            } else {
                objProxy.realmSet$c_duedate((String) json.getString("c_duedate"));
            }
        }
        if (json.has("c_course_code")) {
            if (json.isNull("c_course_code")) {
                objProxy.realmSet$c_course_code(null);
            } else {
                objProxy.realmSet$c_course_code((String) json.getString("c_course_code"));
            }
        }
        if (json.has("c_completed")) {
            if (json.isNull("c_completed")) {
                objProxy.realmSet$c_completed(null);
            } else {
                objProxy.realmSet$c_completed((String) json.getString("c_completed"));
            }
        }
        return obj;
    }

    /**
     * Builds a plain ProgramTopic from the stream first and copies it into the Realm only after
     * the whole object is read. A malformed stream therefore throws IOException before any row is
     * created. Repeated keys overwrite earlier values, so the last one wins. The stream must be
     * positioned at an object start, or beginObject throws.
     */
    public static ProgramTopic createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ProgramTopic obj = new ProgramTopic();
        final com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface objProxy = (com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("c_course_name")) {
                // A JSON null must be consumed with skipValue before moving on. Without that, the
                // reader would still sit on the null token and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$c_course_name(null);
                } else {
                    // nextString fails if the value is a nested object or an array; number and
                    // boolean tokens in android's JsonReader come back as their text.
                    objProxy.realmSet$c_course_name((String) reader.nextString());
                }
            } else if (name.equals("c_semester")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$c_semester(null);
                } else {
                    objProxy.realmSet$c_semester((String) reader.nextString());
                }
            } else if (name.equals("c_topic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$c_topic(null);
                } else {
                    objProxy.realmSet$c_topic((String) reader.nextString());
                }
            } else if (name.equals("c_duedate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$c_duedate(null);
                } else {
                    objProxy.realmSet$c_duedate((String) reader.nextString());
                }
            } else if (name.equals("c_course_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$c_course_code(null);
                } else {
                    objProxy.realmSet$c_course_code((String) reader.nextString());
                }
            } else if (name.equals("c_completed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$c_completed(null);
                } else {
                    objProxy.realmSet$c_completed((String) reader.nextString());
                }
            } else {
                // Unknown keys are consumed and ignored, so extra fields in the input do not break
                // parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is the managed copy, not the plain obj built above; later changes to
        // obj do not reach the database.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the input unchanged when it is already managed by a Realm at the same path. It
     * throws when the input belongs to a Realm on another thread. Otherwise it returns the cached
     * copy for this object, or makes a new one. A managed object from a different Realm file on
     * the same thread falls through and is copied like an unmanaged one.
     */
    public static ProgramTopic copyOrUpdate(Realm realm, ProgramTopic object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so the same source passed twice in one operation
        // yields a single managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProgramTopic) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Writes a new managed row and fills all six columns from the source, nulls included. The row
     * is added even when update is true, since there is no primary key to match on.
     */
    public static ProgramTopic copy(Realm realm, ProgramTopic newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProgramTopic) cachedRealmObject;
        } else {
            // false here, unlike the JSON path, so the copied values below are plain writes and
            // not default-value writes.
            ProgramTopic realmObject = realm.createObjectInternal(ProgramTopic.class, false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a nested reference back to newObject during
            // copying would find this row and not start a second copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) newObject;
            com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface realmObjectCopy = (com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$c_course_name(realmObjectSource.realmGet$c_course_name());
            realmObjectCopy.realmSet$c_semester(realmObjectSource.realmGet$c_semester());
            realmObjectCopy.realmSet$c_topic(realmObjectSource.realmGet$c_topic());
            realmObjectCopy.realmSet$c_duedate(realmObjectSource.realmGet$c_duedate());
            realmObjectCopy.realmSet$c_course_code(realmObjectSource.realmGet$c_course_code());
            realmObjectCopy.realmSet$c_completed(realmObjectSource.realmGet$c_completed());
            return realmObject;
        }
    }

    /**
     * Low-level insert that skips creating a proxy object and returns the row index. An object
     * already managed by this Realm is not written again; its own index is returned. Null fields
     * are not written, so those columns keep what a fresh row holds. The caller must hold a write
     * transaction.
     */
    public static long insert(Realm realm, ProgramTopic object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProgramTopic.class);
        // The native table pointer and column info are fetched once and reused for all six column
        // writes below.
        long tableNativePtr = table.getNativePtr();
        ProgramTopicColumnInfo columnInfo = (ProgramTopicColumnInfo) realm.getSchema().getColumnInfo(ProgramTopic.class);
        // Each call creates a new row, so inserting the same unmanaged object twice without a
        // shared cache stores it twice.
        long rowIndex = OsObject.createRow(table);
        // Recorded before the column writes so other inserts in the same operation can find this
        // row through the cache.
        cache.put(object, rowIndex);
        String realmGet$c_course_name = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_course_name();
        if (realmGet$c_course_name != null) {
            // The trailing false marks a normal value rather than a default one.
            Table.nativeSetString(tableNativePtr, columnInfo.c_course_nameIndex, rowIndex, realmGet$c_course_name, false);
        }
        String realmGet$c_semester = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_semester();
        if (realmGet$c_semester != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_semesterIndex, rowIndex, realmGet$c_semester, false);
        }
        String realmGet$c_topic = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_topic();
        if (realmGet$c_topic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_topicIndex, rowIndex, realmGet$c_topic, false);
        }
        String realmGet$c_duedate = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_duedate();
        if (realmGet$c_duedate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_duedateIndex, rowIndex, realmGet$c_duedate, false);
        }
        String realmGet$c_course_code = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_course_code();
        if (realmGet$c_course_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_course_codeIndex, rowIndex, realmGet$c_course_code, false);
        }
        String realmGet$c_completed = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_completed();
        if (realmGet$c_completed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_completedIndex, rowIndex, realmGet$c_completed, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table and column info are resolved once for the whole iterator.
     * Objects already in the cache are skipped, so duplicates in one batch produce one row. Every
     * element must be a ProgramTopic, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProgramTopic.class);
        long tableNativePtr = table.getNativePtr();
        ProgramTopicColumnInfo columnInfo = (ProgramTopicColumnInfo) realm.getSchema().getColumnInfo(ProgramTopic.class);
        ProgramTopic object = null;
        while (objects.hasNext()) {
            object = (ProgramTopic) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm gets its existing row index recorded and
                // no new row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on each element takes the same path as the single insert, including
                // leaving null fields unwritten.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$c_course_name = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_course_name();
                if (realmGet$c_course_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_course_nameIndex, rowIndex, realmGet$c_course_name, false);
                }
                String realmGet$c_semester = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_semester();
                if (realmGet$c_semester != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_semesterIndex, rowIndex, realmGet$c_semester, false);
                }
                String realmGet$c_topic = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_topic();
                if (realmGet$c_topic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_topicIndex, rowIndex, realmGet$c_topic, false);
                }
                String realmGet$c_duedate = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_duedate();
                if (realmGet$c_duedate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_duedateIndex, rowIndex, realmGet$c_duedate, false);
                }
                String realmGet$c_course_code = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_course_code();
                if (realmGet$c_course_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_course_codeIndex, rowIndex, realmGet$c_course_code, false);
                }
                String realmGet$c_completed = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_completed();
                if (realmGet$c_completed != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_completedIndex, rowIndex, realmGet$c_completed, false);
                }
            }
        }
    }

    /**
     * Same as insert except that null fields are written as explicit nulls. Like insert, it always
     * adds a new row for an unmanaged object, since with no primary key there is nothing to update
     * by.
     */
    public static long insertOrUpdate(Realm realm, ProgramTopic object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProgramTopic.class);
        long tableNativePtr = table.getNativePtr();
        ProgramTopicColumnInfo columnInfo = (ProgramTopicColumnInfo) realm.getSchema().getColumnInfo(ProgramTopic.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$c_course_name = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_course_name();
        if (realmGet$c_course_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_course_nameIndex, rowIndex, realmGet$c_course_name, false);
        } else {
            // The explicit null write is what separates this method from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.c_course_nameIndex, rowIndex, false);
        }
        String realmGet$c_semester = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_semester();
        if (realmGet$c_semester != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_semesterIndex, rowIndex, realmGet$c_semester, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_semesterIndex, rowIndex, false);
        }
        String realmGet$c_topic = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_topic();
        if (realmGet$c_topic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_topicIndex, rowIndex, realmGet$c_topic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_topicIndex, rowIndex, false);
        }
        String realmGet$c_duedate = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_duedate();
        if (realmGet$c_duedate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_duedateIndex, rowIndex, realmGet$c_duedate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_duedateIndex, rowIndex, false);
        }
        String realmGet$c_course_code = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_course_code();
        if (realmGet$c_course_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_course_codeIndex, rowIndex, realmGet$c_course_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_course_codeIndex, rowIndex, false);
        }
        String realmGet$c_completed = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_completed();
        if (realmGet$c_completed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_completedIndex, rowIndex, realmGet$c_completed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_completedIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip-if-cached rule as the batch insert. Null
     * fields are written as nulls, and the table and column info are fetched once for the whole
     * batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProgramTopic.class);
        long tableNativePtr = table.getNativePtr();
        ProgramTopicColumnInfo columnInfo = (ProgramTopicColumnInfo) realm.getSchema().getColumnInfo(ProgramTopic.class);
        ProgramTopic object = null;
        while (objects.hasNext()) {
            object = (ProgramTopic) objects.next();
            if(!cache.containsKey(object)) {
                // Already-managed objects of this Realm only register their row index in the
                // cache.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new row gets all six columns written, nulls included.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$c_course_name = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_course_name();
                if (realmGet$c_course_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_course_nameIndex, rowIndex, realmGet$c_course_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_course_nameIndex, rowIndex, false);
                }
                String realmGet$c_semester = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_semester();
                if (realmGet$c_semester != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_semesterIndex, rowIndex, realmGet$c_semester, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_semesterIndex, rowIndex, false);
                }
                String realmGet$c_topic = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_topic();
                if (realmGet$c_topic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_topicIndex, rowIndex, realmGet$c_topic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_topicIndex, rowIndex, false);
                }
                String realmGet$c_duedate = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_duedate();
                if (realmGet$c_duedate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_duedateIndex, rowIndex, realmGet$c_duedate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_duedateIndex, rowIndex, false);
                }
                String realmGet$c_course_code = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_course_code();
                if (realmGet$c_course_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_course_codeIndex, rowIndex, realmGet$c_course_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_course_codeIndex, rowIndex, false);
                }
                String realmGet$c_completed = ((com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) object).realmGet$c_completed();
                if (realmGet$c_completed != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_completedIndex, rowIndex, realmGet$c_completed, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_completedIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged copy holding the six column values. It returns null when realmObject
     * is null or currentDepth exceeds maxDepth. Example: with maxDepth 0, depth 0 is copied but
     * depth 1 returns null. The cache records the shallowest depth at which each source was
     * copied, so one source yields one copy object.
     */
    public static ProgramTopic createDetachedCopy(ProgramTopic realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProgramTopic unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProgramTopic();
            // A new entry stores the depth of first contact; a later visit at a smaller depth
            // refills the same copy instead of making another one.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProgramTopic)cachedObject.object;
            }
            unmanagedObject = (ProgramTopic)cachedObject.object;
            // Lowering minDepth ensures that a later visit at this depth or deeper reuses the
            // copy.
            cachedObject.minDepth = currentDepth;
        }
        com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface unmanagedCopy = (com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) unmanagedObject;
        com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface realmSource = (com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface) realmObject;
        // The reads go through the source's getters, so a closed or wrong-thread source Realm
        // throws here.
        unmanagedCopy.realmSet$c_course_name(realmSource.realmGet$c_course_name());
        unmanagedCopy.realmSet$c_semester(realmSource.realmGet$c_semester());
        unmanagedCopy.realmSet$c_topic(realmSource.realmGet$c_topic());
        unmanagedCopy.realmSet$c_duedate(realmSource.realmGet$c_duedate());
        unmanagedCopy.realmSet$c_course_code(realmSource.realmGet$c_course_code());
        unmanagedCopy.realmSet$c_completed(realmSource.realmGet$c_completed());

        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public int hashCode() {
        // Identity comes from Realm path, table name and row index, not from field values. Two
        // proxies on the same row hash alike even when their fields change between calls. Example:
        // rowIndex 5 folds to 5, since its upper 32 bits are zero.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means an unmanaged ProgramTopic is never equal to a proxy, even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy aProgramTopic = (com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProgramTopic.proxyState.getRealm$realm().getPath();
        // The null-safe comparison treats two null paths as equal and a null against a non-null
        // path as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProgramTopic.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, same table and same row index means the same stored object, matching what
        // hashCode combines.
        if (proxyState.getRow$realm().getIndex() != aProgramTopic.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Must equal the table name given to the schema builder and column info above, or lookups by
     * name would not match.
     */
    public static String getSimpleClassName() {
        return "ProgramTopic";
    }

    /**
     * Same table name as a constant, for use where a compile-time constant is needed.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProgramTopic";
    }
}
