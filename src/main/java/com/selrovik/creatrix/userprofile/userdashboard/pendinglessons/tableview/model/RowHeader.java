/*
 * Row header model that forwards to Cell. Unlike ColumnHeader, it also has a no-argument
 * constructor that leaves Cell's defaults.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model;

public class RowHeader extends Cell {

    public RowHeader() {
    }

    public RowHeader(String p_oData) {
        super(p_oData);
    }

    public RowHeader(String p_oId, String p_oData) {
        super(p_oId, p_oData);
    }

}
