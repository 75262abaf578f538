/*
 * Backs the CourseModule model with a row in a Realm table whose five columns are all single links
 * to BaseConfiguration rows. An instance reads and writes those links through its ProxyState. The
 * ProxyState holds the Realm, the row and the construction flags, and realm$injectObjectContext
 * fills it from the thread's object context. The static methods describe the expected schema,
 * resolve column indexes, build objects from JSON, copy unmanaged object graphs into a Realm,
 * bulk-insert rows and make detached copies, handing each linked BaseConfiguration to the matching
 * BaseConfiguration proxy method. The cache maps passed to those methods are also passed to the
 * nested calls, so an object reached twice maps to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrovik.creatrix.main.modules.dashboard.model.BaseConfiguration;
import com.selrovik.creatrix.main.modules.dashboard.model.CourseModule;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one CourseModule row: each getter and setter override reads or writes the row
 * through proxyState instead of the fields inherited from CourseModule, and each access first
 * calls checkIfValid on the owning Realm.
 */
public class com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy extends CourseModule
        implements RealmObjectProxy, com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface {

    /**
     * Holds the column index of each link property, looked up once from the schema, so accessors
     * index the row directly instead of searching for columns by name.
     */
    static final class CourseModuleColumnInfo extends ColumnInfo {
        long coursesListIndex;
        long coursesDetailIndex;
        long profilesListIndex;
        long syllabusListIndex;
        long assesmentListIndex;

        /**
         * super(5) sizes the base for the five columns. Each addColumnDetails call registers the
         * Java field name against the column name, which is the same string here, and returns that
         * column's index within the "CourseModule" object schema.
         */
        CourseModuleColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CourseModule");
            this.coursesListIndex = addColumnDetails("coursesList", "coursesList", objectSchemaInfo);
            this.coursesDetailIndex = addColumnDetails("coursesDetail", "coursesDetail", objectSchemaInfo);
            this.profilesListIndex = addColumnDetails("profilesList", "profilesList", objectSchemaInfo);
            this.syllabusListIndex = addColumnDetails("syllabusList", "syllabusList", objectSchemaInfo);
            this.assesmentListIndex = addColumnDetails("assesmentList", "assesmentList", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base copies its own state with the requested
         * mutability, then copy(src, this) carries over the five indexes the base does not know
         * about.
         */
        CourseModuleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CourseModuleColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            CourseModuleColumnInfo src = (CourseModuleColumnInfo) rawSrc;
            CourseModuleColumnInfo dst = (CourseModuleColumnInfo) rawDst;
            dst.coursesListIndex = src.coursesListIndex;
            dst.coursesDetailIndex = src.coursesDetailIndex;
            dst.profilesListIndex = src.profilesListIndex;
            dst.syllabusListIndex = src.syllabusListIndex;
            dst.assesmentListIndex = src.assesmentListIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned from the object context in realm$injectObjectContext; every accessor reads its
     * column indexes from here.
     */
    private CourseModuleColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; carries the Realm, the row, the default-value
     * flag and the excluded field names that every accessor consults.
     */
    private ProxyState<CourseModule> proxyState;

    /**
     * proxyState is only assigned in realm$injectObjectContext, so that call must already have run
     * when this body executes, or this line throws NullPointerException. Marking construction
     * finished closes the window in which setters take the under-construction branch and write
     * default values.
     */
    com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CourseModuleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CourseModule>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public BaseConfiguration realmGet$coursesList() {
        // Throws before any row access when the Realm cannot be used from here.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.coursesListIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BaseConfiguration.class, proxyState.getRow$realm().getLink(columnInfo.coursesListIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$coursesList(BaseConfiguration value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON creation lists the keys it will set itself; skipping them here keeps a default
            // from being written first.
            if (proxyState.getExcludeFields$realm().contains("coursesList")) {
                return;
            }
            // During construction an unmanaged value is copied into this Realm first so there is a
            // row to link to; the returned managed copy replaces the argument from here on.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.coursesListIndex);
            } else {
                proxyState.checkValidObject(value);
                // Writes through the table with the last argument true, so the link is recorded as
                // a default value rather than an explicit change.
                row.getTable().setLink(columnInfo.coursesListIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction the value is not copied into the Realm; checkValidObject must
        // accept it before its row index is read.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.coursesListIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores only the target's row index; the linked BaseConfiguration itself is not changed.
        proxyState.getRow$realm().setLink(columnInfo.coursesListIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public BaseConfiguration realmGet$coursesDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.coursesDetailIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BaseConfiguration.class, proxyState.getRow$realm().getLink(columnInfo.coursesDetailIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$coursesDetail(BaseConfiguration value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("coursesDetail")) {
                return;
            }
            // An unmanaged value gets a managed copy before linking, as in the coursesList setter.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.coursesDetailIndex);
            } else {
                proxyState.checkValidObject(value);
                // The default flag is true because this runs only during construction.
                row.getTable().setLink(columnInfo.coursesDetailIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // The direct path after construction starts with the thread and open-state check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.coursesDetailIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Links this row to the row behind the value's own proxyState.
        proxyState.getRow$realm().setLink(columnInfo.coursesDetailIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public BaseConfiguration realmGet$profilesList() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.profilesListIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BaseConfiguration.class, proxyState.getRow$realm().getLink(columnInfo.profilesListIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$profilesList(BaseConfiguration value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("profilesList")) {
                return;
            }
            // Copies an unmanaged value into the Realm before its row index is needed.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.profilesListIndex);
            } else {
                proxyState.checkValidObject(value);
                // Default write, used only while the object is under construction.
                row.getTable().setLink(columnInfo.profilesListIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Past construction, each write is checked for validity and goes straight to the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.profilesListIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Links to the value's row index after checkValidObject has accepted it.
        proxyState.getRow$realm().setLink(columnInfo.profilesListIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public BaseConfiguration realmGet$syllabusList() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.syllabusListIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BaseConfiguration.class, proxyState.getRow$realm().getLink(columnInfo.syllabusListIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$syllabusList(BaseConfiguration value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("syllabusList")) {
                return;
            }
            // An unmanaged value is turned into a managed one so it has a row index.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.syllabusListIndex);
            } else {
                proxyState.checkValidObject(value);
                // Records the link as a default value during construction.
                row.getTable().setLink(columnInfo.syllabusListIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Direct writes outside construction need a usable Realm first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.syllabusListIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores the value's row index in the syllabusList column.
        proxyState.getRow$realm().setLink(columnInfo.syllabusListIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public BaseConfiguration realmGet$assesmentList() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.assesmentListIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BaseConfiguration.class, proxyState.getRow$realm().getLink(columnInfo.assesmentListIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$assesmentList(BaseConfiguration value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("assesmentList")) {
                return;
            }
            // Unmanaged values are copied into the Realm during construction only.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.assesmentListIndex);
            } else {
                proxyState.checkValidObject(value);
                // Default-flagged link write for the construction path.
                row.getTable().setLink(columnInfo.assesmentListIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Normal path after construction, guarded by the Realm check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.assesmentListIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores the value's row index in the assesmentList column.
        proxyState.getRow$realm().setLink(columnInfo.assesmentListIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Declares the five persisted link properties, each an OBJECT link to the "BaseConfiguration"
     * class. The first capacity of 5 matches the five properties added, and these names must match
     * the ones passed to addColumnDetails, because column indexes are found by name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CourseModule", 5, 0);
        builder.addPersistedLinkProperty("coursesList", RealmFieldType.OBJECT, "BaseConfiguration");
        builder.addPersistedLinkProperty("coursesDetail", RealmFieldType.OBJECT, "BaseConfiguration");
        builder.addPersistedLinkProperty("profilesList", RealmFieldType.OBJECT, "BaseConfiguration");
        builder.addPersistedLinkProperty("syllabusList", RealmFieldType.OBJECT, "BaseConfiguration");
        builder.addPersistedLinkProperty("assesmentList", RealmFieldType.OBJECT, "BaseConfiguration");
        return builder.build();
    }

    /**
     * Returns the single schema description built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against a live schema, which must contain the "CourseModule" object
     * or the lookup in the constructor cannot find its columns.
     */
    public static CourseModuleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CourseModuleColumnInfo(schemaInfo);
    }

    /**
     * Name used for this class's table; it must match the name given to the schema builder and the
     * column info lookup.
     */
    public static String getSimpleClassName() {
        return "CourseModule";
    }

    /**
     * The same internal name, exposed as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CourseModule";
    }

    /**
     * Creates one new CourseModule row from a JSON object. Nothing here looks up an existing
     * CourseModule, so update only reaches the nested BaseConfiguration calls. A key that is
     * present, even with a null value, is set from the JSON; a key that is absent keeps whatever
     * default the construction wrote.
     */
    public static CourseModule createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity of 5, one slot for each link key that may appear.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("coursesList")) {
            excludeFields.add("coursesList");
        }
        if (json.has("coursesDetail")) {
            excludeFields.add("coursesDetail");
        }
        if (json.has("profilesList")) {
            excludeFields.add("profilesList");
        }
        if (json.has("syllabusList")) {
            excludeFields.add("syllabusList");
        }
        if (json.has("assesmentList")) {
            excludeFields.add("assesmentList");
        }
        // The true argument lets setters run during construction write defaults, except for the
        // keys collected above, which the JSON will set next.
        CourseModule obj = realm.createObjectInternal(CourseModule.class, true, excludeFields);

        final com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface objProxy = (com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) obj;
        // A JSON null clears the link. An object value is created or updated as a
        // BaseConfiguration with the same update flag. Any other value type makes getJSONObject
        // throw JSONException.
        if (json.has("coursesList")) {
            if (json.isNull("coursesList")) {
                objProxy.realmSet$coursesList(null);
            } else {
                BaseConfiguration coursesListObj = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("coursesList"), update);
                objProxy.realmSet$coursesList(coursesListObj);
            }
        }
        // Same handling as coursesList, for the coursesDetail key.
        if (json.has("coursesDetail")) {
            if (json.isNull("coursesDetail")) {
                objProxy.realmSet$coursesDetail(null);
            } else {
                BaseConfiguration coursesDetailObj = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("coursesDetail"), update);
                objProxy.realmSet$coursesDetail(coursesDetailObj);
            }
        }
        // Same handling for profilesList: null clears the link and an object is converted through
        // the BaseConfiguration proxy.
        if (json.has("profilesList")) {
            if (json.isNull("profilesList")) {
                objProxy.realmSet$profilesList(null);
            } else {
                BaseConfiguration profilesListObj = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("profilesList"), update);
                objProxy.realmSet$profilesList(profilesListObj);
            }
        }
        // Same handling for syllabusList.
        if (json.has("syllabusList")) {
            if (json.isNull("syllabusList")) {
                objProxy.realmSet$syllabusList(null);
            } else {
                BaseConfiguration syllabusListObj = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("syllabusList"), update);
                objProxy.realmSet$syllabusList(syllabusListObj);
            }
        }
        // Same handling for assesmentList; the key spelling must match the schema exactly or the
        // value is silently ignored.
        if (json.has("assesmentList")) {
            if (json.isNull("assesmentList")) {
                objProxy.realmSet$assesmentList(null);
            } else {
                BaseConfiguration assesmentListObj = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("assesmentList"), update);
                objProxy.realmSet$assesmentList(assesmentListObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged CourseModule, then copies the
     * finished object into the Realm. The reader must be positioned at the start of an object, and
     * it ends just past that object.
     */
    public static CourseModule createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        CourseModule obj = new CourseModule();
        final com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface objProxy = (com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("coursesList")) {
                // A null token is consumed with skipValue so the reader moves past it before the
                // link is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coursesList(null);
                } else {
                    // The nested call consumes the whole nested object from the reader, so the
                    // loop resumes at the next key of this object.
                    BaseConfiguration coursesListObj = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$coursesList(coursesListObj);
                }
            } else if (name.equals("coursesDetail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coursesDetail(null);
                } else {
                    BaseConfiguration coursesDetailObj = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$coursesDetail(coursesDetailObj);
                }
            } else if (name.equals("profilesList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profilesList(null);
                } else {
                    BaseConfiguration profilesListObj = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$profilesList(profilesListObj);
                }
            } else if (name.equals("syllabusList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$syllabusList(null);
                } else {
                    BaseConfiguration syllabusListObj = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$syllabusList(syllabusListObj);
                }
            } else if (name.equals("assesmentList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$assesmentList(null);
                } else {
                    BaseConfiguration assesmentListObj = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$assesmentList(assesmentListObj);
                }
            } else {
                // Unknown keys are skipped together with their whole value, so extra fields in the
                // input do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only here does the assembled object become managed; until then every realmSet$ call
        // above only changed the unmanaged instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the argument unchanged when a Realm at the same path already manages it, rejects an
     * object managed on another thread, and otherwise returns an earlier copy from the cache or
     * makes a new one.
     */
    public static CourseModule copyOrUpdate(Realm realm, CourseModule object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Threads are compared before paths, so an object from another thread is rejected
                // even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from the same file needs no copy. An object managed by a Realm
                // at a different path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so a source already copied in this operation maps
        // to its existing copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CourseModule) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row with defaults turned off and no excluded fields, then fills each of the five
     * links from the source object.
     */
    public static CourseModule copy(Realm realm, CourseModule newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (CourseModule) realmObjectProxy;
        }

        CourseModule realmObject = realm.createObjectInternal(CourseModule.class, false, Collections.<String>emptyList());
        // The new proxy is registered before the links are copied, so any lookup of newObject in
        // the same cache, including one made by a nested call, finds this copy instead of copying
        // again.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) newObject;
        com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface realmObjectCopy = (com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) realmObject;

        // Each link is handled the same way: null clears it, a source already in the cache reuses
        // its copy, and anything else goes to BaseConfiguration's copyOrUpdate with the shared
        // cache and update flag.
        BaseConfiguration coursesListObj = realmObjectSource.realmGet$coursesList();
        if (coursesListObj == null) {
            realmObjectCopy.realmSet$coursesList(null);
        } else {
            BaseConfiguration cachecoursesList = (BaseConfiguration) cache.get(coursesListObj);
            if (cachecoursesList != null) {
                realmObjectCopy.realmSet$coursesList(cachecoursesList);
            } else {
                realmObjectCopy.realmSet$coursesList(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.copyOrUpdate(realm, coursesListObj, update, cache));
            }
        }

        // coursesDetail: the same null, cache and copy sequence.
        BaseConfiguration coursesDetailObj = realmObjectSource.realmGet$coursesDetail();
        if (coursesDetailObj == null) {
            realmObjectCopy.realmSet$coursesDetail(null);
        } else {
            BaseConfiguration cachecoursesDetail = (BaseConfiguration) cache.get(coursesDetailObj);
            if (cachecoursesDetail != null) {
                realmObjectCopy.realmSet$coursesDetail(cachecoursesDetail);
            } else {
                realmObjectCopy.realmSet$coursesDetail(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.copyOrUpdate(realm, coursesDetailObj, update, cache));
            }
        }

        // profilesList: the same sequence, so one BaseConfiguration held in two fields ends up as
        // one copy linked twice.
        BaseConfiguration profilesListObj = realmObjectSource.realmGet$profilesList();
        if (profilesListObj == null) {
            realmObjectCopy.realmSet$profilesList(null);
        } else {
            BaseConfiguration cacheprofilesList = (BaseConfiguration) cache.get(profilesListObj);
            if (cacheprofilesList != null) {
                realmObjectCopy.realmSet$profilesList(cacheprofilesList);
            } else {
                realmObjectCopy.realmSet$profilesList(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.copyOrUpdate(realm, profilesListObj, update, cache));
            }
        }

        // syllabusList: the same sequence.
        BaseConfiguration syllabusListObj = realmObjectSource.realmGet$syllabusList();
        if (syllabusListObj == null) {
            realmObjectCopy.realmSet$syllabusList(null);
        } else {
            BaseConfiguration cachesyllabusList = (BaseConfiguration) cache.get(syllabusListObj);
            if (cachesyllabusList != null) {
                realmObjectCopy.realmSet$syllabusList(cachesyllabusList);
            } else {
                realmObjectCopy.realmSet$syllabusList(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.copyOrUpdate(realm, syllabusListObj, update, cache));
            }
        }

        // assesmentList: the same sequence, last of the five.
        BaseConfiguration assesmentListObj = realmObjectSource.realmGet$assesmentList();
        if (assesmentListObj == null) {
            realmObjectCopy.realmSet$assesmentList(null);
        } else {
            BaseConfiguration cacheassesmentList = (BaseConfiguration) cache.get(assesmentListObj);
            if (cacheassesmentList != null) {
                realmObjectCopy.realmSet$assesmentList(cacheassesmentList);
            } else {
                realmObjectCopy.realmSet$assesmentList(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.copyOrUpdate(realm, assesmentListObj, update, cache));
            }
        }

        return realmObject;
    }

    /**
     * Writes the object as a new row through native table calls without building a managed proxy,
     * and returns that row's index. An object already managed by a Realm at the same path is not
     * written again; its existing index is returned.
     */
    public static long insert(Realm realm, CourseModule object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CourseModule.class);
        long tableNativePtr = table.getNativePtr();
        CourseModuleColumnInfo columnInfo = (CourseModuleColumnInfo) realm.getSchema().getColumnInfo(CourseModule.class);
        // The index goes into the cache before the links are written, so nested inserts that meet
        // this object again reuse the row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        BaseConfiguration coursesListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$coursesList();
        // A null link is skipped here and nothing is written, unlike insertOrUpdate, which clears
        // it explicitly.
        if (coursesListObj != null) {
            // Reusing a cached index gives a shared target a single row. If coursesList and
            // coursesDetail hold the same object, the first inserts it at some row N and the
            // second finds N in the cache and links to it.
            Long cachecoursesList = cache.get(coursesListObj);
            if (cachecoursesList == null) {
                cachecoursesList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, coursesListObj, cache);
            }
            // The last argument is false, so this is recorded as an explicit value, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.coursesListIndex, rowIndex, cachecoursesList, false);
        }

        BaseConfiguration coursesDetailObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$coursesDetail();
        if (coursesDetailObj != null) {
            Long cachecoursesDetail = cache.get(coursesDetailObj);
            if (cachecoursesDetail == null) {
                cachecoursesDetail = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, coursesDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.coursesDetailIndex, rowIndex, cachecoursesDetail, false);
        }

        BaseConfiguration profilesListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$profilesList();
        if (profilesListObj != null) {
            Long cacheprofilesList = cache.get(profilesListObj);
            if (cacheprofilesList == null) {
                cacheprofilesList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, profilesListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.profilesListIndex, rowIndex, cacheprofilesList, false);
        }

        BaseConfiguration syllabusListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$syllabusList();
        if (syllabusListObj != null) {
            Long cachesyllabusList = cache.get(syllabusListObj);
            if (cachesyllabusList == null) {
                cachesyllabusList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, syllabusListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.syllabusListIndex, rowIndex, cachesyllabusList, false);
        }

        BaseConfiguration assesmentListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$assesmentList();
        if (assesmentListObj != null) {
            Long cacheassesmentList = cache.get(assesmentListObj);
            if (cacheassesmentList == null) {
                cacheassesmentList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, assesmentListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.assesmentListIndex, rowIndex, cacheassesmentList, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table and column info are resolved once for the whole iterator, and
     * each element must be a CourseModule or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CourseModule.class);
        long tableNativePtr = table.getNativePtr();
        CourseModuleColumnInfo columnInfo = (CourseModuleColumnInfo) realm.getSchema().getColumnInfo(CourseModule.class);
        CourseModule object = null;
        while (objects.hasNext()) {
            object = (CourseModule) objects.next();
            // Elements already in the cache, whether from earlier in the iterator or from a nested
            // call, are skipped, so a duplicate produces only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same path only has its existing index recorded; no
                    // row is created for it.
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                BaseConfiguration coursesListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$coursesList();
                if (coursesListObj != null) {
                    Long cachecoursesList = cache.get(coursesListObj);
                    if (cachecoursesList == null) {
                        cachecoursesList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, coursesListObj, cache);
                    }
                    // Writes through the Table wrapper with the explicit, non-default flag, as the
                    // native call does in the single-object insert.
                    table.setLink(columnInfo.coursesListIndex, rowIndex, cachecoursesList, false);
                }

                BaseConfiguration coursesDetailObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$coursesDetail();
                if (coursesDetailObj != null) {
                    Long cachecoursesDetail = cache.get(coursesDetailObj);
                    if (cachecoursesDetail == null) {
                        cachecoursesDetail = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, coursesDetailObj, cache);
                    }
                    table.setLink(columnInfo.coursesDetailIndex, rowIndex, cachecoursesDetail, false);
                }

                BaseConfiguration profilesListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$profilesList();
                if (profilesListObj != null) {
                    Long cacheprofilesList = cache.get(profilesListObj);
                    if (cacheprofilesList == null) {
                        cacheprofilesList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, profilesListObj, cache);
                    }
                    table.setLink(columnInfo.profilesListIndex, rowIndex, cacheprofilesList, false);
                }

                BaseConfiguration syllabusListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$syllabusList();
                if (syllabusListObj != null) {
                    Long cachesyllabusList = cache.get(syllabusListObj);
                    if (cachesyllabusList == null) {
                        cachesyllabusList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, syllabusListObj, cache);
                    }
                    table.setLink(columnInfo.syllabusListIndex, rowIndex, cachesyllabusList, false);
                }

                BaseConfiguration assesmentListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$assesmentList();
                if (assesmentListObj != null) {
                    Long cacheassesmentList = cache.get(assesmentListObj);
                    if (cacheassesmentList == null) {
                        cacheassesmentList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insert(realm, assesmentListObj, cache);
                    }
                    table.setLink(columnInfo.assesmentListIndex, rowIndex, cacheassesmentList, false);
                }

            }
        }
    }

    /**
     * Works like insert, but nested values go through insertOrUpdate and a null link is cleared
     * explicitly. Nothing here looks up an existing CourseModule row, so each call with an
     * unmanaged object adds a new row.
     */
    public static long insertOrUpdate(Realm realm, CourseModule object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CourseModule.class);
        long tableNativePtr = table.getNativePtr();
        CourseModuleColumnInfo columnInfo = (CourseModuleColumnInfo) realm.getSchema().getColumnInfo(CourseModule.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        BaseConfiguration coursesListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$coursesList();
        if (coursesListObj != null) {
            Long cachecoursesList = cache.get(coursesListObj);
            if (cachecoursesList == null) {
                // The nested call follows BaseConfiguration's own update rules and returns the row
                // index to link to.
                cachecoursesList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, coursesListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.coursesListIndex, rowIndex, cachecoursesList, false);
        } else {
            // Clears the column explicitly so a null in the object leaves the link empty.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.coursesListIndex, rowIndex);
        }

        BaseConfiguration coursesDetailObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$coursesDetail();
        if (coursesDetailObj != null) {
            Long cachecoursesDetail = cache.get(coursesDetailObj);
            if (cachecoursesDetail == null) {
                cachecoursesDetail = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, coursesDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.coursesDetailIndex, rowIndex, cachecoursesDetail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.coursesDetailIndex, rowIndex);
        }

        BaseConfiguration profilesListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$profilesList();
        if (profilesListObj != null) {
            Long cacheprofilesList = cache.get(profilesListObj);
            if (cacheprofilesList == null) {
                cacheprofilesList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, profilesListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.profilesListIndex, rowIndex, cacheprofilesList, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.profilesListIndex, rowIndex);
        }

        BaseConfiguration syllabusListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$syllabusList();
        if (syllabusListObj != null) {
            Long cachesyllabusList = cache.get(syllabusListObj);
            if (cachesyllabusList == null) {
                cachesyllabusList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, syllabusListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.syllabusListIndex, rowIndex, cachesyllabusList, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.syllabusListIndex, rowIndex);
        }

        BaseConfiguration assesmentListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$assesmentList();
        if (assesmentListObj != null) {
            Long cacheassesmentList = cache.get(assesmentListObj);
            if (cacheassesmentList == null) {
                cacheassesmentList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, assesmentListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.assesmentListIndex, rowIndex, cacheassesmentList, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.assesmentListIndex, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, using the same skip rules as the bulk insert: cached elements
     * are ignored and same-path managed objects are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CourseModule.class);
        long tableNativePtr = table.getNativePtr();
        CourseModuleColumnInfo columnInfo = (CourseModuleColumnInfo) realm.getSchema().getColumnInfo(CourseModule.class);
        CourseModule object = null;
        while (objects.hasNext()) {
            object = (CourseModule) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                BaseConfiguration coursesListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$coursesList();
                if (coursesListObj != null) {
                    Long cachecoursesList = cache.get(coursesListObj);
                    if (cachecoursesList == null) {
                        cachecoursesList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, coursesListObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.coursesListIndex, rowIndex, cachecoursesList, false);
                } else {
                    // A null field clears the link instead of leaving the column untouched.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.coursesListIndex, rowIndex);
                }

                BaseConfiguration coursesDetailObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$coursesDetail();
                if (coursesDetailObj != null) {
                    Long cachecoursesDetail = cache.get(coursesDetailObj);
                    if (cachecoursesDetail == null) {
                        cachecoursesDetail = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, coursesDetailObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.coursesDetailIndex, rowIndex, cachecoursesDetail, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.coursesDetailIndex, rowIndex);
                }

                BaseConfiguration profilesListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$profilesList();
                if (profilesListObj != null) {
                    Long cacheprofilesList = cache.get(profilesListObj);
                    if (cacheprofilesList == null) {
                        cacheprofilesList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, profilesListObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.profilesListIndex, rowIndex, cacheprofilesList, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.profilesListIndex, rowIndex);
                }

                BaseConfiguration syllabusListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$syllabusList();
                if (syllabusListObj != null) {
                    Long cachesyllabusList = cache.get(syllabusListObj);
                    if (cachesyllabusList == null) {
                        cachesyllabusList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, syllabusListObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.syllabusListIndex, rowIndex, cachesyllabusList, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.syllabusListIndex, rowIndex);
                }

                BaseConfiguration assesmentListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) object).realmGet$assesmentList();
                if (assesmentListObj != null) {
                    Long cacheassesmentList = cache.get(assesmentListObj);
                    if (cacheassesmentList == null) {
                        cacheassesmentList = com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.insertOrUpdate(realm, assesmentListObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.assesmentListIndex, rowIndex, cacheassesmentList, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.assesmentListIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject and follows its links with the depth raised by one
     * at each level. The cache records the shallowest depth at which each source was copied, so a
     * shared or cyclic object maps to one unmanaged instance.
     */
    public static CourseModule createDetachedCopy(CourseModule realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A call past maxDepth or with a null source returns null, which becomes a null link in
        // the parent copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CourseModule unmanagedObject;
        // On the first visit a fresh instance is created and recorded with the current depth.
        if (cachedObject == null) {
            unmanagedObject = new CourseModule();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source already copied at this depth or shallower is reused as is. When it is
            // reached at a shallower depth, its links are filled again with more room. For
            // example, with maxDepth 3 an object first met at depth 3 passes depth 4 to its links;
            // met again at depth 1, its minDepth becomes 1 and its links are redone from depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (CourseModule) cachedObject.object;
            } else {
                unmanagedObject = (CourseModule) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }

        com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface unmanagedCopy = (com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) unmanagedObject;

        BaseConfiguration coursesListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) realmObject).realmGet$coursesList();
        // Each link is copied one level deeper, with the same maxDepth and cache; a null link is
        // passed along and comes back null.
        unmanagedCopy.realmSet$coursesList(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createDetachedCopy(coursesListObj, currentDepth + 1, maxDepth, cache));

        BaseConfiguration coursesDetailObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) realmObject).realmGet$coursesDetail();
        unmanagedCopy.realmSet$coursesDetail(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createDetachedCopy(coursesDetailObj, currentDepth + 1, maxDepth, cache));

        BaseConfiguration profilesListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) realmObject).realmGet$profilesList();
        unmanagedCopy.realmSet$profilesList(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createDetachedCopy(profilesListObj, currentDepth + 1, maxDepth, cache));

        BaseConfiguration syllabusListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) realmObject).realmGet$syllabusList();
        unmanagedCopy.realmSet$syllabusList(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createDetachedCopy(syllabusListObj, currentDepth + 1, maxDepth, cache));

        BaseConfiguration assesmentListObj = ((com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxyInterface) realmObject).realmGet$assesmentList();
        unmanagedCopy.realmSet$assesmentList(com_selrovik_creatrix_main_modules_dashboard_model_BaseConfigurationRealmProxy.createDetachedCopy(assesmentListObj, currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CourseModule = proxy[");
        stringBuilder.append("{coursesList:");
        stringBuilder.append(realmGet$coursesList() != null ? "BaseConfiguration" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coursesDetail:");
        stringBuilder.append(realmGet$coursesDetail() != null ? "BaseConfiguration" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profilesList:");
        stringBuilder.append(realmGet$profilesList() != null ? "BaseConfiguration" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syllabusList:");
        stringBuilder.append(realmGet$syllabusList() != null ? "BaseConfiguration" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assesmentList:");
        stringBuilder.append(realmGet$assesmentList() != null ? "BaseConfiguration" : "null");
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
        // Folds the 64-bit index into an int. A rowIndex of 7 contributes 7, while 4294967297
        // (2^32 + 1) becomes 4294967296 after the XOR and then 0 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy aCourseModule = (com_selrovik_creatrix_main_modules_dashboard_model_CourseModuleRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCourseModule.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCourseModule.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name.
        if (proxyState.getRow$realm().getIndex() != aCourseModule.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
