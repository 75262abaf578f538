/*
 * Declares the local book store that the app reads and writes. Catalog departments and books go
 * in, and books come back by id, by department, by search text, by the favorite or my-books flag,
 * by loan state, or as history.
 */
package com.selrovik.creatrix.library.database;

import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.CatalogDepartments;

import java.util.List;

public interface ILibraryDatabase {


    void insertCatalog(List<CatalogDepartments> catalogDepartments);

    void insertBooks(List<BookModel> books);

    List<CatalogDepartments> getBookCatalogs();

    BookModel getBookById(String bookId);

    List<BookModel> searchBooks(String department, String field, String query);

    List<BookModel> getBooksByCategory(String category);

    /**
     * When isLimited is true, the shown implementation returns at most five books.
     */
    List<BookModel> getBooksByCategory(String category, boolean isLimited);

    List<BookModel> getFavoriteBooks();

    List<BookModel> getMyBooks();

    List<BookModel> getDueBooks();

    List<BookModel> getBookHistory();

    void updateBook(BookModel book);

    List<BookModel> getFavoriteBookSearch(String field, String query);

    List<BookModel> getMyBookSearch(String field, String query);
}
