// Stand-in for evrencoskun TableView's ITableViewListener (not served by Maven Central): told of taps on cells and headers.
package com.evrencoskun.tableview.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface ITableViewListener {

    void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row);

    void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column);

    void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row);
}
