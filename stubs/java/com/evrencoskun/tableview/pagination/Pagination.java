// Stand-in for evrencoskun TableView's Pagination (not served by Maven Central): shows the table's rows a page at a time
// (pages from 1; 0 items a page shows them all) and tells its listener of each page turned to.
package com.evrencoskun.tableview.pagination;

import com.evrencoskun.tableview.TableView;

public class Pagination {

    public interface OnTableViewPageTurnedListener {
        void onPageTurned(int numItems, int itemsStart, int itemsEnd);
    }

    private final TableView tableView;
    private int itemsPerPage;
    private int currentPage = 1;
    private OnTableViewPageTurnedListener listener;

    public Pagination(TableView tableView) {
        this.tableView = tableView;
        goToPage(1);
    }

    public void setOnTableViewPageTurnedListener(OnTableViewPageTurnedListener listener) {
        this.listener = listener;
    }

    public void nextPage() {
        goToPage(currentPage + 1);
    }

    public void previousPage() {
        goToPage(currentPage - 1);
    }

    public void goToPage(int page) {
        currentPage = Math.max(1, Math.min(page, getPageCount()));
        int from = itemsPerPage == 0 ? 0 : (currentPage - 1) * itemsPerPage;
        tableView.showPage(from, itemsPerPage);
        int shown = itemsPerPage == 0 ? tableView.getShownRowCount() : Math.min(itemsPerPage, tableView.getShownRowCount() - from);
        if (listener != null) listener.onPageTurned(shown, from, from + shown - 1);
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        goToPage(1);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return itemsPerPage == 0 ? 1 : Math.max(1, (tableView.getShownRowCount() + itemsPerPage - 1) / itemsPerPage);
    }
}
