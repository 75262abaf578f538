// Stand-in for evrencoskun TableView (0.8.x API, not served by Maven Central): a corner view and a row of column headers
// over a list of rows, each a row header followed by its cells, all made and bound by the adapter. Sorting by a column
// or by the row headers orders the rows by content; a filter keeps the rows whose cells hold its text; a page shows a
// slice of the rows. Only the members the app and its holders call.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.evrencoskun.tableview.sort.ISortableModel;
import com.evrencoskun.tableview.sort.SortState;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableView extends LinearLayout implements ITableView {

    private AbstractTableAdapter adapter;
    private ITableViewListener listener;
    private final LinearLayout header;
    private final RecyclerView columnHeaders;
    private final RecyclerView rows;
    private final List<Integer> order = new ArrayList<>();
    private final Map<Integer, SortState> columnSort = new HashMap<>();
    private SortState rowHeaderSort = SortState.UNSORTED;
    private final Map<Integer, String> filters = new HashMap<>();
    private int pageFrom;
    private int pageSize;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new LinearLayout(context);
        columnHeaders = new RecyclerView(context);
        columnHeaders.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Header and cell widths are not matched here; the library fits each column's header and
        // cells to one width.
        header.addView(columnHeaders, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        View corner = adapter.onCreateCornerView();
        if (corner != null) header.addView(corner, 0);
        columnHeaders.setAdapter(new ColumnHeaders());
        rows.setAdapter(new Rows());
        refresh();
    }

    public void setTableViewListener(ITableViewListener listener) {
        this.listener = listener;
    }

    /** Shows the adapter's items again, in the current order, filter and page. */
    public void refresh() {
        order.clear();
        List<List<Object>> cells = adapter.getCellItems();
        for (int row = 0; row < cells.size(); row++) {
            if (passes(cells.get(row))) order.add(row);
        }
        Integer column = null;
        for (Map.Entry<Integer, SortState> e : columnSort.entrySet()) {
            if (e.getValue() != SortState.UNSORTED) column = e.getKey();
        }
        if (column != null) {
            final int c = column;
            sort(row -> cells.get(row).size() > c ? cells.get(row).get(c) : null, columnSort.get(c));
        } else if (rowHeaderSort != SortState.UNSORTED) {
            sort(row -> adapter.getRowHeaderItems().get(row), rowHeaderSort);
        }
        columnHeaders.getAdapter().notifyDataSetChanged();
        rows.getAdapter().notifyDataSetChanged();
    }

    private boolean passes(List<Object> row) {
        for (Map.Entry<Integer, String> filter : filters.entrySet()) {
            boolean found = false;
            for (int c = 0; c < row.size(); c++) {
                if ((filter.getKey() < 0 || filter.getKey() == c) && content(row.get(c)).contains(filter.getValue())) found = true;
            }
            if (!found) return false;
        }
        return true;
    }

    private interface Item {
        Object at(int row);
    }

    private void sort(Item item, SortState state) {
        // Contents are compared as strings here, so "10" sorts before "9". The library compares
        // Comparable contents in their own order.
        Comparator<Integer> byContent = Comparator.comparing(row -> content(item.at(row)));
        order.sort(state == SortState.DESCENDING ? byContent.reversed() : byContent);
    }

    private static String content(Object item) {
        Object content = item instanceof ISortableModel ? ((ISortableModel) item).getContent() : item;
        return String.valueOf(content);
    }

    @Override
    public void sortColumn(int column, SortState sortState) {
        columnSort.clear();
        columnSort.put(column, sortState);
        rowHeaderSort = SortState.UNSORTED;
        refresh();
    }

    @Override
    public void sortRowHeader(SortState sortState) {
        columnSort.clear();
        rowHeaderSort = sortState;
        refresh();
    }

    @Override
    public SortState getRowHeaderSortingStatus() {
        return rowHeaderSort;
    }

    /** Keeps the rows with a cell (of the column; any column when it is negative) holding the text; blank drops it. */
    public void filter(int column, String text) {
        if (text == null || text.isEmpty()) filters.remove(column);
        else filters.put(column, text);
        refresh();
    }

    /** Shows count rows from the from-th of the shown ones; count 0 shows them all. */
    public void showPage(int from, int count) {
        pageFrom = from;
        pageSize = count;
        rows.getAdapter().notifyDataSetChanged();
    }

    /** How many rows pass the filter. */
    public int getShownRowCount() {
        return order.size();
    }

    private int visibleCount() {
        return pageSize == 0 ? order.size() : Math.max(0, Math.min(pageSize, order.size() - pageFrom));
    }

    private class ColumnHeaders extends RecyclerView.Adapter<AbstractViewHolder> {
        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateColumnHeaderViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            adapter.onBindColumnHeaderViewHolder(holder, adapter.getColumnHeaderItems().get(position), position);
            if (holder instanceof AbstractSorterViewHolder) {
                SortState state = columnSort.get(position);
                ((AbstractSorterViewHolder) holder).onSortingStatusChanged(state == null ? SortState.UNSORTED : state);
            }
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onColumnHeaderClicked(holder, holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getColumnHeaderItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return adapter.getColumnHeaderItems().size();
        }
    }

    private class Row extends RecyclerView.ViewHolder {
        Row(LinearLayout line) {
            super(line);
        }
    }

    private class Rows extends RecyclerView.Adapter<Row> {
        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout line = new LinearLayout(parent.getContext());
            line.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new Row(line);
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            LinearLayout line = (LinearLayout) holder.itemView;
            line.removeAllViews();
            int row = order.get(pageFrom + position);
            // Each row header is made inside its row's line here; the library keeps row headers in
            // a separate list that scrolls alongside the cells.
            AbstractViewHolder rowHeader = adapter.onCreateRowHeaderViewHolder(line, adapter.getRowHeaderItemViewType(row));
            adapter.onBindRowHeaderViewHolder(rowHeader, adapter.getRowHeaderItems().get(row), row);
            rowHeader.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onRowHeaderClicked(rowHeader, row);
            });
            line.addView(rowHeader.itemView);
            List<Object> cells = (List<Object>) adapter.getCellItems().get(row);
            for (int column = 0; column < cells.size(); column++) {
                AbstractViewHolder cell = adapter.onCreateCellViewHolder(line, adapter.getCellItemViewType(column));
                adapter.onBindCellViewHolder(cell, cells.get(column), column, row);
                final int c = column;
                cell.itemView.setOnClickListener(v -> {
                    if (listener != null) listener.onCellClicked(cell, c, row);
                });
                line.addView(cell.itemView);
            }
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : visibleCount();
        }
    }
}
