// Stand-in for evrencoskun TableView's ISortableModel (not served by Maven Central): a cell the table can sort by its content.
package com.evrencoskun.tableview.sort;

public interface ISortableModel {

    String getId();

    Object getContent();
}
