/*
 * Wraps one LibraryDueBookRequest under a package-private catalog field that is null until set.
 */
package com.selrovik.creatrix.library.model;

public class DueBookRequest {
    LibraryDueBookRequest catalog;

    public LibraryDueBookRequest getCatalog() {
        return catalog;
    }

    public void setCatalog(LibraryDueBookRequest catalog) {
        this.catalog = catalog;
    }
}
