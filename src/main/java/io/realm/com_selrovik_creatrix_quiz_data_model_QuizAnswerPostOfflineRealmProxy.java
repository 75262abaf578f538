/*
 * Maps the QuizAnswerPostOffline model onto a Realm table of seven nullable string columns, so
 * reads and writes on a managed instance go straight to its database row instead of to Java
 * fields. QuizAnswerPostOfflineColumnInfo resolves each column's index from the live schema. Each
 * instance's ProxyState supplies the Realm, the row and the construction flags that every accessor
 * consults. realm$injectObjectContext must fill both before any accessor runs. Static helpers
 * describe the expected schema, build managed objects from JSON, copy unmanaged objects into a
 * Realm, write rows directly through native table calls, and copy rows back out as unmanaged
 * objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline;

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
 * Subclass of the model whose accessors read and write the backing row rather than fields.
 * Identity in equals and hashCode is by Realm path, table name and row index, never by field
 * values.
 */
public class com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy
        extends QuizAnswerPostOffline
        implements RealmObjectProxy, com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface {

    /**
     * Holds one column index per property, looked up by name from the schema, so accessors address
     * columns by number. The seven fields must stay in step with the properties in
     * createExpectedObjectSchemaInfo and with copy(ColumnInfo, ColumnInfo).
     */
    static final class QuizAnswerPostOfflineColumnInfo extends ColumnInfo {

        /**
         * Each ...Index field holds the value addColumnDetails returned for the like-named
         * property. They are plain longs so copy can overwrite them in place.
         */
        long c_statusIndex;
        long c_start_timeIndex;
        long c_question_bank_idIndex;
        long c_score_valueIndex;
        long c_answerIndex;
        long c_end_timeIndex;
        long c_question_type_idIndex;

        QuizAnswerPostOfflineColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 sizes the base class for the seven columns registered below; adding a property
            // means raising it.
            super(7);
            // Looks up the table by its internal name, which has to match the name given to the
            // builder in createExpectedObjectSchemaInfo and in ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QuizAnswerPostOffline");
            // Both name arguments are the same string because each Java field name and its stored
            // column name coincide for this model.
            this.c_statusIndex = addColumnDetails("c_status", "c_status", objectSchemaInfo);
            this.c_start_timeIndex = addColumnDetails("c_start_time", "c_start_time", objectSchemaInfo);
            this.c_question_bank_idIndex = addColumnDetails("c_question_bank_id", "c_question_bank_id", objectSchemaInfo);
            this.c_score_valueIndex = addColumnDetails("c_score_value", "c_score_value", objectSchemaInfo);
            this.c_answerIndex = addColumnDetails("c_answer", "c_answer", objectSchemaInfo);
            this.c_end_timeIndex = addColumnDetails("c_end_time", "c_end_time", objectSchemaInfo);
            this.c_question_type_idIndex = addColumnDetails("c_question_type_id", "c_question_type_id", objectSchemaInfo);
        }

        /**
         * Builds a copy of src. The mutable flag goes to the base class, and copy then transfers
         * the seven indexes, which the base constructor does not know about.
         */
        QuizAnswerPostOfflineColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new QuizAnswerPostOfflineColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final QuizAnswerPostOfflineColumnInfo src = (QuizAnswerPostOfflineColumnInfo) rawSrc;
            final QuizAnswerPostOfflineColumnInfo dst = (QuizAnswerPostOfflineColumnInfo) rawDst;
            dst.c_statusIndex = src.c_statusIndex;
            dst.c_start_timeIndex = src.c_start_timeIndex;
            dst.c_question_bank_idIndex = src.c_question_bank_idIndex;
            dst.c_score_valueIndex = src.c_score_valueIndex;
            dst.c_answerIndex = src.c_answerIndex;
            dst.c_end_timeIndex = src.c_end_timeIndex;
            dst.c_question_type_idIndex = src.c_question_type_idIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the context's column info; each accessor reads its
     * column index through it.
     */
    private QuizAnswerPostOfflineColumnInfo columnInfo;
    /**
     * Links this instance to its Realm and row. It is null until realm$injectObjectContext runs,
     * and every accessor, equals, hashCode and toString dereference it.
     */
    private ProxyState<QuizAnswerPostOffline> proxyState;

    /**
     * Package-private, so only Realm code in this package creates proxies. It expects
     * realm$injectObjectContext to have set proxyState by the time this body runs. Because the
     * field has no initializer, a value set during superclass construction is not reset to null.
     * Marking construction finished makes later setter calls take the normal row-write path
     * instead of the default-value path.
     */
    com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for this table; column info from another model
        // type would throw here.
        this.columnInfo = (QuizAnswerPostOfflineColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<QuizAnswerPostOffline>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // are stored or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$c_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_statusIndex);
    }

    @Override
    public void realmSet$c_status(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as in copy, values assigned during construction are
            // silently discarded, so only values set afterwards reach the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table by column and row index; the trailing true marks the
                // write as a default value.
                row.getTable().setNull(columnInfo.c_statusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_statusIndex, row.getIndex(), value, true);
            return;
        }
        // Past construction the Realm must still be valid, and Realm requires an active write
        // transaction for any write to a managed row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_statusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_statusIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$c_start_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_start_timeIndex);
    }

    @Override
    public void realmSet$c_start_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_start_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_start_timeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_start_timeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_start_timeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$c_question_bank_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_question_bank_idIndex);
    }

    @Override
    public void realmSet$c_question_bank_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_question_bank_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_question_bank_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_question_bank_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_question_bank_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$c_score_value() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_score_valueIndex);
    }

    @Override
    public void realmSet$c_score_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_score_valueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_score_valueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_score_valueIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_score_valueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$c_answer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_answerIndex);
    }

    @Override
    public void realmSet$c_answer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_answerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_answerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_answerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_answerIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$c_end_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_end_timeIndex);
    }

    @Override
    public void realmSet$c_end_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_end_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_end_timeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_end_timeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_end_timeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$c_question_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_question_type_idIndex);
    }

    @Override
    public void realmSet$c_question_type_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_question_type_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c_question_type_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_question_type_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c_question_type_idIndex, value);
    }

    /**
     * Describes the table: seven persisted properties and zero computed ones, matching the 7 and 0
     * given to the builder. The three false flags on each property mean not a primary key, not
     * indexed and not required, so every column is a nullable string. With no primary key, the
     * insert and copy helpers below have no key to look a row up by, and each of them creates a
     * new row.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QuizAnswerPostOffline", 7, 0);
        builder.addPersistedProperty("c_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_start_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_question_bank_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_score_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_answer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_end_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_question_type_id", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loads, not a fresh description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given schema, which is expected to already contain the
     * QuizAnswerPostOffline table that the constructor looks up.
     */
    public static QuizAnswerPostOfflineColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new QuizAnswerPostOfflineColumnInfo(schemaInfo);
    }

    /**
     * Same string as the table's internal name in ClassNameHelper and the schema builder.
     */
    public static String getSimpleClassName() {
        return "QuizAnswerPostOffline";
    }

    /**
     * Exposes the table's internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "QuizAnswerPostOffline";
    }

    @SuppressWarnings("cast")
    public static QuizAnswerPostOffline createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No excluded fields, so every value set while the proxy is being constructed may be
        // stored.
        final List<String> excludeFields = Collections.<String> emptyList();
        QuizAnswerPostOffline obj = realm.createObjectInternal(QuizAnswerPostOffline.class, true, excludeFields);
        final com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface objProxy = (com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) obj;
        // has separates an absent key, which leaves the column untouched, from a key mapped to
        // JSON null, which sets it to null.
        if (json.has("c_status")) {
            if (json.isNull("c_status")) {
                objProxy.realmSet$c_status(null);
            } else {
                objProxy.realmSet$c_status((String) json.getString("c_status"));
            }
        }
        if (json.has("c_start_time")) {
            if (json.isNull("c_start_time")) {
                objProxy.realmSet$c_start_time(null);
            } else {
                objProxy.realmSet$c_start_time((String) json.getString("c_start_time"));
            }
        }
        if (json.has("c_question_bank_id")) {
            if (json.isNull("c_question_bank_id")) {
                objProxy.realmSet$c_question_bank_id(null);
            } else {
                objProxy.realmSet$c_question_bank_id((String) json.getString("c_question_bank_id"));
            }
        }
        if (json.has("c_score_value")) {
            if (json.isNull("c_score_value")) {
                objProxy.realmSet$c_score_value(null);
            } else {
                objProxy.realmSet$c_score_value((String) json.getString("c_score_value"));
            }
        }
        if (json.has("c_answer")) {
            if (json.isNull("c_answer")) {
                objProxy.realmSet$c_answer(null);
            } else {
                objProxy.realmSet$c_answer((String) json.getString("c_answer"));
            }
        }
        if (json.has("c_end_time")) {
            if (json.isNull("c_end_time")) {
                objProxy.realmSet$c_end_time(null);
            } else {
                objProxy.realmSet$c_end_time((String) json.getString("c_end_time"));
            }
        }
        if (json.has("c_question_type_id")) {
            if (json.isNull("c_question_type_id")) {
                objProxy.realmSet$c_question_type_id(null);
            } else {
                objProxy.realmSet$c_question_type_id((String) json.getString("c_question_type_id"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static QuizAnswerPostOffline createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Plain, unmanaged instance used as a buffer; it only enters the Realm through copyToRealm
        // at the end.
        QuizAnswerPostOffline obj = new QuizAnswerPostOffline();
        final com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface objProxy = (com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("c_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_status((String) reader.nextString());
                } else {
                    // The NULL token must be consumed before setting null; without skipValue, the
                    // next nextName call would meet the NULL token and throw.
                    reader.skipValue();
                    objProxy.realmSet$c_status(null);
                }
            } else if (name.equals("c_start_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_start_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_start_time(null);
                }
            } else if (name.equals("c_question_bank_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_question_bank_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_question_bank_id(null);
                }
            } else if (name.equals("c_score_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_score_value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_score_value(null);
                }
            } else if (name.equals("c_answer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_answer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_answer(null);
                }
            } else if (name.equals("c_end_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_end_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_end_time(null);
                }
            } else if (name.equals("c_question_type_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_question_type_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_question_type_id(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Matches beginObject; valid once hasNext has returned false at the closing brace.
        reader.endObject();
        // The managed copy is what the caller gets back; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it is already managed by a Realm at the same path, and rejects
     * objects managed on another thread. It reuses a copy already made during this operation from
     * cache, and copies in every other case. An object managed by a different Realm file on this
     * thread falls through to a copy.
     */
    public static QuizAnswerPostOffline copyOrUpdate(Realm realm, QuizAnswerPostOffline object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm());
            // The thread check runs before the path check, so an object from the same file is
            // still rejected if its Realm belongs to another thread.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file and same thread: the object is already stored there, so no copy or new row
            // is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed copies made so far in this operation, so an
        // object reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QuizAnswerPostOffline) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and fills it from newObject's getters. acceptDefaultValue is
     * false, so values assigned while the proxy is constructed are dropped, and the copied values
     * are the only ones stored. The update flag does not change this path.
     */
    public static QuizAnswerPostOffline copy(Realm realm, QuizAnswerPostOffline newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (QuizAnswerPostOffline) cachedRealmObject;
        } else {
            QuizAnswerPostOffline realmObject = realm.createObjectInternal(QuizAnswerPostOffline.class, false, Collections.<String>emptyList());
            // Registered before the fields are copied, so anything that reaches newObject again
            // during the copy finds this row instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) newObject;
            com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface realmObjectCopy = (com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) realmObject;

            // Null source values are passed straight through and clear the column on the copy.
            realmObjectCopy.realmSet$c_status(realmObjectSource.realmGet$c_status());
            realmObjectCopy.realmSet$c_start_time(realmObjectSource.realmGet$c_start_time());
            realmObjectCopy.realmSet$c_question_bank_id(realmObjectSource.realmGet$c_question_bank_id());
            realmObjectCopy.realmSet$c_score_value(realmObjectSource.realmGet$c_score_value());
            realmObjectCopy.realmSet$c_answer(realmObjectSource.realmGet$c_answer());
            realmObjectCopy.realmSet$c_end_time(realmObjectSource.realmGet$c_end_time());
            realmObjectCopy.realmSet$c_question_type_id(realmObjectSource.realmGet$c_question_type_id());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native setters, without creating a proxy,
     * and returns its row index. An object already managed at the same Realm path is not written
     * again; its existing row index is returned. Null fields are skipped rather than written.
     */
    public static long insert(Realm realm, QuizAnswerPostOffline object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Only the path is compared. A managed object from another Realm file is inserted as a
            // new row, just like an unmanaged one.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(QuizAnswerPostOffline.class);
        // The native pointer is read once and reused by every Table.nativeSetString call below.
        long tableNativePtr = table.getNativePtr();
        QuizAnswerPostOfflineColumnInfo columnInfo = (QuizAnswerPostOfflineColumnInfo) realm.getSchema().getColumnInfo(QuizAnswerPostOffline.class);
        // A fresh row on every call, since the table has no primary key to match against.
        long rowIndex = OsObject.createRow(table);
        // Recorded before the fields are written, so a caller walking several objects with the
        // same cache can find this object's row.
        cache.put(object, rowIndex);
        String realmGet$c_status = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_status();
        if (realmGet$c_status != null) {
            // The final false marks this as an ordinary value, not a default-value write.
            Table.nativeSetString(tableNativePtr, columnInfo.c_statusIndex, rowIndex, realmGet$c_status, false);
        }
        String realmGet$c_start_time = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_start_time();
        if (realmGet$c_start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_start_timeIndex, rowIndex, realmGet$c_start_time, false);
        }
        String realmGet$c_question_bank_id = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_question_bank_id();
        if (realmGet$c_question_bank_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_question_bank_idIndex, rowIndex, realmGet$c_question_bank_id, false);
        }
        String realmGet$c_score_value = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_score_value();
        if (realmGet$c_score_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_score_valueIndex, rowIndex, realmGet$c_score_value, false);
        }
        String realmGet$c_answer = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_answer();
        if (realmGet$c_answer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_answerIndex, rowIndex, realmGet$c_answer, false);
        }
        String realmGet$c_end_time = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_end_time();
        if (realmGet$c_end_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_end_timeIndex, rowIndex, realmGet$c_end_time, false);
        }
        String realmGet$c_question_type_id = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_question_type_id();
        if (realmGet$c_question_type_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_question_type_idIndex, rowIndex, realmGet$c_question_type_id, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once for the
     * whole iterator. Each element is cast to QuizAnswerPostOffline, so an element of another
     * model type throws. Objects already in cache are skipped, so a duplicate in the iterator
     * produces one row. Objects managed at the same path are only recorded with their existing row
     * index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(QuizAnswerPostOffline.class);
        long tableNativePtr = table.getNativePtr();
        QuizAnswerPostOfflineColumnInfo columnInfo = (QuizAnswerPostOfflineColumnInfo) realm.getSchema().getColumnInfo(QuizAnswerPostOffline.class);
        QuizAnswerPostOffline object = null;
        while (objects.hasNext()) {
            object = (QuizAnswerPostOffline) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        // continue skips the field writes, because the managed row already holds
                        // this object's values.
                        continue;
                    }
                }
                // New row per unseen, unmanaged object; its index is cached before the fields are
                // written, as in the single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$c_status = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_status();
                if (realmGet$c_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_statusIndex, rowIndex, realmGet$c_status, false);
                }
                String realmGet$c_start_time = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_start_time();
                if (realmGet$c_start_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_start_timeIndex, rowIndex, realmGet$c_start_time, false);
                }
                String realmGet$c_question_bank_id = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_question_bank_id();
                if (realmGet$c_question_bank_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_question_bank_idIndex, rowIndex, realmGet$c_question_bank_id, false);
                }
                String realmGet$c_score_value = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_score_value();
                if (realmGet$c_score_value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_score_valueIndex, rowIndex, realmGet$c_score_value, false);
                }
                String realmGet$c_answer = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_answer();
                if (realmGet$c_answer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_answerIndex, rowIndex, realmGet$c_answer, false);
                }
                String realmGet$c_end_time = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_end_time();
                if (realmGet$c_end_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_end_timeIndex, rowIndex, realmGet$c_end_time, false);
                }
                String realmGet$c_question_type_id = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_question_type_id();
                if (realmGet$c_question_type_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_question_type_idIndex, rowIndex, realmGet$c_question_type_id, false);
                }
            }
        }
    }

    /**
     * Like the single-object insert, except that each null field is written as an explicit null
     * instead of being skipped. It does not search for an existing row: apart from the same-path
     * shortcut, every call creates a new row.
     */
    public static long insertOrUpdate(Realm realm, QuizAnswerPostOffline object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(QuizAnswerPostOffline.class);
        long tableNativePtr = table.getNativePtr();
        QuizAnswerPostOfflineColumnInfo columnInfo = (QuizAnswerPostOfflineColumnInfo) realm.getSchema().getColumnInfo(QuizAnswerPostOffline.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$c_status = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_status();
        if (realmGet$c_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_statusIndex, rowIndex, realmGet$c_status, false);
        } else {
            // Writes null explicitly where insert would skip the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.c_statusIndex, rowIndex, false);
        }
        String realmGet$c_start_time = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_start_time();
        if (realmGet$c_start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_start_timeIndex, rowIndex, realmGet$c_start_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_start_timeIndex, rowIndex, false);
        }
        String realmGet$c_question_bank_id = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_question_bank_id();
        if (realmGet$c_question_bank_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_question_bank_idIndex, rowIndex, realmGet$c_question_bank_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_question_bank_idIndex, rowIndex, false);
        }
        String realmGet$c_score_value = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_score_value();
        if (realmGet$c_score_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_score_valueIndex, rowIndex, realmGet$c_score_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_score_valueIndex, rowIndex, false);
        }
        String realmGet$c_answer = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_answer();
        if (realmGet$c_answer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_answerIndex, rowIndex, realmGet$c_answer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_answerIndex, rowIndex, false);
        }
        String realmGet$c_end_time = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_end_time();
        if (realmGet$c_end_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_end_timeIndex, rowIndex, realmGet$c_end_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_end_timeIndex, rowIndex, false);
        }
        String realmGet$c_question_type_id = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_question_type_id();
        if (realmGet$c_question_type_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_question_type_idIndex, rowIndex, realmGet$c_question_type_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_question_type_idIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It uses the same cache checks and same-path shortcut as the
     * bulk insert, and writes nulls explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(QuizAnswerPostOffline.class);
        long tableNativePtr = table.getNativePtr();
        QuizAnswerPostOfflineColumnInfo columnInfo = (QuizAnswerPostOfflineColumnInfo) realm.getSchema().getColumnInfo(QuizAnswerPostOffline.class);
        QuizAnswerPostOffline object = null;
        while (objects.hasNext()) {
            object = (QuizAnswerPostOffline) objects.next();
            // Skips objects already handled earlier in this batch or by a caller sharing the same
            // cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$c_status = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_status();
                if (realmGet$c_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_statusIndex, rowIndex, realmGet$c_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_statusIndex, rowIndex, false);
                }
                String realmGet$c_start_time = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_start_time();
                if (realmGet$c_start_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_start_timeIndex, rowIndex, realmGet$c_start_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_start_timeIndex, rowIndex, false);
                }
                String realmGet$c_question_bank_id = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_question_bank_id();
                if (realmGet$c_question_bank_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_question_bank_idIndex, rowIndex, realmGet$c_question_bank_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_question_bank_idIndex, rowIndex, false);
                }
                String realmGet$c_score_value = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_score_value();
                if (realmGet$c_score_value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_score_valueIndex, rowIndex, realmGet$c_score_value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_score_valueIndex, rowIndex, false);
                }
                String realmGet$c_answer = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_answer();
                if (realmGet$c_answer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_answerIndex, rowIndex, realmGet$c_answer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_answerIndex, rowIndex, false);
                }
                String realmGet$c_end_time = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_end_time();
                if (realmGet$c_end_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_end_timeIndex, rowIndex, realmGet$c_end_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_end_timeIndex, rowIndex, false);
                }
                String realmGet$c_question_type_id = ((com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) object).realmGet$c_question_type_id();
                if (realmGet$c_question_type_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_question_type_idIndex, rowIndex, realmGet$c_question_type_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_question_type_idIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain instance, bounded by maxDepth; a null object or a
     * depth past maxDepth returns null. cache maps each source to its copy and the shallowest
     * depth at which it was copied. For example, a copy cached with minDepth 3 and reached at
     * depth 1 is refilled and its minDepth becomes 1. Reached later at depth 4, it is returned
     * without copying.
     */
    public static QuizAnswerPostOffline createDetachedCopy(QuizAnswerPostOffline realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, only the top-level object at depth 0 is copied; anything at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        QuizAnswerPostOffline unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new QuizAnswerPostOffline();
            // Cached before the fields are copied, so a cycle leading back to this object returns
            // this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (QuizAnswerPostOffline)cachedObject.object;
            }
            unmanagedObject = (QuizAnswerPostOffline)cachedObject.object;
            // Lowering minDepth records the shallower visit, so later encounters at depth 1 or
            // deeper reuse this copy as is.
            cachedObject.minDepth = currentDepth;
        }
        com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface unmanagedCopy = (com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) unmanagedObject;
        com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface realmSource = (com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxyInterface) realmObject;
        // Each getter call on the source runs checkIfValid, so the source's Realm must be open and
        // used from its own thread.
        unmanagedCopy.realmSet$c_status(realmSource.realmGet$c_status());
        unmanagedCopy.realmSet$c_start_time(realmSource.realmGet$c_start_time());
        unmanagedCopy.realmSet$c_question_bank_id(realmSource.realmGet$c_question_bank_id());
        unmanagedCopy.realmSet$c_score_value(realmSource.realmGet$c_score_value());
        unmanagedCopy.realmSet$c_answer(realmSource.realmGet$c_answer());
        unmanagedCopy.realmSet$c_end_time(realmSource.realmGet$c_end_time());
        unmanagedCopy.realmSet$c_question_type_id(realmSource.realmGet$c_question_type_id());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuizAnswerPostOffline = proxy[");
        stringBuilder.append("{c_status:");
        stringBuilder.append(realmGet$c_status() != null ? realmGet$c_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_start_time:");
        stringBuilder.append(realmGet$c_start_time() != null ? realmGet$c_start_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_question_bank_id:");
        stringBuilder.append(realmGet$c_question_bank_id() != null ? realmGet$c_question_bank_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_score_value:");
        stringBuilder.append(realmGet$c_score_value() != null ? realmGet$c_score_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_answer:");
        stringBuilder.append(realmGet$c_answer() != null ? realmGet$c_answer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_end_time:");
        stringBuilder.append(realmGet$c_end_time() != null ? realmGet$c_end_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_question_type_id:");
        stringBuilder.append(realmGet$c_question_type_id() != null ? realmGet$c_question_type_id() : "null");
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
        if (o == null || getClass() != o.getClass()) return false;

        com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy aQuizAnswerPostOffline = (com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aQuizAnswerPostOffline.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and exactly one null path as
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aQuizAnswerPostOffline.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-safe way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once file and table match, the row index alone decides equality.
        if (proxyState.getRow$realm().getIndex() != aQuizAnswerPostOffline.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
