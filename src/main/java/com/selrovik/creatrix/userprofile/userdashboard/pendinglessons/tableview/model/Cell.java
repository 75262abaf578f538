package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model;

import com.evrencoskun.tableview.sort.ISortableModel;

/** One text of the pending lessons table (a cell, or as ColumnHeader and RowHeader a header), sortable by its text. */
public class Cell implements ISortableModel {

    private String mId;
    private String mData;

    public Cell() {
    }

    public Cell(String data) {
        mData = data;
    }

    public Cell(String id, String data) {
        mId = id;
        mData = data;
    }

    public String getData() {
        return mData;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public Object getContent() {
        return mData;
    }
}
