/*
 * Wraps one LibrarianBookApprovalRequest under a package-private catalog field, null until
 * setCatalog runs.
 */
package com.selrovik.creatrix.library.model;

public class LibrarianApprovalRequest {

    LibrarianBookApprovalRequest catalog;

    public LibrarianBookApprovalRequest getCatalog ()
    {
        return catalog;
    }

    public void setCatalog (LibrarianBookApprovalRequest catalog)
    {
        this.catalog = catalog;
    }

}
