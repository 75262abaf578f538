/*
 * Column header model that adds nothing to Cell and passes its data, with an optional id, straight
 * through.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model;

public class ColumnHeader extends Cell {

    public ColumnHeader(String p_oData) {
        super(p_oData);
    }

    public ColumnHeader(String p_oId, String p_oData) {
        super(p_oId, p_oData);
    }

}
