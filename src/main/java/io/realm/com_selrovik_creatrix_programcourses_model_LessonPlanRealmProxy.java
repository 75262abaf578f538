/*
 * Maps the LessonPlan model onto a Realm table. A proxy subclass reads and writes the columns of
 * one table row instead of Java fields, and static helpers move LessonPlan data into and out of a
 * Realm. LessonPlanColumnInfo turns each of the thirteen property names into a column index, and
 * every accessor and helper finds its column through it. Data enters by four routes: JSON objects,
 * JSON streams, copyOrUpdate/copy/update on in-memory objects, and the row-level
 * insert/insertOrUpdate. All of them key on the string primary key c_schedule_id and hand each
 * c_plan item to the LessonPlanDetail proxy. createDetachedCopy goes the other way, building an
 * unmanaged LessonPlan tree down to a depth limit, and the cache maps passed through these helpers
 * let an object met twice be written or copied once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrovik.creatrix.programcourses.model.LessonPlan;
import com.selrovik.creatrix.programcourses.model.LessonPlanDetail;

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

/**
 * The proxy extends LessonPlan so a row-backed instance can stand wherever a LessonPlan is
 * expected. Every accessor goes through proxyState and columnInfo, so an instance is usable only
 * after realm$injectObjectContext has bound it to a realm and a row.
 */
