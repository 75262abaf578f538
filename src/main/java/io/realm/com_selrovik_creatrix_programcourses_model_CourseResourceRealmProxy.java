/*
 * Maps the CourseResource model onto a Realm table of eight nullable string columns and moves
 * values between Java objects, JSON and that table. CourseResourceColumnInfo resolves each
 * property name to a column index once per schema. A proxy instance receives that info and its row
 * through realm$injectObjectContext, and each realmGet$/realmSet$ accessor then reads or writes
 * the bound row through those indices. The static methods cover the other paths: JSON object or
 * stream input, copying an unmanaged object into a Realm, bulk insert straight into the native
 * table, and copying a managed row back out into a plain object. Identity for equals and hashCode
 * is the triple of Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for a CourseResource whose data lives in a Realm row rather than in Java fields: each
 * accessor goes through proxyState's row using the indices held in columnInfo. Both fields stay
 * null until realm$injectObjectContext assigns them, so accessors must not run before that
 * binding.
 */
public class com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy extends com.selrovik.creatrix.programcourses.model.CourseResource
    implements RealmObjectProxy, com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface {

    /**
     * Holds the column index of each of the eight CourseResource properties, looked up by the
     * property names used in the schema; accessors and insert paths address the table with these
     * numbers rather than with names.
     */
    static final class CourseResourceColumnInfo extends ColumnInfo {
        /**
         * Each field below is a column index resolved from the schema, not a property value; any
         * field added here must also be assigned in both constructors' paths and copied in
         * copy(ColumnInfo, ColumnInfo).
         */
        long c_topic_nameIndex;
        long c_resource_created_dateIndex;
        long c_sourceIndex;
        long c_syllabus_nameIndex;
        long c_unit_nameIndex;
        long c_resource_type_nameIndex;
        long c_resource_nameIndex;
        long c_course_idIndex;

        /**
         * Looks up the CourseResource object schema and records one index per property; the 8
         * given to super sizes the base for the eight addColumnDetails calls, and each call uses
         * the same string as Java name and schema name.
         */
        CourseResourceColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CourseResource");
            this.c_topic_nameIndex = addColumnDetails("c_topic_name", "c_topic_name", objectSchemaInfo);
            this.c_resource_created_dateIndex = addColumnDetails("c_resource_created_date", "c_resource_created_date", objectSchemaInfo);
            this.c_sourceIndex = addColumnDetails("c_source", "c_source", objectSchemaInfo);
            this.c_syllabus_nameIndex = addColumnDetails("c_syllabus_name", "c_syllabus_name", objectSchemaInfo);
            this.c_unit_nameIndex = addColumnDetails("c_unit_name", "c_unit_name", objectSchemaInfo);
            this.c_resource_type_nameIndex = addColumnDetails("c_resource_type_name", "c_resource_type_name", objectSchemaInfo);
            this.c_resource_nameIndex = addColumnDetails("c_resource_name", "c_resource_name", objectSchemaInfo);
            this.c_course_idIndex = addColumnDetails("c_course_id", "c_course_id", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of src with the given mutability: the base constructor takes over the
         * shared details, and copy(src, this) then transfers the eight indices this subclass adds.
         */
        CourseResourceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CourseResourceColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CourseResourceColumnInfo src = (CourseResourceColumnInfo) rawSrc;
            final CourseResourceColumnInfo dst = (CourseResourceColumnInfo) rawDst;
            dst.c_topic_nameIndex = src.c_topic_nameIndex;
            dst.c_resource_created_dateIndex = src.c_resource_created_dateIndex;
            dst.c_sourceIndex = src.c_sourceIndex;
            dst.c_syllabus_nameIndex = src.c_syllabus_nameIndex;
            dst.c_unit_nameIndex = src.c_unit_nameIndex;
            dst.c_resource_type_nameIndex = src.c_resource_type_nameIndex;
            dst.c_resource_nameIndex = src.c_resource_nameIndex;
            dst.c_course_idIndex = src.c_course_idIndex;
        }
    }

    /**
     * Column indices for the table this proxy's row belongs to; assigned only by
     * realm$injectObjectContext.
     */
    private CourseResourceColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm instance and row and carries the construction flags the
     * setters check; null until realm$injectObjectContext assigns it.
     */
    private ProxyState<com.selrovik.creatrix.programcourses.model.CourseResource> proxyState;

    com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects the context to have been prepared for CourseResource; column info for
        // another class makes it throw ClassCastException.
        this.columnInfo = (CourseResourceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.selrovik.creatrix.programcourses.model.CourseResource>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$c_topic_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_topic_nameIndex);
    }

    /**
     * Writes c_topic_name in one of two modes. While the object is under construction the value
     * goes through the Table with the trailing flag true, or is dropped entirely when the context
     * rejects default values; afterwards the Realm is validated and the row is written directly.
     * Example: called during creation with acceptDefaultValue false, a value of "x" leaves the
     * column untouched and nothing is thrown.
     */
    public void realmSet$c_topic_name(String value) {
        if (proxyState.isUnderConstruction()) {
            // Rejecting defaults keeps assignments made during construction out of the row; copy
            // creates its objects this way and then sets every property itself.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writing through the Table with the last argument true marks the write as a default
            // value, unlike the row setters used once construction is finished.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_topic_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_topic_nameIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction each write validates the Realm first, the same check the getters
        // make.
        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the column with setNull; the schema declares every column not
        // required, so null is an accepted value here.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_topic_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_topic_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$c_resource_created_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_resource_created_dateIndex);
    }

    /**
     * Follows the same two-phase rule as realmSet$c_topic_name, targeting
     * c_resource_created_dateIndex; the text is stored as given with no date format check.
     */
    public void realmSet$c_resource_created_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_resource_created_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_resource_created_dateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_resource_created_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_resource_created_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$c_source() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_sourceIndex);
    }

    /**
     * Same two-phase write targeting c_sourceIndex; when the object is being constructed and
     * default values are rejected, the value is discarded without any error.
     */
    public void realmSet$c_source(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_sourceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_sourceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_sourceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_sourceIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$c_syllabus_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_syllabus_nameIndex);
    }

    /**
     * Writes c_syllabus_name; during construction the write is marked as a default through the
     * Table call, afterwards it goes straight to the row.
     */
    public void realmSet$c_syllabus_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_syllabus_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_syllabus_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_syllabus_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_syllabus_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$c_unit_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_unit_nameIndex);
    }

    /**
     * Writes c_unit_name under the shared rules; null is accepted in both phases because the
     * column is nullable.
     */
    public void realmSet$c_unit_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_unit_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_unit_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_unit_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_unit_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$c_resource_type_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_resource_type_nameIndex);
    }

    /**
     * Stores any string as c_resource_type_name without checking its content; null takes the
     * setNull path in both phases.
     */
    public void realmSet$c_resource_type_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_resource_type_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_resource_type_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_resource_type_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_resource_type_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$c_resource_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_resource_nameIndex);
    }

    /**
     * Setter for c_resource_name; the construction-phase branch skips checkIfValid and writes
     * through the Table using the row's index.
     */
    public void realmSet$c_resource_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_resource_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_resource_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_resource_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_resource_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$c_course_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_course_idIndex);
    }

    /**
     * Stores c_course_id as a plain nullable string; the schema marks no property as primary key,
     * so nothing here stops many rows from sharing one c_course_id.
     */
    public void realmSet$c_course_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_course_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_course_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_course_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_course_idIndex, value);
    }

    /**
     * Returns the single schema built when the class loads by createExpectedObjectSchemaInfo; each
     * call gives back that same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info for the CourseResource schema found in schemaInfo; the indices it
     * resolves are the ones the proxies and the insert methods use.
     */
    public static CourseResourceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CourseResourceColumnInfo(schemaInfo);
    }

    /**
     * Returns the schema name; it must stay equal to the name in ClassNameHelper, in
     * createExpectedObjectSchemaInfo and in the column info lookup, since all of them address the
     * same table.
     */
    public static String getSimpleClassName() {
        return "CourseResource";
    }

    /**
     * Exposes the same schema name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CourseResource";
    }

    /**
     * Declares the expected shape of the CourseResource table: eight persisted properties and no
     * computed ones, as the 8 and 0 given to the builder say. Every property is a STRING, and the
     * three false flags leave each one without primary key, unindexed and not required, which is
     * why the setters and insertOrUpdate may store null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CourseResource", 8, 0);
        builder.addPersistedProperty("c_topic_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_resource_created_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_source", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_syllabus_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_unit_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_resource_type_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_resource_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_course_id", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("cast")
    public static com.selrovik.creatrix.programcourses.model.CourseResource createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The true argument lets values assigned during construction reach the row, through the
        // setters' under-construction branch.
        com.selrovik.creatrix.programcourses.model.CourseResource obj = realm.createObjectInternal(com.selrovik.creatrix.programcourses.model.CourseResource.class, true, Collections.<String> emptyList());
        final com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface objProxy = (com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface) obj;
        // has tests only presence; the nested isNull then separates an explicit null from a real
        // value, so a missing key and a null key are treated differently.
        if (json.has("c_topic_name")) {
            if (json.isNull("c_topic_name")) {
                objProxy.realmSet$c_topic_name(null);
            } else {
                objProxy.realmSet$c_topic_name((String) json.getString("c_topic_name"));
            }
        }
        if (json.has("c_resource_created_date")) {
            if (json.isNull("c_resource_created_date")) {
                objProxy.realmSet$c_resource_created_date(null);
            } else {
                objProxy.realmSet$c_resource_created_date((String) json.getString("c_resource_created_date"));
            }
        }
        if (json.has("c_source")) {
            if (json.isNull("c_source")) {
                objProxy.realmSet$c_source(null);
            } else {
                objProxy.realmSet$c_source((String) json.getString("c_source"));
            }
        }
        if (json.has("c_syllabus_name")) {
            if (json.isNull("c_syllabus_name")) {
                objProxy.realmSet$c_syllabus_name(null);
            } else {
                objProxy.realmSet$c_syllabus_name((String) json.getString("c_syllabus_name"));
            }
        }
        if (json.has("c_unit_name")) {
            if (json.isNull("c_unit_name")) {
                objProxy.realmSet$c_unit_name(null);
            } else {
                objProxy.realmSet$c_unit_name((String) json.getString("c_unit_name"));
            }
        }
        if (json.has("c_resource_type_name")) {
            if (json.isNull("c_resource_type_name")) {
                objProxy.realmSet$c_resource_type_name(null);
            } else {
                objProxy.realmSet$c_resource_type_name((String) json.getString("c_resource_type_name"));
            }
        }
        if (json.has("c_resource_name")) {
            if (json.isNull("c_resource_name")) {
                objProxy.realmSet$c_resource_name(null);
            } else {
                objProxy.realmSet$c_resource_name((String) json.getString("c_resource_name"));
            }
        }
        // c_course_id is handled like the other keys: if it is absent from the JSON, the column
        // keeps whatever it held after creation.
        if (json.has("c_course_id")) {
            if (json.isNull("c_course_id")) {
                objProxy.realmSet$c_course_id(null);
            } else {
                objProxy.realmSet$c_course_id((String) json.getString("c_course_id"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.selrovik.creatrix.programcourses.model.CourseResource createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.selrovik.creatrix.programcourses.model.CourseResource obj = new com.selrovik.creatrix.programcourses.model.CourseResource();
        final com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface objProxy = (com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface) obj;
        // beginObject throws if the next token is not the start of an object, so the reader must
        // be positioned at this object's opening brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are compared exactly, so a key differing only in case falls through to the
            // skip branch.
            if (name.equals("c_topic_name")) {
                // peek decides between a value and a JSON null; nextString would throw on the null
                // token, so nulls are consumed with skipValue and stored as null explicitly, while
                // a number token is read as its text.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_topic_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_topic_name(null);
                }
            } else if (name.equals("c_resource_created_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_resource_created_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_resource_created_date(null);
                }
            } else if (name.equals("c_source")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_source((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_source(null);
                }
            } else if (name.equals("c_syllabus_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_syllabus_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_syllabus_name(null);
                }
            } else if (name.equals("c_unit_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_unit_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_unit_name(null);
                }
            } else if (name.equals("c_resource_type_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_resource_type_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_resource_type_name(null);
                }
            } else if (name.equals("c_resource_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_resource_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_resource_name(null);
                }
            } else if (name.equals("c_course_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_course_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_course_id(null);
                }
            } else {
                // Any other key is discarded together with its whole value, nested objects or
                // arrays included, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace; without it the reader would still sit inside this
        // object when the caller continues.
        reader.endObject();
        // The object returned by copyToRealm, not obj, is the one bound to the Realm; obj stays
        // unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed CourseResource in realm for object. A proxy already bound to a Realm at
     * the same path is returned unchanged; one from a Realm on another thread is rejected with
     * IllegalArgumentException; otherwise the cache or copy supplies the result. The update flag
     * is only passed on to copy, which has no keyed lookup, so true and false both lead to a new
     * row.
     */
    public static com.selrovik.creatrix.programcourses.model.CourseResource copyOrUpdate(Realm realm, com.selrovik.creatrix.programcourses.model.CourseResource object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only managed objects have a non-null Realm in their proxy state; unmanaged objects skip
        // both checks below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Thread is compared before path, so an object from the same file opened on another
            // thread fails instead of being returned.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this Realm, so no copy is made and the
            // caller gets the very same instance.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already copied in this operation to their managed copies,
        // so the same source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.selrovik.creatrix.programcourses.model.CourseResource) cachedRealmObject;
        } else {
            // On a cache miss copy creates the managed row and records it in the cache itself.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies all eight strings from newObject into it through the
     * setters; a cache hit returns the earlier copy instead, so one source object never produces
     * two rows within a single copy operation.
     */
    public static com.selrovik.creatrix.programcourses.model.CourseResource copy(Realm realm, com.selrovik.creatrix.programcourses.model.CourseResource newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.selrovik.creatrix.programcourses.model.CourseResource) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            com.selrovik.creatrix.programcourses.model.CourseResource realmObject = realm.createObjectInternal(com.selrovik.creatrix.programcourses.model.CourseResource.class, false, Collections.<String>emptyList());
            // The entry is stored before any field is copied, so a later lookup for the same
            // source during this operation finds the row that is being filled.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface realmObjectCopy = (com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface) realmObject;
            // Source reads go through the interface methods, so the same code serves an unmanaged
            // object and a managed proxy.
            final com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface) newObject;
            realmObjectCopy.realmSet$c_topic_name(realmObjectSource.realmGet$c_topic_name());
            realmObjectCopy.realmSet$c_resource_created_date(realmObjectSource.realmGet$c_resource_created_date());
            realmObjectCopy.realmSet$c_source(realmObjectSource.realmGet$c_source());
            realmObjectCopy.realmSet$c_syllabus_name(realmObjectSource.realmGet$c_syllabus_name());
            realmObjectCopy.realmSet$c_unit_name(realmObjectSource.realmGet$c_unit_name());
            realmObjectCopy.realmSet$c_resource_type_name(realmObjectSource.realmGet$c_resource_type_name());
            realmObjectCopy.realmSet$c_resource_name(realmObjectSource.realmGet$c_resource_name());
            realmObjectCopy.realmSet$c_course_id(realmObjectSource.realmGet$c_course_id());
            return realmObject;
        }
    }

    /**
     * Adds object to the CourseResource table without creating a proxy and returns its row index.
     * A managed object already in this Realm returns its existing index and writes nothing. Any
     * other object gets a new row, recorded in cache, and only non-null strings are written, so a
     * null field leaves its column as the new row started.
     */
    public static long insert(Realm realm, com.selrovik.creatrix.programcourses.model.CourseResource object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // Table, native pointer and column info are fetched on every call; the iterator overload
        // fetches them once for the whole batch.
        Table table = realm.getTable(com.selrovik.creatrix.programcourses.model.CourseResource.class);
        long tableNativePtr = table.getNativePtr();
        CourseResourceColumnInfo columnInfo = (CourseResourceColumnInfo) realm.getSchema().getColumnInfo(com.selrovik.creatrix.programcourses.model.CourseResource.class);
        long rowIndex = OsObject.createRow(table);
        // Recording the row before filling it lets callers sharing the cache map this object to
        // its row.
        cache.put(object, rowIndex);
        String realmGet$c_topic_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_topic_name();
        if (realmGet$c_topic_name != null) {
            // The trailing false marks this as an ordinary write rather than a default value, the
            // opposite of the under-construction setters.
            Table.nativeSetString(tableNativePtr, columnInfo.c_topic_nameIndex, rowIndex, realmGet$c_topic_name, false);
        }
        String realmGet$c_resource_created_date = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_resource_created_date();
        if (realmGet$c_resource_created_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_resource_created_dateIndex, rowIndex, realmGet$c_resource_created_date, false);
        }
        String realmGet$c_source = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_source();
        if (realmGet$c_source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_sourceIndex, rowIndex, realmGet$c_source, false);
        }
        String realmGet$c_syllabus_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_syllabus_name();
        if (realmGet$c_syllabus_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_syllabus_nameIndex, rowIndex, realmGet$c_syllabus_name, false);
        }
        String realmGet$c_unit_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_unit_name();
        if (realmGet$c_unit_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_unit_nameIndex, rowIndex, realmGet$c_unit_name, false);
        }
        String realmGet$c_resource_type_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_resource_type_name();
        if (realmGet$c_resource_type_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_resource_type_nameIndex, rowIndex, realmGet$c_resource_type_name, false);
        }
        String realmGet$c_resource_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_resource_name();
        if (realmGet$c_resource_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_resource_nameIndex, rowIndex, realmGet$c_resource_name, false);
        }
        String realmGet$c_course_id = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_course_id();
        if (realmGet$c_course_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_course_idIndex, rowIndex, realmGet$c_course_id, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each CourseResource from objects, skipping any element already present as a cache
     * key, so an object repeated in the iterator, or inserted earlier with the same cache, gets
     * only one row. A managed object from this Realm is recorded with its existing index and
     * nothing is written for it. Every element must be a CourseResource, or the cast in the loop
     * throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.selrovik.creatrix.programcourses.model.CourseResource.class);
        long tableNativePtr = table.getNativePtr();
        CourseResourceColumnInfo columnInfo = (CourseResourceColumnInfo) realm.getSchema().getColumnInfo(com.selrovik.creatrix.programcourses.model.CourseResource.class);
        com.selrovik.creatrix.programcourses.model.CourseResource object = null;
        while (objects.hasNext()) {
            object = (com.selrovik.creatrix.programcourses.model.CourseResource) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // continue skips the column writes because the existing row already holds
                        // this object's data.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // A new row per remaining element, cached before its columns are filled, with null
                // fields again left unwritten.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$c_topic_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_topic_name();
                if (realmGet$c_topic_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_topic_nameIndex, rowIndex, realmGet$c_topic_name, false);
                }
                String realmGet$c_resource_created_date = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_resource_created_date();
                if (realmGet$c_resource_created_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_resource_created_dateIndex, rowIndex, realmGet$c_resource_created_date, false);
                }
                String realmGet$c_source = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_source();
                if (realmGet$c_source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_sourceIndex, rowIndex, realmGet$c_source, false);
                }
                String realmGet$c_syllabus_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_syllabus_name();
                if (realmGet$c_syllabus_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_syllabus_nameIndex, rowIndex, realmGet$c_syllabus_name, false);
                }
                String realmGet$c_unit_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_unit_name();
                if (realmGet$c_unit_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_unit_nameIndex, rowIndex, realmGet$c_unit_name, false);
                }
                String realmGet$c_resource_type_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_resource_type_name();
                if (realmGet$c_resource_type_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_resource_type_nameIndex, rowIndex, realmGet$c_resource_type_name, false);
                }
                String realmGet$c_resource_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_resource_name();
                if (realmGet$c_resource_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_resource_nameIndex, rowIndex, realmGet$c_resource_name, false);
                }
                String realmGet$c_course_id = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_course_id();
                if (realmGet$c_course_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_course_idIndex, rowIndex, realmGet$c_course_id, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, but every column is written: a null field clears its column with
     * nativeSetNull instead of being skipped. No row is looked up by any key, so an unmanaged
     * object always gets a new row; only a managed object already in this Realm is matched, by its
     * own row index.
     */
    public static long insertOrUpdate(Realm realm, com.selrovik.creatrix.programcourses.model.CourseResource object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.selrovik.creatrix.programcourses.model.CourseResource.class);
        long tableNativePtr = table.getNativePtr();
        CourseResourceColumnInfo columnInfo = (CourseResourceColumnInfo) realm.getSchema().getColumnInfo(com.selrovik.creatrix.programcourses.model.CourseResource.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$c_topic_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_topic_name();
        if (realmGet$c_topic_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_topic_nameIndex, rowIndex, realmGet$c_topic_name, false);
        } else {
            // Writing null explicitly is the difference from insert, where this column would
            // simply be left as created.
            Table.nativeSetNull(tableNativePtr, columnInfo.c_topic_nameIndex, rowIndex, false);
        }
        String realmGet$c_resource_created_date = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_resource_created_date();
        if (realmGet$c_resource_created_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_resource_created_dateIndex, rowIndex, realmGet$c_resource_created_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_resource_created_dateIndex, rowIndex, false);
        }
        String realmGet$c_source = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_source();
        if (realmGet$c_source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_sourceIndex, rowIndex, realmGet$c_source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_sourceIndex, rowIndex, false);
        }
        String realmGet$c_syllabus_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_syllabus_name();
        if (realmGet$c_syllabus_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_syllabus_nameIndex, rowIndex, realmGet$c_syllabus_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_syllabus_nameIndex, rowIndex, false);
        }
        String realmGet$c_unit_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_unit_name();
        if (realmGet$c_unit_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_unit_nameIndex, rowIndex, realmGet$c_unit_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_unit_nameIndex, rowIndex, false);
        }
        String realmGet$c_resource_type_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_resource_type_name();
        if (realmGet$c_resource_type_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_resource_type_nameIndex, rowIndex, realmGet$c_resource_type_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_resource_type_nameIndex, rowIndex, false);
        }
        String realmGet$c_resource_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_resource_name();
        if (realmGet$c_resource_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_resource_nameIndex, rowIndex, realmGet$c_resource_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_resource_nameIndex, rowIndex, false);
        }
        String realmGet$c_course_id = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_course_id();
        if (realmGet$c_course_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_course_idIndex, rowIndex, realmGet$c_course_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_course_idIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single insertOrUpdate rules to each element of objects, reusing one table
     * pointer and one column info for the loop. Elements already in cache are skipped, and managed
     * objects from this Realm are cached under their current index without being written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.selrovik.creatrix.programcourses.model.CourseResource.class);
        long tableNativePtr = table.getNativePtr();
        CourseResourceColumnInfo columnInfo = (CourseResourceColumnInfo) realm.getSchema().getColumnInfo(com.selrovik.creatrix.programcourses.model.CourseResource.class);
        com.selrovik.creatrix.programcourses.model.CourseResource object = null;
        while (objects.hasNext()) {
            object = (com.selrovik.creatrix.programcourses.model.CourseResource) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // Each new element gets its own row, cached before the eight columns are written,
                // nulls included.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$c_topic_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_topic_name();
                if (realmGet$c_topic_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_topic_nameIndex, rowIndex, realmGet$c_topic_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_topic_nameIndex, rowIndex, false);
                }
                String realmGet$c_resource_created_date = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_resource_created_date();
                if (realmGet$c_resource_created_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_resource_created_dateIndex, rowIndex, realmGet$c_resource_created_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_resource_created_dateIndex, rowIndex, false);
                }
                String realmGet$c_source = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_source();
                if (realmGet$c_source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_sourceIndex, rowIndex, realmGet$c_source, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_sourceIndex, rowIndex, false);
                }
                String realmGet$c_syllabus_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_syllabus_name();
                if (realmGet$c_syllabus_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_syllabus_nameIndex, rowIndex, realmGet$c_syllabus_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_syllabus_nameIndex, rowIndex, false);
                }
                String realmGet$c_unit_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_unit_name();
                if (realmGet$c_unit_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_unit_nameIndex, rowIndex, realmGet$c_unit_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_unit_nameIndex, rowIndex, false);
                }
                String realmGet$c_resource_type_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_resource_type_name();
                if (realmGet$c_resource_type_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_resource_type_nameIndex, rowIndex, realmGet$c_resource_type_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_resource_type_nameIndex, rowIndex, false);
                }
                String realmGet$c_resource_name = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_resource_name();
                if (realmGet$c_resource_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_resource_nameIndex, rowIndex, realmGet$c_resource_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_resource_nameIndex, rowIndex, false);
                }
                String realmGet$c_course_id = ((com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface)object).realmGet$c_course_id();
                if (realmGet$c_course_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_course_idIndex, rowIndex, realmGet$c_course_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_course_idIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain CourseResource holding the eight strings of realmObject, for use outside the
     * Realm. A null object, or a currentDepth above maxDepth, returns null. The cache maps a
     * managed object to one unmanaged copy: for example, a copy cached at minDepth 3 and met again
     * at depth 1 is refilled and its minDepth lowered to 1, while a meeting at depth 3 or deeper
     * returns it as it is.
     */
    public static com.selrovik.creatrix.programcourses.model.CourseResource createDetachedCopy(com.selrovik.creatrix.programcourses.model.CourseResource realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 with currentDepth 1 returns null, so callers must handle a null
        // result even for a non-null object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.selrovik.creatrix.programcourses.model.CourseResource unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.selrovik.creatrix.programcourses.model.CourseResource();
            // Caching before the fields are copied records the depth at which this object was
            // first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.selrovik.creatrix.programcourses.model.CourseResource)cachedObject.object;
            }
            unmanagedObject = (com.selrovik.creatrix.programcourses.model.CourseResource)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Reads below go to the managed row through its getters, and writes go to plain fields of
        // the new object.
        final com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface unmanagedCopy = (com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface) unmanagedObject;
        final com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface realmSource = (com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$c_topic_name(realmSource.realmGet$c_topic_name());
        unmanagedCopy.realmSet$c_resource_created_date(realmSource.realmGet$c_resource_created_date());
        unmanagedCopy.realmSet$c_source(realmSource.realmGet$c_source());
        unmanagedCopy.realmSet$c_syllabus_name(realmSource.realmGet$c_syllabus_name());
        unmanagedCopy.realmSet$c_unit_name(realmSource.realmGet$c_unit_name());
        unmanagedCopy.realmSet$c_resource_type_name(realmSource.realmGet$c_resource_type_name());
        unmanagedCopy.realmSet$c_resource_name(realmSource.realmGet$c_resource_name());
        unmanagedCopy.realmSet$c_course_id(realmSource.realmGet$c_course_id());
        return unmanagedObject;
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
        // Comparing getClass rather than using instanceof means a plain CourseResource is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        
        com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy aCourseResource = (com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCourseResource.proxyState.getRealm$realm().getPath();
        // Path and table name checks treat two nulls as equal and null against non-null as
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCourseResource.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once path and table are known to match.
        if (proxyState.getRow$realm().getIndex() != aCourseResource.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
