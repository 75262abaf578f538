/*
 * Lays adapter cells out on a grid of square cells where a cell may cover several columns and
 * rows, through an inner layout manager that reads the view's column count, spacing and debugging
 * fields. On each layout, placeCells asks spansOf for every position's spans, packs the cells in
 * adapter order into an occupancy table, and records column, row and spans per position.
 * layoutVisibleCells then turns those grid coordinates into pixels from a cell size derived from
 * the view's width, and attaches only the cells that meet the visible area, shifted up by scrollY.
 * The setters change the shared fields and request a new layout or redraw, and scrolling clamps
 * scrollY to the content height minus the visible height before laying the cells out again.
 */
package com.selrovik.creatrix.support.ui.MultiImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>A RecyclerView that lays its cells out on a grid of square cells where a cell may cover several
 * columns and rows (a photo collage: one large image beside two small ones). Set an
 * {@link AsymmetricRecyclerViewAdapter} on it; each cell's spans come from its {@link AsymmetricItem}.
 * Cells are placed in adapter order, each in the first free spot, scanning rows from the top and
 * columns from the left. The grid scrolls vertically if it is taller than the view, and a view of
 * wrap_content height takes the grid's height.</p>
 */
public class AsymmetricRecyclerView extends RecyclerView {
    private static final String TAG = "AsymmetricRecyclerView";

    /**
     * Read by placeCells and cellSize on every layout; never below 1 once set through the setter.
     */
    private int requestedColumnCount = 2;
    /**
     * The same gap separates rows as well as columns: cellSize, contentHeight and
     * layoutVisibleCells all apply it both ways.
     */
    private int requestedHorizontalSpacing = 0;
    private boolean debugging = false;
    private final Paint debugPaint = new Paint();

