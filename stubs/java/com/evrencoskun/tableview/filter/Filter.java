// Stand-in for evrencoskun TableView's Filter (not served by Maven Central): keeps the table's rows whose cells hold a text.
package com.evrencoskun.tableview.filter;

import com.evrencoskun.tableview.TableView;

public class Filter {

    private final TableView tableView;

    public Filter(TableView tableView) {
        this.tableView = tableView;
    }

    /** Rows with the text in any cell. */
    public void set(String filter) {
        tableView.filter(-1, filter);
    }

    /** Rows with the text in the column's cell. */
    public void set(int column, String filter) {
        tableView.filter(column, filter);
    }
}
