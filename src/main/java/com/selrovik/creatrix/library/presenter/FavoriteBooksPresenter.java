/*
 * Shows favourite and owned books from the local LibraryDataBase to a FavoritesViewContract and
 * refreshes the owned list from the server. Local reads and searches run on the calling thread and
 * call showBooks only when the database returns a non-null list; a null result leaves the view
 * unchanged. The server refresh writes into the same database, so later local reads include what
 * it fetched.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.library.database.ILibraryDatabase;
import com.selrovik.creatrix.library.database.LibraryDataBase;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.LibraryWebService;
import com.selrovik.creatrix.preference.PreferenceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FavoriteBooksPresenter {

    private FavoritesViewContract viewContract;
    private ILibraryDatabase database;
    private LibraryWebService libraryWebService;

    public FavoriteBooksPresenter(FavoritesViewContract viewContract, PreferenceManager manager){
        this.viewContract = viewContract;
        this.database = new LibraryDataBase();
        this.libraryWebService = new CreatrixEndPoint(manager).getPostService().create(LibraryWebService.class);
    }

    public void loadFavoriteBooks(){
        List<BookModel> bookModels = this.database.getFavoriteBooks();
        if(bookModels != null){
            this.viewContract.showBooks(bookModels);
        }
    }

    /**
     * Shows the stored list at once and again after a successful server reply, so the view can
     * receive showBooks twice.
     */
    public void loadMyBooks(){
        List<BookModel> bookModels = this.database.getMyBooks();
        if(bookModels != null){
            this.viewContract.showBooks(bookModels);
        }
        // the user's books as the server has them (as LibraryMyBooksPresenter asks), flagged and stored, then the store's list
        libraryWebService.getBookHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booksResponse -> {
                    // Each fetched book is marked with setInMyBooks(true) before insertBooks, and
                    // the list shown is reread from the database rather than taken from the reply.
                    // A non-200 code, or any error (its handler is empty), leaves the earlier list
                    // on screen.
                    if (booksResponse.getCode().equalsIgnoreCase("200")) {
                        for (BookModel book : booksResponse.getCatalog()) book.setInMyBooks(true);
                        database.insertBooks(booksResponse.getCatalog());
                        viewContract.showBooks(database.getMyBooks());
                    }
                }, e -> { });
    }

    /**
     * After the write, the view is asked to reload instead of being handed a list.
     */
    public void updateBook(BookModel book){
        this.database.updateBook(book);
        this.viewContract.loadBooks();
    }

    /**
     * The database takes the category first and the query second, the reverse of this method's
     * parameter order.
     */
    public void searchFavorites(String query,String catgory){
        List<BookModel> bookModels = this.database.getFavoriteBookSearch(catgory, query);
        if(bookModels != null){
            this.viewContract.showBooks(bookModels);
        }
    }

    public void searchMyBooks(String query,String catgory){
        List<BookModel> bookModels = this.database.getMyBookSearch(catgory, query);
        if(bookModels != null){
            this.viewContract.showBooks(bookModels);
        }
    }

}
