/*
 * Adds a single c_status string to whatever Pagination holds; the field is package-private and
 * null until set.
 */
package com.selrovik.creatrix.library.model;

public class LibraryDueBookRequest extends Pagination {

    String c_status;

    public String getC_status() {
        return c_status;
    }

    public void setC_status(String c_status) {
        this.c_status = c_status;
    }
}
