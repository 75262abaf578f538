/*
 * View callbacks for the member book detail screen, filled either from a cached book or from a
 * description response.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.library.model.BookDescResponse;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface LibraryBookDetailContract extends ViewContractBase {
	void populateData(BookModel model);
	void populateData(BookDescResponse response);
}
