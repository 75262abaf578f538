/*
 * Wraps one BookHistoryRequestModel in a single catalog field with a getter and a setter.
 */
package com.selrovik.creatrix.library.model;

public class BookHistoryRequest {
    private BookHistoryRequestModel catalog;

    public BookHistoryRequestModel getCatalog() {
        return catalog;
    }

    public void setCatalog(BookHistoryRequestModel catalog) {
        this.catalog = catalog;
    }
}
