/*
 * Holds a list of LibrarianDueBooksResponse entries, empty at start; unlike the other response
 * types here it does not extend BaseResponse.
 */
package com.selrovik.creatrix.library.model;

import java.util.ArrayList;
import java.util.List;

public class DueBookResponseData {

    private List<LibrarianDueBooksResponse> catalog = new ArrayList<LibrarianDueBooksResponse>();

    public List<LibrarianDueBooksResponse> getCatalog ()
    {
        return catalog;
    }

    public void setCatalog (List<LibrarianDueBooksResponse> catalog)
    {
        this.catalog = catalog;
    }
}
