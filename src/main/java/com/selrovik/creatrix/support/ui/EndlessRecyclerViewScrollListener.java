package com.selrovik.creatrix.support.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>Paging of a list: asks for the next page when the user nears the end of what is loaded.</p>
 *
 * <p>The first page is loaded by the screen itself. Each time the list grows, one more page counts as
 * loaded; when the last visible row comes within {@link #VISIBLE_THRESHOLD} rows of the end,
 * {@link #onLoadMore(int, int)} is called once with the number of pages loaded so far (so the next page
 * to ask for is page + 1). No further call comes until the list grows again. When the list is replaced
 * by a shorter one (a refresh), counting starts again from it; {@link #resetLoader()} does the same
 * for a refresh that has not arrived yet.</p>
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /** How many rows before the end the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    /** Pages loaded so far. */
    private int currentPage = 0;
    /** Item count when the last page arrived. */
    private int previousTotalItemCount = 0;
    /** True from an onLoadMore call (or a reset) until the list grows. */
    private boolean loading = true;

    /**
     * @param layoutManager the layout manager of the list the listener is added to
     */
    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * <p>Called on every scroll, and after each layout of the list with dx = dy = 0.</p>
     */
    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (totalItemCount < previousTotalItemCount) {
            // the list was replaced: what it holds now is the first page
            previousTotalItemCount = totalItemCount;
            currentPage = totalItemCount == 0 ? 0 : 1;
            loading = totalItemCount == 0;
        }
        if (totalItemCount > previousTotalItemCount) {
            // a page has arrived
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }
        if (!loading && totalItemCount > 0
                && lastVisibleItemPosition != RecyclerView.NO_POSITION
                && lastVisibleItemPosition + VISIBLE_THRESHOLD >= totalItemCount - 1) {
            loading = true;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    /**
     * <p>Starts counting afresh, for a pull-to-refresh or a new search: the next list to arrive is the
     * first page.</p>
     */
    public void resetLoader() {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
    }

    /**
     * <p>Asks for the next page; the list should grow when it arrives.</p>
     *
     * @param page            pages loaded so far (the first page is 1), so the one to load is page + 1
     * @param totalItemsCount rows the list holds now
     */
    public abstract void onLoadMore(int page, int totalItemsCount);
}
