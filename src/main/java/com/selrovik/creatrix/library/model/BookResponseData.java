/*
 * Extends BaseResponse with a list of BookModel entries; the list starts empty, so getCatalog
 * returns an empty list rather than null unless setCatalog(null) is called.
 */
package com.selrovik.creatrix.library.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class BookResponseData extends BaseResponse {
    private List<BookModel> catalog = new ArrayList<BookModel>();

    public List<BookModel> getCatalog ()
    {
        return catalog;
    }

    public void setCatalog (List<BookModel> catalog)
    {
        this.catalog = catalog;
    }

    @Override
    public String toString()
    {
        return "BookResponseData [catalog = "+catalog+"]";
    }
}
