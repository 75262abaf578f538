package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.library.database.ILibraryDatabase;
import com.selrovik.creatrix.library.database.LibraryDataBase;
import com.selrovik.creatrix.library.model.BookModel;

import java.util.List;

public class FavoriteBooksPresenter {

    private FavoritesViewContract viewContract;
    private ILibraryDatabase database;

    public FavoriteBooksPresenter(FavoritesViewContract viewContract){
        this.viewContract = viewContract;
        this.database = new LibraryDataBase();
    }

    public void loadFavoriteBooks(){
        List<BookModel> bookModels = this.database.getFavoriteBooks();
        if(bookModels != null){
            this.viewContract.showBooks(bookModels);
        }
    }

    public void loadMyBooks(){
        List<BookModel> bookModels = this.database.getMyBooks();
        if(bookModels != null){
            this.viewContract.showBooks(bookModels);
        }
    }

    public void updateBook(BookModel book){
        this.database.updateBook(book);
        this.viewContract.loadBooks();
    }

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
