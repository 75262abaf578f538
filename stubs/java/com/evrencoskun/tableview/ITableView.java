// Stand-in for evrencoskun TableView's ITableView (not served by Maven Central): what a header holder may ask of its table.
package com.evrencoskun.tableview;

import com.evrencoskun.tableview.sort.SortState;

public interface ITableView {

    void sortColumn(int column, SortState sortState);

    void sortRowHeader(SortState sortState);

    SortState getRowHeaderSortingStatus();
}
