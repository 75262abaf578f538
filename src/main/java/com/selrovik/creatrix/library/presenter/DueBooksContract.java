/*
 * View interface for DueBooksPresenter: it receives users and catalog entries as two separate
 * lists, plus a message after a renew or return reply.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.library.model.LibraryBookModel;
import com.selrovik.creatrix.library.model.LibraryUser;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface DueBooksContract extends ViewContractBase {
    void showBooks(List<LibraryUser> users,List<LibraryBookModel> dueBooks);

    void showReturnSuccess(String message);
}
