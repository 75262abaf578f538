/*
 * Wraps one LibraryBookRequest under catalog; the field is package-private and null until set.
 */
package com.selrovik.creatrix.library.model;

public class BookRequest {

   LibraryBookRequest catalog;

    public LibraryBookRequest getCatalog ()
    {
        return catalog;
    }

    public void setCatalog (LibraryBookRequest catalog)
    {
        this.catalog = catalog;
    }

}
