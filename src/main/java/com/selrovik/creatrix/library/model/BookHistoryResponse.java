/*
 * Extends BaseResponse with two lists: catalogitems of LibrarianDueBooksResponse and catalog of
 * LibraryBookModel. Both start as empty ArrayLists, so their getters return an empty list rather
 * than null unless a setter is given null.
 */
package com.selrovik.creatrix.library.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class BookHistoryResponse extends BaseResponse {
    private List<LibrarianDueBooksResponse> catalogitems = new ArrayList<>();
    private List<LibraryBookModel> catalog = new ArrayList<>();

    public List<LibrarianDueBooksResponse> getCatalogitems() {
        return catalogitems;
    }

    public void setCatalogitems(List<LibrarianDueBooksResponse> catalogitems) {
        this.catalogitems = catalogitems;
    }

    public List<LibraryBookModel> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<LibraryBookModel> catalog) {
        this.catalog = catalog;
    }
}
