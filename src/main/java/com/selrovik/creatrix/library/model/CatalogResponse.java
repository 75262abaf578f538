/*
 * Holds the departments answer, reached through getCatalog().getC_department(). This code never
 * sets either field, so both stay null unless the answer fills them, and callers must check each
 * level.
 */
package com.selrovik.creatrix.library.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

/**
 * Answer of fieldvalues: {code, message, catalog:{c_department:[{id, value}]}}.
 */
public class CatalogResponse extends BaseResponse {
    private Fields catalog;

    public Fields getCatalog() {
        return catalog;
    }

    public static class Fields {
        private List<CatalogDepartments> c_department;

        public List<CatalogDepartments> getC_department() {
            return c_department;
        }
    }
}
