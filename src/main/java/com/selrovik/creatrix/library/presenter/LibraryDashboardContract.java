/*
 * View callbacks for the library dashboard: triggering a book load, showing categories, search
 * results and department catalogs, and a search progress indicator separate from the base progress
 * indicator.
 */
package com.selrovik.creatrix.library.presenter;

import com.selrovik.creatrix.library.adapters.BookCategory;
import com.selrovik.creatrix.library.model.CatalogDepartments;
import com.selrovik.creatrix.library.model.LibrarySearchRCatalog;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface LibraryDashboardContract extends ViewContractBase {
	void loadBooks();
	void showBooks(List<BookCategory> departmentsList);
	void updateSearchResults(List<LibrarySearchRCatalog> searchCatalog);
	void loadCatalogs(List<CatalogDepartments> catalogs);
	/**
	 * Kept apart from the base showProgress so a search can show its own indicator independently.
	 */
	void showSearchProgress();
	void hideSearchProgress();
}
