package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.holder.CellViewHolder;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.holder.ColumnHeaderViewHolder;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.holder.RowHeaderViewHolder;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model.Cell;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model.ColumnHeader;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model.RowHeader;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.sort.SortState;

public class TableViewAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    private static final String LOG_TAG = TableViewAdapter.class.getSimpleName();
    private final LayoutInflater mInflater;
    private TableViewModel mTableViewModel;
    private String theme;
    public TableViewAdapter(Context pContext, TableViewModel pTableViewModel,String theme) {
        super(pContext);
        mTableViewModel = pTableViewModel;
        mInflater = LayoutInflater.from(mContext);
        this.theme=theme;
    }

    // This is where you create your custom Cell ViewHolder. This method is called when Cell
    // RecyclerView of the TableView needs a new RecyclerView.ViewHolder of the given type to
    // represent an item.
    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Get cell xml layout
        Log.e(LOG_TAG, " onCreateCellViewHolder has been called");
        View layout = mInflater.inflate(R.layout.table_view_cell_layout, parent, false);

        // Create a Cell ViewHolder
        return new CellViewHolder(layout);
    }

    // Bind cell data with a ViewHolder. This method is called by the TableView to set the data for
    // the cell at the specified position of the RecyclerView.
    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object item, int column, int row) {
        // Get the holder to update cell item text
        Cell cell = (Cell) item;
        CellViewHolder viewHolder = (CellViewHolder) holder;
        viewHolder.setCell(cell);

    }
    // This is where you create your custom Column Header ViewHolder. This method is called when
    // Column Header RecyclerView of the TableView needs a new RecyclerView.ViewHolder of the given
    // type to represent an item.
    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {

        // Get Column Header xml Layout
        View layout = mInflater.inflate(R.layout.table_view_column_header_layout, parent, false);

        // Create a ColumnHeader ViewHolder
        return new ColumnHeaderViewHolder(layout, getTableView(),theme);

    }
    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object item, int column) {
        ColumnHeader columnHeader = (ColumnHeader) item;
        // Get the holder to update cell item text
        ColumnHeaderViewHolder columnHeaderViewHolder = (ColumnHeaderViewHolder) holder;
        columnHeaderViewHolder.setColumnHeader(columnHeader,mContext);

    }
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        // Get Row Header xml Layout
        View layout = mInflater.inflate(R.layout.table_view_row_header_layout, parent, false);
        // Create a Row Header ViewHolder
        return new RowHeaderViewHolder (layout);
    }
    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object item, int row) {
        RowHeader rowHeader = (RowHeader) item;
        // Get the holder to update row header item text
        RowHeaderViewHolder rowHeaderViewHolder = (RowHeaderViewHolder) holder;
        rowHeaderViewHolder.row_header_textview.setText(String.valueOf(rowHeader.getData()));


    }
    // This is where you create your custom Corner View. This method is called when TableView
    // needs a custom corner View that is located on top of the row and column headers.
    @Override
    public View onCreateCornerView() {
        // Get Corner xml layout
        View corner = mInflater.inflate(R.layout.table_view_corner_layout, null);
        corner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getTableView().getRowHeaderSortingStatus() != SortState.ASCENDING) {
                    Log.d("TableViewAdapter", "Order Ascending");
                    getTableView().sortRowHeader(SortState.ASCENDING);
                } else {
                    Log.d("TableViewAdapter", "Order Descending");
                    getTableView().sortRowHeader(SortState.DESCENDING);
                }
            }
        });
        return corner;

    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCellItemViewType(int position) {
        return 0;
    }


}
