/*
 * Keeps books and catalog departments in the local Realm database and answers the app's queries on
 * them. Every method opens a Realm from the default configuration, does its work, and closes it
 * before it returns, so a default configuration must be set before any call. Reads return detached
 * copies made with copyFromRealm. Writes run inside one transaction with insertOrUpdate. The class
 * holds no state besides its constants, which name model fields as Realm sees them and list the
 * search types that the three search methods switch on.
 */
package com.selrovik.creatrix.library.database;

import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.CatalogDepartments;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class LibraryDataBase implements ILibraryDatabase {
    /**
     * These strings are field names passed to Realm queries. Each must equal a field name in
     * BookModel or CatalogDepartments, or Realm rejects the query at runtime, so renaming a model
     * field means changing its string here too.
     */
    private static final String ID = "id";
    private static final String C_DEPARTMENT = "c_department";
    private static final String NAME = "name";
    private static final String C_AUTHOR = "c_author";
    private static final String C_PUBLISHER = "c_publisher";
    private static final String VALUE = "value";
    private static final String IS_FAVORITE = "isFavorite";
    private static final String C_DUE_DAY = "c_due_day";
    private static final String C_OVERDUE_DAY = "c_overdue_day";
    private static final String C_RETURN_DATE = "c_return_date";
    private static final String IS_IN_MY_BOOKS = "isInMyBooks";
    /**
     * These are the search types matched by the switch in the search methods. The String switch is
     * case-sensitive, so any other value, including these in another letter case, falls to the
     * combined title, author and publisher search.
     */
    private static final String AUTHOR = "Author";
    private static final String TITLE = "Title";
    private static final String PUBLISHER = "Publisher";


    @Override
    public void insertCatalog(List<CatalogDepartments> catalogDepartments) {

        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        // insertOrUpdate needs the write transaction opened above, and it writes the whole list in
        // one call.
        realm.insertOrUpdate(catalogDepartments);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void insertBooks(List<BookModel> books) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        // Keep the local favorite / my-books flags of books already stored
        for (BookModel book : books) {
            // This lookup by primary key runs inside the transaction, before anything is written,
            // so it sees the copy of the book that was stored earlier.
            BookModel existingBookModel = realm.where(BookModel.class).equalTo(ID, book.getId()).findFirst();
            // A book that is not yet stored keeps whatever flags it arrives with.
            if (existingBookModel != null) {
                // The stored favorite value always wins, so an incoming favorite value is dropped
                // for a book that is already stored; only updateBook can change it.
                book.setFavorite(existingBookModel.isFavorite());
                // My-books is an OR of both sides: incoming false with stored true gives true, and
                // incoming true with stored false gives true, so this method never clears the
                // flag.
                book.setInMyBooks(book.isInMyBooks() || existingBookModel.isInMyBooks());
            }
        }
        // The caller's BookModel objects were changed in place above, and those merged values are
        // what get written.
        realm.insertOrUpdate(books);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<CatalogDepartments> getBookCatalogs() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());

        // sort with one field name orders ascending, here by the value field of
        // CatalogDepartments.
        RealmResults<CatalogDepartments> results = realm.where(CatalogDepartments.class).findAll().sort(VALUE);
        // copyFromRealm makes unmanaged copies, which the caller can still read after this Realm
        // is closed below.
        List<CatalogDepartments> catalogList = results != null ? realm.copyFromRealm(results) : null;
        realm.close();
        return catalogList;
    }

    @Override
    public BookModel getBookById(String bookId) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // The book is matched on its primary key, and the method returns null when no book has
        // that id.
        BookModel bookModelResult = realm.where(BookModel.class).equalTo(ID, bookId).findFirst();
        BookModel bookModel = bookModelResult != null ? realm.copyFromRealm(bookModelResult) : null;
        realm.close();
        return bookModel;
    }

    @Override
    public List<BookModel> searchBooks(String department, String searchType, String query) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmResults<BookModel> results;

        // searchType must not be null, since a switch on a null String throws
        // NullPointerException. Each branch keeps only the books whose department equals
        // department exactly and whose chosen field contains query, ignoring case.
        switch (searchType) {
            case AUTHOR:
                results = realm.where(BookModel.class)
                        .equalTo(C_DEPARTMENT, department)
                        .contains(C_AUTHOR, query, Case.INSENSITIVE)
                        .findAll();
                break;
            case TITLE:
                results = realm.where(BookModel.class)
                        .equalTo(C_DEPARTMENT, department)
                        .contains(NAME, query, Case.INSENSITIVE)
                        .findAll();
                break;
            case PUBLISHER:
                results = realm.where(BookModel.class)
                        .equalTo(C_DEPARTMENT, department)
                        .contains(C_PUBLISHER, query, Case.INSENSITIVE)
                        .findAll();
                break;
            default:
                // The group makes the three ORs bind before the AND with department, giving
                // department AND (name OR author OR publisher), so one text field matching is
                // enough.
                results = realm.where(BookModel.class)
                        .equalTo(C_DEPARTMENT, department)
                        .beginGroup() // Group the following OR conditions
                        .contains(NAME, query, Case.INSENSITIVE)
                        .or()
                        .contains(C_AUTHOR, query, Case.INSENSITIVE)
                        .or()
                        .contains(C_PUBLISHER, query, Case.INSENSITIVE)
                        .endGroup()
                        .findAll();
                break;
        }

        List<BookModel> bookModelList = results != null ? realm.copyFromRealm(results) : null;
        realm.close();
        return bookModelList;
    }


    @Override
    public List<BookModel> getBooksByCategory(String category) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // Returns every book whose department equals category exactly, or an empty list when none
        // match.
        RealmResults<BookModel> results = realm.where(BookModel.class).equalTo(C_DEPARTMENT, category).findAll();
        List<BookModel> bookModelList = results != null ? realm.copyFromRealm(results) : null;
        realm.close();
        return bookModelList;
    }

    @Override
    public List<BookModel> getBooksByCategory(String category, boolean isLimited) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // Retrieve all books from the specified department
        RealmResults<BookModel> BookModelRealmResults = realm.where(BookModel.class)
                .equalTo(C_DEPARTMENT, category)
                .findAll();
        int size = BookModelRealmResults.size();
        int recordNumber = Math.min(5, size); // At most 5 books when limited
        // Unlike the overload above, this returns null rather than an empty list when nothing
        // matches. For example, 8 matches with isLimited give subList(0, 5), 3 matches give all 3,
        // and with isLimited false all matches are kept. The sublist is a view of the copied list,
        // in Realm's result order.
        List<BookModel> bookModelList = !BookModelRealmResults.isEmpty() ? realm.copyFromRealm(BookModelRealmResults).subList(0, isLimited ? recordNumber : size) : null;
        realm.close();
        return bookModelList;

    }

    @Override
    public List<BookModel> getFavoriteBooks() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // Keeps only books whose favorite flag is true, the flag that insertBooks preserves and
        // updateBook can overwrite.
        RealmResults<BookModel> results = realm.where(BookModel.class).equalTo(IS_FAVORITE, true).findAll();
        List<BookModel> bookModelList = results != null ? realm.copyFromRealm(results) : null;
        realm.close();
        return bookModelList;
    }

    @Override
    public List<BookModel> getMyBooks() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // Keeps only books whose my-books flag is true; once that flag is set, insertBooks never
        // clears it.
        RealmResults<BookModel> results = realm.where(BookModel.class).equalTo(IS_IN_MY_BOOKS, true).findAll();
        List<BookModel> bookModelList = results != null ? realm.copyFromRealm(results) : null;
        realm.close();
        return bookModelList;
    }

    @Override
    public List<BookModel> getDueBooks() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // A book counts as due when it is not returned, meaning its return date is null or empty,
        // and at least one of due day and overdue day holds non-empty text. For example, return
        // date empty, due day "3" and overdue day null is kept, while any non-empty return date
        // drops the book.
        RealmResults<BookModel> dueBooks = realm
                .where(BookModel.class)
                // Not yet returned
                .beginGroup()
                .isNull(C_RETURN_DATE)
                .or()
                .equalTo(C_RETURN_DATE, "")
                .endGroup()

                // and has a due day or an overdue day
                .beginGroup()
                .not()
                .beginGroup()
                .isNull(C_DUE_DAY)
                .or()
                .equalTo(C_DUE_DAY, "")
                .endGroup()

                .or()
                .not()
                .beginGroup()
                .isNull(C_OVERDUE_DAY)
                .or()
                .equalTo(C_OVERDUE_DAY, "")
                .endGroup()

                .endGroup()

                .findAll();
        List<BookModel> bookModelList = dueBooks != null ? realm.copyFromRealm(dueBooks) : null;
        realm.close();
        return bookModelList;
    }

    @Override
    public List<BookModel> getBookHistory() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // Returned books have a return date that is neither null nor empty. This is the exact
        // opposite of the first condition in getDueBooks, so no book appears in both lists.
        RealmResults<BookModel> returnedBooks = realm
                .where(BookModel.class)
                .beginGroup()
                .isNotNull(C_RETURN_DATE)
                .isNotEmpty(C_RETURN_DATE)
                .endGroup()
                .findAll();
        List<BookModel> bookModelList = returnedBooks != null ? realm.copyFromRealm(returnedBooks) : null;
        realm.close();
        return bookModelList;
    }

    @Override
    public void updateBook(BookModel book) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        // The given object replaces any stored book with the same id as a whole, so every field
        // takes the value on the given object, including the favorite and my-books flags. A book
        // with a new id is added.
        realm.insertOrUpdate(book);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<BookModel> getFavoriteBookSearch(String searchType, String query) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmResults<BookModel> results;

        // Uses the same field choice as searchBooks, but filters to favorite books instead of a
        // department; searchType must not be null.
        switch (searchType) {
            case AUTHOR:
                results = realm.where(BookModel.class)
                        .equalTo(IS_FAVORITE, true)
                        .contains(C_AUTHOR, query, Case.INSENSITIVE)
                        .findAll();
                break;
            case TITLE:
                results = realm.where(BookModel.class)
                        .equalTo(IS_FAVORITE, true)
                        .contains(NAME, query, Case.INSENSITIVE)
                        .findAll();
                break;
            case PUBLISHER:
                results = realm.where(BookModel.class)
                        .equalTo(IS_FAVORITE, true)
                        .contains(C_PUBLISHER, query, Case.INSENSITIVE)
                        .findAll();
                break;
            default:
                results = realm.where(BookModel.class)
                        .equalTo(IS_FAVORITE, true)
                        .beginGroup() // Group the following OR conditions
                        .contains(NAME, query, Case.INSENSITIVE)
                        .or()
                        .contains(C_AUTHOR, query, Case.INSENSITIVE)
                        .or()
                        .contains(C_PUBLISHER, query, Case.INSENSITIVE)
                        .endGroup()
                        .findAll();
                break;
        }

        List<BookModel> bookModelList = results != null ? realm.copyFromRealm(results) : null;
        realm.close();
        return bookModelList;
    }

    @Override
    public List<BookModel> getMyBookSearch(String searchType, String query) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmResults<BookModel> results;

        // Uses the same field choice as getFavoriteBookSearch, but filters to books whose my-books
        // flag is true.
        switch (searchType) {
            case AUTHOR:
                results = realm.where(BookModel.class)
                        .equalTo(IS_IN_MY_BOOKS, true)
                        .contains(C_AUTHOR, query, Case.INSENSITIVE)
                        .findAll();
                break;
            case TITLE:
                results = realm.where(BookModel.class)
                        .equalTo(IS_IN_MY_BOOKS, true)
                        .contains(NAME, query, Case.INSENSITIVE)
                        .findAll();
                break;
            case PUBLISHER:
                results = realm.where(BookModel.class)
                        .equalTo(IS_IN_MY_BOOKS, true)
                        .contains(C_PUBLISHER, query, Case.INSENSITIVE)
                        .findAll();
                break;
            default:
                results = realm.where(BookModel.class)
                        .equalTo(IS_IN_MY_BOOKS, true)
                        .beginGroup() // Group the following OR conditions
                        .contains(NAME, query, Case.INSENSITIVE)
                        .or()
                        .contains(C_AUTHOR, query, Case.INSENSITIVE)
                        .or()
                        .contains(C_PUBLISHER, query, Case.INSENSITIVE)
                        .endGroup()
                        .findAll();
                break;
        }

        List<BookModel> bookModelList = results != null ? realm.copyFromRealm(results) : null;
        realm.close();
        return bookModelList;
    }

}
