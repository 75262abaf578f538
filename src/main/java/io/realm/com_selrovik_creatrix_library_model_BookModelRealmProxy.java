/*
 * Maps the BookModel class onto a database table of 28 columns, so that each getter and setter
 * reads or writes one cell of a row instead of a Java field. BookModelColumnInfo holds the column
 * index of every property; each accessor goes through proxyState to the bound row, using those
 * indexes. The static helpers move data in and out of the table: building objects from JSON or
 * from a JSON stream, copying or updating an unmanaged BookModel into a Realm, bulk inserts
 * straight through the native table pointer, and detached copies back out of it. A proxy must be
 * bound to a row through the thread's object context before its constructor body runs. Callers
 * such as copyOrUpdate fill that context just before creating a proxy and clear it right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrovik.creatrix.library.model.BookModel;

import io.realm.exceptions.RealmException;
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
 * A managed BookModel: it inherits the model's shape but overrides every accessor so that values
 * live in the database row held by proxyState, not in the inherited fields. Instances are only
 * made by the static helpers below after the thread's object context has been set, never by plain
 * construction elsewhere.
 */
public class com_selrovik_creatrix_library_model_BookModelRealmProxy extends BookModel
    implements RealmObjectProxy, com_selrovik_creatrix_library_model_BookModelRealmProxyInterface {

    /**
     * Caches, for one schema, the column index of each of the 28 persisted BookModel properties,
     * so accessors don't look columns up by name on each call.
     */
    static final class BookModelColumnInfo extends ColumnInfo {
        /**
         * Each index field is set once by the schema constructor and then only copied between
         * instances; a long left unset stays 0, which is the index that addColumnDetails may
         * return for "id".
         */
        long idIndex;
        long nameIndex;
        long c_authorIndex;
        long c_publisherIndex;
        long c_iSBNNoIndex;
        long c_book_coverIndex;
        long c_descriptionIndex;
        long c_departmentIndex;
        long c_item_typeIndex;
        long isInMyBooksIndex;
        long c_availableIndex;
        long c_totalIndex;
        long c_catalog_ratingIndex;
        long c_total_rating_responseIndex;
        long c_user_ratingIndex;
        long isFavoriteIndex;
        long bookTypeIndex;
        long isTakenIndex;
        long c_return_dateIndex;
        long c_due_dateIndex;
        long c_issued_dateIndex;
        long c_item_idIndex;
        long c_user_nameIndex;
        long c_user_idIndex;
        long c_overdue_dayIndex;
        long c_due_dayIndex;
        long c_item_access_typeIndex;
        long isRenewalRequestedIndex;

        /**
         * Resolves every property's column in the "BookModel" object schema and stores the index
         * that addColumnDetails returns for it.
         */
        BookModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 28 is the number of properties registered below, one per index field, and matches
            // the count given to the schema builder in createExpectedObjectSchemaInfo.
            super(28);
            // The schema name must equal the table name used elsewhere in this class
            // ("BookModel"), or the lookup would find no object schema to read the columns from.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BookModel");
            // The Java field name and the stored column name are passed as the same string for
            // every property here, so no property is renamed on disk.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.c_authorIndex = addColumnDetails("c_author", "c_author", objectSchemaInfo);
            this.c_publisherIndex = addColumnDetails("c_publisher", "c_publisher", objectSchemaInfo);
            this.c_iSBNNoIndex = addColumnDetails("c_iSBNNo", "c_iSBNNo", objectSchemaInfo);
            this.c_book_coverIndex = addColumnDetails("c_book_cover", "c_book_cover", objectSchemaInfo);
            this.c_descriptionIndex = addColumnDetails("c_description", "c_description", objectSchemaInfo);
            this.c_departmentIndex = addColumnDetails("c_department", "c_department", objectSchemaInfo);
            this.c_item_typeIndex = addColumnDetails("c_item_type", "c_item_type", objectSchemaInfo);
            this.isInMyBooksIndex = addColumnDetails("isInMyBooks", "isInMyBooks", objectSchemaInfo);
            this.c_availableIndex = addColumnDetails("c_available", "c_available", objectSchemaInfo);
            this.c_totalIndex = addColumnDetails("c_total", "c_total", objectSchemaInfo);
            this.c_catalog_ratingIndex = addColumnDetails("c_catalog_rating", "c_catalog_rating", objectSchemaInfo);
            this.c_total_rating_responseIndex = addColumnDetails("c_total_rating_response", "c_total_rating_response", objectSchemaInfo);
            this.c_user_ratingIndex = addColumnDetails("c_user_rating", "c_user_rating", objectSchemaInfo);
            this.isFavoriteIndex = addColumnDetails("isFavorite", "isFavorite", objectSchemaInfo);
            this.bookTypeIndex = addColumnDetails("bookType", "bookType", objectSchemaInfo);
            this.isTakenIndex = addColumnDetails("isTaken", "isTaken", objectSchemaInfo);
            this.c_return_dateIndex = addColumnDetails("c_return_date", "c_return_date", objectSchemaInfo);
            this.c_due_dateIndex = addColumnDetails("c_due_date", "c_due_date", objectSchemaInfo);
            this.c_issued_dateIndex = addColumnDetails("c_issued_date", "c_issued_date", objectSchemaInfo);
            this.c_item_idIndex = addColumnDetails("c_item_id", "c_item_id", objectSchemaInfo);
            this.c_user_nameIndex = addColumnDetails("c_user_name", "c_user_name", objectSchemaInfo);
            this.c_user_idIndex = addColumnDetails("c_user_id", "c_user_id", objectSchemaInfo);
            this.c_overdue_dayIndex = addColumnDetails("c_overdue_day", "c_overdue_day", objectSchemaInfo);
            this.c_due_dayIndex = addColumnDetails("c_due_day", "c_due_day", objectSchemaInfo);
            this.c_item_access_typeIndex = addColumnDetails("c_item_access_type", "c_item_access_type", objectSchemaInfo);
            this.isRenewalRequestedIndex = addColumnDetails("isRenewalRequested", "isRenewalRequested", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object; the mutable flag is passed to the base
         * class, which decides whether the copy may be changed later.
         */
        BookModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor does not know the subclass's index fields, so copy is called to
            // carry all 28 of them across; without it every index in the new object would be 0.
            copy(src, this);
        }

        /**
         * Returns a new instance of this exact subclass, so code that casts column info to
         * BookModelColumnInfo keeps working on copies.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BookModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to BookModelColumnInfo, so passing column info for any other
         * model fails with a ClassCastException before anything is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BookModelColumnInfo src = (BookModelColumnInfo) rawSrc;
            final BookModelColumnInfo dst = (BookModelColumnInfo) rawDst;
            // Every index field has to appear in this list; a field left out would keep its old
            // value in dst, or 0 in a fresh copy, and its accessors would then read and write the
            // wrong column.
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.c_authorIndex = src.c_authorIndex;
            dst.c_publisherIndex = src.c_publisherIndex;
            dst.c_iSBNNoIndex = src.c_iSBNNoIndex;
            dst.c_book_coverIndex = src.c_book_coverIndex;
            dst.c_descriptionIndex = src.c_descriptionIndex;
            dst.c_departmentIndex = src.c_departmentIndex;
            dst.c_item_typeIndex = src.c_item_typeIndex;
            dst.isInMyBooksIndex = src.isInMyBooksIndex;
            dst.c_availableIndex = src.c_availableIndex;
            dst.c_totalIndex = src.c_totalIndex;
            dst.c_catalog_ratingIndex = src.c_catalog_ratingIndex;
            dst.c_total_rating_responseIndex = src.c_total_rating_responseIndex;
            dst.c_user_ratingIndex = src.c_user_ratingIndex;
            dst.isFavoriteIndex = src.isFavoriteIndex;
            dst.bookTypeIndex = src.bookTypeIndex;
            dst.isTakenIndex = src.isTakenIndex;
            dst.c_return_dateIndex = src.c_return_dateIndex;
            dst.c_due_dateIndex = src.c_due_dateIndex;
            dst.c_issued_dateIndex = src.c_issued_dateIndex;
            dst.c_item_idIndex = src.c_item_idIndex;
            dst.c_user_nameIndex = src.c_user_nameIndex;
            dst.c_user_idIndex = src.c_user_idIndex;
            dst.c_overdue_dayIndex = src.c_overdue_dayIndex;
            dst.c_due_dayIndex = src.c_due_dayIndex;
            dst.c_item_access_typeIndex = src.c_item_access_typeIndex;
            dst.isRenewalRequestedIndex = src.isRenewalRequestedIndex;
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo, so the builder runs only one time per process.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the row's table, taken from the object context in
     * realm$injectObjectContext; every accessor reads its column index from here.
     */
    private BookModelColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; it stays null until realm$injectObjectContext runs,
     * and all accessors, equals and hashCode dereference it.
     */
    private ProxyState<BookModel> proxyState;

    /**
     * Package-private so that only the helpers in this package create proxies, and only after they
     * have set the thread's object context.
     */
    com_selrovik_creatrix_library_model_BookModelRealmProxy() {
        // This dereference needs proxyState already set, so realm$injectObjectContext must have
        // run before this body; after this call the setters stop using the under-construction
        // branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the Realm, row, column info, default-value flag and excluded fields that
     * the caller placed in the thread's object context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Only the first call binds the proxy; later calls return at once, so a proxy can never be
        // moved to another row by calling this again.
        if (this.proxyState != null) {
            return;
        }

        // The context is a per-thread value, filled by objectContext.set just before a proxy is
        // created; callers clear it in a finally block so the next proxy made on this thread can't
        // pick up a stale row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds column info for BookModel; a context set up for
        // another model would throw here.
        this.columnInfo = (BookModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BookModel>(this);
        // Realm, row, default-value flag and excluded fields are copied one by one out of the
        // context, so later changes to the context don't affect this proxy.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key stored in the row; the column is not required, so a null key can
     * come back as null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // Every getter starts with checkIfValid, which throws instead of reading from a Realm that
        // has been closed or is being used on the wrong thread.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Accepts a value only while the proxy is being built, because the key is given when the row
     * is created (see copy and createOrUpdateUsingJsonObject); afterwards any call throws.
     */
    @Override
    public void realmSet$id(String value) {
        // update() leaves the id out of its field copy for this reason, since calling this setter
        // on a finished proxy always fails.
        if (proxyState.isUnderConstruction()) {
            // The primary key is written when the row is created, so nothing is set here.
            return;
        } else {
            // The validity check comes first, so a call on a closed Realm reports that problem
            // rather than the primary-key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the name column; a null cell comes back as null because the column is optional.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes the name column, following the same two-path pattern used by every setter in this
     * class. While the proxy is under construction the write is kept only if the context accepted
     * default values. Otherwise the write goes through the table with the default flag set. After
     * construction the value is written directly to the row.
     */
    @Override
    public void realmSet$name(String value) {
        // This branch runs before the constructor has called setConstructionFinished, for example
        // when the model's own constructor assigns a starting value through this setter.
        if (proxyState.isUnderConstruction()) {
            // A proxy bound to an existing row gets acceptDefaultValue false from its context
            // (copyOrUpdate and createOrUpdateUsingJsonObject pass false), so these writes are
            // dropped and the row's stored values survive.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The validity check is skipped on this path, because the proxy is still being set up
            // by the library itself.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, unlike the direct Row
                // setters used after construction.
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                // A non-null string goes through setString with the same default flag; null and
                // non-null need separate calls because setString takes no null.
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Past construction, each write checks that the Realm is still usable; the row setters
        // themselves are expected to fail if no write transaction is open.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null is stored with setNull, which the schema allows because name was registered as
            // not required.
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Reads c_author; a null cell comes back as null, because the column is optional.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_author() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_authorIndex);
    }

    /**
     * Writes c_author, with the same construction and null handling as realmSet$name: dropped
     * during construction unless defaults are accepted, and stored as a null cell when value is
     * null.
     */
    @Override
    public void realmSet$c_author(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_authorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_authorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_authorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_authorIndex, value);
        }
    }

    /**
     * Reads c_publisher from the bound row after the validity check; returns null for an empty
     * cell.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_publisher() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_publisherIndex);
    }

    /**
     * Writes c_publisher; a null value clears the cell with setNull, any other string replaces it,
     * and calls during construction follow the default-value rule.
     */
    @Override
    public void realmSet$c_publisher(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_publisherIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_publisherIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_publisherIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_publisherIndex, value);
        }
    }

    /**
     * Reads c_iSBNNo as a plain string; nothing here checks its format.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_iSBNNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_iSBNNoIndex);
    }

    /**
     * Writes c_iSBNNo as given, with no format check; null clears the cell, and writes made during
     * construction are kept only when defaults are accepted.
     */
    @Override
    public void realmSet$c_iSBNNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_iSBNNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_iSBNNoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_iSBNNoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_iSBNNoIndex, value);
        }
    }

    /**
     * Reads c_book_cover as an optional string column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_book_cover() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_book_coverIndex);
    }

    /**
     * Writes c_book_cover; the string is stored unchanged, and null maps to a null cell rather
     * than an empty string.
     */
    @Override
    public void realmSet$c_book_cover(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_book_coverIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_book_coverIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_book_coverIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_book_coverIndex, value);
        }
    }

    /**
     * Reads c_description as an optional string column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_descriptionIndex);
    }

    /**
     * Writes c_description with the shared pattern: a table write flagged as default while under
     * construction, a row write with a validity check afterwards.
     */
    @Override
    public void realmSet$c_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_descriptionIndex, value);
        }
    }

    /**
     * Reads c_department as an optional string column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_department() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_departmentIndex);
    }

    /**
     * Writes c_department; as with every string setter, null goes through setNull because
     * setString takes no null.
     */
    @Override
    public void realmSet$c_department(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_departmentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_departmentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_departmentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_departmentIndex, value);
        }
    }

    /**
     * Reads c_item_type, which is stored as a string column, unlike c_item_access_type, which is
     * an integer column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_item_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_item_typeIndex);
    }

    /**
     * Writes c_item_type; null is allowed and clears the cell.
     */
    @Override
    public void realmSet$c_item_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_item_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_item_typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_item_typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_item_typeIndex, value);
        }
    }

    /**
     * Reads the isInMyBooks boolean; the column is required, so there is no null case to handle.
     */
    @Override
    public boolean realmGet$isInMyBooks() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isInMyBooksIndex);
    }

    /**
     * Writes isInMyBooks; a primitive boolean can't be null, so unlike the string setters there is
     * only one write call per branch.
     */
    @Override
    public void realmSet$isInMyBooks(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // While under construction the flag goes in through the table with the default marker
            // set, like the string columns.
            row.getTable().setBoolean(columnInfo.isInMyBooksIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isInMyBooksIndex, value);
    }

    /**
     * Reads c_available from an integer column; the stored 64-bit value is narrowed to int by the
     * cast.
     */
    @Override
    public int realmGet$c_available() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.c_availableIndex);
    }

    /**
     * Writes c_available; the int is widened to the long that setLong takes, so every int value is
     * stored exactly.
     */
    @Override
    public void realmSet$c_available(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.c_availableIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.c_availableIndex, value);
    }

    /**
     * Reads c_total, narrowed from the stored long to int in the same way as c_available.
     */
    @Override
    public int realmGet$c_total() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.c_totalIndex);
    }

    /**
     * Writes c_total; the column is required, so this primitive setter has no null path.
     */
    @Override
    public void realmSet$c_total(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.c_totalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.c_totalIndex, value);
    }

    /**
     * Reads c_catalog_rating from the model's only floating-point column, a double.
     */
    @Override
    public double realmGet$c_catalog_rating() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.c_catalog_ratingIndex);
    }

    /**
     * Writes c_catalog_rating through setDouble, with no rounding or range check.
     */
    @Override
    public void realmSet$c_catalog_rating(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.c_catalog_ratingIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.c_catalog_ratingIndex, value);
    }

    /**
     * Reads c_total_rating_response, narrowed from long to int.
     */
    @Override
    public int realmGet$c_total_rating_response() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.c_total_rating_responseIndex);
    }

    /**
     * Writes c_total_rating_response as a required integer column; writes during construction are
     * kept only if defaults are accepted.
     */
    @Override
    public void realmSet$c_total_rating_response(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.c_total_rating_responseIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.c_total_rating_responseIndex, value);
    }

    /**
     * Reads c_user_rating, narrowed from long to int; nothing here limits its range.
     */
    @Override
    public int realmGet$c_user_rating() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.c_user_ratingIndex);
    }

    /**
     * Writes c_user_rating as given, with no range check; any int is accepted.
     */
    @Override
    public void realmSet$c_user_rating(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.c_user_ratingIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.c_user_ratingIndex, value);
    }

    /**
     * Reads the isFavorite boolean from a required column.
     */
    @Override
    public boolean realmGet$isFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFavoriteIndex);
    }

    /**
     * Writes isFavorite with the shared pattern used for boolean columns.
     */
    @Override
    public void realmSet$isFavorite(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFavoriteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFavoriteIndex, value);
    }

    /**
     * Reads bookType, an integer column narrowed to int; this class gives no meaning to its
     * values.
     */
    @Override
    public int realmGet$bookType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bookTypeIndex);
    }

    /**
     * Writes bookType; any int is stored, since nothing here checks it against a fixed set of
     * values.
     */
    @Override
    public void realmSet$bookType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bookTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bookTypeIndex, value);
    }

    /**
     * Reads the isTaken boolean from a required column.
     */
    @Override
    public boolean realmGet$isTaken() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTakenIndex);
    }

    /**
     * Writes isTaken; after construction the write goes straight to the row, following the
     * validity check.
     */
    @Override
    public void realmSet$isTaken(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTakenIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isTakenIndex, value);
    }

    /**
     * Reads c_return_date, which is stored as text, not as a date column, so any string is
     * returned unparsed.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_return_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_return_dateIndex);
    }

    /**
     * Writes c_return_date as a raw string; nothing here parses or checks it as a date, and null
     * clears the cell.
     */
    @Override
    public void realmSet$c_return_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_return_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_return_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_return_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_return_dateIndex, value);
        }
    }

    /**
     * Reads c_due_date as an unparsed string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_due_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_due_dateIndex);
    }

    /**
     * Writes c_due_date as text with the shared null and construction handling.
     */
    @Override
    public void realmSet$c_due_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_due_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_due_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_due_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_due_dateIndex, value);
        }
    }

    /**
     * Reads c_issued_date as an unparsed string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_issued_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_issued_dateIndex);
    }

    /**
     * Writes c_issued_date; any string, including one that isn't a date, is accepted.
     */
    @Override
    public void realmSet$c_issued_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_issued_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_issued_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_issued_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_issued_dateIndex, value);
        }
    }

    /**
     * Reads c_item_id, an ordinary optional string column; unlike id it is neither indexed nor a
     * primary key.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_item_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_item_idIndex);
    }

    /**
     * Writes c_item_id; unlike realmSet$id it can be changed at any time, and repeated values are
     * not rejected.
     */
    @Override
    public void realmSet$c_item_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_item_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_item_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_item_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_item_idIndex, value);
        }
    }

    /**
     * Reads c_user_name as an optional string column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_user_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_user_nameIndex);
    }

    /**
     * Writes c_user_name with the shared string pattern.
     */
    @Override
    public void realmSet$c_user_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_user_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_user_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_user_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_user_nameIndex, value);
        }
    }

    /**
     * Reads c_user_id, a plain string column with no key or index.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_user_idIndex);
    }

    /**
     * Writes c_user_id; null clears the cell, and writes made during construction follow the
     * default-value rule.
     */
    @Override
    public void realmSet$c_user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_user_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_user_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_user_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_user_idIndex, value);
        }
    }

    /**
     * Reads c_overdue_day, which is stored as a string even though c_available and similar
     * counters are stored as integers.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_overdue_day() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_overdue_dayIndex);
    }

    /**
     * Writes c_overdue_day as text; no number conversion is made, so "3" and "03" are stored as
     * different values.
     */
    @Override
    public void realmSet$c_overdue_day(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_overdue_dayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_overdue_dayIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_overdue_dayIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_overdue_dayIndex, value);
        }
    }

    /**
     * Reads c_due_day as a string column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$c_due_day() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c_due_dayIndex);
    }

    /**
     * Writes c_due_day as text with the shared null and construction handling.
     */
    @Override
    public void realmSet$c_due_day(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_due_dayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c_due_dayIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c_due_dayIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.c_due_dayIndex, value);
        }
    }

    /**
     * Reads c_item_access_type from an integer column, narrowed to int.
     */
    @Override
    public int realmGet$c_item_access_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.c_item_access_typeIndex);
    }

    /**
     * Writes c_item_access_type; any int is accepted.
     */
    @Override
    public void realmSet$c_item_access_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.c_item_access_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.c_item_access_typeIndex, value);
    }

    /**
     * Reads the isRenewalRequested boolean, the last of the 28 columns.
     */
    @Override
    public boolean realmGet$isRenewalRequested() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRenewalRequestedIndex);
    }

    /**
     * Writes isRenewalRequested with the shared boolean pattern.
     */
    @Override
    public void realmSet$isRenewalRequested(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRenewalRequestedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRenewalRequestedIndex, value);
    }

    /**
     * Describes the schema this class expects: one persisted property per column, listed in the
     * same order as the index fields in BookModelColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 28 persisted properties and 0 computed ones; the first count must match the
        // addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BookModel", 28, 0);
        // The flags after the type are primary key, indexed and required; id is a primary key and
        // indexed but not required, which is why lookups elsewhere use findFirstNull when the key
        // is null.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        // Every string property is registered as not required, which is what lets the string
        // setters store null.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_author", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_publisher", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_iSBNNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_book_cover", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_department", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_item_type", RealmFieldType.STRING, false, false, false);
        // Booleans, integers and the double are registered as required; this is why the JSON
        // readers reject a null for these fields instead of storing one.
        builder.addPersistedProperty("isInMyBooks", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("c_available", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("c_total", RealmFieldType.INTEGER, false, false, true);
        // c_catalog_rating is the only DOUBLE column; the other numeric properties are INTEGER.
        builder.addPersistedProperty("c_catalog_rating", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("c_total_rating_response", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("c_user_rating", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isFavorite", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("bookType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isTaken", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("c_return_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_due_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_issued_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_item_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_user_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_overdue_day", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("c_due_day", RealmFieldType.STRING, false, false, false);
        // c_item_access_type is an INTEGER column, while c_item_type is a STRING column.
        builder.addPersistedProperty("c_item_access_type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isRenewalRequested", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; the same instance goes to every caller.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column-info object resolved against the given schema; callers get a new
     * instance on each call.
     */
    public static BookModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BookModelColumnInfo(schemaInfo);
    }

    /**
     * The name is returned as a literal, the same string used for the schema and the table, so
     * renaming the Java class doesn't change it.
     */
    public static String getSimpleClassName() {
        return "BookModel";
    }

    /**
     * Exposes the stored class name as a constant, equal to the value returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BookModel";
    }

    /**
     * Builds or updates a BookModel from a JSONObject. With update true it first looks for a row
     * whose id matches the JSON. If it finds none, or update is false, it creates a row keyed by
     * the JSON id, then copies each property that the JSON contains. Keys missing from the JSON
     * leave the row's current or default value alone; a JSON null clears a string but is rejected
     * for a primitive field.
     */
    @SuppressWarnings("cast")
    public static BookModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new row is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_selrovik_creatrix_library_model_BookModelRealmProxy obj = null;
        // Only in update mode does the method look for an existing row; otherwise it goes straight
        // to creating one, which fails if the key already exists.
        if (update) {
            Table table = realm.getTable(BookModel.class);
            final BookModelColumnInfo columnInfo = (BookModelColumnInfo) realm.getSchema().getColumnInfo(BookModel.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key, so in update
            // mode JSON without an "id" searches for the row with a null key.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getString throws JSONException if "id" can't be read as a string, before any row
                // is touched.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // NO_MATCH means no row carries this key, so obj stays null and a new row is created
            // below.
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled right before the proxy is constructed, because the proxy's
                // constructor reads its row from it through realm$injectObjectContext.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so values the model assigns while the proxy is
                    // being built can't overwrite the existing row's data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BookModel.class), false, Collections.<String> emptyList());
                    // The new proxy is bound to the found row; the setters below then change that
                    // row in place.
                    obj = new io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy();
                } finally {
                    // The context is cleared even if construction throws, so the next proxy
                    // created on this thread doesn't bind to this row by mistake.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; example: update true and "id":"b1" not
        // in the table, so a new row keyed "b1" is created.
        if (obj == null) {
            // Here has(), not isNull(), decides, so a key that is present but set to null creates
            // a row with a null key, while a missing key is an error.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed as a null key, which the schema allows because id
                    // is not required.
                    obj = (io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy) realm.createObjectInternal(BookModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy) realm.createObjectInternal(BookModel.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Creation needs a key; example: {"name":"x"} with update false fails here, and
                // with update true it fails here only if no null-keyed row already exists.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The setters are called through the interface, so they reach the proxy's row-writing
        // overrides.
        final com_selrovik_creatrix_library_model_BookModelRealmProxyInterface objProxy = (com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) obj;
        // A missing key leaves the column as it is; an explicit JSON null stores null, because
        // name is optional.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("c_author")) {
            if (json.isNull("c_author")) {
                objProxy.realmSet$c_author(null);
            } else {
                objProxy.realmSet$c_author((String) json.getString("c_author"));
            }
        }
        if (json.has("c_publisher")) {
            if (json.isNull("c_publisher")) {
                objProxy.realmSet$c_publisher(null);
            } else {
                objProxy.realmSet$c_publisher((String) json.getString("c_publisher"));
            }
        }
        if (json.has("c_iSBNNo")) {
            if (json.isNull("c_iSBNNo")) {
                objProxy.realmSet$c_iSBNNo(null);
            } else {
                objProxy.realmSet$c_iSBNNo((String) json.getString("c_iSBNNo"));
            }
        }
        if (json.has("c_book_cover")) {
            if (json.isNull("c_book_cover")) {
                objProxy.realmSet$c_book_cover(null);
            } else {
                objProxy.realmSet$c_book_cover((String) json.getString("c_book_cover"));
            }
        }
        if (json.has("c_description")) {
            if (json.isNull("c_description")) {
                objProxy.realmSet$c_description(null);
            } else {
                objProxy.realmSet$c_description((String) json.getString("c_description"));
            }
        }
        if (json.has("c_department")) {
            if (json.isNull("c_department")) {
                objProxy.realmSet$c_department(null);
            } else {
                objProxy.realmSet$c_department((String) json.getString("c_department"));
            }
        }
        if (json.has("c_item_type")) {
            if (json.isNull("c_item_type")) {
                objProxy.realmSet$c_item_type(null);
            } else {
                objProxy.realmSet$c_item_type((String) json.getString("c_item_type"));
            }
        }
        // Required fields are checked the same way for each primitive: a missing key is skipped, a
        // JSON null throws.
        if (json.has("isInMyBooks")) {
            if (json.isNull("isInMyBooks")) {
                // The exception is thrown after any earlier fields have already been written to
                // the row, so the write is only undone if the caller's transaction is cancelled.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isInMyBooks' to null.");
            } else {
                objProxy.realmSet$isInMyBooks((boolean) json.getBoolean("isInMyBooks"));
            }
        }
        if (json.has("c_available")) {
            if (json.isNull("c_available")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c_available' to null.");
            } else {
                // getInt throws JSONException if the value can't be read as a number; the (int)
                // cast is a no-op on an int.
                objProxy.realmSet$c_available((int) json.getInt("c_available"));
            }
        }
        if (json.has("c_total")) {
            if (json.isNull("c_total")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c_total' to null.");
            } else {
                objProxy.realmSet$c_total((int) json.getInt("c_total"));
            }
        }
        if (json.has("c_catalog_rating")) {
            if (json.isNull("c_catalog_rating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c_catalog_rating' to null.");
            } else {
                // c_catalog_rating is read with getDouble to match its DOUBLE column.
                objProxy.realmSet$c_catalog_rating((double) json.getDouble("c_catalog_rating"));
            }
        }
        if (json.has("c_total_rating_response")) {
            if (json.isNull("c_total_rating_response")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c_total_rating_response' to null.");
            } else {
                objProxy.realmSet$c_total_rating_response((int) json.getInt("c_total_rating_response"));
            }
        }
        if (json.has("c_user_rating")) {
            if (json.isNull("c_user_rating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c_user_rating' to null.");
            } else {
                objProxy.realmSet$c_user_rating((int) json.getInt("c_user_rating"));
            }
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
            } else {
                objProxy.realmSet$isFavorite((boolean) json.getBoolean("isFavorite"));
            }
        }
        if (json.has("bookType")) {
            if (json.isNull("bookType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bookType' to null.");
            } else {
                objProxy.realmSet$bookType((int) json.getInt("bookType"));
            }
        }
        if (json.has("isTaken")) {
            if (json.isNull("isTaken")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTaken' to null.");
            } else {
                objProxy.realmSet$isTaken((boolean) json.getBoolean("isTaken"));
            }
        }
        // String fields later in the list follow the same has/isNull rule as name: missing means
        // untouched, null means cleared.
        if (json.has("c_return_date")) {
            if (json.isNull("c_return_date")) {
                objProxy.realmSet$c_return_date(null);
            } else {
                objProxy.realmSet$c_return_date((String) json.getString("c_return_date"));
            }
        }
        if (json.has("c_due_date")) {
            if (json.isNull("c_due_date")) {
                objProxy.realmSet$c_due_date(null);
            } else {
                objProxy.realmSet$c_due_date((String) json.getString("c_due_date"));
            }
        }
        if (json.has("c_issued_date")) {
            if (json.isNull("c_issued_date")) {
                objProxy.realmSet$c_issued_date(null);
            } else {
                objProxy.realmSet$c_issued_date((String) json.getString("c_issued_date"));
            }
        }
        if (json.has("c_item_id")) {
            if (json.isNull("c_item_id")) {
                objProxy.realmSet$c_item_id(null);
            } else {
                objProxy.realmSet$c_item_id((String) json.getString("c_item_id"));
            }
        }
        if (json.has("c_user_name")) {
            if (json.isNull("c_user_name")) {
                objProxy.realmSet$c_user_name(null);
            } else {
                objProxy.realmSet$c_user_name((String) json.getString("c_user_name"));
            }
        }
        if (json.has("c_user_id")) {
            if (json.isNull("c_user_id")) {
                objProxy.realmSet$c_user_id(null);
            } else {
                objProxy.realmSet$c_user_id((String) json.getString("c_user_id"));
            }
        }
        if (json.has("c_overdue_day")) {
            if (json.isNull("c_overdue_day")) {
                objProxy.realmSet$c_overdue_day(null);
            } else {
                objProxy.realmSet$c_overdue_day((String) json.getString("c_overdue_day"));
            }
        }
        if (json.has("c_due_day")) {
            if (json.isNull("c_due_day")) {
                objProxy.realmSet$c_due_day(null);
            } else {
                objProxy.realmSet$c_due_day((String) json.getString("c_due_day"));
            }
        }
        // c_item_access_type uses the integer rule: a JSON null is an error, never a stored null.
        if (json.has("c_item_access_type")) {
            if (json.isNull("c_item_access_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c_item_access_type' to null.");
            } else {
                objProxy.realmSet$c_item_access_type((int) json.getInt("c_item_access_type"));
            }
        }
        if (json.has("isRenewalRequested")) {
            if (json.isNull("isRenewalRequested")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRenewalRequested' to null.");
            } else {
                objProxy.realmSet$isRenewalRequested((boolean) json.getBoolean("isRenewalRequested"));
            }
        }
        // Returns the managed proxy, bound to either the existing row or the new one.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain, unmanaged BookModel and then copies it
     * into the Realm. It always creates a row and never updates one. Unknown names are skipped and
     * a JSON null for a primitive field throws. A stream object without an "id" name is rejected
     * only once the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static BookModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain BookModel, not a proxy, so these setters only fill Java fields; nothing reaches
        // the database until copyToRealm.
        BookModel obj = new BookModel();
        final com_selrovik_creatrix_library_model_BookModelRealmProxyInterface objProxy = (com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        // Tracks whether the name "id" appeared at all; an explicit null still counts as present.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek() does not consume the value, so each branch must then either read the
                // value or skip it to keep the reader in step.
                if (reader.peek() != JsonToken.NULL) {
                    // On the plain model, realmSet$id simply stores the key; only the proxy's
                    // override throws on a changed key.
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // skipValue consumes the null token; without it the next nextName call would
                    // find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set in both branches, so {"id":null} passes the final check and becomes a row
                // with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("c_author")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_author((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_author(null);
                }
            } else if (name.equals("c_publisher")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_publisher((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_publisher(null);
                }
            } else if (name.equals("c_iSBNNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_iSBNNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_iSBNNo(null);
                }
            } else if (name.equals("c_book_cover")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_book_cover((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_book_cover(null);
                }
            } else if (name.equals("c_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_description(null);
                }
            } else if (name.equals("c_department")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_department((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_department(null);
                }
            } else if (name.equals("c_item_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_item_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_item_type(null);
                }
            } else if (name.equals("isInMyBooks")) {
                // nextBoolean throws if the token is not a boolean; strings such as "true" are not
                // accepted here.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isInMyBooks((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // The null is consumed before throwing, but the object is abandoned anyway, so
                    // the reader is left in the middle of the JSON object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isInMyBooks' to null.");
                }
            } else if (name.equals("c_available")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the number has a fractional part or doesn't fit in an int;
                    // for example 2.5 fails instead of becoming 2.
                    objProxy.realmSet$c_available((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c_available' to null.");
                }
            } else if (name.equals("c_total")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_total((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c_total' to null.");
                }
            } else if (name.equals("c_catalog_rating")) {
                if (reader.peek() != JsonToken.NULL) {
                    // c_catalog_rating is read with nextDouble, so integer tokens such as 4 are
                    // accepted and stored as 4.0.
                    objProxy.realmSet$c_catalog_rating((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c_catalog_rating' to null.");
                }
            } else if (name.equals("c_total_rating_response")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_total_rating_response((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c_total_rating_response' to null.");
                }
            } else if (name.equals("c_user_rating")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_user_rating((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c_user_rating' to null.");
                }
            } else if (name.equals("isFavorite")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isFavorite((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
                }
            } else if (name.equals("bookType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bookType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bookType' to null.");
                }
            } else if (name.equals("isTaken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isTaken((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTaken' to null.");
                }
            } else if (name.equals("c_return_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_return_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_return_date(null);
                }
            } else if (name.equals("c_due_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_due_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_due_date(null);
                }
            } else if (name.equals("c_issued_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_issued_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_issued_date(null);
                }
            } else if (name.equals("c_item_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_item_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_item_id(null);
                }
            } else if (name.equals("c_user_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_user_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_user_name(null);
                }
            } else if (name.equals("c_user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_user_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_user_id(null);
                }
            } else if (name.equals("c_overdue_day")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_overdue_day((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_overdue_day(null);
                }
            } else if (name.equals("c_due_day")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_due_day((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_due_day(null);
                }
            } else if (name.equals("c_item_access_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_item_access_type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c_item_access_type' to null.");
                }
            } else if (name.equals("isRenewalRequested")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isRenewalRequested((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRenewalRequested' to null.");
                }
            } else {
                // Any name not listed above is skipped along with its value, so extra JSON
                // properties are ignored rather than rejected.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace; it runs before the key check, so on failure the
        // reader has already moved past this object.
        reader.endObject();
        // The key is only required to have appeared somewhere in the object; order doesn't matter
        // because the check runs after the loop.
        if (jsonHasPrimaryKey) {
            // The filled plain object is copied into the Realm, which creates the keyed row and
            // returns the managed version.
            return realm.copyToRealm(obj);
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
    }

    /**
     * Returns a managed BookModel for the given object. It reuses the object itself if it already
     * belongs to a Realm file at the same path, or an entry already in cache. Otherwise, when
     * update is set and a row with the same id exists, that row is overwritten; in all other cases
     * a new row is copied in. The cache maps source objects to their managed copies so that one
     * copy call never handles the same object twice.
     */
    public static BookModel copyOrUpdate(Realm realm, BookModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy can already be managed; a plain BookModel skips straight to the cache and
        // copy logic.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = realmObjectProxy.realmGet$proxyState();
            // A proxy with no Realm is unmanaged and is treated like a plain object.
            if (proxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = proxyState.getRealm$realm();
                // Objects are tied to the thread of their Realm instance, so one from another
                // thread's instance is refused rather than read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same database file, so the object is already stored there
                // and is returned unchanged, even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check; it is only used if an existing row has to be wrapped
        // below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source object was already copied during the current call, so the
        // earlier result is returned and no second row is created.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (BookModel) realmObjectProxy;
        } else {
            BookModel realmObject = null;
            boolean canUpdate = update;
            // canUpdate starts equal to update and is turned off below when no matching row
            // exists, which sends the object to copy instead.
            if (canUpdate) {
                Table table = realm.getTable(BookModel.class);
                final BookModelColumnInfo columnInfo = (BookModelColumnInfo) realm.getSchema().getColumnInfo(BookModel.class);
                long pkColumnIndex = columnInfo.idIndex;
                String value = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                // A null key is looked up with findFirstNull, because the key column allows null.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The proxy is bound to the found row with acceptDefaultValue false, so
                        // construction doesn't overwrite the stored values before update copies
                        // the new ones in.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BookModel.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_selrovik_creatrix_library_model_BookModelRealmProxy();
                        // The proxy is cached before update runs, so any lookup of the same source
                        // object during the copy finds it instead of starting again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Clearing in finally keeps the thread's context empty whether proxy
                        // construction succeeded or threw.
                        objectContext.clear();
                    }
                } else {
                    // No row carries this key, so the object falls through to copy, which creates
                    // the row; example: update true with id "b9" absent leads to copy.
                    canUpdate = false;
                }
            }
            // update rewrites the found row from the source; copy creates a new row keyed by the
            // source's id.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's id and fills all other columns from the source. It
     * returns the cached proxy instead if this source object was already copied.
     */
    public static BookModel copy(Realm realm, BookModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again here because copy can also be called directly, not only from copyOrUpdate.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (BookModel) realmObjectProxy;
        } else {
            // The new row is created without accepting default values.
            BookModel realmObject = realm.createObjectInternal(BookModel.class, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the field copy so that a repeat of this source object during the same
            // call gets this proxy rather than a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_selrovik_creatrix_library_model_BookModelRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) newObject;
            com_selrovik_creatrix_library_model_BookModelRealmProxyInterface realmObjectCopy = (com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) realmObject;
            // These setters run on a proxy whose construction has finished, so each one writes
            // straight to the new row; id is left out because it was set when the row was created.
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$c_author(realmObjectSource.realmGet$c_author());
            realmObjectCopy.realmSet$c_publisher(realmObjectSource.realmGet$c_publisher());
            realmObjectCopy.realmSet$c_iSBNNo(realmObjectSource.realmGet$c_iSBNNo());
            realmObjectCopy.realmSet$c_book_cover(realmObjectSource.realmGet$c_book_cover());
            realmObjectCopy.realmSet$c_description(realmObjectSource.realmGet$c_description());
            realmObjectCopy.realmSet$c_department(realmObjectSource.realmGet$c_department());
            realmObjectCopy.realmSet$c_item_type(realmObjectSource.realmGet$c_item_type());
            // Primitive fields are copied as they are; a source with no value set still passes its
            // Java default, such as false or 0.
            realmObjectCopy.realmSet$isInMyBooks(realmObjectSource.realmGet$isInMyBooks());
            realmObjectCopy.realmSet$c_available(realmObjectSource.realmGet$c_available());
            realmObjectCopy.realmSet$c_total(realmObjectSource.realmGet$c_total());
            realmObjectCopy.realmSet$c_catalog_rating(realmObjectSource.realmGet$c_catalog_rating());
            realmObjectCopy.realmSet$c_total_rating_response(realmObjectSource.realmGet$c_total_rating_response());
            realmObjectCopy.realmSet$c_user_rating(realmObjectSource.realmGet$c_user_rating());
            realmObjectCopy.realmSet$isFavorite(realmObjectSource.realmGet$isFavorite());
            realmObjectCopy.realmSet$bookType(realmObjectSource.realmGet$bookType());
            realmObjectCopy.realmSet$isTaken(realmObjectSource.realmGet$isTaken());
            realmObjectCopy.realmSet$c_return_date(realmObjectSource.realmGet$c_return_date());
            realmObjectCopy.realmSet$c_due_date(realmObjectSource.realmGet$c_due_date());
            realmObjectCopy.realmSet$c_issued_date(realmObjectSource.realmGet$c_issued_date());
            realmObjectCopy.realmSet$c_item_id(realmObjectSource.realmGet$c_item_id());
            realmObjectCopy.realmSet$c_user_name(realmObjectSource.realmGet$c_user_name());
            realmObjectCopy.realmSet$c_user_id(realmObjectSource.realmGet$c_user_id());
            realmObjectCopy.realmSet$c_overdue_day(realmObjectSource.realmGet$c_overdue_day());
            realmObjectCopy.realmSet$c_due_day(realmObjectSource.realmGet$c_due_day());
            realmObjectCopy.realmSet$c_item_access_type(realmObjectSource.realmGet$c_item_access_type());
            realmObjectCopy.realmSet$isRenewalRequested(realmObjectSource.realmGet$isRenewalRequested());
            // Returns the managed proxy, bound to the new row.
            return realmObject;
        }
    }

    /**
     * Writes one object into the table through the native table pointer without creating a proxy,
     * and returns the row index. An object already stored in the same Realm file returns its
     * existing row. A key that is already in the table is reported as a duplicate through
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, BookModel object, Map<RealmModel, Long> cache) {
        // A proxy already stored in a Realm at the same path is not inserted again; its current
        // row index is returned and cache is left unchanged.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = realmObjectProxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getIndex();
            }
        }
        // Table, pointer and column info are fetched once and reused for every column write below.
        Table table = realm.getTable(BookModel.class);
        // The native pointer lets the static Table.native* calls write cells without going through
        // Row objects.
        long tableNativePtr = table.getNativePtr();
        BookModelColumnInfo columnInfo = (BookModelColumnInfo) realm.getSchema().getColumnInfo(BookModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // Same null-aware key lookup as copyOrUpdate, but done through the native finders.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // NO_MATCH means the key is free, so a new row is created holding only the key; the other
        // columns are filled after it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A match means the key is already used; example: inserting id "b1" when "b1" exists
            // goes here instead of overwriting.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row index is stored under the source object, which is how the iterator version
        // recognises objects it has already written.
        cache.put(object, rowIndex);
        // A null string is skipped rather than written: the row was just created, so its cell
        // already holds the value it was created with.
        String realmGet$name = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$c_author = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_author();
        if (realmGet$c_author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_authorIndex, rowIndex, realmGet$c_author, false);
        }
        String realmGet$c_publisher = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_publisher();
        if (realmGet$c_publisher != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_publisherIndex, rowIndex, realmGet$c_publisher, false);
        }
        String realmGet$c_iSBNNo = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_iSBNNo();
        if (realmGet$c_iSBNNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_iSBNNoIndex, rowIndex, realmGet$c_iSBNNo, false);
        }
        String realmGet$c_book_cover = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_book_cover();
        if (realmGet$c_book_cover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_book_coverIndex, rowIndex, realmGet$c_book_cover, false);
        }
        String realmGet$c_description = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_description();
        if (realmGet$c_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_descriptionIndex, rowIndex, realmGet$c_description, false);
        }
        String realmGet$c_department = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_department();
        if (realmGet$c_department != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_departmentIndex, rowIndex, realmGet$c_department, false);
        }
        String realmGet$c_item_type = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_item_type();
        if (realmGet$c_item_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_item_typeIndex, rowIndex, realmGet$c_item_type, false);
        }
        // Primitive columns are always written, since they have no null case; the final false
        // means these are explicit values, not defaults.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInMyBooksIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isInMyBooks(), false);
        // The int from the getter is widened to long for nativeSetLong, so no value is lost.
        Table.nativeSetLong(tableNativePtr, columnInfo.c_availableIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_available(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c_totalIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_total(), false);
        // The double rating goes through nativeSetDouble to match its column type.
        Table.nativeSetDouble(tableNativePtr, columnInfo.c_catalog_ratingIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_catalog_rating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c_total_rating_responseIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_total_rating_response(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c_user_ratingIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_user_rating(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isFavorite(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bookTypeIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$bookType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTakenIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isTaken(), false);
        String realmGet$c_return_date = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_return_date();
        if (realmGet$c_return_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_return_dateIndex, rowIndex, realmGet$c_return_date, false);
        }
        String realmGet$c_due_date = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_due_date();
        if (realmGet$c_due_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_due_dateIndex, rowIndex, realmGet$c_due_date, false);
        }
        String realmGet$c_issued_date = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_issued_date();
        if (realmGet$c_issued_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_issued_dateIndex, rowIndex, realmGet$c_issued_date, false);
        }
        String realmGet$c_item_id = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_item_id();
        if (realmGet$c_item_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_item_idIndex, rowIndex, realmGet$c_item_id, false);
        }
        String realmGet$c_user_name = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_user_name();
        if (realmGet$c_user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_user_nameIndex, rowIndex, realmGet$c_user_name, false);
        }
        String realmGet$c_user_id = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_user_id();
        if (realmGet$c_user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_user_idIndex, rowIndex, realmGet$c_user_id, false);
        }
        String realmGet$c_overdue_day = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_overdue_day();
        if (realmGet$c_overdue_day != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_overdue_dayIndex, rowIndex, realmGet$c_overdue_day, false);
        }
        String realmGet$c_due_day = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_due_day();
        if (realmGet$c_due_day != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_due_dayIndex, rowIndex, realmGet$c_due_day, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.c_item_access_typeIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_item_access_type(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRenewalRequestedIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isRenewalRequested(), false);
        // Returns the index of the newly created row.
        return rowIndex;
    }

    /**
     * Inserts every BookModel from the iterator, using the same rules as the single-object insert.
     * The table lookup is hoisted out of the loop, and objects already in cache are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BookModel.class);
        long tableNativePtr = table.getNativePtr();
        // Column info is read once for the whole batch; every object is assumed to be a BookModel,
        // and the cast in the loop fails otherwise.
        BookModelColumnInfo columnInfo = (BookModelColumnInfo) realm.getSchema().getColumnInfo(BookModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        BookModel object = null;
        // Each element is handled on its own; a duplicate-key exception stops the loop, and rows
        // created before it are not removed here.
        while (objects.hasNext()) {
            object = (BookModel) objects.next();
            // Skipping cached objects means the same instance listed twice is written only once;
            // two different instances with the same id still collide.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    ProxyState<?> proxyState = realmObjectProxy.realmGet$proxyState();
                    // An object already stored in a Realm at the same path only has its row index
                    // recorded, then the loop moves on.
                    if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        // The existing index is cached so that later references to this object in
                        // the batch resolve without any lookup.
                        cache.put(object, proxyState.getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Example: two separate objects both keyed "b1" in one batch; the first
                    // creates the row, and the second finds it here and is reported as a
                    // duplicate.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached right after the row exists, before the columns are filled.
                cache.put(object, rowIndex);
                // As in the single insert, null strings are left unwritten on the fresh row.
                String realmGet$name = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$c_author = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_author();
                if (realmGet$c_author != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_authorIndex, rowIndex, realmGet$c_author, false);
                }
                String realmGet$c_publisher = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_publisher();
                if (realmGet$c_publisher != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_publisherIndex, rowIndex, realmGet$c_publisher, false);
                }
                String realmGet$c_iSBNNo = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_iSBNNo();
                if (realmGet$c_iSBNNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_iSBNNoIndex, rowIndex, realmGet$c_iSBNNo, false);
                }
                String realmGet$c_book_cover = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_book_cover();
                if (realmGet$c_book_cover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_book_coverIndex, rowIndex, realmGet$c_book_cover, false);
                }
                String realmGet$c_description = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_description();
                if (realmGet$c_description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_descriptionIndex, rowIndex, realmGet$c_description, false);
                }
                String realmGet$c_department = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_department();
                if (realmGet$c_department != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_departmentIndex, rowIndex, realmGet$c_department, false);
                }
                String realmGet$c_item_type = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_item_type();
                if (realmGet$c_item_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_item_typeIndex, rowIndex, realmGet$c_item_type, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInMyBooksIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isInMyBooks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.c_availableIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_available(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.c_totalIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_total(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.c_catalog_ratingIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_catalog_rating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.c_total_rating_responseIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_total_rating_response(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.c_user_ratingIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_user_rating(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isFavorite(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bookTypeIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$bookType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTakenIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isTaken(), false);
                String realmGet$c_return_date = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_return_date();
                if (realmGet$c_return_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_return_dateIndex, rowIndex, realmGet$c_return_date, false);
                }
                String realmGet$c_due_date = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_due_date();
                if (realmGet$c_due_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_due_dateIndex, rowIndex, realmGet$c_due_date, false);
                }
                String realmGet$c_issued_date = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_issued_date();
                if (realmGet$c_issued_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_issued_dateIndex, rowIndex, realmGet$c_issued_date, false);
                }
                String realmGet$c_item_id = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_item_id();
                if (realmGet$c_item_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_item_idIndex, rowIndex, realmGet$c_item_id, false);
                }
                String realmGet$c_user_name = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_user_name();
                if (realmGet$c_user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_user_nameIndex, rowIndex, realmGet$c_user_name, false);
                }
                String realmGet$c_user_id = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_user_id();
                if (realmGet$c_user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_user_idIndex, rowIndex, realmGet$c_user_id, false);
                }
                String realmGet$c_overdue_day = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_overdue_day();
                if (realmGet$c_overdue_day != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_overdue_dayIndex, rowIndex, realmGet$c_overdue_day, false);
                }
                String realmGet$c_due_day = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_due_day();
                if (realmGet$c_due_day != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_due_dayIndex, rowIndex, realmGet$c_due_day, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.c_item_access_typeIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_item_access_type(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRenewalRequestedIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isRenewalRequested(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of reported.
     * Because the row may already hold data, every column is written, with null strings stored as
     * explicit nulls. The return value is the index of the row that was created or reused.
     */
    public static long insertOrUpdate(Realm realm, BookModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = realmObjectProxy.realmGet$proxyState();
            // An object that already lives in a Realm at this path is returned as it is; its
            // fields are not written again.
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(BookModel.class);
        long tableNativePtr = table.getNativePtr();
        BookModelColumnInfo columnInfo = (BookModelColumnInfo) realm.getSchema().getColumnInfo(BookModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert there is no else branch: a found row is simply reused and overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The cache records the row even when it already existed, so later references to this
        // object resolve to it.
        cache.put(object, rowIndex);
        String realmGet$name = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Writing null explicitly is needed here, because a reused row could still hold an old
            // string that skipping the write would leave in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$c_author = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_author();
        if (realmGet$c_author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_authorIndex, rowIndex, realmGet$c_author, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_authorIndex, rowIndex, false);
        }
        String realmGet$c_publisher = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_publisher();
        if (realmGet$c_publisher != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_publisherIndex, rowIndex, realmGet$c_publisher, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_publisherIndex, rowIndex, false);
        }
        String realmGet$c_iSBNNo = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_iSBNNo();
        if (realmGet$c_iSBNNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_iSBNNoIndex, rowIndex, realmGet$c_iSBNNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_iSBNNoIndex, rowIndex, false);
        }
        String realmGet$c_book_cover = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_book_cover();
        if (realmGet$c_book_cover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_book_coverIndex, rowIndex, realmGet$c_book_cover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_book_coverIndex, rowIndex, false);
        }
        String realmGet$c_description = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_description();
        if (realmGet$c_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_descriptionIndex, rowIndex, realmGet$c_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_descriptionIndex, rowIndex, false);
        }
        String realmGet$c_department = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_department();
        if (realmGet$c_department != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_departmentIndex, rowIndex, realmGet$c_department, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_departmentIndex, rowIndex, false);
        }
        String realmGet$c_item_type = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_item_type();
        if (realmGet$c_item_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_item_typeIndex, rowIndex, realmGet$c_item_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_item_typeIndex, rowIndex, false);
        }
        // Primitive columns are overwritten with the source's values, so a row that held true gets
        // false if the source field was never set.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInMyBooksIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isInMyBooks(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c_availableIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_available(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c_totalIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_total(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.c_catalog_ratingIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_catalog_rating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c_total_rating_responseIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_total_rating_response(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c_user_ratingIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_user_rating(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isFavorite(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bookTypeIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$bookType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTakenIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isTaken(), false);
        String realmGet$c_return_date = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_return_date();
        if (realmGet$c_return_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_return_dateIndex, rowIndex, realmGet$c_return_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_return_dateIndex, rowIndex, false);
        }
        String realmGet$c_due_date = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_due_date();
        if (realmGet$c_due_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_due_dateIndex, rowIndex, realmGet$c_due_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_due_dateIndex, rowIndex, false);
        }
        String realmGet$c_issued_date = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_issued_date();
        if (realmGet$c_issued_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_issued_dateIndex, rowIndex, realmGet$c_issued_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_issued_dateIndex, rowIndex, false);
        }
        String realmGet$c_item_id = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_item_id();
        if (realmGet$c_item_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_item_idIndex, rowIndex, realmGet$c_item_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_item_idIndex, rowIndex, false);
        }
        String realmGet$c_user_name = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_user_name();
        if (realmGet$c_user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_user_nameIndex, rowIndex, realmGet$c_user_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_user_nameIndex, rowIndex, false);
        }
        String realmGet$c_user_id = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_user_id();
        if (realmGet$c_user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_user_idIndex, rowIndex, realmGet$c_user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_user_idIndex, rowIndex, false);
        }
        String realmGet$c_overdue_day = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_overdue_day();
        if (realmGet$c_overdue_day != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_overdue_dayIndex, rowIndex, realmGet$c_overdue_day, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_overdue_dayIndex, rowIndex, false);
        }
        String realmGet$c_due_day = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_due_day();
        if (realmGet$c_due_day != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_due_dayIndex, rowIndex, realmGet$c_due_day, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_due_dayIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.c_item_access_typeIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_item_access_type(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRenewalRequestedIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isRenewalRequested(), false);
        // Returns the index of the created or reused row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: it reuses rows with matching keys instead of throwing, and
     * writes every column for each object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BookModel.class);
        long tableNativePtr = table.getNativePtr();
        BookModelColumnInfo columnInfo = (BookModelColumnInfo) realm.getSchema().getColumnInfo(BookModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        BookModel object = null;
        while (objects.hasNext()) {
            object = (BookModel) objects.next();
            // The cache check here only stops the same instance being written twice; different
            // instances sharing a key both write to one row.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    ProxyState<?> proxyState = realmObjectProxy.realmGet$proxyState();
                    if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        // Already-managed objects at this path are only recorded in the cache and
                        // not written again.
                        cache.put(object, proxyState.getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Example: a batch with two objects keyed "b1" creates the row for the first; the
                // second finds it and overwrites every column, so the last one wins.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Both objects in that example end up mapped to the same row index in cache.
                cache.put(object, rowIndex);
                String realmGet$name = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    // Explicit nulls clear strings left behind by an earlier object or an earlier
                    // save of this row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$c_author = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_author();
                if (realmGet$c_author != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_authorIndex, rowIndex, realmGet$c_author, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_authorIndex, rowIndex, false);
                }
                String realmGet$c_publisher = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_publisher();
                if (realmGet$c_publisher != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_publisherIndex, rowIndex, realmGet$c_publisher, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_publisherIndex, rowIndex, false);
                }
                String realmGet$c_iSBNNo = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_iSBNNo();
                if (realmGet$c_iSBNNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_iSBNNoIndex, rowIndex, realmGet$c_iSBNNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_iSBNNoIndex, rowIndex, false);
                }
                String realmGet$c_book_cover = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_book_cover();
                if (realmGet$c_book_cover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_book_coverIndex, rowIndex, realmGet$c_book_cover, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_book_coverIndex, rowIndex, false);
                }
                String realmGet$c_description = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_description();
                if (realmGet$c_description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_descriptionIndex, rowIndex, realmGet$c_description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_descriptionIndex, rowIndex, false);
                }
                String realmGet$c_department = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_department();
                if (realmGet$c_department != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_departmentIndex, rowIndex, realmGet$c_department, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_departmentIndex, rowIndex, false);
                }
                String realmGet$c_item_type = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_item_type();
                if (realmGet$c_item_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_item_typeIndex, rowIndex, realmGet$c_item_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_item_typeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInMyBooksIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isInMyBooks(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.c_availableIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_available(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.c_totalIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_total(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.c_catalog_ratingIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_catalog_rating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.c_total_rating_responseIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_total_rating_response(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.c_user_ratingIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_user_rating(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isFavorite(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bookTypeIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$bookType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTakenIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isTaken(), false);
                String realmGet$c_return_date = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_return_date();
                if (realmGet$c_return_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_return_dateIndex, rowIndex, realmGet$c_return_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_return_dateIndex, rowIndex, false);
                }
                String realmGet$c_due_date = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_due_date();
                if (realmGet$c_due_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_due_dateIndex, rowIndex, realmGet$c_due_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_due_dateIndex, rowIndex, false);
                }
                String realmGet$c_issued_date = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_issued_date();
                if (realmGet$c_issued_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_issued_dateIndex, rowIndex, realmGet$c_issued_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_issued_dateIndex, rowIndex, false);
                }
                String realmGet$c_item_id = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_item_id();
                if (realmGet$c_item_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_item_idIndex, rowIndex, realmGet$c_item_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_item_idIndex, rowIndex, false);
                }
                String realmGet$c_user_name = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_user_name();
                if (realmGet$c_user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_user_nameIndex, rowIndex, realmGet$c_user_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_user_nameIndex, rowIndex, false);
                }
                String realmGet$c_user_id = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_user_id();
                if (realmGet$c_user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_user_idIndex, rowIndex, realmGet$c_user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_user_idIndex, rowIndex, false);
                }
                String realmGet$c_overdue_day = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_overdue_day();
                if (realmGet$c_overdue_day != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_overdue_dayIndex, rowIndex, realmGet$c_overdue_day, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_overdue_dayIndex, rowIndex, false);
                }
                String realmGet$c_due_day = ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_due_day();
                if (realmGet$c_due_day != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_due_dayIndex, rowIndex, realmGet$c_due_day, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_due_dayIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.c_item_access_typeIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$c_item_access_type(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRenewalRequestedIndex, rowIndex, ((com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) object).realmGet$isRenewalRequested(), false);
            }
        }
    }

    /**
     * Makes a plain, unmanaged BookModel holding the current values of a managed one, for use
     * outside the Realm. currentDepth and maxDepth limit how far copying goes. The cache records
     * each copy with the smallest depth it was reached at.
     */
    public static BookModel createDetachedCopy(BookModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null source; example: maxDepth 0 copies at
        // depth 0, but depth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looked up by source object, so the same managed object always maps to one unmanaged copy
        // within a single cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BookModel unmanagedObject;
        // First time this object is met: a new plain object is recorded at the current depth
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new BookModel();
            // The entry is stored before the fields are copied, following the same record-first
            // order used for every cached copy in this class.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BookModel) cachedObject.object;
            }
            // Reached only when the object is met again at a smaller depth; example: cached at
            // depth 2, now met at depth 1, so the same instance is refilled instead of being
            // returned as is.
            unmanagedObject = (BookModel) cachedObject.object;
            // Lowering minDepth means a later visit at depth 1 or deeper returns the cached copy
            // straight away.
            cachedObject.minDepth = currentDepth;
        }
        com_selrovik_creatrix_library_model_BookModelRealmProxyInterface unmanagedCopy = (com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) unmanagedObject;
        com_selrovik_creatrix_library_model_BookModelRealmProxyInterface realmSource = (com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) realmObject;
        // unmanagedCopy is a plain BookModel, so its own realmSet$id runs and stores the key; the
        // proxy's version, which throws on a finished object, is not involved.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$c_author(realmSource.realmGet$c_author());
        unmanagedCopy.realmSet$c_publisher(realmSource.realmGet$c_publisher());
        unmanagedCopy.realmSet$c_iSBNNo(realmSource.realmGet$c_iSBNNo());
        unmanagedCopy.realmSet$c_book_cover(realmSource.realmGet$c_book_cover());
        unmanagedCopy.realmSet$c_description(realmSource.realmGet$c_description());
        unmanagedCopy.realmSet$c_department(realmSource.realmGet$c_department());
        unmanagedCopy.realmSet$c_item_type(realmSource.realmGet$c_item_type());
        unmanagedCopy.realmSet$isInMyBooks(realmSource.realmGet$isInMyBooks());
        unmanagedCopy.realmSet$c_available(realmSource.realmGet$c_available());
        unmanagedCopy.realmSet$c_total(realmSource.realmGet$c_total());
        unmanagedCopy.realmSet$c_catalog_rating(realmSource.realmGet$c_catalog_rating());
        unmanagedCopy.realmSet$c_total_rating_response(realmSource.realmGet$c_total_rating_response());
        unmanagedCopy.realmSet$c_user_rating(realmSource.realmGet$c_user_rating());
        unmanagedCopy.realmSet$isFavorite(realmSource.realmGet$isFavorite());
        unmanagedCopy.realmSet$bookType(realmSource.realmGet$bookType());
        unmanagedCopy.realmSet$isTaken(realmSource.realmGet$isTaken());
        unmanagedCopy.realmSet$c_return_date(realmSource.realmGet$c_return_date());
        unmanagedCopy.realmSet$c_due_date(realmSource.realmGet$c_due_date());
        unmanagedCopy.realmSet$c_issued_date(realmSource.realmGet$c_issued_date());
        unmanagedCopy.realmSet$c_item_id(realmSource.realmGet$c_item_id());
        unmanagedCopy.realmSet$c_user_name(realmSource.realmGet$c_user_name());
        unmanagedCopy.realmSet$c_user_id(realmSource.realmGet$c_user_id());
        unmanagedCopy.realmSet$c_overdue_day(realmSource.realmGet$c_overdue_day());
        unmanagedCopy.realmSet$c_due_day(realmSource.realmGet$c_due_day());
        unmanagedCopy.realmSet$c_item_access_type(realmSource.realmGet$c_item_access_type());
        unmanagedCopy.realmSet$isRenewalRequested(realmSource.realmGet$isRenewalRequested());
        // Returns the filled plain object; changes to it don't reach the database until it is
        // copied back in.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key column of an existing managed row with the values of newObject, and
     * returns the managed object. The key is left as it is because the row was found by that very
     * key.
     */
    static BookModel update(Realm realm, BookModel realmObject, BookModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_selrovik_creatrix_library_model_BookModelRealmProxyInterface realmObjectTarget = (com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) realmObject;
        com_selrovik_creatrix_library_model_BookModelRealmProxyInterface realmObjectSource = (com_selrovik_creatrix_library_model_BookModelRealmProxyInterface) newObject;
        // Each setter runs on a finished proxy, so it checks validity and writes to the row right
        // away; null strings clear their cells.
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$c_author(realmObjectSource.realmGet$c_author());
        realmObjectTarget.realmSet$c_publisher(realmObjectSource.realmGet$c_publisher());
        realmObjectTarget.realmSet$c_iSBNNo(realmObjectSource.realmGet$c_iSBNNo());
        realmObjectTarget.realmSet$c_book_cover(realmObjectSource.realmGet$c_book_cover());
        realmObjectTarget.realmSet$c_description(realmObjectSource.realmGet$c_description());
        realmObjectTarget.realmSet$c_department(realmObjectSource.realmGet$c_department());
        realmObjectTarget.realmSet$c_item_type(realmObjectSource.realmGet$c_item_type());
        realmObjectTarget.realmSet$isInMyBooks(realmObjectSource.realmGet$isInMyBooks());
        realmObjectTarget.realmSet$c_available(realmObjectSource.realmGet$c_available());
        realmObjectTarget.realmSet$c_total(realmObjectSource.realmGet$c_total());
        realmObjectTarget.realmSet$c_catalog_rating(realmObjectSource.realmGet$c_catalog_rating());
        realmObjectTarget.realmSet$c_total_rating_response(realmObjectSource.realmGet$c_total_rating_response());
        realmObjectTarget.realmSet$c_user_rating(realmObjectSource.realmGet$c_user_rating());
        realmObjectTarget.realmSet$isFavorite(realmObjectSource.realmGet$isFavorite());
        realmObjectTarget.realmSet$bookType(realmObjectSource.realmGet$bookType());
        realmObjectTarget.realmSet$isTaken(realmObjectSource.realmGet$isTaken());
        realmObjectTarget.realmSet$c_return_date(realmObjectSource.realmGet$c_return_date());
        realmObjectTarget.realmSet$c_due_date(realmObjectSource.realmGet$c_due_date());
        realmObjectTarget.realmSet$c_issued_date(realmObjectSource.realmGet$c_issued_date());
        realmObjectTarget.realmSet$c_item_id(realmObjectSource.realmGet$c_item_id());
        realmObjectTarget.realmSet$c_user_name(realmObjectSource.realmGet$c_user_name());
        realmObjectTarget.realmSet$c_user_id(realmObjectSource.realmGet$c_user_id());
        realmObjectTarget.realmSet$c_overdue_day(realmObjectSource.realmGet$c_overdue_day());
        realmObjectTarget.realmSet$c_due_day(realmObjectSource.realmGet$c_due_day());
        realmObjectTarget.realmSet$c_item_access_type(realmObjectSource.realmGet$c_item_access_type());
        realmObjectTarget.realmSet$isRenewalRequested(realmObjectSource.realmGet$isRenewalRequested());
        // The cache parameter is not read in this method; the caller has already stored the proxy
        // under the source object.
        return realmObject;
    }

    /**
     * Gives a readable dump of all 28 columns; an object whose row is no longer valid is reported
     * as "Invalid object" instead of throwing.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, because the getters below would throw on a deleted row or a closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: BookModel = proxy[{id:b1},{name:null},...,{isRenewalRequested:false}]
        // with one {key:value} group per column, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("BookModel = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        // The getter is called twice for each string field, once to test for null and once to
        // append; a null prints as the text "null".
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_author:");
        stringBuilder.append(realmGet$c_author() != null ? realmGet$c_author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_publisher:");
        stringBuilder.append(realmGet$c_publisher() != null ? realmGet$c_publisher() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_iSBNNo:");
        stringBuilder.append(realmGet$c_iSBNNo() != null ? realmGet$c_iSBNNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_book_cover:");
        stringBuilder.append(realmGet$c_book_cover() != null ? realmGet$c_book_cover() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_description:");
        stringBuilder.append(realmGet$c_description() != null ? realmGet$c_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_department:");
        stringBuilder.append(realmGet$c_department() != null ? realmGet$c_department() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_item_type:");
        stringBuilder.append(realmGet$c_item_type() != null ? realmGet$c_item_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isInMyBooks:");
        // Booleans and numbers are appended directly, because they can't be null.
        stringBuilder.append(realmGet$isInMyBooks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_available:");
        stringBuilder.append(realmGet$c_available());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_total:");
        stringBuilder.append(realmGet$c_total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_catalog_rating:");
        stringBuilder.append(realmGet$c_catalog_rating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_total_rating_response:");
        stringBuilder.append(realmGet$c_total_rating_response());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_user_rating:");
        stringBuilder.append(realmGet$c_user_rating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(realmGet$isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookType:");
        stringBuilder.append(realmGet$bookType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTaken:");
        stringBuilder.append(realmGet$isTaken());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_return_date:");
        stringBuilder.append(realmGet$c_return_date() != null ? realmGet$c_return_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_due_date:");
        stringBuilder.append(realmGet$c_due_date() != null ? realmGet$c_due_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_issued_date:");
        stringBuilder.append(realmGet$c_issued_date() != null ? realmGet$c_issued_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_item_id:");
        stringBuilder.append(realmGet$c_item_id() != null ? realmGet$c_item_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_user_name:");
        stringBuilder.append(realmGet$c_user_name() != null ? realmGet$c_user_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_user_id:");
        stringBuilder.append(realmGet$c_user_id() != null ? realmGet$c_user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_overdue_day:");
        stringBuilder.append(realmGet$c_overdue_day() != null ? realmGet$c_overdue_day() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_due_day:");
        stringBuilder.append(realmGet$c_due_day() != null ? realmGet$c_due_day() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_item_access_type:");
        stringBuilder.append(realmGet$c_item_access_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRenewalRequested:");
        stringBuilder.append(realmGet$isRenewalRequested());
        stringBuilder.append("}");
        // Closes the bracket opened in the first append, so the output always ends with "]".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding to the library's static helpers, which use it to tell managed objects
     * from plain ones and to find their Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends on the Realm file path, table name and row index, the same three values
     * that equals compares, so equal proxies always hash the same.
     */
    @Override
    public int hashCode() {
        // Requires a bound proxyState; the row's position, not its column values, determines the
        // hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Example: path hash p, table hash t, row 5 gives ((17*31 + p)*31 + t)*31 + 5, with the
        // usual int overflow.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; for any index
        // below 2^32 this is just the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, whatever their column values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, not instanceof, so a plain BookModel never equals a proxy even if
        // all its values match.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast can't fail, because the class check above has already passed.
        com_selrovik_creatrix_library_model_BookModelRealmProxy aBookModel = (com_selrovik_creatrix_library_model_BookModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBookModel.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely, so two null paths count as equal and null against a path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBookModel.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-safe rule.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check is the row index; same file, same table and same index means the same
        // stored object.
        if (proxyState.getRow$realm().getIndex() != aBookModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
