/*
 * Reads catalog department lists from a LibraryDataBase that each instance creates for itself.
 * getCatalogs returns the database's list unchanged, so a null or empty result reaches the caller
 * as is.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.library.database.ILibraryDatabase;
import com.selrovik.creatrix.library.database.LibraryDataBase;
import com.selrovik.creatrix.library.model.CatalogDepartments;

import java.util.List;

public class BooksFilterPresenter {

    private ILibraryDatabase database;

    public BooksFilterPresenter(){
        this.database = new LibraryDataBase();
    }

    public List<CatalogDepartments> getCatalogs(){
        return this.database.getBookCatalogs();
    }
}
