/*
 * Carries a single BookUrls under catalog, on top of whatever BaseResponse holds; catalog stays
 * null until setCatalog runs.
 */
package com.selrovik.creatrix.library.model;

import com.selrovik.creatrix.apis.BaseResponse;

public class BookRenewalData extends BaseResponse
{
    private BookUrls catalog;

    public BookUrls getCatalog ()
    {
        return catalog;
    }

    public void setCatalog (BookUrls catalog)
    {
        this.catalog = catalog;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [BookUrls = "+catalog+"]";
    }
}