@SuppressWarnings("all")
public class com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy extends LessonPlan
    implements RealmObjectProxy, com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface {

    /**
     * Holds, for one schema, the column index of each LessonPlan property. Indices are looked up
     * by property name through addColumnDetails rather than assumed from declaration order, so
     * they match the table whatever order its columns have.
     */
    static final class LessonPlanColumnInfo extends ColumnInfo {
        /**
         * Each index field below holds the column index of the same-named property. Accessors, the
         * static insert helpers and the JSON helpers all read them, so a property added to the
         * schema needs a field here, a line in the schema constructor and a line in copy.
         */
        long c_unit_countIndex;
        long c_schedule_idIndex;
        long c_planIndex;
        long c_schedule_end_timeIndex;
        long c_semester_idIndex;
        long c_course_nameIndex;
        long c_session_typeIndex;
        long c_topic_countIndex;
        long c_teaching_methodIndex;
        long c_noteIndex;
        long c_course_section_nameIndex;
        long c_schedule_start_timeIndex;
        long c_course_section_idIndex;

        /**
         * super(13) sizes the info for thirteen columns, one per addColumnDetails call below; the
         * count, the calls and the thirteen properties in createExpectedObjectSchemaInfo have to
         * stay in step. Each call passes the property name in both name slots, so the field name
         * and the stored column name are the same for every property.
         */
        LessonPlanColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            // The object schema is fetched by the internal class name "LessonPlan", the same
            // string that getSimpleClassName and ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LessonPlan");
            this.c_unit_countIndex = addColumnDetails("c_unit_count", "c_unit_count", objectSchemaInfo);
            this.c_schedule_idIndex = addColumnDetails("c_schedule_id", "c_schedule_id", objectSchemaInfo);
            this.c_planIndex = addColumnDetails("c_plan", "c_plan", objectSchemaInfo);
            this.c_schedule_end_timeIndex = addColumnDetails("c_schedule_end_time", "c_schedule_end_time", objectSchemaInfo);
            this.c_semester_idIndex = addColumnDetails("c_semester_id", "c_semester_id", objectSchemaInfo);
            this.c_course_nameIndex = addColumnDetails("c_course_name", "c_course_name", objectSchemaInfo);
            this.c_session_typeIndex = addColumnDetails("c_session_type", "c_session_type", objectSchemaInfo);
            this.c_topic_countIndex = addColumnDetails("c_topic_count", "c_topic_count", objectSchemaInfo);
            this.c_teaching_methodIndex = addColumnDetails("c_teaching_method", "c_teaching_method", objectSchemaInfo);
            this.c_noteIndex = addColumnDetails("c_note", "c_note", objectSchemaInfo);
            this.c_course_section_nameIndex = addColumnDetails("c_course_section_name", "c_course_section_name", objectSchemaInfo);
            this.c_schedule_start_timeIndex = addColumnDetails("c_schedule_start_time", "c_schedule_start_time", objectSchemaInfo);
            this.c_course_section_idIndex = addColumnDetails("c_course_section_id", "c_course_section_id", objectSchemaInfo);
        }

        /**
         * Builds a copy of another LessonPlanColumnInfo: the base constructor takes over its
         * shared state and mutability, then copy(src, this) transfers the thirteen index fields
         * that the base class does not know about.
         */
        LessonPlanColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used to get a separate instance, mutable or not, carrying the same column indices as
         * this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LessonPlanColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LessonPlanColumnInfo src = (LessonPlanColumnInfo) rawSrc;
            final LessonPlanColumnInfo dst = (LessonPlanColumnInfo) rawDst;
            dst.c_unit_countIndex = src.c_unit_countIndex;
            dst.c_schedule_idIndex = src.c_schedule_idIndex;
            dst.c_planIndex = src.c_planIndex;
            dst.c_schedule_end_timeIndex = src.c_schedule_end_timeIndex;
            dst.c_semester_idIndex = src.c_semester_idIndex;
            dst.c_course_nameIndex = src.c_course_nameIndex;
            dst.c_session_typeIndex = src.c_session_typeIndex;
            dst.c_topic_countIndex = src.c_topic_countIndex;
            dst.c_teaching_methodIndex = src.c_teaching_methodIndex;
            dst.c_noteIndex = src.c_noteIndex;
            dst.c_course_section_nameIndex = src.c_course_section_nameIndex;
            dst.c_schedule_start_timeIndex = src.c_schedule_start_timeIndex;
            dst.c_course_section_idIndex = src.c_course_section_idIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the current object context; until then it is
     * null and any accessor would fail on it.
     */
    private LessonPlanColumnInfo columnInfo;
    /**
     * Binds this instance to its realm and row. It is null until realm$injectObjectContext runs,
     * and its null check there is what keeps the binding from being replaced later.
     */
    private ProxyState<LessonPlan> proxyState;
    /**
     * Caches the RealmList wrapper built by the first realmGet$c_plan call, so later calls return
     * the same wrapper instead of building a new one each time.
     */
    private RealmList<LessonPlanDetail> c_planRealmList;

    /**
     * The body calls proxyState without a null check, so proxyState must already be set when the
     * body runs; realm$injectObjectContext is the only place that assigns it. Every `new` of this
     * proxy in this file follows an objectContext.set call for that reason. Marking construction
     * finished changes what isUnderConstruction reports to the setters.
     */
    com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the realm, row, column info and construction flags held in the object
     * context; the callers here fill that context with objectContext.set just before constructing
     * a proxy and clear it in a finally block afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the first binding in place, so a proxy never moves to another row
        // after injection.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds LessonPlan column info; the callers in this file pass
        // realm.getSchema().getColumnInfo(LessonPlan.class).
        this.columnInfo = (LessonPlanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LessonPlan>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclude list copied here only matter while the object is
        // under construction, where the setters consult them to decide whether to write at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter checks the realm first, so reading through a closed or otherwise unusable realm
     * throws before the row is touched. The column is a nullable STRING, so a null cell comes back
     * as null; c_unit_count is stored as text and no numeric check is made on it.
     */
    @SuppressWarnings("cast")
    public String realmGet$c_unit_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_unit_countIndex);
    }

    /**
     * Setters work in two modes. While the object is being built they write only when the context
     * accepted default values, go through the row's table with the final flag true to mark the
     * write as a default, and skip the validity check. Afterwards they check the realm and write
     * through the row. In both modes a null value stores a SQL-like null, which the schema allows
     * because the column is not required.
     */
    public void realmSet$c_unit_count(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as in copyOrUpdate, copy and the update branch of
            // createOrUpdateUsingJsonObject, values assigned during construction are dropped and
            // the row keeps what it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_unit_countIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_unit_countIndex, row.getIndex(), value, true);
            }
            return;
        }

        // From here on the object is fully built, so an invalid realm throws instead of silently
        // writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_unit_countIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_unit_countIndex, value);
        }
    }

    /**
     * Reads the primary key; copyOrUpdate, copy, insert and insertOrUpdate all use this value to
     * find or create the row. A null key is a legal value and is looked up with findFirstNull.
     */
    @SuppressWarnings("cast")
    public String realmGet$c_schedule_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_schedule_idIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call returns without
     * writing, since the key was already stored when createObjectInternal created the row; after
     * construction it throws a RealmException, after the validity check.
     */
    public void realmSet$c_schedule_id(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'c_schedule_id' cannot be changed after object was created.");
    }

    /**
     * Never returns null for a managed object: it wraps the stored link list, which reflects
     * changes made through any wrapper of the same row.
     */
    @SuppressWarnings("cast")
    public RealmList<LessonPlanDetail> realmGet$c_plan() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (c_planRealmList != null) {
            // The wrapper is built lazily and kept in c_planRealmList; it reads through the
            // OsList, so caching it does not freeze the list's contents.
            return c_planRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.c_planIndex);
            c_planRealmList = new RealmList<LessonPlanDetail>(LessonPlanDetail.class, osList, proxyState.getRealm$realm());
            return c_planRealmList;
        }
    }

    /**
     * While the object is being built, the list is written only if defaults are accepted and
     * "c_plan" is not excluded; createOrUpdateUsingJsonObject excludes it when the JSON carries
     * its own list, so a default list is not written and then thrown away.
     */
    public void realmSet$c_plan(RealmList<LessonPlanDetail> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("c_plan")) {
                return;
            }
            // An unmanaged list is rebuilt so every element refers to a managed object: null items
            // and already managed items are kept as they are, and each other item is copied into
            // the realm with copyToRealm. The cast to Realm assumes the proxy lives in a Realm
            // rather than another BaseRealm kind.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LessonPlanDetail> original = value;
                value = new RealmList<LessonPlanDetail>();
                for (LessonPlanDetail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Construction-time writes fall through to this point too, so the validity check and the
        // list write below apply in both modes.
        proxyState.getRealm$realm().checkIfValid();
        // Equal sizes update each slot in place with setRow; otherwise the stored list is emptied
        // and rebuilt with addRow. For example, a stored list of 3 and a new list of 3 gives three
        // setRow calls; a new list of 2 gives removeAll and then two addRow calls. A null value
        // leaves the stored list empty.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.c_planIndex);
        // For lists of equal length, set each element in place.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LessonPlanDetail linkedObject = value.get(i);
                // checkValidObject vets each element before its row index is taken, and the cast
                // then reads that index from the element's own proxyState.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LessonPlanDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same two-mode read and write as c_unit_count, using c_schedule_end_timeIndex; the value is
     * plain text with no time parsing here.
     */
    @SuppressWarnings("cast")
    public String realmGet$c_schedule_end_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_schedule_end_timeIndex);
    }

    public void realmSet$c_schedule_end_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_schedule_end_timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_schedule_end_timeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_schedule_end_timeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_schedule_end_timeIndex, value);
        }
    }

    /**
     * c_semester_id is an ordinary nullable STRING column with no index or key role, so many rows
     * may share a value.
     */
    @SuppressWarnings("cast")
    public String realmGet$c_semester_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_semester_idIndex);
    }

    public void realmSet$c_semester_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_semester_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_semester_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_semester_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_semester_idIndex, value);
        }
    }

    /**
     * The course name getter and setter follow the c_unit_count pattern; toString prints this
     * value, or the text "null" when the cell is null.
     */
    @SuppressWarnings("cast")
    public String realmGet$c_course_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_course_nameIndex);
    }

    public void realmSet$c_course_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_course_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_course_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_course_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_course_nameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$c_session_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_session_typeIndex);
    }

    public void realmSet$c_session_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_session_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_session_typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_session_typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_session_typeIndex, value);
        }
    }

    /**
     * c_topic_count is stored as a STRING column like c_unit_count, so whatever text is set is
     * kept as is.
     */
    @SuppressWarnings("cast")
    public String realmGet$c_topic_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_topic_countIndex);
    }

    public void realmSet$c_topic_count(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_topic_countIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_topic_countIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_topic_countIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_topic_countIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$c_teaching_method() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_teaching_methodIndex);
    }

    public void realmSet$c_teaching_method(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_teaching_methodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_teaching_methodIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_teaching_methodIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_teaching_methodIndex, value);
        }
    }

    /**
     * c_note accepts any text or null; insert writes it only when non-null, while insertOrUpdate
     * also writes the null.
     */
    @SuppressWarnings("cast")
    public String realmGet$c_note() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_noteIndex);
    }

    public void realmSet$c_note(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_noteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_noteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_noteIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_noteIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$c_course_section_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_course_section_nameIndex);
    }

    public void realmSet$c_course_section_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_course_section_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_course_section_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_course_section_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_course_section_nameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$c_schedule_start_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_schedule_start_timeIndex);
    }

    public void realmSet$c_schedule_start_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_schedule_start_timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_schedule_start_timeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_schedule_start_timeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_schedule_start_timeIndex, value);
        }
    }

    /**
     * c_course_section_id is not the primary key despite its name; the key is c_schedule_id, and
     * this column may be null or repeated across rows.
     */
    @SuppressWarnings("cast")
    public String realmGet$c_course_section_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_course_section_idIndex);
    }

    public void realmSet$c_course_section_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_course_section_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_course_section_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_course_section_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_course_section_idIndex, value);
        }
    }

    /**
     * Declares thirteen persisted properties and no computed ones, matching the thirteen
     * addColumnDetails calls in LessonPlanColumnInfo. The two true flags on c_schedule_id make it
     * the primary key and indexed. The false flags on the other strings leave them optional, which
     * is why every setter accepts null. c_plan is a list of links to the LessonPlanDetail table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LessonPlan", 13, 0);
        builder.addPersistedProperty("c_unit_count", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_schedule_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedLinkProperty("c_plan", RealmFieldType.LIST, "LessonPlanDetail");
        builder.addPersistedProperty("c_schedule_end_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_semester_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_course_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_session_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_topic_count", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_teaching_method", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_note", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_course_section_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_schedule_start_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_course_section_id", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info by looking up each property's index in the given schema.
     */
    public static LessonPlanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LessonPlanColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "LessonPlan";
    }

    /**
     * Holds the internal table class name as a constant, identical to getSimpleClassName's result.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LessonPlan";
    }

    /**
     * With update true, the row whose key matches the JSON's c_schedule_id is wrapped and changed
     * in place. Otherwise, or when no row matches, a new row is created with that key. Then each
     * property present in the JSON is written; properties the JSON lacks keep their current
     * values. org.json's isNull is also true for a missing key, so an update call without
     * c_schedule_id looks for a row with a null key before failing.
     */
    @SuppressWarnings("cast")
    public static LessonPlan createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Room for a single entry: "c_plan" is the only name ever excluded here.
        final List<String> excludeFields = new ArrayList<String>(1);
        LessonPlan obj = null;
        if (update) {
            Table table = realm.getTable(LessonPlan.class);
            LessonPlanColumnInfo columnInfo = (LessonPlanColumnInfo) realm.getSchema().getColumnInfo(LessonPlan.class);
            long pkColumnIndex = columnInfo.c_schedule_idIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("c_schedule_id")) {
                // A null key in the JSON matches the first row whose key cell is null.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("c_schedule_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with acceptDefaultValue false and nothing
                    // excluded, so defaults assigned during construction cannot overwrite stored
                    // values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LessonPlan.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding c_plan stops the new object's construction from writing a default list,
            // since the JSON's list replaces it below.
            if (json.has("c_plan")) {
                excludeFields.add("c_plan");
            }
            if (json.has("c_schedule_id")) {
                if (json.isNull("c_schedule_id")) {
                    // A JSON null key creates a row with a null primary key. The third argument
                    // true lets construction-time defaults be written, unlike the false passed in
                    // copy.
                    obj = (io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy) realm.createObjectInternal(LessonPlan.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy) realm.createObjectInternal(LessonPlan.class, json.getString("c_schedule_id"), true, excludeFields);
                }
            } else {
                // Only reached when no existing row was reused; an object without the key cannot
                // be created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'c_schedule_id'.");
            }
        }
        // From here both the reused and the new object are filled field by field: a key with a
        // JSON null sets the column to null, a key with a value sets it, and an absent key leaves
        // the column unchanged.
        final com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface objProxy = (com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) obj;
        if (json.has("c_unit_count")) {
            if (json.isNull("c_unit_count")) {
                objProxy.realmSet$c_unit_count(null);
            } else {
                objProxy.realmSet$c_unit_count((String) json.getString("c_unit_count"));
            }
        }
        // A JSON null empties the stored list. An array replaces it: the list is cleared, each
        // element is created or updated through the LessonPlanDetail proxy with the same update
        // flag, and the results are appended in array order, so an array of 2 leaves exactly 2
        // links.
        if (json.has("c_plan")) {
            if (json.isNull("c_plan")) {
                objProxy.realmSet$c_plan(null);
            } else {
                objProxy.realmGet$c_plan().clear();
                JSONArray array = json.getJSONArray("c_plan");
                for (int i = 0; i < array.length(); i++) {
                    LessonPlanDetail item = com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$c_plan().add(item);
                }
            }
        }
        if (json.has("c_schedule_end_time")) {
            if (json.isNull("c_schedule_end_time")) {
                objProxy.realmSet$c_schedule_end_time(null);
            } else {
                objProxy.realmSet$c_schedule_end_time((String) json.getString("c_schedule_end_time"));
            }
        }
        if (json.has("c_semester_id")) {
            if (json.isNull("c_semester_id")) {
                objProxy.realmSet$c_semester_id(null);
            } else {
                objProxy.realmSet$c_semester_id((String) json.getString("c_semester_id"));
            }
        }
        if (json.has("c_course_name")) {
            if (json.isNull("c_course_name")) {
                objProxy.realmSet$c_course_name(null);
            } else {
                objProxy.realmSet$c_course_name((String) json.getString("c_course_name"));
            }
        }
        if (json.has("c_session_type")) {
            if (json.isNull("c_session_type")) {
                objProxy.realmSet$c_session_type(null);
            } else {
                objProxy.realmSet$c_session_type((String) json.getString("c_session_type"));
            }
        }
        if (json.has("c_topic_count")) {
            if (json.isNull("c_topic_count")) {
                objProxy.realmSet$c_topic_count(null);
            } else {
                objProxy.realmSet$c_topic_count((String) json.getString("c_topic_count"));
            }
        }
        if (json.has("c_teaching_method")) {
            if (json.isNull("c_teaching_method")) {
                objProxy.realmSet$c_teaching_method(null);
            } else {
                objProxy.realmSet$c_teaching_method((String) json.getString("c_teaching_method"));
            }
        }
        if (json.has("c_note")) {
            if (json.isNull("c_note")) {
                objProxy.realmSet$c_note(null);
            } else {
                objProxy.realmSet$c_note((String) json.getString("c_note"));
            }
        }
        if (json.has("c_course_section_name")) {
            if (json.isNull("c_course_section_name")) {
                objProxy.realmSet$c_course_section_name(null);
            } else {
                objProxy.realmSet$c_course_section_name((String) json.getString("c_course_section_name"));
            }
        }
        if (json.has("c_schedule_start_time")) {
            if (json.isNull("c_schedule_start_time")) {
                objProxy.realmSet$c_schedule_start_time(null);
            } else {
                objProxy.realmSet$c_schedule_start_time((String) json.getString("c_schedule_start_time"));
            }
        }
        if (json.has("c_course_section_id")) {
            if (json.isNull("c_course_section_id")) {
                objProxy.realmSet$c_course_section_id(null);
            } else {
                objProxy.realmSet$c_course_section_id((String) json.getString("c_course_section_id"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain, unmanaged LessonPlan and copies it into the realm at the
     * end, so it always creates and never updates. Unknown names are skipped. Since obj is not a
     * proxy, the setters called here are the model class's own and store values on the object.
     */
    @SuppressWarnings("cast")
    public static LessonPlan createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final LessonPlan obj = new LessonPlan();
        final com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface objProxy = (com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("c_unit_count")) {
                // For every property a NULL token is consumed with skipValue before the null is
                // set; without it the reader would still sit on the null and the next nextName
                // call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_unit_count((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_unit_count(null);
                }
            } else if (name.equals("c_schedule_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_schedule_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_schedule_id(null);
                }
                // Set even when the key is null, so a JSON null key counts as present and is
                // accepted.
                jsonHasPrimaryKey = true;
            } else if (name.equals("c_plan")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$c_plan(null);
                } else {
                    // A fresh list is set first; each array element is parsed by the
                    // LessonPlanDetail proxy from the same reader and appended, and endArray then
                    // closes the array so parsing resumes at the next name.
                    objProxy.realmSet$c_plan(new RealmList<LessonPlanDetail>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LessonPlanDetail item = com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$c_plan().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("c_schedule_end_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_schedule_end_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_schedule_end_time(null);
                }
            } else if (name.equals("c_semester_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_semester_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_semester_id(null);
                }
            } else if (name.equals("c_course_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_course_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_course_name(null);
                }
            } else if (name.equals("c_session_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_session_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_session_type(null);
                }
            } else if (name.equals("c_topic_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_topic_count((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_topic_count(null);
                }
            } else if (name.equals("c_teaching_method")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_teaching_method((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_teaching_method(null);
                }
            } else if (name.equals("c_note")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_note((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_note(null);
                }
            } else if (name.equals("c_course_section_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_course_section_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_course_section_name(null);
                }
            } else if (name.equals("c_schedule_start_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_schedule_start_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_schedule_start_time(null);
                }
            } else if (name.equals("c_course_section_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_course_section_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_course_section_id(null);
                }
            } else {
                // Unknown names are consumed whole, including nested objects or arrays, so extra
                // JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object has been consumed, so a missing key is
        // reported with the reader past this object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'c_schedule_id'.");
        }
        // The unmanaged object, with its c_plan items, is handed to copyToRealm, which returns the
        // managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm at the same path is returned unchanged, and one managed
     * on another thread is rejected. Everything else is copied in: with update true, the row with
     * the same key is wrapped and overwritten through update; otherwise, or when no row matches,
     * copy creates a new row. An object managed by a Realm at a different path on the same thread
     * falls through and is copied like an unmanaged one.
     */
    public static LessonPlan copyOrUpdate(Realm realm, LessonPlan object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objProxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source object was already handled earlier in the same operation, for
        // example as a shared element, so the earlier result is returned instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LessonPlan) cachedRealmObject;
        }
        LessonPlan realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LessonPlan.class);
            LessonPlanColumnInfo columnInfo = (LessonPlanColumnInfo) realm.getSchema().getColumnInfo(LessonPlan.class);
            long pkColumnIndex = columnInfo.c_schedule_idIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_id();
            if (value == null) {
                // A null key on the source matches the first row whose key cell is null.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No matching row: the call falls back to copy, which creates the row, while the
                // original update flag still travels with it so nested details can update their
                // own rows.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LessonPlan.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy();
                    // The proxy is cached before update runs, so any nested reference back to this
                    // same source object resolves to this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // copy gets update rather than canUpdate, so a missed lookup here does not switch off
        // updating for the LessonPlanDetail items below.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's c_schedule_id with acceptDefaultValue false and no
     * exclusions, caches it before copying fields so back-references reuse it, then copies every
     * other property. The key is not set again because createObjectInternal already stored it.
     */
    public static LessonPlan copy(Realm realm, LessonPlan newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LessonPlan) cachedRealmObject;
        }
        LessonPlan realmObject = realm.createObjectInternal(LessonPlan.class, ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) newObject).realmGet$c_schedule_id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) newObject;
        com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface realmObjectCopy = (com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$c_unit_count(realmObjectSource.realmGet$c_unit_count());
        RealmList<LessonPlanDetail> c_planList = realmObjectSource.realmGet$c_plan();
        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and each item is taken from the cache when already copied, or passed to the
        // LessonPlanDetail proxy's copyOrUpdate with the same update flag, keeping the source
        // order.
        if (c_planList != null) {
            RealmList<LessonPlanDetail> c_planRealmList = realmObjectCopy.realmGet$c_plan();
            c_planRealmList.clear();
            for (int i = 0; i < c_planList.size(); i++) {
                LessonPlanDetail c_planItem = c_planList.get(i);
                LessonPlanDetail cache_c_plan = (LessonPlanDetail) cache.get(c_planItem);
                if (cache_c_plan != null) {
                    c_planRealmList.add(cache_c_plan);
                } else {
                    c_planRealmList.add(com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.copyOrUpdate(realm, c_planItem, update, cache));
                }
            }
        }
        realmObjectCopy.realmSet$c_schedule_end_time(realmObjectSource.realmGet$c_schedule_end_time());
        realmObjectCopy.realmSet$c_semester_id(realmObjectSource.realmGet$c_semester_id());
        realmObjectCopy.realmSet$c_course_name(realmObjectSource.realmGet$c_course_name());
        realmObjectCopy.realmSet$c_session_type(realmObjectSource.realmGet$c_session_type());
        realmObjectCopy.realmSet$c_topic_count(realmObjectSource.realmGet$c_topic_count());
        realmObjectCopy.realmSet$c_teaching_method(realmObjectSource.realmGet$c_teaching_method());
        realmObjectCopy.realmSet$c_note(realmObjectSource.realmGet$c_note());
        realmObjectCopy.realmSet$c_course_section_name(realmObjectSource.realmGet$c_course_section_name());
        realmObjectCopy.realmSet$c_schedule_start_time(realmObjectSource.realmGet$c_schedule_start_time());
        realmObjectCopy.realmSet$c_course_section_id(realmObjectSource.realmGet$c_course_section_id());
        return realmObject;
    }

    /**
     * Writes the object's data straight into the table without building a proxy and returns the
     * row index, also recorded in the cache. An object already managed at the same path just
     * returns its row index. Null string properties are skipped, leaving the new row's initial
     * value, and a key already present in the table goes to throwDuplicatePrimaryKeyException
     * instead of being reused.
     */
    public static long insert(Realm realm, LessonPlan object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LessonPlan.class);
        // The native table pointer is taken once and reused by every nativeSetString call below.
        long tableNativePtr = table.getNativePtr();
        LessonPlanColumnInfo columnInfo = (LessonPlanColumnInfo) realm.getSchema().getColumnInfo(LessonPlan.class);
        long pkColumnIndex = columnInfo.c_schedule_idIndex;
        String primaryKeyValue = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, so no later call has to write
            // c_schedule_id.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before c_plan is processed, so a detail that leads back to this object finds
        // its row index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$c_unit_count = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_unit_count();
        if (realmGet$c_unit_count != null) {
            // The final false passes the non-default flag, since these are the object's own values
            // rather than construction defaults.
            Table.nativeSetString(tableNativePtr, columnInfo.c_unit_countIndex, rowIndex, realmGet$c_unit_count, false);
        }
        RealmList<LessonPlanDetail> c_planList = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_plan();
        if (c_planList != null) {
            // The list is opened on the new row and filled by appending; each item's row index
            // comes from the cache or from a recursive LessonPlanDetail insert.
            OsList c_planOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.c_planIndex);
            for (LessonPlanDetail c_planItem : c_planList) {
                Long cacheItemIndexc_plan = cache.get(c_planItem);
                if (cacheItemIndexc_plan == null) {
                    cacheItemIndexc_plan = com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insert(realm, c_planItem, cache);
                }
                c_planOsList.addRow(cacheItemIndexc_plan);
            }
        }
        String realmGet$c_schedule_end_time = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_end_time();
        if (realmGet$c_schedule_end_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_schedule_end_timeIndex, rowIndex, realmGet$c_schedule_end_time, false);
        }
        String realmGet$c_semester_id = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_semester_id();
        if (realmGet$c_semester_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_semester_idIndex, rowIndex, realmGet$c_semester_id, false);
        }
        String realmGet$c_course_name = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_course_name();
        if (realmGet$c_course_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_course_nameIndex, rowIndex, realmGet$c_course_name, false);
        }
        String realmGet$c_session_type = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_session_type();
        if (realmGet$c_session_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_session_typeIndex, rowIndex, realmGet$c_session_type, false);
        }
        String realmGet$c_topic_count = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_topic_count();
        if (realmGet$c_topic_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_topic_countIndex, rowIndex, realmGet$c_topic_count, false);
        }
        String realmGet$c_teaching_method = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_teaching_method();
        if (realmGet$c_teaching_method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_teaching_methodIndex, rowIndex, realmGet$c_teaching_method, false);
        }
        String realmGet$c_note = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_note();
        if (realmGet$c_note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_noteIndex, rowIndex, realmGet$c_note, false);
        }
        String realmGet$c_course_section_name = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_course_section_name();
        if (realmGet$c_course_section_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_course_section_nameIndex, rowIndex, realmGet$c_course_section_name, false);
        }
        String realmGet$c_schedule_start_time = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_start_time();
        if (realmGet$c_schedule_start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_schedule_start_timeIndex, rowIndex, realmGet$c_schedule_start_time, false);
        }
        String realmGet$c_course_section_id = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_course_section_id();
        if (realmGet$c_course_section_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_course_section_idIndex, rowIndex, realmGet$c_course_section_id, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insert: the table, pointer and column info are looked up once for the
     * whole iterator. Objects already in the cache are skipped, so an object repeated in the
     * iterator or reached earlier through a list is written once. Every element is cast to
     * LessonPlan, so any other type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LessonPlan.class);
        long tableNativePtr = table.getNativePtr();
        LessonPlanColumnInfo columnInfo = (LessonPlanColumnInfo) realm.getSchema().getColumnInfo(LessonPlan.class);
        long pkColumnIndex = columnInfo.c_schedule_idIndex;
        LessonPlan object = null;
        while (objects.hasNext()) {
            object = (LessonPlan) objects.next();
            if(!cache.containsKey(object)) {
                // Already managed in this realm: only its row index is recorded, so later list
                // links to it resolve without inserting.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A key that already exists is not merged; the duplicate goes to
                    // throwDuplicatePrimaryKeyException, as in the single-object insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$c_unit_count = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_unit_count();
                if (realmGet$c_unit_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_unit_countIndex, rowIndex, realmGet$c_unit_count, false);
                }
                RealmList<LessonPlanDetail> c_planList = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_plan();
                if (c_planList != null) {
                    // Same list filling as the single-object insert: items are appended using
                    // cached or freshly inserted detail row indices.
                    OsList c_planOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.c_planIndex);
                    for (LessonPlanDetail c_planItem : c_planList) {
                        Long cacheItemIndexc_plan = cache.get(c_planItem);
                        if (cacheItemIndexc_plan == null) {
                            cacheItemIndexc_plan = com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insert(realm, c_planItem, cache);
                        }
                        c_planOsList.addRow(cacheItemIndexc_plan);
                    }
                }
                String realmGet$c_schedule_end_time = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_end_time();
                if (realmGet$c_schedule_end_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_schedule_end_timeIndex, rowIndex, realmGet$c_schedule_end_time, false);
                }
                String realmGet$c_semester_id = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_semester_id();
                if (realmGet$c_semester_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_semester_idIndex, rowIndex, realmGet$c_semester_id, false);
                }
                String realmGet$c_course_name = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_course_name();
                if (realmGet$c_course_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_course_nameIndex, rowIndex, realmGet$c_course_name, false);
                }
                String realmGet$c_session_type = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_session_type();
                if (realmGet$c_session_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_session_typeIndex, rowIndex, realmGet$c_session_type, false);
                }
                String realmGet$c_topic_count = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_topic_count();
                if (realmGet$c_topic_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_topic_countIndex, rowIndex, realmGet$c_topic_count, false);
                }
                String realmGet$c_teaching_method = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_teaching_method();
                if (realmGet$c_teaching_method != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_teaching_methodIndex, rowIndex, realmGet$c_teaching_method, false);
                }
                String realmGet$c_note = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_note();
                if (realmGet$c_note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_noteIndex, rowIndex, realmGet$c_note, false);
                }
                String realmGet$c_course_section_name = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_course_section_name();
                if (realmGet$c_course_section_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_course_section_nameIndex, rowIndex, realmGet$c_course_section_name, false);
                }
                String realmGet$c_schedule_start_time = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_start_time();
                if (realmGet$c_schedule_start_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_schedule_start_timeIndex, rowIndex, realmGet$c_schedule_start_time, false);
                }
                String realmGet$c_course_section_id = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_course_section_id();
                if (realmGet$c_course_section_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_course_section_idIndex, rowIndex, realmGet$c_course_section_id, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same key is reused and overwritten instead of
     * rejected. Every property is written, and a null property stores null, so a null field on the
     * object clears a stored value; insert would have left it alone. Returns the row index and
     * records it in the cache.
     */
    public static long insertOrUpdate(Realm realm, LessonPlan object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LessonPlan.class);
        long tableNativePtr = table.getNativePtr();
        LessonPlanColumnInfo columnInfo = (LessonPlanColumnInfo) realm.getSchema().getColumnInfo(LessonPlan.class);
        long pkColumnIndex = columnInfo.c_schedule_idIndex;
        String primaryKeyValue = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only created when no row has this key; otherwise rowIndex already points at the row
            // to overwrite.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$c_unit_count = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_unit_count();
        if (realmGet$c_unit_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_unit_countIndex, rowIndex, realmGet$c_unit_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_unit_countIndex, rowIndex, false);
        }
        // The stored list is opened on every call, even when the object's list is null, because a
        // null list must still empty the stored one below.
        OsList c_planOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.c_planIndex);
        RealmList<LessonPlanDetail> c_planList = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_plan();
        // For example, 3 stored links and 3 items give three setRow calls in place; 5 items give
        // removeAll and then five appends; a null list gives removeAll and leaves the list empty.
        if (c_planList != null && c_planList.size() == c_planOsList.size()) {
            // For lists of equal length, set each element in place.
            int objects = c_planList.size();
            for (int i = 0; i < objects; i++) {
                LessonPlanDetail c_planItem = c_planList.get(i);
                Long cacheItemIndexc_plan = cache.get(c_planItem);
                if (cacheItemIndexc_plan == null) {
                    // Missing items are written with LessonPlanDetail's insertOrUpdate, so details
                    // with existing keys are updated rather than rejected.
                    cacheItemIndexc_plan = com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insertOrUpdate(realm, c_planItem, cache);
                }
                c_planOsList.setRow((int) i, cacheItemIndexc_plan);
            }
        } else {
            c_planOsList.removeAll();
            if (c_planList != null) {
                for (LessonPlanDetail c_planItem : c_planList) {
                    Long cacheItemIndexc_plan = cache.get(c_planItem);
                    if (cacheItemIndexc_plan == null) {
                        cacheItemIndexc_plan = com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insertOrUpdate(realm, c_planItem, cache);
                    }
                    c_planOsList.addRow(cacheItemIndexc_plan);
                }
            }
        }
        String realmGet$c_schedule_end_time = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_end_time();
        if (realmGet$c_schedule_end_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_schedule_end_timeIndex, rowIndex, realmGet$c_schedule_end_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_schedule_end_timeIndex, rowIndex, false);
        }
        String realmGet$c_semester_id = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_semester_id();
        if (realmGet$c_semester_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_semester_idIndex, rowIndex, realmGet$c_semester_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_semester_idIndex, rowIndex, false);
        }
        String realmGet$c_course_name = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_course_name();
        if (realmGet$c_course_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_course_nameIndex, rowIndex, realmGet$c_course_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_course_nameIndex, rowIndex, false);
        }
        String realmGet$c_session_type = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_session_type();
        if (realmGet$c_session_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_session_typeIndex, rowIndex, realmGet$c_session_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_session_typeIndex, rowIndex, false);
        }
        String realmGet$c_topic_count = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_topic_count();
        if (realmGet$c_topic_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_topic_countIndex, rowIndex, realmGet$c_topic_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_topic_countIndex, rowIndex, false);
        }
        String realmGet$c_teaching_method = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_teaching_method();
        if (realmGet$c_teaching_method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_teaching_methodIndex, rowIndex, realmGet$c_teaching_method, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_teaching_methodIndex, rowIndex, false);
        }
        String realmGet$c_note = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_note();
        if (realmGet$c_note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_noteIndex, rowIndex, realmGet$c_note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_noteIndex, rowIndex, false);
        }
        String realmGet$c_course_section_name = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_course_section_name();
        if (realmGet$c_course_section_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_course_section_nameIndex, rowIndex, realmGet$c_course_section_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_course_section_nameIndex, rowIndex, false);
        }
        String realmGet$c_schedule_start_time = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_start_time();
        if (realmGet$c_schedule_start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_schedule_start_timeIndex, rowIndex, realmGet$c_schedule_start_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_schedule_start_timeIndex, rowIndex, false);
        }
        String realmGet$c_course_section_id = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_course_section_id();
        if (realmGet$c_course_section_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_course_section_idIndex, rowIndex, realmGet$c_course_section_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_course_section_idIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate: table data is looked up once, cached objects are skipped,
     * objects managed here only record their row index, and every other object is merged by key
     * with nulls written as nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LessonPlan.class);
        long tableNativePtr = table.getNativePtr();
        LessonPlanColumnInfo columnInfo = (LessonPlanColumnInfo) realm.getSchema().getColumnInfo(LessonPlan.class);
        long pkColumnIndex = columnInfo.c_schedule_idIndex;
        LessonPlan object = null;
        while (objects.hasNext()) {
            object = (LessonPlan) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // An existing key reuses its row, so two objects with the same key in one
                    // batch end with the later one's values.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$c_unit_count = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_unit_count();
                if (realmGet$c_unit_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_unit_countIndex, rowIndex, realmGet$c_unit_count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_unit_countIndex, rowIndex, false);
                }
                OsList c_planOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.c_planIndex);
                RealmList<LessonPlanDetail> c_planList = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_plan();
                // The same in-place or rebuild rule as the single-object insertOrUpdate; the
                // counter is named objectsc_plan because objects already names the iterator.
                if (c_planList != null && c_planList.size() == c_planOsList.size()) {
                    // For lists of equal length, set each element in place.
                    int objectsc_plan = c_planList.size();
                    for (int i = 0; i < objectsc_plan; i++) {
                        LessonPlanDetail c_planItem = c_planList.get(i);
                        Long cacheItemIndexc_plan = cache.get(c_planItem);
                        if (cacheItemIndexc_plan == null) {
                            cacheItemIndexc_plan = com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insertOrUpdate(realm, c_planItem, cache);
                        }
                        c_planOsList.setRow((int) i, cacheItemIndexc_plan);
                    }
                } else {
                    c_planOsList.removeAll();
                    if (c_planList != null) {
                        for (LessonPlanDetail c_planItem : c_planList) {
                            Long cacheItemIndexc_plan = cache.get(c_planItem);
                            if (cacheItemIndexc_plan == null) {
                                cacheItemIndexc_plan = com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.insertOrUpdate(realm, c_planItem, cache);
                            }
                            c_planOsList.addRow(cacheItemIndexc_plan);
                        }
                    }
                }
                String realmGet$c_schedule_end_time = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_end_time();
                if (realmGet$c_schedule_end_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_schedule_end_timeIndex, rowIndex, realmGet$c_schedule_end_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_schedule_end_timeIndex, rowIndex, false);
                }
                String realmGet$c_semester_id = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_semester_id();
                if (realmGet$c_semester_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_semester_idIndex, rowIndex, realmGet$c_semester_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_semester_idIndex, rowIndex, false);
                }
                String realmGet$c_course_name = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_course_name();
                if (realmGet$c_course_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_course_nameIndex, rowIndex, realmGet$c_course_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_course_nameIndex, rowIndex, false);
                }
                String realmGet$c_session_type = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_session_type();
                if (realmGet$c_session_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_session_typeIndex, rowIndex, realmGet$c_session_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_session_typeIndex, rowIndex, false);
                }
                String realmGet$c_topic_count = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_topic_count();
                if (realmGet$c_topic_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_topic_countIndex, rowIndex, realmGet$c_topic_count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_topic_countIndex, rowIndex, false);
                }
                String realmGet$c_teaching_method = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_teaching_method();
                if (realmGet$c_teaching_method != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_teaching_methodIndex, rowIndex, realmGet$c_teaching_method, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_teaching_methodIndex, rowIndex, false);
                }
                String realmGet$c_note = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_note();
                if (realmGet$c_note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_noteIndex, rowIndex, realmGet$c_note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_noteIndex, rowIndex, false);
                }
                String realmGet$c_course_section_name = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_course_section_name();
                if (realmGet$c_course_section_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_course_section_nameIndex, rowIndex, realmGet$c_course_section_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_course_section_nameIndex, rowIndex, false);
                }
                String realmGet$c_schedule_start_time = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_schedule_start_time();
                if (realmGet$c_schedule_start_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_schedule_start_timeIndex, rowIndex, realmGet$c_schedule_start_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_schedule_start_timeIndex, rowIndex, false);
                }
                String realmGet$c_course_section_id = ((com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) object).realmGet$c_course_section_id();
                if (realmGet$c_course_section_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_course_section_idIndex, rowIndex, realmGet$c_course_section_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_course_section_idIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that can be used after the realm closes. currentDepth counts link
     * steps from the starting object and maxDepth caps them; beyond the cap, or for a null input,
     * null is returned. The cache maps each managed object to its copy and the shallowest depth at
     * which it was filled, so shared objects are copied once and cycles stop.
     */
    public static LessonPlan createDetachedCopy(LessonPlan realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LessonPlan unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LessonPlan();
            // Cached before the fields are filled, so a cycle back to this object returns this
            // copy instead of recursing endlessly.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a deeper level: the existing copy already holds at
                // least as much of the tree, so it is returned as is.
                return (LessonPlan)cachedObject.object;
            }
            // Reached at a shallower level than before: the same copy is refilled with the deeper
            // allowance and its minDepth lowered. For example, first seen at depth 2 with maxDepth
            // 2 it got a null c_plan; seen again at depth 0, its c_plan is now filled.
            unmanagedObject = (LessonPlan)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface unmanagedCopy = (com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) unmanagedObject;
        com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface realmSource = (com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$c_unit_count(realmSource.realmGet$c_unit_count());
        // The key is copied here because the target is a plain LessonPlan; the proxy's own key
        // setter would throw after construction.
        unmanagedCopy.realmSet$c_schedule_id(realmSource.realmGet$c_schedule_id());

        // Deep copy of c_plan
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list; with
            // maxDepth 0, a LessonPlan comes back with its strings and a null c_plan.
            unmanagedCopy.realmSet$c_plan(null);
        } else {
            RealmList<LessonPlanDetail> managedc_planList = realmSource.realmGet$c_plan();
            RealmList<LessonPlanDetail> unmanagedc_planList = new RealmList<LessonPlanDetail>();
            // The empty list is attached before it is filled, and each item is detached one level
            // deeper with the same cache, keeping the source order.
            unmanagedCopy.realmSet$c_plan(unmanagedc_planList);
            int nextDepth = currentDepth + 1;
            int size = managedc_planList.size();
            for (int i = 0; i < size; i++) {
                LessonPlanDetail item = com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.createDetachedCopy(managedc_planList.get(i), nextDepth, maxDepth, cache);
                unmanagedc_planList.add(item);
            }
        }
        unmanagedCopy.realmSet$c_schedule_end_time(realmSource.realmGet$c_schedule_end_time());
        unmanagedCopy.realmSet$c_semester_id(realmSource.realmGet$c_semester_id());
        unmanagedCopy.realmSet$c_course_name(realmSource.realmGet$c_course_name());
        unmanagedCopy.realmSet$c_session_type(realmSource.realmGet$c_session_type());
        unmanagedCopy.realmSet$c_topic_count(realmSource.realmGet$c_topic_count());
        unmanagedCopy.realmSet$c_teaching_method(realmSource.realmGet$c_teaching_method());
        unmanagedCopy.realmSet$c_note(realmSource.realmGet$c_note());
        unmanagedCopy.realmSet$c_course_section_name(realmSource.realmGet$c_course_section_name());
        unmanagedCopy.realmSet$c_schedule_start_time(realmSource.realmGet$c_schedule_start_time());
        unmanagedCopy.realmSet$c_course_section_id(realmSource.realmGet$c_course_section_id());

        return unmanagedObject;
    }

    /**
     * Overwrites the managed object that copyOrUpdate found by key with every property of the
     * source, nulls included, and returns the managed object. c_schedule_id is left out because
     * the rows already share it and the proxy's key setter would throw.
     */
    static LessonPlan update(Realm realm, LessonPlan realmObject, LessonPlan newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface realmObjectTarget = (com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) realmObject;
        com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$c_unit_count(realmObjectSource.realmGet$c_unit_count());
        RealmList<LessonPlanDetail> c_planList = realmObjectSource.realmGet$c_plan();
        RealmList<LessonPlanDetail> c_planRealmList = realmObjectTarget.realmGet$c_plan();
        // Same rule as insertOrUpdate: equal sizes set each slot in place; otherwise the list is
        // cleared and refilled, and a null source list leaves it empty. Items come from the cache
        // or from LessonPlanDetail's copyOrUpdate with update forced to true, so details with
        // known keys are updated too.
        if (c_planList != null && c_planList.size() == c_planRealmList.size()) {
            // For lists of equal length, set each element in place.
            int objects = c_planList.size();
            for (int i = 0; i < objects; i++) {
                LessonPlanDetail c_planItem = c_planList.get(i);
                LessonPlanDetail cache_c_plan = (LessonPlanDetail) cache.get(c_planItem);
                if (cache_c_plan != null) {
                    c_planRealmList.set(i, cache_c_plan);
                } else {
                    c_planRealmList.set(i, com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.copyOrUpdate(realm, c_planItem, true, cache));
                }
            }
        } else {
            c_planRealmList.clear();
            if (c_planList != null) {
                for (int i = 0; i < c_planList.size(); i++) {
                    LessonPlanDetail c_planItem = c_planList.get(i);
                    LessonPlanDetail cache_c_plan = (LessonPlanDetail) cache.get(c_planItem);
                    if (cache_c_plan != null) {
                        c_planRealmList.add(cache_c_plan);
                    } else {
                        c_planRealmList.add(com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxy.copyOrUpdate(realm, c_planItem, true, cache));
                    }
                }
            }
        }
        realmObjectTarget.realmSet$c_schedule_end_time(realmObjectSource.realmGet$c_schedule_end_time());
        realmObjectTarget.realmSet$c_semester_id(realmObjectSource.realmGet$c_semester_id());
        realmObjectTarget.realmSet$c_course_name(realmObjectSource.realmGet$c_course_name());
        realmObjectTarget.realmSet$c_session_type(realmObjectSource.realmGet$c_session_type());
        realmObjectTarget.realmSet$c_topic_count(realmObjectSource.realmGet$c_topic_count());
        realmObjectTarget.realmSet$c_teaching_method(realmObjectSource.realmGet$c_teaching_method());
        realmObjectTarget.realmSet$c_note(realmObjectSource.realmGet$c_note());
        realmObjectTarget.realmSet$c_course_section_name(realmObjectSource.realmGet$c_course_section_name());
        realmObjectTarget.realmSet$c_schedule_start_time(realmObjectSource.realmGet$c_schedule_start_time());
        realmObjectTarget.realmSet$c_course_section_id(realmObjectSource.realmGet$c_course_section_id());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, for example one whose row was deleted or whose realm closed, is
        // printed as "Invalid object" instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Prints each property as {name:value} separated by commas inside "LessonPlan =
        // proxy[...]", with null cells printed as the text "null". Each string getter is called
        // twice, once for the test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("LessonPlan = proxy[");
        stringBuilder.append("{c_unit_count:");
        stringBuilder.append(realmGet$c_unit_count() != null ? realmGet$c_unit_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_schedule_id:");
        stringBuilder.append(realmGet$c_schedule_id() != null ? realmGet$c_schedule_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_plan:");
        // The list's items are not printed, only its size, such as
        // "RealmList<LessonPlanDetail>[2]" for two links.
        stringBuilder.append("RealmList<LessonPlanDetail>[").append(realmGet$c_plan().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_schedule_end_time:");
        stringBuilder.append(realmGet$c_schedule_end_time() != null ? realmGet$c_schedule_end_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_semester_id:");
        stringBuilder.append(realmGet$c_semester_id() != null ? realmGet$c_semester_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_course_name:");
        stringBuilder.append(realmGet$c_course_name() != null ? realmGet$c_course_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_session_type:");
        stringBuilder.append(realmGet$c_session_type() != null ? realmGet$c_session_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_topic_count:");
        stringBuilder.append(realmGet$c_topic_count() != null ? realmGet$c_topic_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_teaching_method:");
        stringBuilder.append(realmGet$c_teaching_method() != null ? realmGet$c_teaching_method() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_note:");
        stringBuilder.append(realmGet$c_note() != null ? realmGet$c_note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_course_section_name:");
        stringBuilder.append(realmGet$c_course_section_name() != null ? realmGet$c_course_section_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_schedule_start_time:");
        stringBuilder.append(realmGet$c_schedule_start_time() != null ? realmGet$c_schedule_start_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_course_section_id:");
        stringBuilder.append(realmGet$c_course_section_id() != null ? realmGet$c_course_section_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding so other code can reach this object's realm and row, as the static
     * helpers do with other proxies.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its values: realm path, table name and row index,
     * mixed with the usual 17 and 31 multipliers. The 64-bit index is folded into an int by
     * XOR-ing its two halves, so a row index of 5 contributes 5. Changing a field does not change
     * the hash.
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
     * Two proxies are equal when they have the same class, realm path, table name and row index,
     * so two distinct proxy instances over the same row compare equal and match hashCode. Field
     * contents are not compared, and a plain LessonPlan is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy aLessonPlan = (com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLessonPlan.proxyState.getRealm$realm().getPath();
        // The paths are compared null-safely: both null counts as a match, one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLessonPlan.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the same row index in the same table of the same realm file.
        if (proxyState.getRow$realm().getIndex() != aLessonPlan.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
