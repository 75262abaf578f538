/*
 * View callback for StudentHistoryPresenter, which passes the records only from a "200" response.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.library.model.LibraryBookModel;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface StudentHistoryViewContract extends ViewContractBase {

    void showHistory(List<LibraryBookModel> libraryBookHistory);
}
