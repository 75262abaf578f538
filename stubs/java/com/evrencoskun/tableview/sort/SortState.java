// Stand-in for evrencoskun TableView's SortState (not served by Maven Central).
package com.evrencoskun.tableview.sort;

public enum SortState {
    ASCENDING, DESCENDING, UNSORTED
}
