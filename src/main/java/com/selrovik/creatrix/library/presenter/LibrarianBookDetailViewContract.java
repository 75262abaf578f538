/*
 * View callbacks for the librarian book detail screen: book data, borrower history, a user's dues
 * and hiding that user panel.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.LibrarianDueBooksResponse;
import com.selrovik.creatrix.library.model.LibraryUser;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface LibrarianBookDetailViewContract extends ViewContractBase {
	void populateData(BookModel model);
	void showStudents(List<LibrarianDueBooksResponse> list);
	void showUser(List<LibraryUser> users);
	void hideUser();
}
