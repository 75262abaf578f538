package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.listener.ITableViewListener;

/** Taps on the pending lessons table's cells and headers: the table asks nothing more of them (sorting is on the headers' own buttons). */
public class TableViewListener implements ITableViewListener {

    private final TableView mTableView;

    public TableViewListener(TableView tableView) {
        mTableView = tableView;
    }

    @Override
    public void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row) {
    }

    @Override
    public void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column) {
    }

    @Override
    public void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row) {
    }
}
