package com.selrovik.creatrix.library.model;

/**
 * Body {catalog:{...}} of the issue, return and renew calls.
 */
public class BookRenewalRequest {
    private BookRenewalRequestModel catalog;

    public void setCatalog(BookRenewalRequestModel catalog) {
        this.catalog = catalog;
    }
}
