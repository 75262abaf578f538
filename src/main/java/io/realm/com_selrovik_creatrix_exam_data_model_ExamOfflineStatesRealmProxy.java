/*
 * Maps each ExamOfflineStates instance onto one row of the "ExamOfflineStates" table. The
 * realmGet$/realmSet$ accessors read and write that row through column indexes held in
 * ExamOfflineStatesColumnInfo, and cache five list wrappers after first use. A proxy only works
 * after realm$injectObjectContext has copied the Realm, row, column info, default-value flag and
 * excluded fields from the thread-local object context, so callers fill that context, construct
 * the proxy, then clear it in a finally block. Static helpers declare the schema, build objects
 * from JSON, copy or upsert object graphs, write rows directly through native Table calls, and
 * make unmanaged detached copies, all keyed on the string primary key quizId.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline;
import com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline;
import com.selrovik.creatrix.exam.data.model.ExamOfflineStates;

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
 * Subclass of ExamOfflineStates whose accessors go to a database row instead of Java fields.
 * Implementing RealmObjectProxy lets library code reach proxyState and, through it, the Realm and
 * row behind the object.
 */
public class com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy extends ExamOfflineStates
        implements RealmObjectProxy, com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface {

    /**
     * Holds the column index of each of the ten persisted fields, resolved once by name against
     * the live schema, so accessors never look columns up by name when they read or write.
     */
    static final class ExamOfflineStatesColumnInfo extends ColumnInfo {
        long quizIdIndex;
        long assessmentIdIndex;
        long questionOfflineStatesIndex;
        long answerOfflineIndex;
        long nextButtonEnabledIndex;
        long sendToServerIndex;
        long quizAnswerPostOfflineIndex;
        long quizTimerIndex;
        long singleQuestionTimerIndex;
        long alreadyVisitedIndex;

        /**
         * Resolves every index from the "ExamOfflineStates" object schema. Each addColumnDetails
         * call registers one field under its Java name and its column name, which are identical
         * here, and returns the index kept in the matching field.
         */
        ExamOfflineStatesColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed up equals the number of columns registered below. Adding a
            // persisted field means raising it together with a new addColumnDetails call and a new
            // line in copy.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExamOfflineStates");
            this.quizIdIndex = addColumnDetails("quizId", "quizId", objectSchemaInfo);
            this.assessmentIdIndex = addColumnDetails("assessmentId", "assessmentId", objectSchemaInfo);
            this.questionOfflineStatesIndex = addColumnDetails("questionOfflineStates", "questionOfflineStates", objectSchemaInfo);
            this.answerOfflineIndex = addColumnDetails("answerOffline", "answerOffline", objectSchemaInfo);
            this.nextButtonEnabledIndex = addColumnDetails("nextButtonEnabled", "nextButtonEnabled", objectSchemaInfo);
            this.sendToServerIndex = addColumnDetails("sendToServer", "sendToServer", objectSchemaInfo);
            this.quizAnswerPostOfflineIndex = addColumnDetails("quizAnswerPostOffline", "quizAnswerPostOffline", objectSchemaInfo);
            this.quizTimerIndex = addColumnDetails("quizTimer", "quizTimer", objectSchemaInfo);
            this.singleQuestionTimerIndex = addColumnDetails("singleQuestionTimer", "singleQuestionTimer", objectSchemaInfo);
            this.alreadyVisitedIndex = addColumnDetails("alreadyVisited", "alreadyVisited", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean): the base class takes the mutable flag,
         * then copy(src, this) transfers the ten indexes.
         */
        ExamOfflineStatesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ExamOfflineStatesColumnInfo(this, mutable);
        }

        /**
         * Transfers each index field one by one. Any field left out here would keep its default of
         * zero in copies, so accessors on such a copy would read column 0 instead.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ExamOfflineStatesColumnInfo src = (ExamOfflineStatesColumnInfo) rawSrc;
            final ExamOfflineStatesColumnInfo dst = (ExamOfflineStatesColumnInfo) rawDst;
            dst.quizIdIndex = src.quizIdIndex;
            dst.assessmentIdIndex = src.assessmentIdIndex;
            dst.questionOfflineStatesIndex = src.questionOfflineStatesIndex;
            dst.answerOfflineIndex = src.answerOfflineIndex;
            dst.nextButtonEnabledIndex = src.nextButtonEnabledIndex;
            dst.sendToServerIndex = src.sendToServerIndex;
            dst.quizAnswerPostOfflineIndex = src.quizAnswerPostOfflineIndex;
            dst.quizTimerIndex = src.quizTimerIndex;
            dst.singleQuestionTimerIndex = src.singleQuestionTimerIndex;
            dst.alreadyVisitedIndex = src.alreadyVisitedIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState are assigned only in realm$injectObjectContext and stay null until
     * then, while every accessor dereferences both.
     */
    private ExamOfflineStatesColumnInfo columnInfo;
    private ProxyState<ExamOfflineStates> proxyState;
    /**
     * Lazily created wrappers over the row's list columns. Each getter builds its wrapper on the
     * first call and returns the same instance afterwards, so all callers share one live view per
     * list.
     */
    private RealmList<Integer> questionOfflineStatesRealmList;
    private RealmList<ExamAnswerOffline> answerOfflineRealmList;
    private RealmList<Boolean> nextButtonEnabledRealmList;
    private RealmList<ExamAnswerPostOffline> quizAnswerPostOfflineRealmList;
    private RealmList<String> singleQuestionTimerRealmList;

    /**
     * proxyState must already be non-null here, and only realm$injectObjectContext sets it. Until
     * setConstructionFinished runs, every setter takes its under-construction branch, where writes
     * may be dropped or stored with the default flag.
     */
    com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early when already injected, so a second call never swaps the row under an existing
     * proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Callers fill this thread-local context right before constructing the proxy and clear it
        // in a finally block afterwards. Its Realm, row, default-value flag and excluded field
        // names become this proxy's state.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExamOfflineStatesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ExamOfflineStates>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads quizId from the row after checking that the owning Realm is still usable. The column
     * was declared nullable, so a stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$quizId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column index comes from columnInfo, which was resolved once per schema rather than
        // per call.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.quizIdIndex);
    }

    /**
     * quizId is the primary key. Under construction the call is ignored because the key was fixed
     * when the row was created; afterwards any call throws, whatever the value.
     */
    public void realmSet$quizId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field cannot be changed.
            return;
        }

        // The validity check runs before the throw, so use of a closed Realm is reported first.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'quizId' cannot be changed after object was created.");
    }

    /**
     * Same pattern as quizId: validity check, then a direct string read from the assessmentId
     * column.
     */
    @SuppressWarnings("cast")
    public String realmGet$assessmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assessmentIdIndex);
    }

    /**
     * Under construction, writes only when the context accepts default values, and then through
     * the table with the default flag. Afterwards it is a plain row write. Null stores a null
     * because the column is nullable.
     */
    public void realmSet$assessmentId(String value) {
        if (proxyState.isUnderConstruction()) {
            // createOrUpdateUsingJsonObject and copyOrUpdate pass false for this flag when binding
            // to an existing row, so any write made during construction leaves that row's data
            // untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The table-level call is used so the trailing true can mark this as a
                // default-value write; the row-level setters further down take no such flag.
                row.getTable().setNull(columnInfo.assessmentIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.assessmentIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction the Realm is checked first and the row is then written directly.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assessmentIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.assessmentIdIndex, value);
        }
    }

    /**
     * Returns the cached wrapper when present; otherwise wraps the row's integer value list once.
     * The wrapper reads through to the row, so later changes to the column show up in it.
     */
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$questionOfflineStates() {
        proxyState.getRealm$realm().checkIfValid();
        // The cache check comes after the validity check, so even a cached wrapper is not handed
        // out from an unusable Realm.
        if (questionOfflineStatesRealmList != null) {
            return questionOfflineStatesRealmList;
        }
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.questionOfflineStatesIndex, RealmFieldType.INTEGER_LIST);
        questionOfflineStatesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
        return questionOfflineStatesRealmList;
    }

    /**
     * Replaces the whole integer list. Under construction it does nothing when defaults are
     * refused or the field is excluded, which happens when a JSON loader is about to fill the list
     * itself. Example: [3, null, 5] becomes addLong(3), addNull(), addLong(5).
     */
    public void realmSet$questionOfflineStates(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("questionOfflineStates")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.questionOfflineStatesIndex, RealmFieldType.INTEGER_LIST);
        // Clearing happens before the null test, so passing null leaves the stored list empty
        // rather than unchanged.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Elements are unboxed one by one. Null elements are stored as nulls because the list
        // column was declared with required set to false.
        for (java.lang.Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item);
            }
        }
    }

    /**
     * Wraps the link list to ExamAnswerOffline rows on the first call and caches it, like the
     * value-list getters.
     */
    @SuppressWarnings("cast")
    public RealmList<ExamAnswerOffline> realmGet$answerOffline() {
        proxyState.getRealm$realm().checkIfValid();
        if (answerOfflineRealmList != null) {
            return answerOfflineRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.answerOfflineIndex);
        answerOfflineRealmList = new RealmList<ExamAnswerOffline>(ExamAnswerOffline.class, osList, proxyState.getRealm$realm());
        return answerOfflineRealmList;
    }

    /**
     * Replaces the links held in answerOffline. Under construction, after the default and
     * exclusion checks, an unmanaged list is rebuilt: null and already-managed items are kept, and
     * other items are copied into this Realm. This ensures the link loop below can read a row
     * index from each element.
     */
    public void realmSet$answerOffline(RealmList<ExamAnswerOffline> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("answerOffline")) {
                return;
            }
            // A managed list skips this rebuilding and goes straight to the link loop.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                // original keeps the caller's list, and value is pointed at a new unmanaged list,
                // so the caller's own list is never modified.
                final RealmList<ExamAnswerOffline> original = value;
                value = new RealmList<ExamAnswerOffline>();
                for (ExamAnswerOffline item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm returns the managed counterpart, which carries the row index
                        // the loop below needs.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Outside construction no copying happens, so each element must already be a managed
        // proxy. checkValidObject runs before the cast to RealmObjectProxy reads its row index.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.answerOfflineIndex);
        // Equal sizes overwrite link slots in place with setRow; any other size, or null, empties
        // the list first. Example: 2 stored links and a 2-item value give setRow(0) and setRow(1);
        // a 3-item value gives removeAll then three addRow calls; null gives removeAll and
        // returns.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ExamAnswerOffline linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // setRow replaces only the link at position i, so the list keeps its length
                // throughout this loop.
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ExamAnswerOffline linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // addRow appends, so the final order matches the order of value.
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Boolean counterpart of the integer list getter, cached in nextButtonEnabledRealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<Boolean> realmGet$nextButtonEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (nextButtonEnabledRealmList != null) {
            return nextButtonEnabledRealmList;
        }
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.nextButtonEnabledIndex, RealmFieldType.BOOLEAN_LIST);
        nextButtonEnabledRealmList = new RealmList<Boolean>(Boolean.class, osList, proxyState.getRealm$realm());
        return nextButtonEnabledRealmList;
    }

    /**
     * Same replace-all rule as questionOfflineStates. It is skipped under construction when
     * defaults are refused or the field is excluded; otherwise it clears and appends, storing null
     * elements as nulls. A null list leaves the column empty.
     */
    public void realmSet$nextButtonEnabled(RealmList<Boolean> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("nextButtonEnabled")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.nextButtonEnabledIndex, RealmFieldType.BOOLEAN_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.Boolean item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addBoolean(item);
            }
        }
    }

    /**
     * Reads the required boolean column; the primitive return type leaves no null case.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$sendToServer() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.sendToServerIndex);
    }

    /**
     * The primitive argument means there is no null branch. Under construction the value is
     * written only when defaults are accepted, and then through the table with the default flag.
     */
    public void realmSet$sendToServer(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.sendToServerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.sendToServerIndex, value);
    }

    /**
     * Wraps and caches the link list to ExamAnswerPostOffline rows on the first call.
     */
    @SuppressWarnings("cast")
    public RealmList<ExamAnswerPostOffline> realmGet$quizAnswerPostOffline() {
        proxyState.getRealm$realm().checkIfValid();
        if (quizAnswerPostOfflineRealmList != null) {
            return quizAnswerPostOfflineRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quizAnswerPostOfflineIndex);
        quizAnswerPostOfflineRealmList = new RealmList<ExamAnswerPostOffline>(ExamAnswerPostOffline.class, osList, proxyState.getRealm$realm());
        return quizAnswerPostOfflineRealmList;
    }

    /**
     * Mirrors realmSet$answerOffline for the ExamAnswerPostOffline links. Unmanaged items are
     * copied in only during construction; equal sizes overwrite slots, while other sizes or null
     * clear the list and rebuild it.
     */
    public void realmSet$quizAnswerPostOffline(RealmList<ExamAnswerPostOffline> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("quizAnswerPostOffline")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ExamAnswerPostOffline> original = value;
                value = new RealmList<ExamAnswerPostOffline>();
                for (ExamAnswerPostOffline item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quizAnswerPostOfflineIndex);
        // Example: 1 stored link and a 1-item value give setRow(0, row of the new item); 1 stored
        // link and an empty value give removeAll and nothing added.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ExamAnswerPostOffline linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ExamAnswerPostOffline linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Nullable string read, preceded by the same validity check as the other getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$quizTimer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.quizTimerIndex);
    }

    /**
     * Same default-value handling as realmSet$assessmentId, applied to the quizTimer column.
     */
    public void realmSet$quizTimer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.quizTimerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.quizTimerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quizTimerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.quizTimerIndex, value);
        }
    }

    /**
     * Wraps and caches the string value list on the first call.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$singleQuestionTimer() {
        proxyState.getRealm$realm().checkIfValid();
        if (singleQuestionTimerRealmList != null) {
            return singleQuestionTimerRealmList;
        }
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.singleQuestionTimerIndex, RealmFieldType.STRING_LIST);
        singleQuestionTimerRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
        return singleQuestionTimerRealmList;
    }

    /**
     * Replace-all setter for the string list. Null elements become null entries, and a null
     * argument leaves the list empty after removeAll.
     */
    public void realmSet$singleQuestionTimer(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("singleQuestionTimer")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.singleQuestionTimerIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Reads the required boolean alreadyVisited.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$alreadyVisited() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.alreadyVisitedIndex);
    }

    /**
     * Same shape as realmSet$sendToServer, applied to alreadyVisited.
     */
    public void realmSet$alreadyVisited(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.alreadyVisitedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.alreadyVisitedIndex, value);
    }

    /**
     * Declares the table shape the Realm file must match: ten persisted properties and no computed
     * ones. The three value lists allow null elements, and the two link lists name the tables they
     * point into.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ExamOfflineStates", 10, 0);
        // For addPersistedProperty the flags are primary key, indexed and required. quizId is
        // therefore an indexed primary key that is not required, so a null key is allowed.
        builder.addPersistedProperty("quizId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("assessmentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty("questionOfflineStates", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedLinkProperty("answerOffline", RealmFieldType.LIST, "ExamAnswerOffline");
        builder.addPersistedValueListProperty("nextButtonEnabled", RealmFieldType.BOOLEAN_LIST, false);
        // Required is true here, so this column rejects null; both JSON loaders throw on an
        // explicit null for it.
        builder.addPersistedProperty("sendToServer", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("quizAnswerPostOffline", RealmFieldType.LIST, "ExamAnswerPostOffline");
        builder.addPersistedProperty("quizTimer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty("singleQuestionTimer", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("alreadyVisited", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Exposes the schema built at class load; each call returns the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against an actual schema; accessors later read the result through
     * columnInfo.
     */
    public static ExamOfflineStatesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExamOfflineStatesColumnInfo(schemaInfo);
    }

    /**
     * The same name is used for schema building and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ExamOfflineStates";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ExamOfflineStates";
    }

    /**
     * With update set, this first searches for a row by quizId and, on a match, binds a new proxy
     * to it through the object context. Otherwise it creates a row keyed by the JSON quizId,
     * throwing IllegalArgumentException when that key is absent. Each key present in the JSON is
     * then written, and absent keys are left alone. Nested answer objects are created or updated
     * recursively with the same update flag.
     */
    @SuppressWarnings("cast")
    public static ExamOfflineStates createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The capacity of 5 matches the five list fields that can be added below.
        final List<String> excludeFields = new ArrayList<String>(5);
        ExamOfflineStates obj = null;
        if (update) {
            Table table = realm.getTable(ExamOfflineStates.class);
            ExamOfflineStatesColumnInfo columnInfo = (ExamOfflineStatesColumnInfo) realm.getSchema().getColumnInfo(ExamOfflineStates.class);
            long pkColumnIndex = columnInfo.quizIdIndex;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is true both for a JSON null and for a missing key. So with
            // update set and no quizId, the search is for the row whose key is null.
            if (json.isNull("quizId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("quizId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context set here is what realm$injectObjectContext reads in the constructor
                // on the next line. Clearing it in finally keeps a failed construction from
                // leaking this row to the next proxy made on the thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ExamOfflineStates.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. List keys present in the JSON go into
        // excludeFields, so construction does not write defaults to lists that the code below
        // fills from the JSON.
        if (obj == null) {
            if (json.has("questionOfflineStates")) {
                excludeFields.add("questionOfflineStates");
            }
            if (json.has("answerOffline")) {
                excludeFields.add("answerOffline");
            }
            if (json.has("nextButtonEnabled")) {
                excludeFields.add("nextButtonEnabled");
            }
            if (json.has("quizAnswerPostOffline")) {
                excludeFields.add("quizAnswerPostOffline");
            }
            if (json.has("singleQuestionTimer")) {
                excludeFields.add("singleQuestionTimer");
            }
            if (json.has("quizId")) {
                if (json.isNull("quizId")) {
                    // The third argument, true, lets the new object take default values for every
                    // field not excluded.
                    obj = (io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy) realm.createObjectInternal(ExamOfflineStates.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy) realm.createObjectInternal(ExamOfflineStates.class, json.getString("quizId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'quizId'.");
            }
        }
        // The interface cast exposes the realmSet$/realmGet$ accessors whether obj came from the
        // lookup or from createObjectInternal.
        final com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface objProxy = (com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) obj;
        if (json.has("assessmentId")) {
            if (json.isNull("assessmentId")) {
                objProxy.realmSet$assessmentId(null);
            } else {
                objProxy.realmSet$assessmentId((String) json.getString("assessmentId"));
            }
        }
        // Value lists are filled by ProxyUtils from the JSON entry with the same key name.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$questionOfflineStates(), json, "questionOfflineStates");
        if (json.has("answerOffline")) {
            // A JSON null passes null to the setter, which empties the link list but does not
            // delete the rows it pointed to.
            if (json.isNull("answerOffline")) {
                objProxy.realmSet$answerOffline(null);
            } else {
                // Existing links are cleared first, so the stored list ends up in the JSON array's
                // order. Each element is created or updated in its own table before being linked.
                objProxy.realmGet$answerOffline().clear();
                JSONArray array = json.getJSONArray("answerOffline");
                for (int i = 0; i < array.length(); i++) {
                    ExamAnswerOffline item = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$answerOffline().add(item);
                }
            }
        }
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$nextButtonEnabled(), json, "nextButtonEnabled");
        // The boolean columns are required, so an explicit JSON null throws
        // IllegalArgumentException, while a missing key leaves the current value in place.
        if (json.has("sendToServer")) {
            if (json.isNull("sendToServer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sendToServer' to null.");
            } else {
                objProxy.realmSet$sendToServer((boolean) json.getBoolean("sendToServer"));
            }
        }
        if (json.has("quizAnswerPostOffline")) {
            if (json.isNull("quizAnswerPostOffline")) {
                objProxy.realmSet$quizAnswerPostOffline(null);
            } else {
                objProxy.realmGet$quizAnswerPostOffline().clear();
                JSONArray array = json.getJSONArray("quizAnswerPostOffline");
                for (int i = 0; i < array.length(); i++) {
                    ExamAnswerPostOffline item = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$quizAnswerPostOffline().add(item);
                }
            }
        }
        if (json.has("quizTimer")) {
            if (json.isNull("quizTimer")) {
                objProxy.realmSet$quizTimer(null);
            } else {
                objProxy.realmSet$quizTimer((String) json.getString("quizTimer"));
            }
        }
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$singleQuestionTimer(), json, "singleQuestionTimer");
        if (json.has("alreadyVisited")) {
            if (json.isNull("alreadyVisited")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alreadyVisited' to null.");
            } else {
                objProxy.realmSet$alreadyVisited((boolean) json.getBoolean("alreadyVisited"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged ExamOfflineStates and copies it
     * into the Realm at the end. Unknown names are skipped, and a null for either boolean throws.
     * A missing quizId throws only after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static ExamOfflineStates createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj starts unmanaged; nothing is attached to the Realm until copyToRealm runs on the
        // last line.
        ExamOfflineStates obj = new ExamOfflineStates();
        final com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface objProxy = (com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A JSON null key is accepted because quizId is nullable. Either way,
            // jsonHasPrimaryKey records that the key was seen.
            if (name.equals("quizId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quizId((String) reader.nextString());
                } else {
                    // skipValue consumes the null token, so the reader stays positioned on the
                    // next name.
                    reader.skipValue();
                    objProxy.realmSet$quizId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("assessmentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assessmentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assessmentId(null);
                }
            } else if (name.equals("questionOfflineStates")) {
                // ProxyUtils reads the array for this key into a new list, which the setter then
                // stores on the unmanaged object.
                objProxy.realmSet$questionOfflineStates(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("answerOffline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$answerOffline(null);
                } else {
                    // A fresh unmanaged list is set first. Each array element is then built by the
                    // nested proxy's stream reader and appended to it.
                    objProxy.realmSet$answerOffline(new RealmList<ExamAnswerOffline>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ExamAnswerOffline item = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$answerOffline().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("nextButtonEnabled")) {
                objProxy.realmSet$nextButtonEnabled(ProxyUtils.createRealmListWithJsonStream(Boolean.class, reader));
            } else if (name.equals("sendToServer")) {
                // The null token is consumed before throwing, since the required column cannot
                // take it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sendToServer' to null.");
                } else {
                    objProxy.realmSet$sendToServer((boolean) reader.nextBoolean());
                }
            } else if (name.equals("quizAnswerPostOffline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$quizAnswerPostOffline(null);
                } else {
                    objProxy.realmSet$quizAnswerPostOffline(new RealmList<ExamAnswerPostOffline>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ExamAnswerPostOffline item = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$quizAnswerPostOffline().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("quizTimer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quizTimer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$quizTimer(null);
                }
            } else if (name.equals("singleQuestionTimer")) {
                objProxy.realmSet$singleQuestionTimer(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("alreadyVisited")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'alreadyVisited' to null.");
                } else {
                    objProxy.realmSet$alreadyVisited((boolean) reader.nextBoolean());
                }
            } else {
                // Names the model does not declare are consumed and ignored, so extra JSON keys do
                // not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This is checked after endObject, so the reader has consumed the full object even when
        // the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'quizId'.");
        }
        // Copies the finished object graph into the Realm and returns the managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ExamOfflineStates for object. A proxy from a Realm on another thread is
     * rejected, and one already in a Realm with the same path is returned as is. Otherwise, a
     * cached result is returned if present. With update set and an existing row for the same
     * quizId, that row is overwritten through update; in every other case copy creates a new row.
     */
    public static ExamOfflineStates copyOrUpdate(Realm realm, ExamOfflineStates object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is refused even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their managed
        // results, so shared or cyclic references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ExamOfflineStates) cachedRealmObject;
        }

        ExamOfflineStates realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ExamOfflineStates.class);
            ExamOfflineStatesColumnInfo columnInfo = (ExamOfflineStatesColumnInfo) realm.getSchema().getColumnInfo(ExamOfflineStates.class);
            long pkColumnIndex = columnInfo.quizIdIndex;
            String value = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // When no row has the key, the call falls back to copy even though update was
            // requested; copy still passes update on to nested objects.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ExamOfflineStates.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy();
                    // The row is cached before update runs, so nested references back to this
                    // object find the managed row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Exactly one branch runs: update overwrites the found row, copy makes a new one.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's quizId and registers it in the cache before copying
     * any field, so references back to newObject stop at the cached result. Fields are then copied
     * through the setters. Link lists are copied one element at a time, reusing cached results or
     * recursing into the nested proxy's copyOrUpdate with the same update flag.
     */
    public static ExamOfflineStates copy(Realm realm, ExamOfflineStates newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ExamOfflineStates) cachedRealmObject;
        }

        com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) newObject;
        // Construction has finished by the time this returns, so the setters below take their
        // normal write path rather than the default-value one.
        ExamOfflineStates realmObject = realm.createObjectInternal(ExamOfflineStates.class, realmObjectSource.realmGet$quizId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface realmObjectCopy = (com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$assessmentId(realmObjectSource.realmGet$assessmentId());

        // The value-list setter clears and refills, so a null source list leaves the new row's
        // list empty.
        realmObjectCopy.realmSet$questionOfflineStates(realmObjectSource.realmGet$questionOfflineStates());

        RealmList<ExamAnswerOffline> answerOfflineList = realmObjectSource.realmGet$answerOffline();
        // A null source link list leaves the new list as it was created; a non-null one is cleared
        // and rebuilt in source order.
        if (answerOfflineList != null) {
            RealmList<ExamAnswerOffline> answerOfflineRealmList = realmObjectCopy.realmGet$answerOffline();
            answerOfflineRealmList.clear();
            for (int i = 0; i < answerOfflineList.size(); i++) {
                ExamAnswerOffline answerOfflineItem = answerOfflineList.get(i);
                ExamAnswerOffline cacheanswerOffline = (ExamAnswerOffline) cache.get(answerOfflineItem);
                if (cacheanswerOffline != null) {
                    answerOfflineRealmList.add(cacheanswerOffline);
                } else {
                    // Passing update on lets nested answers replace existing rows with the same
                    // key when the caller asked for updates.
                    answerOfflineRealmList.add(com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.copyOrUpdate(realm, answerOfflineList.get(i), update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$nextButtonEnabled(realmObjectSource.realmGet$nextButtonEnabled());

        // Primitive booleans are copied unconditionally; they have no null case.
        realmObjectCopy.realmSet$sendToServer(realmObjectSource.realmGet$sendToServer());

        RealmList<ExamAnswerPostOffline> quizAnswerPostOfflineList = realmObjectSource.realmGet$quizAnswerPostOffline();
        if (quizAnswerPostOfflineList != null) {
            RealmList<ExamAnswerPostOffline> quizAnswerPostOfflineRealmList = realmObjectCopy.realmGet$quizAnswerPostOffline();
            quizAnswerPostOfflineRealmList.clear();
            for (int i = 0; i < quizAnswerPostOfflineList.size(); i++) {
                ExamAnswerPostOffline quizAnswerPostOfflineItem = quizAnswerPostOfflineList.get(i);
                ExamAnswerPostOffline cachequizAnswerPostOffline = (ExamAnswerPostOffline) cache.get(quizAnswerPostOfflineItem);
                if (cachequizAnswerPostOffline != null) {
                    quizAnswerPostOfflineRealmList.add(cachequizAnswerPostOffline);
                } else {
                    quizAnswerPostOfflineRealmList.add(com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.copyOrUpdate(realm, quizAnswerPostOfflineList.get(i), update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$quizTimer(realmObjectSource.realmGet$quizTimer());

        realmObjectCopy.realmSet$singleQuestionTimer(realmObjectSource.realmGet$singleQuestionTimer());

        realmObjectCopy.realmSet$alreadyVisited(realmObjectSource.realmGet$alreadyVisited());

        return realmObject;
    }

    /**
     * Writes object as a new row through native Table calls without creating a proxy, and returns
     * the row index. An object already managed by a Realm with the same path just returns its own
     * row index. An existing row with the same quizId raises the duplicate-key exception, so this
     * path never overwrites data.
     */
    public static long insert(Realm realm, ExamOfflineStates object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ExamOfflineStates.class);
        long tableNativePtr = table.getNativePtr();
        ExamOfflineStatesColumnInfo columnInfo = (ExamOfflineStatesColumnInfo) realm.getSchema().getColumnInfo(ExamOfflineStates.class);
        long pkColumnIndex = columnInfo.quizIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key set at creation; a null key is passed through unchanged
            // because the key column is nullable.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // throwDuplicatePrimaryKeyException raises an exception, so nothing below runs when
            // the key is already taken.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is recorded before links are followed, so a nested object that refers back to
        // this one reuses this row index.
        cache.put(object, rowIndex);
        String realmGet$assessmentId = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$assessmentId();
        // Null strings are not written; the new row keeps whatever the column holds on creation.
        // The trailing false marks an ordinary, non-default write.
        if (realmGet$assessmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assessmentIdIndex, rowIndex, realmGet$assessmentId, false);
        }

        RealmList<Integer> questionOfflineStatesList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$questionOfflineStates();
        // Value lists are appended to the new row's list, and a null list is skipped entirely.
        if (questionOfflineStatesList != null) {
            OsList questionOfflineStatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionOfflineStatesIndex);
            for (Integer questionOfflineStatesItem : questionOfflineStatesList) {
                if (questionOfflineStatesItem == null) {
                    questionOfflineStatesOsList.addNull();
                } else {
                    questionOfflineStatesOsList.addLong(questionOfflineStatesItem.longValue());
                }
            }
        }

        RealmList<ExamAnswerOffline> answerOfflineList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$answerOffline();
        if (answerOfflineList != null) {
            OsList answerOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerOfflineIndex);
            for (ExamAnswerOffline answerOfflineItem : answerOfflineList) {
                // Nested answer objects already written in this operation reuse their cached row
                // index. Others are written through the nested proxy's insert, which records them
                // in the same cache.
                Long cacheItemIndexanswerOffline = cache.get(answerOfflineItem);
                if (cacheItemIndexanswerOffline == null) {
                    cacheItemIndexanswerOffline = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insert(realm, answerOfflineItem, cache);
                }
                answerOfflineOsList.addRow(cacheItemIndexanswerOffline);
            }
        }

        RealmList<Boolean> nextButtonEnabledList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$nextButtonEnabled();
        if (nextButtonEnabledList != null) {
            OsList nextButtonEnabledOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nextButtonEnabledIndex);
            for (Boolean nextButtonEnabledItem : nextButtonEnabledList) {
                if (nextButtonEnabledItem == null) {
                    nextButtonEnabledOsList.addNull();
                } else {
                    nextButtonEnabledOsList.addBoolean(nextButtonEnabledItem.booleanValue());
                }
            }
        }

        // Booleans are always written because the primitive getter cannot yield null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sendToServerIndex, rowIndex, ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$sendToServer(), false);

        RealmList<ExamAnswerPostOffline> quizAnswerPostOfflineList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizAnswerPostOffline();
        if (quizAnswerPostOfflineList != null) {
            OsList quizAnswerPostOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizAnswerPostOfflineIndex);
            for (ExamAnswerPostOffline quizAnswerPostOfflineItem : quizAnswerPostOfflineList) {
                Long cacheItemIndexquizAnswerPostOffline = cache.get(quizAnswerPostOfflineItem);
                if (cacheItemIndexquizAnswerPostOffline == null) {
                    cacheItemIndexquizAnswerPostOffline = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insert(realm, quizAnswerPostOfflineItem, cache);
                }
                quizAnswerPostOfflineOsList.addRow(cacheItemIndexquizAnswerPostOffline);
            }
        }

        String realmGet$quizTimer = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizTimer();
        if (realmGet$quizTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quizTimerIndex, rowIndex, realmGet$quizTimer, false);
        }

        RealmList<String> singleQuestionTimerList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$singleQuestionTimer();
        if (singleQuestionTimerList != null) {
            OsList singleQuestionTimerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.singleQuestionTimerIndex);
            for (String singleQuestionTimerItem : singleQuestionTimerList) {
                if (singleQuestionTimerItem == null) {
                    singleQuestionTimerOsList.addNull();
                } else {
                    singleQuestionTimerOsList.addString(singleQuestionTimerItem);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.alreadyVisitedIndex, rowIndex, ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$alreadyVisited(), false);

        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are fetched once, and each
     * element is handled as in the single-object insert. Objects from a Realm with the same path
     * are only recorded with their row index. A duplicate quizId throws partway through, after
     * earlier elements have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ExamOfflineStates.class);
        long tableNativePtr = table.getNativePtr();
        ExamOfflineStatesColumnInfo columnInfo = (ExamOfflineStatesColumnInfo) realm.getSchema().getColumnInfo(ExamOfflineStates.class);
        long pkColumnIndex = columnInfo.quizIdIndex;
        ExamOfflineStates object = null;
        while (objects.hasNext()) {
            object = (ExamOfflineStates) objects.next();
            // The cache check lets a batch list the same object twice, or reach it again through
            // links, without raising a duplicate-key exception.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already in this Realm file are not rewritten; their row index is
                    // cached so links from later elements can point to them.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the lists are written, for the same cycle reason as in the
                // single-object insert.
                cache.put(object, rowIndex);
                String realmGet$assessmentId = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$assessmentId();
                if (realmGet$assessmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assessmentIdIndex, rowIndex, realmGet$assessmentId, false);
                }

                RealmList<Integer> questionOfflineStatesList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$questionOfflineStates();
                if (questionOfflineStatesList != null) {
                    OsList questionOfflineStatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionOfflineStatesIndex);
                    for (Integer questionOfflineStatesItem : questionOfflineStatesList) {
                        if (questionOfflineStatesItem == null) {
                            questionOfflineStatesOsList.addNull();
                        } else {
                            questionOfflineStatesOsList.addLong(questionOfflineStatesItem.longValue());
                        }
                    }
                }

                RealmList<ExamAnswerOffline> answerOfflineList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$answerOffline();
                if (answerOfflineList != null) {
                    OsList answerOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerOfflineIndex);
                    for (ExamAnswerOffline answerOfflineItem : answerOfflineList) {
                        Long cacheItemIndexanswerOffline = cache.get(answerOfflineItem);
                        if (cacheItemIndexanswerOffline == null) {
                            cacheItemIndexanswerOffline = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insert(realm, answerOfflineItem, cache);
                        }
                        answerOfflineOsList.addRow(cacheItemIndexanswerOffline);
                    }
                }

                RealmList<Boolean> nextButtonEnabledList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$nextButtonEnabled();
                if (nextButtonEnabledList != null) {
                    OsList nextButtonEnabledOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nextButtonEnabledIndex);
                    for (Boolean nextButtonEnabledItem : nextButtonEnabledList) {
                        if (nextButtonEnabledItem == null) {
                            nextButtonEnabledOsList.addNull();
                        } else {
                            nextButtonEnabledOsList.addBoolean(nextButtonEnabledItem.booleanValue());
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.sendToServerIndex, rowIndex, ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$sendToServer(), false);

                RealmList<ExamAnswerPostOffline> quizAnswerPostOfflineList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizAnswerPostOffline();
                if (quizAnswerPostOfflineList != null) {
                    OsList quizAnswerPostOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizAnswerPostOfflineIndex);
                    for (ExamAnswerPostOffline quizAnswerPostOfflineItem : quizAnswerPostOfflineList) {
                        Long cacheItemIndexquizAnswerPostOffline = cache.get(quizAnswerPostOfflineItem);
                        if (cacheItemIndexquizAnswerPostOffline == null) {
                            cacheItemIndexquizAnswerPostOffline = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insert(realm, quizAnswerPostOfflineItem, cache);
                        }
                        quizAnswerPostOfflineOsList.addRow(cacheItemIndexquizAnswerPostOffline);
                    }
                }

                String realmGet$quizTimer = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizTimer();
                if (realmGet$quizTimer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quizTimerIndex, rowIndex, realmGet$quizTimer, false);
                }

                RealmList<String> singleQuestionTimerList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$singleQuestionTimer();
                if (singleQuestionTimerList != null) {
                    OsList singleQuestionTimerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.singleQuestionTimerIndex);
                    for (String singleQuestionTimerItem : singleQuestionTimerList) {
                        if (singleQuestionTimerItem == null) {
                            singleQuestionTimerOsList.addNull();
                        } else {
                            singleQuestionTimerOsList.addString(singleQuestionTimerItem);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.alreadyVisitedIndex, rowIndex, ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$alreadyVisited(), false);

            }
        }
    }

    /**
     * Upsert of one object through native calls. The row with object's quizId is reused if present
     * and created otherwise, then every column is overwritten so the row mirrors the object. Nulls
     * are written explicitly, value lists are cleared before refilling, and link lists are matched
     * by size as in the setters. Nested objects go through the nested proxy's insertOrUpdate
     * unless already cached.
     */
    public static long insertOrUpdate(Realm realm, ExamOfflineStates object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ExamOfflineStates.class);
        long tableNativePtr = table.getNativePtr();
        ExamOfflineStatesColumnInfo columnInfo = (ExamOfflineStatesColumnInfo) realm.getSchema().getColumnInfo(ExamOfflineStates.class);
        long pkColumnIndex = columnInfo.quizIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Unlike insert, finding an existing row is not an error; the found row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$assessmentId = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$assessmentId();
        if (realmGet$assessmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assessmentIdIndex, rowIndex, realmGet$assessmentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assessmentIdIndex, rowIndex, false);
        }

        // The list is cleared before refilling, so a null source list ends up empty rather than
        // keeping old values.
        OsList questionOfflineStatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionOfflineStatesIndex);
        questionOfflineStatesOsList.removeAll();
        RealmList<Integer> questionOfflineStatesList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$questionOfflineStates();
        if (questionOfflineStatesList != null) {
            for (Integer questionOfflineStatesItem : questionOfflineStatesList) {
                if (questionOfflineStatesItem == null) {
                    questionOfflineStatesOsList.addNull();
                } else {
                    questionOfflineStatesOsList.addLong(questionOfflineStatesItem.longValue());
                }
            }
        }

        OsList answerOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerOfflineIndex);
        RealmList<ExamAnswerOffline> answerOfflineList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$answerOffline();
        // Example: 3 stored links and 3 items give three setRow calls; 3 stored links and 1 item
        // give removeAll then one addRow; a null list gives removeAll only.
        if (answerOfflineList != null && answerOfflineList.size() == answerOfflineOsList.size()) {
            // Replace all items in the link list
            int objects = answerOfflineList.size();
            for (int i = 0; i < objects; i++) {
                ExamAnswerOffline answerOfflineItem = answerOfflineList.get(i);
                Long cacheItemIndexanswerOffline = cache.get(answerOfflineItem);
                if (cacheItemIndexanswerOffline == null) {
                    cacheItemIndexanswerOffline = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insertOrUpdate(realm, answerOfflineItem, cache);
                }
                // Each slot is overwritten with the row index of the upserted nested object at the
                // same position.
                answerOfflineOsList.setRow(i, cacheItemIndexanswerOffline);
            }
        } else {
            answerOfflineOsList.removeAll();
            if (answerOfflineList != null) {
                for (ExamAnswerOffline answerOfflineItem : answerOfflineList) {
                    Long cacheItemIndexanswerOffline = cache.get(answerOfflineItem);
                    if (cacheItemIndexanswerOffline == null) {
                        cacheItemIndexanswerOffline = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insertOrUpdate(realm, answerOfflineItem, cache);
                    }
                    answerOfflineOsList.addRow(cacheItemIndexanswerOffline);
                }
            }
        }

        OsList nextButtonEnabledOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nextButtonEnabledIndex);
        nextButtonEnabledOsList.removeAll();
        RealmList<Boolean> nextButtonEnabledList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$nextButtonEnabled();
        if (nextButtonEnabledList != null) {
            for (Boolean nextButtonEnabledItem : nextButtonEnabledList) {
                if (nextButtonEnabledItem == null) {
                    nextButtonEnabledOsList.addNull();
                } else {
                    nextButtonEnabledOsList.addBoolean(nextButtonEnabledItem.booleanValue());
                }
            }
        }

        // Written unconditionally, so the stored flag always matches the object after the upsert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sendToServerIndex, rowIndex, ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$sendToServer(), false);

        OsList quizAnswerPostOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizAnswerPostOfflineIndex);
        RealmList<ExamAnswerPostOffline> quizAnswerPostOfflineList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizAnswerPostOffline();
        if (quizAnswerPostOfflineList != null && quizAnswerPostOfflineList.size() == quizAnswerPostOfflineOsList.size()) {
            // Replace all items in the link list
            int objects = quizAnswerPostOfflineList.size();
            for (int i = 0; i < objects; i++) {
                ExamAnswerPostOffline quizAnswerPostOfflineItem = quizAnswerPostOfflineList.get(i);
                Long cacheItemIndexquizAnswerPostOffline = cache.get(quizAnswerPostOfflineItem);
                if (cacheItemIndexquizAnswerPostOffline == null) {
                    cacheItemIndexquizAnswerPostOffline = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insertOrUpdate(realm, quizAnswerPostOfflineItem, cache);
                }
                quizAnswerPostOfflineOsList.setRow(i, cacheItemIndexquizAnswerPostOffline);
            }
        } else {
            quizAnswerPostOfflineOsList.removeAll();
            if (quizAnswerPostOfflineList != null) {
                for (ExamAnswerPostOffline quizAnswerPostOfflineItem : quizAnswerPostOfflineList) {
                    Long cacheItemIndexquizAnswerPostOffline = cache.get(quizAnswerPostOfflineItem);
                    if (cacheItemIndexquizAnswerPostOffline == null) {
                        cacheItemIndexquizAnswerPostOffline = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insertOrUpdate(realm, quizAnswerPostOfflineItem, cache);
                    }
                    quizAnswerPostOfflineOsList.addRow(cacheItemIndexquizAnswerPostOffline);
                }
            }
        }

        String realmGet$quizTimer = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizTimer();
        if (realmGet$quizTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quizTimerIndex, rowIndex, realmGet$quizTimer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quizTimerIndex, rowIndex, false);
        }

        OsList singleQuestionTimerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.singleQuestionTimerIndex);
        singleQuestionTimerOsList.removeAll();
        RealmList<String> singleQuestionTimerList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$singleQuestionTimer();
        if (singleQuestionTimerList != null) {
            for (String singleQuestionTimerItem : singleQuestionTimerList) {
                if (singleQuestionTimerItem == null) {
                    singleQuestionTimerOsList.addNull();
                } else {
                    singleQuestionTimerOsList.addString(singleQuestionTimerItem);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.alreadyVisitedIndex, rowIndex, ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$alreadyVisited(), false);

        return rowIndex;
    }

    /**
     * Batch upsert. Table data is fetched once, objects already cached are skipped, and objects
     * from a Realm with the same path are recorded by row index. Every other element is upserted
     * exactly like the single-object insertOrUpdate, so a repeated key updates the same row
     * instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ExamOfflineStates.class);
        long tableNativePtr = table.getNativePtr();
        ExamOfflineStatesColumnInfo columnInfo = (ExamOfflineStatesColumnInfo) realm.getSchema().getColumnInfo(ExamOfflineStates.class);
        long pkColumnIndex = columnInfo.quizIdIndex;
        ExamOfflineStates object = null;
        while (objects.hasNext()) {
            object = (ExamOfflineStates) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Caching the row index before writing links lets later elements, and nested
                // objects pointing back here, reuse this row.
                cache.put(object, rowIndex);
                String realmGet$assessmentId = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$assessmentId();
                if (realmGet$assessmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assessmentIdIndex, rowIndex, realmGet$assessmentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assessmentIdIndex, rowIndex, false);
                }

                OsList questionOfflineStatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionOfflineStatesIndex);
                questionOfflineStatesOsList.removeAll();
                RealmList<Integer> questionOfflineStatesList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$questionOfflineStates();
                if (questionOfflineStatesList != null) {
                    for (Integer questionOfflineStatesItem : questionOfflineStatesList) {
                        if (questionOfflineStatesItem == null) {
                            questionOfflineStatesOsList.addNull();
                        } else {
                            questionOfflineStatesOsList.addLong(questionOfflineStatesItem.longValue());
                        }
                    }
                }

                OsList answerOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerOfflineIndex);
                RealmList<ExamAnswerOffline> answerOfflineList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$answerOffline();
                // The same size rule as above decides between overwriting slots in place and
                // rebuilding the link list.
                if (answerOfflineList != null && answerOfflineList.size() == answerOfflineOsList.size()) {
                    // Replace all items in the link list
                    int size = answerOfflineList.size();
                    for (int i = 0; i < size; i++) {
                        ExamAnswerOffline answerOfflineItem = answerOfflineList.get(i);
                        Long cacheItemIndexanswerOffline = cache.get(answerOfflineItem);
                        if (cacheItemIndexanswerOffline == null) {
                            cacheItemIndexanswerOffline = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insertOrUpdate(realm, answerOfflineItem, cache);
                        }
                        answerOfflineOsList.setRow(i, cacheItemIndexanswerOffline);
                    }
                } else {
                    answerOfflineOsList.removeAll();
                    if (answerOfflineList != null) {
                        for (ExamAnswerOffline answerOfflineItem : answerOfflineList) {
                            Long cacheItemIndexanswerOffline = cache.get(answerOfflineItem);
                            if (cacheItemIndexanswerOffline == null) {
                                cacheItemIndexanswerOffline = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.insertOrUpdate(realm, answerOfflineItem, cache);
                            }
                            answerOfflineOsList.addRow(cacheItemIndexanswerOffline);
                        }
                    }
                }

                OsList nextButtonEnabledOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nextButtonEnabledIndex);
                nextButtonEnabledOsList.removeAll();
                RealmList<Boolean> nextButtonEnabledList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$nextButtonEnabled();
                if (nextButtonEnabledList != null) {
                    for (Boolean nextButtonEnabledItem : nextButtonEnabledList) {
                        if (nextButtonEnabledItem == null) {
                            nextButtonEnabledOsList.addNull();
                        } else {
                            nextButtonEnabledOsList.addBoolean(nextButtonEnabledItem.booleanValue());
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.sendToServerIndex, rowIndex, ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$sendToServer(), false);

                OsList quizAnswerPostOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizAnswerPostOfflineIndex);
                RealmList<ExamAnswerPostOffline> quizAnswerPostOfflineList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizAnswerPostOffline();
                if (quizAnswerPostOfflineList != null && quizAnswerPostOfflineList.size() == quizAnswerPostOfflineOsList.size()) {
                    // Replace all items in the link list
                    int size = quizAnswerPostOfflineList.size();
                    for (int i = 0; i < size; i++) {
                        ExamAnswerPostOffline quizAnswerPostOfflineItem = quizAnswerPostOfflineList.get(i);
                        Long cacheItemIndexquizAnswerPostOffline = cache.get(quizAnswerPostOfflineItem);
                        if (cacheItemIndexquizAnswerPostOffline == null) {
                            cacheItemIndexquizAnswerPostOffline = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insertOrUpdate(realm, quizAnswerPostOfflineItem, cache);
                        }
                        quizAnswerPostOfflineOsList.setRow(i, cacheItemIndexquizAnswerPostOffline);
                    }
                } else {
                    quizAnswerPostOfflineOsList.removeAll();
                    if (quizAnswerPostOfflineList != null) {
                        for (ExamAnswerPostOffline quizAnswerPostOfflineItem : quizAnswerPostOfflineList) {
                            Long cacheItemIndexquizAnswerPostOffline = cache.get(quizAnswerPostOfflineItem);
                            if (cacheItemIndexquizAnswerPostOffline == null) {
                                cacheItemIndexquizAnswerPostOffline = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.insertOrUpdate(realm, quizAnswerPostOfflineItem, cache);
                            }
                            quizAnswerPostOfflineOsList.addRow(cacheItemIndexquizAnswerPostOffline);
                        }
                    }
                }

                String realmGet$quizTimer = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$quizTimer();
                if (realmGet$quizTimer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quizTimerIndex, rowIndex, realmGet$quizTimer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quizTimerIndex, rowIndex, false);
                }

                OsList singleQuestionTimerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.singleQuestionTimerIndex);
                singleQuestionTimerOsList.removeAll();
                RealmList<String> singleQuestionTimerList = ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$singleQuestionTimer();
                if (singleQuestionTimerList != null) {
                    for (String singleQuestionTimerItem : singleQuestionTimerList) {
                        if (singleQuestionTimerItem == null) {
                            singleQuestionTimerOsList.addNull();
                        } else {
                            singleQuestionTimerOsList.addString(singleQuestionTimerItem);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.alreadyVisitedIndex, rowIndex, ((com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) object).realmGet$alreadyVisited(), false);

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Returns null
     * for a null object or when currentDepth exceeds maxDepth. The cache maps each managed object
     * to its copy and the shallowest depth it was copied at. A hit at that depth or deeper returns
     * the existing copy; a hit at a shallower depth refills the same copy, so links cut off
     * earlier get filled.
     */
    public static ExamOfflineStates createDetachedCopy(ExamOfflineStates realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ExamOfflineStates unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ExamOfflineStates();
            // The copy is cached before its fields are filled, so a cycle that leads back here
            // returns this same copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first reached at depth 2 is cached with minDepth 2. Reached again
            // at depth 1, the test 1 >= 2 fails, minDepth becomes 1, and its fields are copied
            // again with one more level of links available.
            if (currentDepth >= cachedObject.minDepth) {
                return (ExamOfflineStates)cachedObject.object;
            }
            unmanagedObject = (ExamOfflineStates) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface unmanagedCopy = (com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) unmanagedObject;
        com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface realmSource = (com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) realmObject;
        // Setting quizId directly works because the copy is a plain unmanaged object, not a proxy.
        unmanagedCopy.realmSet$quizId(realmSource.realmGet$quizId());
        unmanagedCopy.realmSet$assessmentId(realmSource.realmGet$assessmentId());
        // Value lists are copied into new unmanaged lists at any depth; only link lists obey the
        // depth limit.
        unmanagedCopy.realmSet$questionOfflineStates(new RealmList<Integer>());
        unmanagedCopy.realmGet$questionOfflineStates().addAll(realmSource.realmGet$questionOfflineStates());

        // Deep copy of answerOffline
        if (currentDepth == maxDepth) {
            // At the deepest allowed level links are not followed and the list is left null.
            // Example: maxDepth 0 yields a copy whose answerOffline and quizAnswerPostOffline are
            // both null.
            unmanagedCopy.realmSet$answerOffline(null);
        } else {
            RealmList<ExamAnswerOffline> managedanswerOfflineList = realmSource.realmGet$answerOffline();
            RealmList<ExamAnswerOffline> unmanagedanswerOfflineList = new RealmList<ExamAnswerOffline>();
            unmanagedCopy.realmSet$answerOffline(unmanagedanswerOfflineList);
            // Children are copied at currentDepth + 1. So with maxDepth 1, the top object's
            // answers are copied but their own links stop there.
            int nextDepth = currentDepth + 1;
            int size = managedanswerOfflineList.size();
            for (int i = 0; i < size; i++) {
                ExamAnswerOffline item = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.createDetachedCopy(managedanswerOfflineList.get(i), nextDepth, maxDepth, cache);
                unmanagedanswerOfflineList.add(item);
            }
        }

        unmanagedCopy.realmSet$nextButtonEnabled(new RealmList<Boolean>());
        unmanagedCopy.realmGet$nextButtonEnabled().addAll(realmSource.realmGet$nextButtonEnabled());
        unmanagedCopy.realmSet$sendToServer(realmSource.realmGet$sendToServer());

        // Deep copy of quizAnswerPostOffline
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$quizAnswerPostOffline(null);
        } else {
            RealmList<ExamAnswerPostOffline> managedquizAnswerPostOfflineList = realmSource.realmGet$quizAnswerPostOffline();
            RealmList<ExamAnswerPostOffline> unmanagedquizAnswerPostOfflineList = new RealmList<ExamAnswerPostOffline>();
            unmanagedCopy.realmSet$quizAnswerPostOffline(unmanagedquizAnswerPostOfflineList);
            int nextDepth = currentDepth + 1;
            int size = managedquizAnswerPostOfflineList.size();
            for (int i = 0; i < size; i++) {
                ExamAnswerPostOffline item = com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.createDetachedCopy(managedquizAnswerPostOfflineList.get(i), nextDepth, maxDepth, cache);
                unmanagedquizAnswerPostOfflineList.add(item);
            }
        }

        unmanagedCopy.realmSet$quizTimer(realmSource.realmGet$quizTimer());
        unmanagedCopy.realmSet$singleQuestionTimer(new RealmList<String>());
        unmanagedCopy.realmGet$singleQuestionTimer().addAll(realmSource.realmGet$singleQuestionTimer());
        // Scalars are copied as values, so the detached copy no longer reflects later changes to
        // the row.
        unmanagedCopy.realmSet$alreadyVisited(realmSource.realmGet$alreadyVisited());

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with values from newObject through
     * the setters, leaving quizId as is. Link lists of the same length are updated slot by slot
     * with set; otherwise they are cleared and rebuilt, and a null source ends empty. Nested items
     * come from the cache or from the nested proxy's copyOrUpdate with update true, so they are
     * upserted too.
     */
    static ExamOfflineStates update(Realm realm, ExamOfflineStates realmObject, ExamOfflineStates newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface realmObjectTarget = (com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) realmObject;
        com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface) newObject;
        // Scalar and value-list fields go straight through the target's setters, which write to
        // the row because construction has finished.
        realmObjectTarget.realmSet$assessmentId(realmObjectSource.realmGet$assessmentId());
        realmObjectTarget.realmSet$questionOfflineStates(realmObjectSource.realmGet$questionOfflineStates());
        RealmList<ExamAnswerOffline> answerOfflineList = realmObjectSource.realmGet$answerOffline();
        RealmList<ExamAnswerOffline> answerOfflineRealmList = realmObjectTarget.realmGet$answerOffline();
        // Example: 2 target links and 2 source items give set(0) and set(1); 3 source items give
        // clear then three add calls.
        if (answerOfflineList != null && answerOfflineList.size() == answerOfflineRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = answerOfflineList.size();
            for (int i = 0; i < objects; i++) {
                ExamAnswerOffline answerOfflineItem = answerOfflineList.get(i);
                ExamAnswerOffline cacheanswerOffline = (ExamAnswerOffline) cache.get(answerOfflineItem);
                if (cacheanswerOffline != null) {
                    answerOfflineRealmList.set(i, cacheanswerOffline);
                } else {
                    // update is forced to true here, so nested objects with existing keys are
                    // overwritten, not duplicated.
                    answerOfflineRealmList.set(i, com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.copyOrUpdate(realm, answerOfflineList.get(i), true, cache));
                }
            }
        } else {
            // Otherwise we have to clear the entire list and recreate it.
            answerOfflineRealmList.clear();
            if (answerOfflineList != null) {
                for (int i = 0; i < answerOfflineList.size(); i++) {
                    ExamAnswerOffline answerOfflineItem = answerOfflineList.get(i);
                    ExamAnswerOffline cacheanswerOffline = (ExamAnswerOffline) cache.get(answerOfflineItem);
                    if (cacheanswerOffline != null) {
                        answerOfflineRealmList.add(cacheanswerOffline);
                    } else {
                        answerOfflineRealmList.add(com_selrovik_creatrix_exam_data_exammodel_ExamAnswerOfflineRealmProxy.copyOrUpdate(realm, answerOfflineList.get(i), true, cache));
                    }
                }
            }
        }

        realmObjectTarget.realmSet$nextButtonEnabled(realmObjectSource.realmGet$nextButtonEnabled());
        realmObjectTarget.realmSet$sendToServer(realmObjectSource.realmGet$sendToServer());
        RealmList<ExamAnswerPostOffline> quizAnswerPostOfflineList = realmObjectSource.realmGet$quizAnswerPostOffline();
        RealmList<ExamAnswerPostOffline> quizAnswerPostOfflineRealmList = realmObjectTarget.realmGet$quizAnswerPostOffline();
        if (quizAnswerPostOfflineList != null && quizAnswerPostOfflineList.size() == quizAnswerPostOfflineRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = quizAnswerPostOfflineList.size();
            for (int i = 0; i < objects; i++) {
                ExamAnswerPostOffline quizAnswerPostOfflineItem = quizAnswerPostOfflineList.get(i);
                ExamAnswerPostOffline cachequizAnswerPostOffline = (ExamAnswerPostOffline) cache.get(quizAnswerPostOfflineItem);
                if (cachequizAnswerPostOffline != null) {
                    quizAnswerPostOfflineRealmList.set(i, cachequizAnswerPostOffline);
                } else {
                    quizAnswerPostOfflineRealmList.set(i, com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.copyOrUpdate(realm, quizAnswerPostOfflineList.get(i), true, cache));
                }
            }
        } else {
            // Otherwise we have to clear the entire list and recreate it.
            quizAnswerPostOfflineRealmList.clear();
            if (quizAnswerPostOfflineList != null) {
                for (int i = 0; i < quizAnswerPostOfflineList.size(); i++) {
                    ExamAnswerPostOffline quizAnswerPostOfflineItem = quizAnswerPostOfflineList.get(i);
                    ExamAnswerPostOffline cachequizAnswerPostOffline = (ExamAnswerPostOffline) cache.get(quizAnswerPostOfflineItem);
                    if (cachequizAnswerPostOffline != null) {
                        quizAnswerPostOfflineRealmList.add(cachequizAnswerPostOffline);
                    } else {
                        quizAnswerPostOfflineRealmList.add(com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxy.copyOrUpdate(realm, quizAnswerPostOfflineList.get(i), true, cache));
                    }
                }
            }
        }

        realmObjectTarget.realmSet$quizTimer(realmObjectSource.realmGet$quizTimer());
        realmObjectTarget.realmSet$singleQuestionTimer(realmObjectSource.realmGet$singleQuestionTimer());
        realmObjectTarget.realmSet$alreadyVisited(realmObjectSource.realmGet$alreadyVisited());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" when the proxy no longer refers to a live row, before any
        // column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Strings print as their value or "null", while lists print only as type and size, e.g.
        // {answerOffline:RealmList<ExamAnswerOffline>[2]}.
        StringBuilder stringBuilder = new StringBuilder("ExamOfflineStates = proxy[");
        stringBuilder.append("{quizId:");
        stringBuilder.append(realmGet$quizId() != null ? realmGet$quizId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assessmentId:");
        stringBuilder.append(realmGet$assessmentId() != null ? realmGet$assessmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionOfflineStates:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$questionOfflineStates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answerOffline:");
        stringBuilder.append("RealmList<ExamAnswerOffline>[").append(realmGet$answerOffline().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextButtonEnabled:");
        stringBuilder.append("RealmList<Boolean>[").append(realmGet$nextButtonEnabled().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendToServer:");
        stringBuilder.append(realmGet$sendToServer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quizAnswerPostOffline:");
        stringBuilder.append("RealmList<ExamAnswerPostOffline>[").append(realmGet$quizAnswerPostOffline().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quizTimer:");
        stringBuilder.append(realmGet$quizTimer() != null ? realmGet$quizTimer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{singleQuestionTimer:");
        stringBuilder.append("RealmList<String>[").append(realmGet$singleQuestionTimer().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alreadyVisited:");
        stringBuilder.append(realmGet$alreadyVisited());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code the Realm and row behind this object; it is null only before
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from the Realm path, table name and row index, the same three values equals
     * compares, so equal proxies hash alike. Example: for row index 5 the last step adds 5,
     * because 5 >>> 32 is 0 and the xor leaves 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring its high and low halves before the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share this class and point to the same row index of the same
     * table in the same Realm file, even if they are separate instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain unmanaged ExamOfflineStates never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy aExamOfflineStates = (com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aExamOfflineStates.proxyState.getRealm$realm().getPath();
        // The path comparison treats two null paths as equal and a single null as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aExamOfflineStates.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the file and table are known to match.
        if (proxyState.getRow$realm().getIndex() != aExamOfflineStates.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
