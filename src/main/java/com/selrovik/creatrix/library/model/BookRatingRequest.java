/*
 * Wraps one BookRating in a catalog field, and toString prints that value inside a fixed label.
 */
package com.selrovik.creatrix.library.model;

public class BookRatingRequest {
    private BookRating catalog;

    public BookRating getCatalog() {
        return catalog;
    }

    public void setCatalog(BookRating catalog) {
        this.catalog = catalog;
    }

    @Override
    public String toString() {
        return "ClassPojo [BookRating = " + catalog + "]";
    }
}
