package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrovik.creatrix.quiz.data.model.AnswerOffline;
import com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline;
import com.selrovik.creatrix.quiz.data.model.QuizOfflineStates;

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
 * Extends the model class so that a managed object can be handed out as a QuizOfflineStates while
 * its getters and setters read and write the bound row; one instance is tied to exactly one row
 * through proxyState.
 */
@SuppressWarnings("all")
public class com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy extends QuizOfflineStates
    implements RealmObjectProxy, com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface {

    /**
     * Holds the native column index for each of the ten persisted properties, looked up by name in
     * the table's schema; every getter, setter and bulk insert uses these indices instead of
     * property names, so a new persisted field needs a new index field here, a lookup in the
     * schema constructor and a line in copy.
     */
    static final class QuizOfflineStatesColumnInfo extends ColumnInfo {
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

        QuizOfflineStatesColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 10 matches the ten addColumnDetails calls below and the ten
            // properties declared in createExpectedObjectSchemaInfo; the three must stay in step.
            super(10);
            // Looks up the schema by the internal class name, which has to equal the name used in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper or the column
            // lookups below would find nothing to resolve.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QuizOfflineStates");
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
         * Copy constructor reached through copy(boolean); the base class receives the source and
         * the mutable flag, and the index fields of this subclass are then filled from src by the
         * copy call below.
         */
        QuizOfflineStatesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this step the new instance would hold zero in every index field, since the
            // base constructor only receives src as a plain ColumnInfo.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new QuizOfflineStatesColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so passing the column info of another model
         * class fails with a ClassCastException; every index field must be listed here or a copied
         * column info would point that field at column zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final QuizOfflineStatesColumnInfo src = (QuizOfflineStatesColumnInfo) rawSrc;
            final QuizOfflineStatesColumnInfo dst = (QuizOfflineStatesColumnInfo) rawDst;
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
     * Built once when the class loads and shared by all instances; getExpectedObjectSchemaInfo
     * hands out this same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it, so an instance whose
     * context was never injected fails on the first field access.
     */
    private QuizOfflineStatesColumnInfo columnInfo;
    /**
     * Holds the Realm, the bound row, the accept-default-value flag and the excluded field names;
     * it is null until realm$injectObjectContext runs, and that method uses the null check to
     * avoid injecting twice.
     */
    private ProxyState<QuizOfflineStates> proxyState;
    /**
     * These five fields cache the RealmList wrappers for the list columns; each is created on the
     * first call to its getter and reused afterwards, so repeated getter calls return the same
     * list instance backed by the same native list.
     */
    private RealmList<Integer> questionOfflineStatesRealmList;
    private RealmList<AnswerOffline> answerOfflineRealmList;
    private RealmList<Boolean> nextButtonEnabledRealmList;
    private RealmList<QuizAnswerPostOffline> quizAnswerPostOfflineRealmList;
    private RealmList<String> singleQuestionTimerRealmList;

    /**
     * proxyState is dereferenced here, so it must already have been set by
     * realm$injectObjectContext from the thread-local context; the helpers in this class set that
     * context right before calling this constructor and clear it afterwards. Until
     * setConstructionFinished runs, the setters take their under-construction branch.
     */
    com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info and construction options out of the thread-local object
     * context into this proxy; if proxyState is already set the call returns at once, so repeated
     * calls keep the first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so the thread that filled it with objectContext.set must be
        // the one that constructs the proxy; a different thread would read another context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this class's column info, which is what
        // createOrUpdateUsingJsonObject and copyOrUpdate pass when they set the context.
        this.columnInfo = (QuizOfflineStatesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<QuizOfflineStates>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded field names decide whether the setters write
        // anything while construction is still running.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the bound row on every call; nothing is cached on the
     * Java side, so a value written elsewhere in the same Realm is seen here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$quizId() {
        // checkIfValid runs before the row is touched so that a closed Realm or a call from the
        // wrong thread is reported by the library instead of reading through a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.quizIdIndex);
    }

    /**
     * The key is written once when the row is created by createObjectInternal or
     * createRowWithPrimaryKey; during construction any value passed here is dropped, and after
     * construction every call throws after the validity check.
     */
    @Override
    public void realmSet$quizId(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key cannot be changed after object was created.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'quizId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$assessmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assessmentIdIndex);
    }

    /**
     * Has two paths: while the object is still under construction it writes through the table with
     * the default-value flag and only when defaults are accepted; afterwards it writes through the
     * row after checking that the Realm is usable.
     */
    @Override
    public void realmSet$assessmentId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as the update paths do for
            // an existing row, values assigned during construction are dropped so they cannot
            // overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Uses the table-level setter with the trailing true flag, which passes the
                // default-value flag to the write, since at this point the row object itself is
                // used only for its table and index.
                row.getTable().setNull(columnInfo.assessmentIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.assessmentIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable in the schema (required is false), so null is stored as a null
        // cell rather than rejected.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assessmentIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.assessmentIdIndex, value);
        }
    }

    /**
     * Wraps the native INTEGER_LIST column in a RealmList on first call and returns the same
     * wrapper afterwards; changes made through the returned list go straight to the row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$questionOfflineStates() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (questionOfflineStatesRealmList != null) {
            return questionOfflineStatesRealmList;
        } else {
            // Integer values are held by the native list as longs; the Integer element class given
            // to the RealmList makes reads come back as Integer.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.questionOfflineStatesIndex, RealmFieldType.INTEGER_LIST);
            questionOfflineStatesRealmList = new RealmList<Integer>(java.lang.Integer.class, osList, proxyState.getRealm$realm());
            return questionOfflineStatesRealmList;
        }
    }

    /**
     * Replaces the whole stored list with the contents of value. During construction it does
     * nothing unless defaults are accepted and the field is not in the excluded list; fields that
     * JSON import will fill are excluded so they are not written twice.
     */
    @Override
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
        // The stored list is cleared before the null check, so passing null leaves an empty list
        // rather than keeping the old contents; for example stored [3, 7] with value null ends as
        // [].
        osList.removeAll();

        if (value == null) {
            return;
        }

        Iterator<Integer> listItr = value.iterator();
        while (listItr.hasNext()) {
            Integer item = listItr.next();
            // The value list was declared with required false, so null elements are kept as null
            // entries in the same positions; for example [1, null, 2] is stored as three entries.
            if (item == null) {
                osList.addNull();
            } else {
                // Each Integer is widened to long, the type the native integer list accepts.
                osList.addLong((long) item);
            }
        }
    }

    /**
     * Returns a RealmList over the native link list of AnswerOffline rows; the wrapper is created
     * once per proxy and reused.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<AnswerOffline> realmGet$answerOffline() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (answerOfflineRealmList != null) {
            return answerOfflineRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.answerOfflineIndex);
            answerOfflineRealmList = new RealmList<AnswerOffline>(AnswerOffline.class, osList, proxyState.getRealm$realm());
            return answerOfflineRealmList;
        }
    }

    /**
     * Replaces the links stored in the answerOffline column with the objects in value; every
     * element that ends up in value must be managed by this Realm, because its row index is what
     * gets stored.
     */
    @Override
    public void realmSet$answerOffline(RealmList<AnswerOffline> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("answerOffline")) {
                return;
            }
            // During construction an unmanaged list is rebuilt into a new list where null or
            // already managed items are kept as they are and each unmanaged item is first copied
            // into this Realm with copyToRealm, so that every element has a row to link to.
            if (value != null && !value.isManaged()) {
                // The cast assumes the proxy lives in a typed Realm, because copyToRealm is called
                // on it.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AnswerOffline> original = value;
                value = new RealmList<AnswerOffline>();
                for (AnswerOffline item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.answerOfflineIndex);
        // When the new list has the same length as the stored one, each position is overwritten
        // with setRow instead of clearing and re-adding; for example 3 stored links and 3 new
        // items give three setRow calls, while 2 new items fall to the else branch, which removes
        // all 3 and adds 2.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AnswerOffline linkedObject = value.get(i);
                // checkValidObject validates the element before its row index is read, so an
                // element that cannot be linked from this row makes the call throw instead of
                // storing a bad index.
                proxyState.checkValidObject(linkedObject);
                // The element is cast to RealmObjectProxy to reach its row, so this line only
                // works for managed elements, which the under-construction step above and
                // checkValidObject arrange.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing comes before the null check, so a null value empties the stored link list;
            // it removes only the links, not the linked AnswerOffline rows.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AnswerOffline linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns a RealmList over the native BOOLEAN_LIST column, created on first call and cached in
     * nextButtonEnabledRealmList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Boolean> realmGet$nextButtonEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (nextButtonEnabledRealmList != null) {
            return nextButtonEnabledRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.nextButtonEnabledIndex, RealmFieldType.BOOLEAN_LIST);
            nextButtonEnabledRealmList = new RealmList<Boolean>(java.lang.Boolean.class, osList, proxyState.getRealm$realm());
            return nextButtonEnabledRealmList;
        }
    }

    /**
     * Same rules as the questionOfflineStates setter: skipped during construction when defaults
     * are refused or the field is excluded, otherwise the stored list is cleared and refilled from
     * value.
     */
    @Override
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
        // Cleared first, so null leaves an empty list; for example stored [true, false] with value
        // null becomes [].
        osList.removeAll();

        if (value == null) {
            return;
        }

        Iterator<Boolean> listItr = value.iterator();
        while (listItr.hasNext()) {
            Boolean item = listItr.next();
            // Null elements are allowed because the list was declared with required false; they
            // are stored as nulls in place.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addBoolean((boolean) item);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$sendToServer() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.sendToServerIndex);
    }

    /**
     * No null path exists because the parameter is a primitive; during construction the value is
     * written only when defaults are accepted, with the default-value flag set.
     */
    @Override
    public void realmSet$sendToServer(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written through the table with the trailing true flag, the same way the nullable
            // string setters handle the under-construction case.
            row.getTable().setBoolean(columnInfo.sendToServerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.sendToServerIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<QuizAnswerPostOffline> realmGet$quizAnswerPostOffline() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (quizAnswerPostOfflineRealmList != null) {
            return quizAnswerPostOfflineRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quizAnswerPostOfflineIndex);
            quizAnswerPostOfflineRealmList = new RealmList<QuizAnswerPostOffline>(QuizAnswerPostOffline.class, osList, proxyState.getRealm$realm());
            return quizAnswerPostOfflineRealmList;
        }
    }

    /**
     * Works exactly like the answerOffline setter but for the QuizAnswerPostOffline link column:
     * unmanaged items are copied into the Realm during construction, equal lengths are overwritten
     * in place, other lengths are cleared and rebuilt.
     */
    @Override
    public void realmSet$quizAnswerPostOffline(RealmList<QuizAnswerPostOffline> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("quizAnswerPostOffline")) {
                return;
            }
            // Managed and null items are carried over unchanged; unmanaged items are replaced by
            // the managed copy that copyToRealm returns, so later positions line up with the
            // original list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<QuizAnswerPostOffline> original = value;
                value = new RealmList<QuizAnswerPostOffline>();
                for (QuizAnswerPostOffline item : original) {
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
        // Same-length update keeps the list size and rewrites every position; for example 2 stored
        // links and 2 new items give setRow at 0 and 1, with no removal.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                QuizAnswerPostOffline linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Any other length, or a null value, clears the stored links before appending; a null
            // value leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                QuizAnswerPostOffline linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$quizTimer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.quizTimerIndex);
    }

    /**
     * Same two-path logic as the assessmentId setter: a table write with the default-value flag
     * during construction when defaults are accepted, a row write afterwards, and null stored as a
     * null cell.
     */
    @Override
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

    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$singleQuestionTimer() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (singleQuestionTimerRealmList != null) {
            return singleQuestionTimerRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.singleQuestionTimerIndex, RealmFieldType.STRING_LIST);
            singleQuestionTimerRealmList = new RealmList<String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return singleQuestionTimerRealmList;
        }
    }

    /**
     * Replaces the stored string list; skipped during construction when defaults are refused or
     * the field is excluded, otherwise cleared and refilled, with null elements kept as nulls.
     */
    @Override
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
        // Clearing before the null check means a null value empties the list; for example ["10",
        // "20"] with value null becomes [].
        osList.removeAll();

        if (value == null) {
            return;
        }

        Iterator<String> listItr = value.iterator();
        while (listItr.hasNext()) {
            String item = listItr.next();
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString((String) item);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$alreadyVisited() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.alreadyVisitedIndex);
    }

    /**
     * Same pattern as the sendToServer setter: during construction the value is written only when
     * defaults are accepted, afterwards through the row after the validity check.
     */
    @Override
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
     * Declares the table as the library should expect it: ten persisted properties and no computed
     * ones. quizId is the primary key, indexed and nullable; assessmentId and quizTimer are
     * nullable strings; sendToServer and alreadyVisited are required booleans; the three value
     * lists allow null elements; answerOffline and quizAnswerPostOffline are link lists to the
     * AnswerOffline and QuizAnswerPostOffline tables.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QuizOfflineStates", 10, 0);
        // The flags are primary key, indexed and required, in that order; with required false a
        // null quizId is allowed, which is why every key lookup in this class has a findFirstNull
        // branch.
        builder.addPersistedProperty("quizId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("assessmentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty("questionOfflineStates", RealmFieldType.INTEGER_LIST, false);
        // A LIST link property names the target table by its internal class name, so it must match
        // the name that the target proxy declares.
        builder.addPersistedLinkProperty("answerOffline", RealmFieldType.LIST, "AnswerOffline");
        builder.addPersistedValueListProperty("nextButtonEnabled", RealmFieldType.BOOLEAN_LIST, false);
        builder.addPersistedProperty("sendToServer", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("quizAnswerPostOffline", RealmFieldType.LIST, "QuizAnswerPostOffline");
        builder.addPersistedProperty("quizTimer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty("singleQuestionTimer", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("alreadyVisited", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load rather than building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info from the actual schema of an open Realm, so the indices match the file
     * being used instead of the expected layout.
     */
    public static QuizOfflineStatesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new QuizOfflineStatesColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the table name used in the schema builder and in
     * QuizOfflineStatesColumnInfo.
     */
    public static String getSimpleClassName() {
        return "QuizOfflineStates";
    }

    /**
     * Exposes the same table name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "QuizOfflineStates";
    }

    /**
     * Creates or updates one row from a JSONObject and returns its proxy. With update true it
     * first looks for a row whose quizId matches the JSON key and reuses it; otherwise, or when
     * none matches, a new row is created with that key. Only the keys present in the JSON are then
     * written, so absent keys keep their stored values on update and their defaults on create. For
     * example {"quizId":"q1","sendToServer":true} with update true and an existing row q1 changes
     * only sendToServer.
     */
    @SuppressWarnings("cast")
    public static QuizOfflineStates createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // Collects the list fields that the JSON carries, so the setters skip them while the new
        // object is being constructed and they are filled only once from the JSON further down;
        // the capacity 5 equals the number of list fields.
        final List<String> excludeFields = new ArrayList<String>(5);
        com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(QuizOfflineStates.class);
            final QuizOfflineStatesColumnInfo columnInfo = (QuizOfflineStatesColumnInfo) realm.getSchema().getColumnInfo(QuizOfflineStates.class);
            long pkColumnIndex = columnInfo.quizIdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so a JSON object without
            // quizId looks up the row with a null key; if no such row exists, the create branch
            // below throws because the key is absent.
            if (json.isNull("quizId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("quizId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is filled with the found row, the column info,
                // acceptDefaultValue false and no excluded fields, so the constructor binds to
                // that row and its setters drop any values assigned during construction; the
                // finally block clears the context even if construction throws, so a later
                // construction cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(QuizOfflineStates.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no existing row matched, and only then is a
        // new row created.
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
            // A JSON object with no quizId key is rejected here, while an explicit null creates a
            // row whose key is null.
            if (json.has("quizId")) {
                if (json.isNull("quizId")) {
                    // The third argument, true, makes the new object accept default values, except
                    // for the fields named in excludeFields.
                    obj = (io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy) realm.createObjectInternal(QuizOfflineStates.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy) realm.createObjectInternal(QuizOfflineStates.class, json.getString("quizId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'quizId'.");
            }
        }
        // From here on every field is written through the proxy interface, so each write goes
        // through the managed setters and their validity checks.
        final com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface objProxy = (com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) obj;
        // has is checked before isNull so that a missing key leaves the column alone while an
        // explicit null clears it.
        if (json.has("assessmentId")) {
            if (json.isNull("assessmentId")) {
                objProxy.realmSet$assessmentId(null);
            } else {
                objProxy.realmSet$assessmentId((String) json.getString("assessmentId"));
            }
        }
        // Delegates filling the integer value list for this key to ProxyUtils, passing the cached
        // managed list of the row.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$questionOfflineStates(), json, "questionOfflineStates");
        // A null JSON value clears the link list through the setter; an array clears the list and
        // then appends, in order, the object returned for each element by the AnswerOffline
        // proxy's own JSON method, using the same update flag, so nested rows are matched or
        // created by their own rules.
        if (json.has("answerOffline")) {
            if (json.isNull("answerOffline")) {
                objProxy.realmSet$answerOffline(null);
            } else {
                // The stored links are cleared first so the result holds only the array's
                // elements; for example 2 stored links and a 3-element array end as exactly those
                // 3.
                objProxy.realmGet$answerOffline().clear();
                JSONArray array = json.getJSONArray("answerOffline");
                for (int i = 0; i < array.length(); i++) {
                    AnswerOffline item = com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$answerOffline().add(item);
                }
            }
        }
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$nextButtonEnabled(), json, "nextButtonEnabled");
        // A null for this required boolean is rejected with an exception, while a missing key
        // leaves the stored or default value unchanged.
        if (json.has("sendToServer")) {
            if (json.isNull("sendToServer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sendToServer' to null.");
            } else {
                objProxy.realmSet$sendToServer((boolean) json.getBoolean("sendToServer"));
            }
        }
        // Handled like answerOffline, with each element passed to the QuizAnswerPostOffline
        // proxy's JSON method using the same update flag.
        if (json.has("quizAnswerPostOffline")) {
            if (json.isNull("quizAnswerPostOffline")) {
                objProxy.realmSet$quizAnswerPostOffline(null);
            } else {
                objProxy.realmGet$quizAnswerPostOffline().clear();
                JSONArray array = json.getJSONArray("quizAnswerPostOffline");
                for (int i = 0; i < array.length(); i++) {
                    QuizAnswerPostOffline item = com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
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
        // Same rule as sendToServer: an explicit null throws because the column is required, and a
        // missing key changes nothing.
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
     * Reads one JSON object from the stream into a new unmanaged QuizOfflineStates and copies it
     * into the Realm at the end; unlike the JSONObject method it does not look up an existing row
     * by quizId first.
     */
    @SuppressWarnings("cast")
    public static QuizOfflineStates createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain unmanaged model instance; its fields are filled through the proxy
        // interface while the stream is read, and nothing touches the Realm until copyToRealm at
        // the end.
        final QuizOfflineStates obj = new QuizOfflineStates();
        final com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface objProxy = (com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("quizId")) {
                // peek decides between reading the string and consuming the JSON null with
                // skipValue, so the reader always advances past the value before the next name is
                // read.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quizId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$quizId(null);
                }
                // Set for an explicit null as well, so a null key passes the check after the loop
                // and a row with a null quizId is created.
                jsonHasPrimaryKey = true;
            } else if (name.equals("assessmentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assessmentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assessmentId(null);
                }
            } else if (name.equals("questionOfflineStates")) {
                // ProxyUtils reads the JSON array for this key into a new list, which the setter
                // then stores on the unmanaged object.
                objProxy.realmSet$questionOfflineStates(ProxyUtils.createRealmListWithJsonStream(java.lang.Integer.class, reader));
            } else if (name.equals("answerOffline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$answerOffline(null);
                } else {
                    // An empty unmanaged list is stored first and each element read from the array
                    // is appended to it; the AnswerOffline proxy's stream method already copies
                    // each element into the Realm.
                    objProxy.realmSet$answerOffline(new RealmList<AnswerOffline>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AnswerOffline item = com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$answerOffline().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("nextButtonEnabled")) {
                objProxy.realmSet$nextButtonEnabled(ProxyUtils.createRealmListWithJsonStream(java.lang.Boolean.class, reader));
            } else if (name.equals("sendToServer")) {
                // The null token is consumed before throwing, though the exception still ends the
                // whole read.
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
                    // Same array handling as answerOffline, with elements created through the
                    // QuizAnswerPostOffline proxy's stream method.
                    objProxy.realmSet$quizAnswerPostOffline(new RealmList<QuizAnswerPostOffline>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        QuizAnswerPostOffline item = com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.createUsingJsonStream(realm, reader);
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
                objProxy.realmSet$singleQuestionTimer(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("alreadyVisited")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'alreadyVisited' to null.");
                } else {
                    objProxy.realmSet$alreadyVisited((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects and arrays
                // included, so extra JSON fields do not break the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been consumed, so the reader is past
        // endObject when the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'quizId'.");
        }
        // copyToRealm turns the unmanaged object into a new managed row and returns its proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed QuizOfflineStates for object: an object already managed by a Realm on the
     * same path is returned as is; with update true and an existing row with the same quizId, that
     * row is overwritten through update; otherwise a new row is created through copy. The cache
     * maps each source object to its managed result for the whole copy of the graph.
     */
    public static QuizOfflineStates copyOrUpdate(Realm realm, QuizOfflineStates object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Only proxies bound to a Realm take this branch; an unmanaged model object, or a
            // proxy with no realm, goes on to be copied.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm opened on another thread cannot be used here, so
                // the call throws before touching any table.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so it is returned
                // unchanged; a managed object from a different file falls through and is copied
                // like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already seen during this copy, for example one listed twice in a link list,
        // returns the same managed object instead of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QuizOfflineStates) cachedRealmObject;
        }

        QuizOfflineStates realmObject = null;
        boolean canUpdate = update;
        // On update the existing row is located by quizId, using the null lookup when the key is
        // null, and wrapped in a proxy built with acceptDefaultValue false so construction leaves
        // the stored values untouched.
        if (canUpdate) {
            Table table = realm.getTable(QuizOfflineStates.class);
            final QuizOfflineStatesColumnInfo columnInfo = (QuizOfflineStatesColumnInfo) realm.getSchema().getColumnInfo(QuizOfflineStates.class);
            long pkColumnIndex = columnInfo.quizIdIndex;
            String value = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(QuizOfflineStates.class), false, Collections.<String>emptyList());
                    realmObject = new com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy();
                    // The wrapped row is put in the cache before update runs, so a nested
                    // reference back to this source object resolves to the same row instead of
                    // recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No matching row means there is nothing to update, so the method falls back to
                // creating a new row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's quizId and copies every other field into it,
     * recursing into the two link lists through the child proxies' copyOrUpdate with the same
     * update flag.
     */
    public static QuizOfflineStates copy(Realm realm, QuizOfflineStates newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (QuizOfflineStates) cachedRealmObject;
        }

        com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) newObject;
        // createObjectInternal with acceptDefaultValue false creates the row with its key and no
        // default values; the fields are filled by the setter calls below.
        QuizOfflineStates realmObject = realm.createObjectInternal(QuizOfflineStates.class, realmObjectSource.realmGet$quizId(), false, Collections.<String>emptyList());
        // The new object goes into the cache before any field is copied, so a child that refers
        // back to this source object reuses this row and the recursion ends.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface realmObjectCopy = (com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$assessmentId(realmObjectSource.realmGet$assessmentId());
        // The value-list setter clears and refills the new row's list, so the integers are copied
        // element by element rather than shared.
        realmObjectCopy.realmSet$questionOfflineStates(realmObjectSource.realmGet$questionOfflineStates());

        RealmList<AnswerOffline> answerOfflineList = realmObjectSource.realmGet$answerOffline();
        // A null source list is skipped and the new row's list stays as created; otherwise the
        // target is cleared and filled in source order.
        if (answerOfflineList != null) {
            RealmList<AnswerOffline> answerOfflineRealmList = realmObjectCopy.realmGet$answerOffline();
            answerOfflineRealmList.clear();
            for (int i = 0; i < answerOfflineList.size(); i++) {
                AnswerOffline answerOfflineItem = answerOfflineList.get(i);
                // An element already copied earlier in this graph is linked again from the cache
                // instead of being copied a second time.
                AnswerOffline cacheanswerOffline = (AnswerOffline) cache.get(answerOfflineItem);
                if (cacheanswerOffline != null) {
                    answerOfflineRealmList.add(cacheanswerOffline);
                } else {
                    answerOfflineRealmList.add(com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.copyOrUpdate(realm, (AnswerOffline) answerOfflineItem, update, cache));
                }
            }
        }

        // Value lists and scalars are copied through the managed setters, which write straight to
        // the new row.
        realmObjectCopy.realmSet$nextButtonEnabled(realmObjectSource.realmGet$nextButtonEnabled());
        realmObjectCopy.realmSet$sendToServer(realmObjectSource.realmGet$sendToServer());

        RealmList<QuizAnswerPostOffline> quizAnswerPostOfflineList = realmObjectSource.realmGet$quizAnswerPostOffline();
        // Handled the same way as answerOffline, with children passed to the QuizAnswerPostOffline
        // proxy's copyOrUpdate.
        if (quizAnswerPostOfflineList != null) {
            RealmList<QuizAnswerPostOffline> quizAnswerPostOfflineRealmList = realmObjectCopy.realmGet$quizAnswerPostOffline();
            quizAnswerPostOfflineRealmList.clear();
            for (int i = 0; i < quizAnswerPostOfflineList.size(); i++) {
                QuizAnswerPostOffline quizAnswerPostOfflineItem = quizAnswerPostOfflineList.get(i);
                QuizAnswerPostOffline cachequizAnswerPostOffline = (QuizAnswerPostOffline) cache.get(quizAnswerPostOfflineItem);
                if (cachequizAnswerPostOffline != null) {
                    quizAnswerPostOfflineRealmList.add(cachequizAnswerPostOffline);
                } else {
                    quizAnswerPostOfflineRealmList.add(com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.copyOrUpdate(realm, (QuizAnswerPostOffline) quizAnswerPostOfflineItem, update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$quizTimer(realmObjectSource.realmGet$quizTimer());
        realmObjectCopy.realmSet$singleQuestionTimer(realmObjectSource.realmGet$singleQuestionTimer());
        realmObjectCopy.realmSet$alreadyVisited(realmObjectSource.realmGet$alreadyVisited());
        return realmObject;
    }

    /**
     * Writes one object into a new row through native table calls without building a proxy, and
     * returns its row index. An object already managed by a Realm on the same path only returns
     * its current index; an existing row with the same quizId throws a duplicate primary key
     * exception; otherwise the row is created and every field written, with nested links inserted
     * through the child proxies and shared through cache.
     */
    public static long insert(Realm realm, QuizOfflineStates object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(QuizOfflineStates.class);
        // The native table pointer is read once and passed to the static native setters below,
        // avoiding a row object for each scalar write.
        long tableNativePtr = table.getNativePtr();
        QuizOfflineStatesColumnInfo columnInfo = (QuizOfflineStatesColumnInfo) realm.getSchema().getColumnInfo(QuizOfflineStates.class);
        long pkColumnIndex = columnInfo.quizIdIndex;
        String primaryKeyValue = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key is matched with findFirstNull because the primary key column is nullable.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // For example, inserting quizId "q1" when a row "q1" already exists throws here, while a
        // new "q2" gets a fresh row that holds its key from the start.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the lists are written, so a child that links back to this
        // object gets this index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$assessmentId = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$assessmentId();
        // A null string is not written at all, leaving the new row's cell as created; the trailing
        // false passes the default-value flag as not set.
        if (realmGet$assessmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assessmentIdIndex, rowIndex, realmGet$assessmentId, false);
        }
        RealmList<Integer> realmGet$questionOfflineStates = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$questionOfflineStates();
        if (realmGet$questionOfflineStates != null) {
            // The OsList is opened on the row just created, so values are only appended and
            // nothing needs clearing first.
            OsList questionOfflineStatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionOfflineStatesIndex);
            Iterator<Integer> questionOfflineStatesIterator = realmGet$questionOfflineStates.iterator();
            while (questionOfflineStatesIterator.hasNext()) {
                Integer item =  questionOfflineStatesIterator.next();
                if (item == null) {
                    questionOfflineStatesOsList.addNull();
                } else {
                    questionOfflineStatesOsList.addLong(item.longValue());
                }
            }
        }
        RealmList<AnswerOffline> realmGet$answerOffline = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$answerOffline();
        if (realmGet$answerOffline != null) {
            OsList answerOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerOfflineIndex);
            for (AnswerOffline answerOfflineItem : realmGet$answerOffline) {
                // Each child is inserted only once across the whole call; a child already in the
                // cache contributes its stored row index.
                Long cacheItemIndexanswerOffline = cache.get(answerOfflineItem);
                if (cacheItemIndexanswerOffline == null) {
                    cacheItemIndexanswerOffline = com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insert(realm, answerOfflineItem, cache);
                }
                answerOfflineOsList.addRow(cacheItemIndexanswerOffline);
            }
        }
        RealmList<Boolean> realmGet$nextButtonEnabled = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$nextButtonEnabled();
        if (realmGet$nextButtonEnabled != null) {
            OsList nextButtonEnabledOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nextButtonEnabledIndex);
            Iterator<Boolean> nextButtonEnabledIterator = realmGet$nextButtonEnabled.iterator();
            while (nextButtonEnabledIterator.hasNext()) {
                Boolean item =  nextButtonEnabledIterator.next();
                if (item == null) {
                    nextButtonEnabledOsList.addNull();
                } else {
                    nextButtonEnabledOsList.addBoolean(item.booleanValue());
                }
            }
        }
        // Required booleans are written unconditionally because the getter returns a primitive
        // with no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sendToServerIndex, rowIndex, ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$sendToServer(), false);
        RealmList<QuizAnswerPostOffline> realmGet$quizAnswerPostOffline = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizAnswerPostOffline();
        if (realmGet$quizAnswerPostOffline != null) {
            // Same caching pattern as answerOffline, with missing children inserted through the
            // QuizAnswerPostOffline proxy.
            OsList quizAnswerPostOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizAnswerPostOfflineIndex);
            for (QuizAnswerPostOffline quizAnswerPostOfflineItem : realmGet$quizAnswerPostOffline) {
                Long cacheItemIndexquizAnswerPostOffline = cache.get(quizAnswerPostOfflineItem);
                if (cacheItemIndexquizAnswerPostOffline == null) {
                    cacheItemIndexquizAnswerPostOffline = com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insert(realm, quizAnswerPostOfflineItem, cache);
                }
                quizAnswerPostOfflineOsList.addRow(cacheItemIndexquizAnswerPostOffline);
            }
        }
        String realmGet$quizTimer = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizTimer();
        if (realmGet$quizTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quizTimerIndex, rowIndex, realmGet$quizTimer, false);
        }
        RealmList<String> realmGet$singleQuestionTimer = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$singleQuestionTimer();
        if (realmGet$singleQuestionTimer != null) {
            OsList singleQuestionTimerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.singleQuestionTimerIndex);
            Iterator<String> singleQuestionTimerIterator = realmGet$singleQuestionTimer.iterator();
            while (singleQuestionTimerIterator.hasNext()) {
                String item =  singleQuestionTimerIterator.next();
                if (item == null) {
                    singleQuestionTimerOsList.addNull();
                } else {
                    singleQuestionTimerOsList.addString(item);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.alreadyVisitedIndex, rowIndex, ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$alreadyVisited(), false);
        return rowIndex;
    }

    /**
     * Inserts every QuizOfflineStates from the iterator with the same rules as the single insert,
     * looking up the table, column info and key column once before the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(QuizOfflineStates.class);
        long tableNativePtr = table.getNativePtr();
        QuizOfflineStatesColumnInfo columnInfo = (QuizOfflineStatesColumnInfo) realm.getSchema().getColumnInfo(QuizOfflineStates.class);
        long pkColumnIndex = columnInfo.quizIdIndex;
        QuizOfflineStates object = null;
        while (objects.hasNext()) {
            object = (QuizOfflineStates) objects.next();
            // Objects already in the cache, because they were inserted earlier in the same call or
            // reached as links, are skipped entirely.
            if(!cache.containsKey(object)) {
                // An object already managed by a Realm on the same path is only recorded with its
                // current row index, so later links to it resolve without writing it again.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // New rows are created with their key; an existing key throws on the next
                    // branch, which ends the whole batch at that object.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the list fields are written so that links back to this object from
                // its children resolve to this row.
                cache.put(object, rowIndex);
                String realmGet$assessmentId = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$assessmentId();
                if (realmGet$assessmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assessmentIdIndex, rowIndex, realmGet$assessmentId, false);
                }
                RealmList<Integer> realmGet$questionOfflineStates = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$questionOfflineStates();
                if (realmGet$questionOfflineStates != null) {
                    OsList questionOfflineStatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionOfflineStatesIndex);
                    Iterator<Integer> questionOfflineStatesIterator = realmGet$questionOfflineStates.iterator();
                    while (questionOfflineStatesIterator.hasNext()) {
                        Integer item =  questionOfflineStatesIterator.next();
                        if (item == null) {
                            questionOfflineStatesOsList.addNull();
                        } else {
                            questionOfflineStatesOsList.addLong(item.longValue());
                        }
                    }
                }
                RealmList<AnswerOffline> realmGet$answerOffline = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$answerOffline();
                if (realmGet$answerOffline != null) {
                    OsList answerOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerOfflineIndex);
                    for (AnswerOffline answerOfflineItem : realmGet$answerOffline) {
                        Long cacheItemIndexanswerOffline = cache.get(answerOfflineItem);
                        if (cacheItemIndexanswerOffline == null) {
                            cacheItemIndexanswerOffline = com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insert(realm, answerOfflineItem, cache);
                        }
                        answerOfflineOsList.addRow(cacheItemIndexanswerOffline);
                    }
                }
                RealmList<Boolean> realmGet$nextButtonEnabled = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$nextButtonEnabled();
                if (realmGet$nextButtonEnabled != null) {
                    OsList nextButtonEnabledOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nextButtonEnabledIndex);
                    Iterator<Boolean> nextButtonEnabledIterator = realmGet$nextButtonEnabled.iterator();
                    while (nextButtonEnabledIterator.hasNext()) {
                        Boolean item =  nextButtonEnabledIterator.next();
                        if (item == null) {
                            nextButtonEnabledOsList.addNull();
                        } else {
                            nextButtonEnabledOsList.addBoolean(item.booleanValue());
                        }
                    }
                }
                // Scalar and list fields follow the single insert exactly; a new row needs no
                // clearing, and null strings are left unwritten.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sendToServerIndex, rowIndex, ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$sendToServer(), false);
                RealmList<QuizAnswerPostOffline> realmGet$quizAnswerPostOffline = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizAnswerPostOffline();
                if (realmGet$quizAnswerPostOffline != null) {
                    OsList quizAnswerPostOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizAnswerPostOfflineIndex);
                    for (QuizAnswerPostOffline quizAnswerPostOfflineItem : realmGet$quizAnswerPostOffline) {
                        Long cacheItemIndexquizAnswerPostOffline = cache.get(quizAnswerPostOfflineItem);
                        if (cacheItemIndexquizAnswerPostOffline == null) {
                            cacheItemIndexquizAnswerPostOffline = com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insert(realm, quizAnswerPostOfflineItem, cache);
                        }
                        quizAnswerPostOfflineOsList.addRow(cacheItemIndexquizAnswerPostOffline);
                    }
                }
                String realmGet$quizTimer = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizTimer();
                if (realmGet$quizTimer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quizTimerIndex, rowIndex, realmGet$quizTimer, false);
                }
                RealmList<String> realmGet$singleQuestionTimer = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$singleQuestionTimer();
                if (realmGet$singleQuestionTimer != null) {
                    OsList singleQuestionTimerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.singleQuestionTimerIndex);
                    Iterator<String> singleQuestionTimerIterator = realmGet$singleQuestionTimer.iterator();
                    while (singleQuestionTimerIterator.hasNext()) {
                        String item =  singleQuestionTimerIterator.next();
                        if (item == null) {
                            singleQuestionTimerOsList.addNull();
                        } else {
                            singleQuestionTimerOsList.addString(item);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.alreadyVisitedIndex, rowIndex, ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$alreadyVisited(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same quizId is overwritten instead of rejected.
     * Because the row may hold older data, null strings are written as explicit nulls, value lists
     * are cleared before being refilled, and link lists are overwritten in place when the lengths
     * match and rebuilt otherwise.
     */
    public static long insertOrUpdate(Realm realm, QuizOfflineStates object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(QuizOfflineStates.class);
        long tableNativePtr = table.getNativePtr();
        QuizOfflineStatesColumnInfo columnInfo = (QuizOfflineStatesColumnInfo) realm.getSchema().getColumnInfo(QuizOfflineStates.class);
        long pkColumnIndex = columnInfo.quizIdIndex;
        String primaryKeyValue = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate check here: a found row is reused and only a missing key creates a new row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$assessmentId = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$assessmentId();
        if (realmGet$assessmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assessmentIdIndex, rowIndex, realmGet$assessmentId, false);
        } else {
            // The explicit null is needed on update, since skipping the write would keep an older
            // assessmentId on a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.assessmentIdIndex, rowIndex, false);
        }
        OsList questionOfflineStatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionOfflineStatesIndex);
        // The stored list is cleared before appending, so a reused row ends with exactly the
        // source's elements; for example stored [1, 2, 3] with source [4] ends as [4], and a null
        // source leaves [].
        questionOfflineStatesOsList.removeAll();
        RealmList<Integer> realmGet$questionOfflineStates = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$questionOfflineStates();
        if (realmGet$questionOfflineStates != null) {
            Iterator<Integer> questionOfflineStatesIterator = realmGet$questionOfflineStates.iterator();
            while (questionOfflineStatesIterator.hasNext()) {
                Integer item =  questionOfflineStatesIterator.next();
                if (item == null) {
                    questionOfflineStatesOsList.addNull();
                } else {
                    questionOfflineStatesOsList.addLong(item.longValue());
                }
            }
        }
        OsList answerOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerOfflineIndex);
        RealmList<AnswerOffline> realmGet$answerOffline = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$answerOffline();
        // Equal lengths overwrite each position with setRow; for example 2 stored links and 2
        // source items rewrite positions 0 and 1, while 3 source items remove both links and add
        // 3, and a null source leaves the list empty.
        if (realmGet$answerOffline != null && realmGet$answerOffline.size() == answerOfflineOsList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            int objects = realmGet$answerOffline.size();
            for (int i = 0; i < objects; i++) {
                AnswerOffline answerOfflineItem = realmGet$answerOffline.get(i);
                Long cacheItemIndexanswerOffline = cache.get(answerOfflineItem);
                if (cacheItemIndexanswerOffline == null) {
                    // Missing children go through the child proxy's insertOrUpdate, so they too
                    // are updated by key rather than rejected as duplicates.
                    cacheItemIndexanswerOffline = com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insertOrUpdate(realm, answerOfflineItem, cache);
                }
                answerOfflineOsList.setRow(i, cacheItemIndexanswerOffline);
            }
        } else {
            answerOfflineOsList.removeAll();
            if (realmGet$answerOffline != null) {
                for (AnswerOffline answerOfflineItem : realmGet$answerOffline) {
                    Long cacheItemIndexanswerOffline = cache.get(answerOfflineItem);
                    if (cacheItemIndexanswerOffline == null) {
                        cacheItemIndexanswerOffline = com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insertOrUpdate(realm, answerOfflineItem, cache);
                    }
                    answerOfflineOsList.addRow(cacheItemIndexanswerOffline);
                }
            }
        }
        OsList nextButtonEnabledOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nextButtonEnabledIndex);
        // Cleared before refilling, for the same reason as the integer list: a reused row could
        // still hold older entries.
        nextButtonEnabledOsList.removeAll();
        RealmList<Boolean> realmGet$nextButtonEnabled = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$nextButtonEnabled();
        if (realmGet$nextButtonEnabled != null) {
            Iterator<Boolean> nextButtonEnabledIterator = realmGet$nextButtonEnabled.iterator();
            while (nextButtonEnabledIterator.hasNext()) {
                Boolean item =  nextButtonEnabledIterator.next();
                if (item == null) {
                    nextButtonEnabledOsList.addNull();
                } else {
                    nextButtonEnabledOsList.addBoolean(item.booleanValue());
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sendToServerIndex, rowIndex, ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$sendToServer(), false);
        OsList quizAnswerPostOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizAnswerPostOfflineIndex);
        RealmList<QuizAnswerPostOffline> realmGet$quizAnswerPostOffline = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizAnswerPostOffline();
        // Same in-place or rebuild choice as for answerOffline, applied to the
        // QuizAnswerPostOffline links.
        if (realmGet$quizAnswerPostOffline != null && realmGet$quizAnswerPostOffline.size() == quizAnswerPostOfflineOsList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            int objects = realmGet$quizAnswerPostOffline.size();
            for (int i = 0; i < objects; i++) {
                QuizAnswerPostOffline quizAnswerPostOfflineItem = realmGet$quizAnswerPostOffline.get(i);
                Long cacheItemIndexquizAnswerPostOffline = cache.get(quizAnswerPostOfflineItem);
                if (cacheItemIndexquizAnswerPostOffline == null) {
                    cacheItemIndexquizAnswerPostOffline = com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insertOrUpdate(realm, quizAnswerPostOfflineItem, cache);
                }
                quizAnswerPostOfflineOsList.setRow(i, cacheItemIndexquizAnswerPostOffline);
            }
        } else {
            quizAnswerPostOfflineOsList.removeAll();
            if (realmGet$quizAnswerPostOffline != null) {
                for (QuizAnswerPostOffline quizAnswerPostOfflineItem : realmGet$quizAnswerPostOffline) {
                    Long cacheItemIndexquizAnswerPostOffline = cache.get(quizAnswerPostOfflineItem);
                    if (cacheItemIndexquizAnswerPostOffline == null) {
                        cacheItemIndexquizAnswerPostOffline = com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insertOrUpdate(realm, quizAnswerPostOfflineItem, cache);
                    }
                    quizAnswerPostOfflineOsList.addRow(cacheItemIndexquizAnswerPostOffline);
                }
            }
        }
        String realmGet$quizTimer = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizTimer();
        if (realmGet$quizTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quizTimerIndex, rowIndex, realmGet$quizTimer, false);
        } else {
            // Written as an explicit null so a reused row does not keep an older quizTimer.
            Table.nativeSetNull(tableNativePtr, columnInfo.quizTimerIndex, rowIndex, false);
        }
        OsList singleQuestionTimerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.singleQuestionTimerIndex);
        // Cleared before refilling so a reused row ends with exactly the source's strings.
        singleQuestionTimerOsList.removeAll();
        RealmList<String> realmGet$singleQuestionTimer = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$singleQuestionTimer();
        if (realmGet$singleQuestionTimer != null) {
            Iterator<String> singleQuestionTimerIterator = realmGet$singleQuestionTimer.iterator();
            while (singleQuestionTimerIterator.hasNext()) {
                String item =  singleQuestionTimerIterator.next();
                if (item == null) {
                    singleQuestionTimerOsList.addNull();
                } else {
                    singleQuestionTimerOsList.addString(item);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.alreadyVisitedIndex, rowIndex, ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$alreadyVisited(), false);
        return rowIndex;
    }

    /**
     * Runs the insertOrUpdate rules for each object from the iterator, with the table, column info
     * and key column looked up once before the loop; objects already in the cache are skipped and
     * same-Realm managed objects are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(QuizOfflineStates.class);
        long tableNativePtr = table.getNativePtr();
        QuizOfflineStatesColumnInfo columnInfo = (QuizOfflineStatesColumnInfo) realm.getSchema().getColumnInfo(QuizOfflineStates.class);
        long pkColumnIndex = columnInfo.quizIdIndex;
        QuizOfflineStates object = null;
        while (objects.hasNext()) {
            object = (QuizOfflineStates) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A row is created only when no row has this key; an existing row is reused
                    // and its fields overwritten below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before lists are written, so children that link back to this object get
                // this row index.
                cache.put(object, rowIndex);
                String realmGet$assessmentId = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$assessmentId();
                if (realmGet$assessmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assessmentIdIndex, rowIndex, realmGet$assessmentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assessmentIdIndex, rowIndex, false);
                }
                OsList questionOfflineStatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionOfflineStatesIndex);
                questionOfflineStatesOsList.removeAll();
                RealmList<Integer> realmGet$questionOfflineStates = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$questionOfflineStates();
                if (realmGet$questionOfflineStates != null) {
                    Iterator<Integer> questionOfflineStatesIterator = realmGet$questionOfflineStates.iterator();
                    while (questionOfflineStatesIterator.hasNext()) {
                        Integer item =  questionOfflineStatesIterator.next();
                        if (item == null) {
                            questionOfflineStatesOsList.addNull();
                        } else {
                            questionOfflineStatesOsList.addLong(item.longValue());
                        }
                    }
                }
                OsList answerOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerOfflineIndex);
                RealmList<AnswerOffline> realmGet$answerOffline = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$answerOffline();
                // Named objectCount here because objects is already the iterator parameter; the
                // in-place or rebuild rule is the same as in the single insertOrUpdate.
                if (realmGet$answerOffline != null && realmGet$answerOffline.size() == answerOfflineOsList.size()) {
                    // Equal lengths: overwrite each element in place instead of clearing the list.
                    int objectCount = realmGet$answerOffline.size();
                    for (int i = 0; i < objectCount; i++) {
                        AnswerOffline answerOfflineItem = realmGet$answerOffline.get(i);
                        Long cacheItemIndexanswerOffline = cache.get(answerOfflineItem);
                        if (cacheItemIndexanswerOffline == null) {
                            cacheItemIndexanswerOffline = com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insertOrUpdate(realm, answerOfflineItem, cache);
                        }
                        answerOfflineOsList.setRow(i, cacheItemIndexanswerOffline);
                    }
                } else {
                    answerOfflineOsList.removeAll();
                    if (realmGet$answerOffline != null) {
                        for (AnswerOffline answerOfflineItem : realmGet$answerOffline) {
                            Long cacheItemIndexanswerOffline = cache.get(answerOfflineItem);
                            if (cacheItemIndexanswerOffline == null) {
                                cacheItemIndexanswerOffline = com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.insertOrUpdate(realm, answerOfflineItem, cache);
                            }
                            answerOfflineOsList.addRow(cacheItemIndexanswerOffline);
                        }
                    }
                }
                OsList nextButtonEnabledOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nextButtonEnabledIndex);
                nextButtonEnabledOsList.removeAll();
                RealmList<Boolean> realmGet$nextButtonEnabled = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$nextButtonEnabled();
                if (realmGet$nextButtonEnabled != null) {
                    Iterator<Boolean> nextButtonEnabledIterator = realmGet$nextButtonEnabled.iterator();
                    while (nextButtonEnabledIterator.hasNext()) {
                        Boolean item =  nextButtonEnabledIterator.next();
                        if (item == null) {
                            nextButtonEnabledOsList.addNull();
                        } else {
                            nextButtonEnabledOsList.addBoolean(item.booleanValue());
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sendToServerIndex, rowIndex, ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$sendToServer(), false);
                OsList quizAnswerPostOfflineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizAnswerPostOfflineIndex);
                RealmList<QuizAnswerPostOffline> realmGet$quizAnswerPostOffline = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizAnswerPostOffline();
                if (realmGet$quizAnswerPostOffline != null && realmGet$quizAnswerPostOffline.size() == quizAnswerPostOfflineOsList.size()) {
                    // Equal lengths: overwrite each element in place instead of clearing the list.
                    int objectCount = realmGet$quizAnswerPostOffline.size();
                    for (int i = 0; i < objectCount; i++) {
                        QuizAnswerPostOffline quizAnswerPostOfflineItem = realmGet$quizAnswerPostOffline.get(i);
                        Long cacheItemIndexquizAnswerPostOffline = cache.get(quizAnswerPostOfflineItem);
                        if (cacheItemIndexquizAnswerPostOffline == null) {
                            cacheItemIndexquizAnswerPostOffline = com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insertOrUpdate(realm, quizAnswerPostOfflineItem, cache);
                        }
                        quizAnswerPostOfflineOsList.setRow(i, cacheItemIndexquizAnswerPostOffline);
                    }
                } else {
                    quizAnswerPostOfflineOsList.removeAll();
                    if (realmGet$quizAnswerPostOffline != null) {
                        for (QuizAnswerPostOffline quizAnswerPostOfflineItem : realmGet$quizAnswerPostOffline) {
                            Long cacheItemIndexquizAnswerPostOffline = cache.get(quizAnswerPostOfflineItem);
                            if (cacheItemIndexquizAnswerPostOffline == null) {
                                cacheItemIndexquizAnswerPostOffline = com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.insertOrUpdate(realm, quizAnswerPostOfflineItem, cache);
                            }
                            quizAnswerPostOfflineOsList.addRow(cacheItemIndexquizAnswerPostOffline);
                        }
                    }
                }
                String realmGet$quizTimer = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$quizTimer();
                if (realmGet$quizTimer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quizTimerIndex, rowIndex, realmGet$quizTimer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quizTimerIndex, rowIndex, false);
                }
                OsList singleQuestionTimerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.singleQuestionTimerIndex);
                singleQuestionTimerOsList.removeAll();
                RealmList<String> realmGet$singleQuestionTimer = ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$singleQuestionTimer();
                if (realmGet$singleQuestionTimer != null) {
                    Iterator<String> singleQuestionTimerIterator = realmGet$singleQuestionTimer.iterator();
                    while (singleQuestionTimerIterator.hasNext()) {
                        String item =  singleQuestionTimerIterator.next();
                        if (item == null) {
                            singleQuestionTimerOsList.addNull();
                        } else {
                            singleQuestionTimerOsList.addString(item);
                        }
                    }
                }
                // The last field written for each object; the loop then moves to the next object
                // from the iterator.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.alreadyVisitedIndex, rowIndex, ((com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) object).realmGet$alreadyVisited(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following link lists down to maxDepth; it
     * returns null when currentDepth is past maxDepth or the object is null. The cache records,
     * for each source object, its copy and the smallest depth at which it was reached, so shared
     * or cyclic references map to one copy.
     */
    public static QuizOfflineStates createDetachedCopy(QuizOfflineStates realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        QuizOfflineStates unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new QuizOfflineStates();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a smaller depth already reached at least as deep, so it
            // is returned as is; reached now at a smaller depth, the same copy object is refilled
            // below with the deeper reach and its minDepth lowered. For example, an object first
            // met at depth 2 and then at depth 1 gets its fields copied again from depth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (QuizOfflineStates) cachedObject.object;
            }
            unmanagedObject = (QuizOfflineStates) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface unmanagedCopy = (com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) unmanagedObject;
        com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface realmSource = (com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) realmObject;
        // quizId is set on an unmanaged object, so the primary-key restriction of the proxy setter
        // does not apply to it.
        unmanagedCopy.realmSet$quizId(realmSource.realmGet$quizId());
        unmanagedCopy.realmSet$assessmentId(realmSource.realmGet$assessmentId());
        // Each value list is copied into a new unmanaged RealmList, so the detached copy does not
        // share the managed list or its row.
        unmanagedCopy.realmSet$questionOfflineStates(new RealmList<Integer>());
        unmanagedCopy.realmGet$questionOfflineStates().addAll(realmSource.realmGet$questionOfflineStates());
        // At maxDepth the link lists are set to null rather than to empty lists; for example with
        // maxDepth 0 the top-level copy has both link lists null.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$answerOffline(null);
        } else {
            RealmList<AnswerOffline> managedanswerOfflineList = realmSource.realmGet$answerOffline();
            RealmList<AnswerOffline> unmanagedanswerOfflineList = new RealmList<AnswerOffline>();
            unmanagedCopy.realmSet$answerOffline(unmanagedanswerOfflineList);
            // Children are copied at currentDepth + 1 with the same maxDepth and cache; for
            // example with maxDepth 1, a top object at depth 0 copies its AnswerOffline items at
            // depth 1, and those items get null links of their own.
            int nextDepth = currentDepth + 1;
            int size = managedanswerOfflineList.size();
            for (int i = 0; i < size; i++) {
                AnswerOffline item = com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.createDetachedCopy(managedanswerOfflineList.get(i), nextDepth, maxDepth, cache);
                unmanagedanswerOfflineList.add(item);
            }
        }
        unmanagedCopy.realmSet$nextButtonEnabled(new RealmList<Boolean>());
        unmanagedCopy.realmGet$nextButtonEnabled().addAll(realmSource.realmGet$nextButtonEnabled());
        unmanagedCopy.realmSet$sendToServer(realmSource.realmGet$sendToServer());
        // Same depth rule as answerOffline: at maxDepth the list is null, otherwise each
        // QuizAnswerPostOffline is detached one level deeper.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$quizAnswerPostOffline(null);
        } else {
            RealmList<QuizAnswerPostOffline> managedquizAnswerPostOfflineList = realmSource.realmGet$quizAnswerPostOffline();
            RealmList<QuizAnswerPostOffline> unmanagedquizAnswerPostOfflineList = new RealmList<QuizAnswerPostOffline>();
            unmanagedCopy.realmSet$quizAnswerPostOffline(unmanagedquizAnswerPostOfflineList);
            int nextDepth = currentDepth + 1;
            int size = managedquizAnswerPostOfflineList.size();
            for (int i = 0; i < size; i++) {
                QuizAnswerPostOffline item = com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.createDetachedCopy(managedquizAnswerPostOfflineList.get(i), nextDepth, maxDepth, cache);
                unmanagedquizAnswerPostOfflineList.add(item);
            }
        }
        unmanagedCopy.realmSet$quizTimer(realmSource.realmGet$quizTimer());
        unmanagedCopy.realmSet$singleQuestionTimer(new RealmList<String>());
        unmanagedCopy.realmGet$singleQuestionTimer().addAll(realmSource.realmGet$singleQuestionTimer());
        unmanagedCopy.realmSet$alreadyVisited(realmSource.realmGet$alreadyVisited());
        return unmanagedObject;
    }

    /**
     * Copies every field of newObject onto the existing managed realmObject and returns
     * realmObject; the primary key is not touched because both already share it. Link-list
     * elements go through the child proxies' copyOrUpdate with update true, so nested objects are
     * also updated by key.
     */
    static QuizOfflineStates update(Realm realm, QuizOfflineStates realmObject, QuizOfflineStates newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface realmObjectTarget = (com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) realmObject;
        com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$assessmentId(realmObjectSource.realmGet$assessmentId());
        // Value lists go through the managed setter, which clears the stored list and refills it
        // from the source; a null source leaves the list empty.
        realmObjectTarget.realmSet$questionOfflineStates(realmObjectSource.realmGet$questionOfflineStates());
        RealmList<AnswerOffline> answerOfflineList = realmObjectSource.realmGet$answerOffline();
        RealmList<AnswerOffline> answerOfflineRealmList = realmObjectTarget.realmGet$answerOffline();
        // Equal lengths replace each position with set; for example 3 stored links and 3 source
        // items give three set calls, while a different length, or a null source list, clears the
        // list first.
        if (answerOfflineList != null && answerOfflineList.size() == answerOfflineRealmList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            int objects = answerOfflineList.size();
            for (int i = 0; i < objects; i++) {
                AnswerOffline answerOfflineItem = answerOfflineList.get(i);
                // An element already handled in this copy, including the object being updated, is
                // taken from the cache so it is not copied again.
                AnswerOffline cacheanswerOffline = (AnswerOffline) cache.get(answerOfflineItem);
                if (cacheanswerOffline != null) {
                    answerOfflineRealmList.set(i, cacheanswerOffline);
                } else {
                    answerOfflineRealmList.set(i, com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.copyOrUpdate(realm, (AnswerOffline) answerOfflineItem, true, cache));
                }
            }
        } else {
            // Clearing before the null check means a null source list leaves the target's link
            // list empty.
            answerOfflineRealmList.clear();
            if (answerOfflineList != null) {
                for (int i = 0; i < answerOfflineList.size(); i++) {
                    AnswerOffline answerOfflineItem = answerOfflineList.get(i);
                    AnswerOffline cacheanswerOffline = (AnswerOffline) cache.get(answerOfflineItem);
                    if (cacheanswerOffline != null) {
                        answerOfflineRealmList.add(cacheanswerOffline);
                    } else {
                        answerOfflineRealmList.add(com_selrovik_creatrix_quiz_data_model_AnswerOfflineRealmProxy.copyOrUpdate(realm, (AnswerOffline) answerOfflineItem, true, cache));
                    }
                }
            }
        }
        realmObjectTarget.realmSet$nextButtonEnabled(realmObjectSource.realmGet$nextButtonEnabled());
        // Required booleans are copied directly, since they have no null state to preserve.
        realmObjectTarget.realmSet$sendToServer(realmObjectSource.realmGet$sendToServer());
        RealmList<QuizAnswerPostOffline> quizAnswerPostOfflineList = realmObjectSource.realmGet$quizAnswerPostOffline();
        RealmList<QuizAnswerPostOffline> quizAnswerPostOfflineRealmList = realmObjectTarget.realmGet$quizAnswerPostOffline();
        // Same in-place or rebuild choice as for answerOffline, with children updated through the
        // QuizAnswerPostOffline proxy.
        if (quizAnswerPostOfflineList != null && quizAnswerPostOfflineList.size() == quizAnswerPostOfflineRealmList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            int objects = quizAnswerPostOfflineList.size();
            for (int i = 0; i < objects; i++) {
                QuizAnswerPostOffline quizAnswerPostOfflineItem = quizAnswerPostOfflineList.get(i);
                QuizAnswerPostOffline cachequizAnswerPostOffline = (QuizAnswerPostOffline) cache.get(quizAnswerPostOfflineItem);
                if (cachequizAnswerPostOffline != null) {
                    quizAnswerPostOfflineRealmList.set(i, cachequizAnswerPostOffline);
                } else {
                    quizAnswerPostOfflineRealmList.set(i, com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.copyOrUpdate(realm, (QuizAnswerPostOffline) quizAnswerPostOfflineItem, true, cache));
                }
            }
        } else {
            quizAnswerPostOfflineRealmList.clear();
            if (quizAnswerPostOfflineList != null) {
                for (int i = 0; i < quizAnswerPostOfflineList.size(); i++) {
                    QuizAnswerPostOffline quizAnswerPostOfflineItem = quizAnswerPostOfflineList.get(i);
                    QuizAnswerPostOffline cachequizAnswerPostOffline = (QuizAnswerPostOffline) cache.get(quizAnswerPostOfflineItem);
                    if (cachequizAnswerPostOffline != null) {
                        quizAnswerPostOfflineRealmList.add(cachequizAnswerPostOffline);
                    } else {
                        quizAnswerPostOfflineRealmList.add(com_selrovik_creatrix_quiz_data_model_QuizAnswerPostOfflineRealmProxy.copyOrUpdate(realm, (QuizAnswerPostOffline) quizAnswerPostOfflineItem, true, cache));
                    }
                }
            }
        }
        realmObjectTarget.realmSet$quizTimer(realmObjectSource.realmGet$quizTimer());
        realmObjectTarget.realmSet$singleQuestionTimer(realmObjectSource.realmGet$singleQuestionTimer());
        realmObjectTarget.realmSet$alreadyVisited(realmObjectSource.realmGet$alreadyVisited());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid, for example after its row was
     * deleted, without touching the row; otherwise each field is read from the row and list fields
     * are shown only by size, such as "RealmList<Integer>[3]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuizOfflineStates = proxy[");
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
        stringBuilder.append("RealmList<AnswerOffline>[").append(realmGet$answerOffline().size()).append("]");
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
        stringBuilder.append("RealmList<QuizAnswerPostOffline>[").append(realmGet$quizAnswerPostOffline().size()).append("]");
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
     * Gives the static helpers and other proxies access to this object's realm and row; the
     * link-list setters and insert paths read the row index through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is derived from where the row lives, not from field values: the Realm file path,
     * the table name and the row index. For example rowIndex 5 folds its high and low 32 bits as 5
     * ^ 0 = 5 before being mixed in, so two proxies for the same row of the same file hash alike.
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
     * Two proxies are equal when they are of the same class and point at the same row index of the
     * same table in the same Realm file; field values are not compared, which keeps this
     * consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than using instanceof, so an unmanaged QuizOfflineStates is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy aQuizOfflineStates = (com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aQuizOfflineStates.proxyState.getRealm$realm().getPath();
        // Paths are compared with a null-aware check, so two null paths count as equal while one
        // null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aQuizOfflineStates.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name match, because an index alone
        // is only meaningful within one table.
        return proxyState.getRow$realm().getIndex() == aQuizOfflineStates.proxyState.getRow$realm().getIndex();
    }

}
