/*
 * View callback for OverDueBooksPresenter, which passes the server's overdue list only when it is
 * non-empty.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.library.model.LibrarianDueBooksResponse;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface OverDueBooksViewContract extends ViewContractBase {
    void showOverDueBooks(List<LibrarianDueBooksResponse> dueBooks);
}
