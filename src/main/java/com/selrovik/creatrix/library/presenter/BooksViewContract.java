/*
 * Callback interface for BooksPresenter; it adds to the base view contract only a method that
 * receives a BookModel list.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface BooksViewContract extends ViewContractBase {
    void showBooks(List<BookModel> bookModels);
}
