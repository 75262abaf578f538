/*
 * Serves book lists from the local LibraryDataBase to a BooksViewContract, synchronously on the
 * calling thread and without any network call. It loads books by catalog, searches across
 * departments and writes edited books back.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.library.database.ILibraryDatabase;
import com.selrovik.creatrix.library.database.LibraryDataBase;
import com.selrovik.creatrix.library.model.BookModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BooksPresenter {

    private ILibraryDatabase database;
    private BooksViewContract viewContract;

    public BooksPresenter(BooksViewContract viewContract, String filterName, HashMap<String,String> filterValues){
        this.viewContract = viewContract;
        this.database = new LibraryDataBase();
    }

    /**
     * A null list shows the empty state, while an empty non-null list still goes to showBooks.
     */
    public void loadBooksByCatalog(String catalogName){
        List<BookModel> bookModels = this.database.getBooksByCategory(catalogName);
        if(bookModels != null){
            this.viewContract.showBooks(bookModels);
        }else{
            this.viewContract.showEmptyData();
        }
    }

    public void updateBook(BookModel book){
        this.database.updateBook(book);
    }

    /**
     * Runs one database search per department and appends the results in department order,
     * skipping null results and keeping duplicates. If departments A and B return 2 books and
     * null, showBooks gets those 2. An empty department list shows an empty list, not the empty
     * state.
     */
    public void searchBooks(List<String> departments,String searchType,String query){
        List<BookModel> bookModels  = new ArrayList<>();
        for (String department : departments){
            List<BookModel> found  = this.database.searchBooks(department,searchType,query);
            if(found != null){
                bookModels.addAll(found);
            }
        }
        viewContract.showBooks(bookModels);

    }
}
