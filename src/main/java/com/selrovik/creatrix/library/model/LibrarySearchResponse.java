/*
 * Extends BaseResponse with a list of LibrarySearchRCatalog hits that starts empty, so getCatalog
 * gives an empty list, not null, until setCatalog passes null.
 */
package com.selrovik.creatrix.library.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class LibrarySearchResponse extends BaseResponse {


    private List<LibrarySearchRCatalog> catalog = new ArrayList<LibrarySearchRCatalog>();

    public List<LibrarySearchRCatalog> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<LibrarySearchRCatalog> catalog) {
        this.catalog = catalog;
    }
}
