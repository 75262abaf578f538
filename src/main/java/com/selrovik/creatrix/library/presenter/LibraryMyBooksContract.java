/*
 * View callbacks for LibraryMyBooksPresenter: one receives the stored due books, the other the
 * stored history.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface LibraryMyBooksContract extends ViewContractBase {

    void showMyBooks(List<BookModel> myBooks);
    void showBooksHistory(List<BookModel> bookHistory);
}