    public AsymmetricRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AsymmetricRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsymmetricRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The setters below only take effect through this inner manager, which reads this view's
        // fields.
        setLayoutManager(new GridCellLayoutManager());
        debugPaint.setStyle(Paint.Style.STROKE);
        debugPaint.setColor(Color.RED);
        debugPaint.setStrokeWidth(2);
    }

    /**
     * @param requestedColumnCount columns of the grid (at least 1)
     */
    public void setRequestedColumnCount(int requestedColumnCount) {
        // A floor of 1 keeps cellSize from dividing by zero and always leaves column 0 free for
        // the span search in placeCells.
        int columns = Math.max(1, requestedColumnCount);
        // requestLayout reruns onLayoutChildren, which places every cell again with the new count.
        if (columns != this.requestedColumnCount) {
            this.requestedColumnCount = columns;
            requestLayout();
        }
    }

    /**
     * @param debugging true to outline each cell in red and log where the cells go
     */
    public void setDebugging(boolean debugging) {
        if (debugging != this.debugging) {
            this.debugging = debugging;
            // A redraw is enough for the outlines; the log lines appear only at the next
            // placement.
            invalidate();
        }
    }

    /**
     * @param spacing pixels between neighbouring columns, and between neighbouring rows
     */
    public void setRequestedHorizontalSpacing(int spacing) {
        int value = Math.max(0, spacing);
        if (value != requestedHorizontalSpacing) {
            requestedHorizontalSpacing = value;
            requestLayout();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Outlines are drawn after the children so they sit on top; they trace the view's bounds,
        // so with margins or decoration insets they are smaller than the grid cell.
        super.dispatchDraw(canvas);
        if (debugging) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), debugPaint);
            }
        }
    }

    /** The spans of the cell at a position: those of the adapter's element, or 1 x 1. */
    private void spansOf(int position, int columns, int[] out) {
        Adapter adapter = getAdapter();
        int columnSpan = 1;
        int rowSpan = 1;
        // With any other adapter every cell is 1 x 1.
        if (adapter instanceof AsymmetricRecyclerViewAdapter) {
            AsymmetricItem item = ((AsymmetricRecyclerViewAdapter) adapter).getItem(position);
            if (item != null) {
                columnSpan = item.getColumnSpan();
                rowSpan = item.getRowSpan();
            }
        }
        // A column span of 5 on a 3-column grid becomes 3, and a span of 0 or less becomes 1, so
        // every cell fits within one row's width.
        out[0] = Math.max(1, Math.min(columns, columnSpan));
        out[1] = Math.max(1, rowSpan);
    }

    /**
     * <p>Places the cells on the grid and shows those that are on screen.</p>
     */
    private class GridCellLayoutManager extends LayoutManager {
        /** Where each cell goes: column, row, column span, row span, by adapter position. */
        private final List<int[]> cells = new ArrayList<>();
        /**
         * Grid rows in use after the last placement, and pixels scrolled from the top of the
         * content.
         */
        private int gridRows = 0;
        private int scrollY = 0;

        @Override
        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public boolean isAutoMeasureEnabled() {
            return true;
        }

        @Override
        public boolean canScrollVertically() {
            return true;
        }

        /** Fills the grid in adapter order, each cell in the first spot where it fits. */
        private void placeCells(int itemCount) {
            // With 3 columns and spans 2x2, 1x1, 1x1, 1x1: cell 0 goes to column 0, row 0; cell 1
            // finds columns 0 and 1 of row 0 taken and goes to column 2, row 0; cell 2 goes to
            // column 2, row 1; cell 3 goes to column 0, row 2, so gridRows is 3.
            int columns = requestedColumnCount;
            List<boolean[]> taken = new ArrayList<>();
            int[] spans = new int[2];
            cells.clear();
            gridRows = 0;
            for (int position = 0; position < itemCount; position++) {
                spansOf(position, columns, spans);
                int columnSpan = spans[0];
                int rowSpan = spans[1];
                int row = 0;
                int column = 0;
                // The row loop has no bound: it ends because rows past the table are free and
                // column 0 always fits a clamped span.
                search:
                for (row = 0; ; row++) {
                    for (column = 0; column + columnSpan <= columns; column++) {
                        if (fits(taken, row, column, columnSpan, rowSpan)) {
                            break search;
                        }
                    }
                }
                for (int r = row; r < row + rowSpan; r++) {
                    // Rows of the table are added only as cells claim them.
                    while (taken.size() <= r) {
                        taken.add(new boolean[columns]);
                    }
                    for (int c = column; c < column + columnSpan; c++) {
                        taken.get(r)[c] = true;
                    }
                }
                cells.add(new int[]{column, row, columnSpan, rowSpan});
                gridRows = Math.max(gridRows, row + rowSpan);
                if (debugging) {
                    Log.d(TAG, "cell " + position + ": column " + column + ", row " + row + ", " + columnSpan + " x " + rowSpan);
                }
            }
        }

        private boolean fits(List<boolean[]> taken, int row, int column, int columnSpan, int rowSpan) {
            // Rows not yet in the table count as free.
            for (int r = row; r < row + rowSpan && r < taken.size(); r++) {
                for (int c = column; c < column + columnSpan; c++) {
                    if (taken.get(r)[c]) {
                        return false;
                    }
                }
            }
            return true;
        }

        private float cellSize() {
            int columns = requestedColumnCount;
            // Width 1020 with 3 columns and spacing 10 gives (1020 - 20) / 3 = 333.33 pixels per
            // cell.
            int width = getWidth() - getPaddingLeft() - getPaddingRight() - (columns - 1) * requestedHorizontalSpacing;
            return Math.max(0, width / (float) columns);
        }

        private int contentHeight() {
            if (gridRows == 0) {
                return 0;
            }
            // With that size, 3 rows take round(3 * 333.33 + 2 * 10) = 1020 pixels.
            return Math.round(gridRows * cellSize() + (gridRows - 1) * requestedHorizontalSpacing);
        }

        private int maxScroll() {
            // An unspecified height is the wrap_content measure pass: every cell is laid out,
            // auto-measure takes the height from their bounds, and there is nothing to scroll.
            if (getHeightMode() == View.MeasureSpec.UNSPECIFIED) {
                return 0;
            }
            int visible = getHeight() - getPaddingTop() - getPaddingBottom();
            return Math.max(0, contentHeight() - visible);
        }

        @Override
        public void onLayoutChildren(Recycler recycler, State state) {
            if (state.getItemCount() == 0) {
                removeAndRecycleAllViews(recycler);
                cells.clear();
                gridRows = 0;
                scrollY = 0;
                return;
            }
            placeCells(state.getItemCount());
            // After a change of data or size, scrollY is pulled back so the view does not stay
            // scrolled past the new end of the content.
            scrollY = Math.min(scrollY, maxScroll());
            layoutVisibleCells(recycler);
        }

        @Override
        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            // No children means no layout has run yet, so there is nothing to scroll.
            if (getChildCount() == 0) {
                return 0;
            }
            // From scrollY 100, a dy of -150 stops at 0 and returns -100; RecyclerView takes the
            // returned value as the distance actually scrolled.
            int target = Math.max(0, Math.min(maxScroll(), scrollY + dy));
            int consumed = target - scrollY;
            if (consumed != 0) {
                scrollY = target;
                layoutVisibleCells(recycler);
            }
            return consumed;
        }

        @Override
        public int computeVerticalScrollOffset(@NonNull State state) {
            return scrollY;
        }

        @Override
        public int computeVerticalScrollExtent(@NonNull State state) {
            return getHeight() - getPaddingTop() - getPaddingBottom();
        }

        @Override
        public int computeVerticalScrollRange(@NonNull State state) {
            // At least the extent, so content shorter than the view shows a full scrollbar.
            return Math.max(contentHeight(), computeVerticalScrollExtent(state));
        }

        private void layoutVisibleCells(Recycler recycler) {
            // Every child is scrapped first; getViewForPosition below takes a cell's scrapped view
            // back when it is still visible.
            detachAndScrapAttachedViews(recycler);
            float size = cellSize();
            int spacing = requestedHorizontalSpacing;
            boolean all = getHeightMode() == View.MeasureSpec.UNSPECIFIED;
            int viewTop = getPaddingTop();
            int viewBottom = getHeight() - getPaddingBottom();
            Rect insets = new Rect();
            for (int position = 0; position < cells.size(); position++) {
                int[] cell = cells.get(position);
                // A cell starts at column * (size + spacing), and its right edge drops the
                // trailing gap, so a 2-column span covers two sizes plus one gap: with size 333.33
                // and spacing 10, column 1 spanning 2 runs from 343 to 1020.
                int left = getPaddingLeft() + Math.round(cell[0] * (size + spacing));
                int right = getPaddingLeft() + Math.round((cell[0] + cell[2]) * (size + spacing) - spacing);
                int top = getPaddingTop() + Math.round(cell[1] * (size + spacing)) - scrollY;
                int bottom = getPaddingTop() + Math.round((cell[1] + cell[3]) * (size + spacing) - spacing) - scrollY;
                // Cells wholly above or below the padded area are skipped, unless every cell is
                // laid out during measuring.
                if (!all && (bottom <= viewTop || top >= viewBottom)) {
                    continue;
                }
                View view = recycler.getViewForPosition(position);
                addView(view);
                // the cell is the view plus its margins and decoration insets
                calculateItemDecorationsForChild(view, insets);
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                // layoutDecoratedWithMargins puts the insets and margins back around the view, so
                // they are taken off here first; the result is floored at 0.
                int width = right - left - insets.left - insets.right - lp.leftMargin - lp.rightMargin;
                int height = bottom - top - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin;
                view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
                layoutDecoratedWithMargins(view, left, top, right, bottom);
            }
            // Views still in scrap belong to cells that scrolled out of sight; the list is copied
            // because recycling a view removes it from the scrap list.
            for (ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
                recycler.recycleView(holder.itemView);
            }
        }
    }
}
