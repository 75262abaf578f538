package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.library.database.ILibraryDatabase;
import com.selrovik.creatrix.library.database.LibraryDataBase;
import com.selrovik.creatrix.library.model.BookModel;

import java.util.HashMap;
import java.util.List;

public class BooksPresenter {

    private ILibraryDatabase database;
    private BooksViewContract viewContract;

    public BooksPresenter(BooksViewContract viewContract, String filterName, HashMap<String,String> filterValues){
        this.viewContract = viewContract;
        this.database = new LibraryDataBase();
    }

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

    public void searchBooks(List<String> query,String filterName,String filterValues){
        List<BookModel> bookModels  = null;
        for (String q : query){
            bookModels  = this.database.searchBooks(q,filterName,filterValues);
        }
        viewContract.showBooks(bookModels);

    }
}
