package com.selrovik.creatrix.support.ui.stickyheaders;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Lays the rows of a {@link SectioningAdapter} out top to bottom, full width, and keeps the header
 * of the section at the top of the list pinned there while that section's items scroll under it; the
 * next section's header pushes it up and out as it arrives. Sections without a header pin nothing.
 * With any other adapter it is a plain vertical list.</p>
 *
 * <p>{@code scrollToPosition} and {@code smoothScrollToPosition} bring the row to the top, and an item
 * just below its pinned header.</p>
 */
public class StickyHeaderLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    private static final String STATE_FIRST_POSITION = "firstPosition";
    private static final String STATE_FIRST_OFFSET = "firstOffset";

    private SectioningAdapter adapter;

    /** The first row that reaches below the top padding: its adapter position... */
    private int firstPosition = 0;
    /** ...and how far its top is above the top padding (0 or less). */
    private int firstOffset = 0;
    /** A row to bring to the top at the next layout, or NO_POSITION. */
    private int pendingScrollPosition = RecyclerView.NO_POSITION;

    /** The header drawn pinned now, and the translationZ it had before it was raised over the rows. */
    private View pinnedHeader;
    private float pinnedHeaderRestingZ;

    /** The last row laid out and its bottom, for the scroll bar range. */
    private int lastLaidOutPosition = RecyclerView.NO_POSITION;
    private int lastLaidOutBottom = 0;

    public StickyHeaderLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        setAdapter(view.getAdapter());
    }

    @Override
    public void onAdapterChanged(@Nullable RecyclerView.Adapter oldAdapter, @Nullable RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        unpinHeader();
        removeAllViews();
        setAdapter(newAdapter);
        firstPosition = 0;
        firstOffset = 0;
    }

    @Override
    public void onItemsChanged(@NonNull RecyclerView recyclerView) {
        setAdapter(recyclerView.getAdapter());
    }

    private void setAdapter(RecyclerView.Adapter newAdapter) {
        adapter = newAdapter instanceof SectioningAdapter ? (SectioningAdapter) newAdapter : null;
    }

    // --- layout ---

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            unpinHeader();
            removeAndRecycleAllViews(recycler);
            firstPosition = 0;
            firstOffset = 0;
            lastLaidOutPosition = RecyclerView.NO_POSITION;
            return;
        }
        boolean roomForHeader = false;
        if (pendingScrollPosition != RecyclerView.NO_POSITION) {
            firstPosition = Math.min(pendingScrollPosition, state.getItemCount() - 1);
            firstOffset = 0;
            pendingScrollPosition = RecyclerView.NO_POSITION;
            roomForHeader = true;
        }
        layoutRows(recycler, state, 0, roomForHeader);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0 || state.getItemCount() == 0) {
            return 0;
        }
        return layoutRows(recycler, state, dy, false);
    }

    /**
     * <p>Lays the rows out afresh from the first row, moved up by dy, and pins the header. Rows already
     * shown are detached and re-attached, so they are neither created nor bound again.</p>
     *
     * @param roomForHeader true to leave, above an item row brought to the top, the height of its
     *                      section's header
     * @return how much of dy the list really moved (less at either end)
     */
    private int layoutRows(RecyclerView.Recycler recycler, RecyclerView.State state, int dy, boolean roomForHeader) {
        int itemCount = state.getItemCount();
        unpinHeader();
        detachAndScrapAttachedViews(recycler);

        int top = getPaddingTop();
        int bottom = getHeightMode() == View.MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : getHeight() - getPaddingBottom();
        if (firstPosition >= itemCount) {
            firstPosition = itemCount - 1;
            firstOffset = 0;
        }

        int startTop = top + firstOffset - dy;
        if (roomForHeader) {
            startTop += headerRoomAbove(firstPosition, recycler);
        }

        // the rows, in adapter order from position 'first'
        List<View> rows = new ArrayList<>();
        int first = firstPosition;
        int next = firstPosition;
        int rowsBottom = startTop;
        int rowsTop = startTop;

        // downward from the first row
        while (next < itemCount && rowsBottom < bottom) {
            View row = addRow(recycler, next, -1);
            rows.add(row);
            rowsBottom = placeRow(row, rowsBottom, true);
            next++;
        }
        // upward while there is room above the first row
        while (first > 0 && rowsTop > top) {
            first--;
            View row = addRow(recycler, first, 0);
            rows.add(0, row);
            rowsTop = placeRow(row, rowsTop, false);
        }

        // the ends of the list: no gap below the last row, none above the first
        int shift = 0;
        if (next == itemCount && rowsBottom < bottom && bottom != Integer.MAX_VALUE) {
            int gap = bottom - rowsBottom;
            offsetChildrenVertical(gap);
            shift += gap;
            rowsTop += gap;
            rowsBottom += gap;
            while (first > 0 && rowsTop > top) {
                first--;
                View row = addRow(recycler, first, 0);
                rows.add(0, row);
                rowsTop = placeRow(row, rowsTop, false);
            }
        }
        if (first == 0 && rowsTop > top) {
            int back = rowsTop - top;
            offsetChildrenVertical(-back);
            shift -= back;
            rowsTop -= back;
            rowsBottom -= back;
            while (next < itemCount && rowsBottom < bottom) {
                View row = addRow(recycler, next, -1);
                rows.add(row);
                rowsBottom = placeRow(row, rowsBottom, true);
                next++;
            }
        }

        // the new first row: the first one reaching below the top padding
        int firstIndex = 0;
        while (firstIndex < rows.size() - 1 && rowBottom(rows.get(firstIndex)) <= top) {
            firstIndex++;
        }
        if (!rows.isEmpty()) {
            firstPosition = first + firstIndex;
            firstOffset = Math.min(0, rowTop(rows.get(firstIndex)) - top);
            lastLaidOutPosition = next - 1;
            lastLaidOutBottom = rowsBottom;
        }

        View header = pinHeader(recycler, rows, first, top);

        // rows out of sight go back to the pool
        for (int i = 0; i < rows.size(); i++) {
            View row = rows.get(i);
            if (row != header && (rowBottom(row) <= top || rowTop(row) >= bottom)) {
                removeAndRecycleView(row, recycler);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        return dy - shift;
    }

    /** Gets the row of a position and adds it at a child index (-1: last). */
    private View addRow(RecyclerView.Recycler recycler, int position, int index) {
        View row = recycler.getViewForPosition(position);
        addView(row, index);
        measureChildWithMargins(row, 0, 0);
        return row;
    }

    /**
     * <p>Lays a measured row out below y (downward) or above it (upward).</p>
     *
     * @return the row's far edge: its bottom going down, its top going up
     */
    private int placeRow(View row, int y, boolean downward) {
        int height = rowHeight(row);
        int rowTop = downward ? y : y - height;
        int left = getPaddingLeft();
        layoutDecoratedWithMargins(row, left, rowTop, left + rowWidth(row), rowTop + height);
        return downward ? rowTop + height : rowTop;
    }

    private int rowHeight(View row) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) row.getLayoutParams();
        return getDecoratedMeasuredHeight(row) + lp.topMargin + lp.bottomMargin;
    }

    private int rowWidth(View row) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) row.getLayoutParams();
        return getDecoratedMeasuredWidth(row) + lp.leftMargin + lp.rightMargin;
    }

    private int rowTop(View row) {
        return getDecoratedTop(row) - ((RecyclerView.LayoutParams) row.getLayoutParams()).topMargin;
    }

    private int rowBottom(View row) {
        return getDecoratedBottom(row) + ((RecyclerView.LayoutParams) row.getLayoutParams()).bottomMargin;
    }

    /**
     * <p>The height of the header pinned over an item row brought to the top, so the item can sit
     * just below it; 0 for a header row or a section without a header.</p>
     */
    private int headerRoomAbove(int position, RecyclerView.Recycler recycler) {
        if (adapter == null || adapter.isHeaderPosition(position)) {
            return 0;
        }
        int headerPosition = adapter.getAdapterPositionForSectionHeader(adapter.getSectionForAdapterPosition(position));
        if (headerPosition == RecyclerView.NO_POSITION) {
            return 0;
        }
        View header = addRow(recycler, headerPosition, -1);
        int height = rowHeight(header);
        detachAndScrapView(header, recycler);
        return height;
    }

    /**
     * <p>Pins the header of the first row's section at the top (or above it, where the next section's
     * header pushes it), drawn over the rows.</p>
     *
     * @return the pinned header, or null
     */
    private View pinHeader(RecyclerView.Recycler recycler, List<View> rows, int first, int top) {
        if (adapter == null || rows.isEmpty()) {
            return null;
        }
        int section = adapter.getSectionForAdapterPosition(firstPosition);
        int headerPosition = adapter.getAdapterPositionForSectionHeader(section);
        if (headerPosition == RecyclerView.NO_POSITION) {
            return null;
        }
        View header;
        int index = headerPosition - first;
        if (index >= 0 && index < rows.size()) {
            header = rows.get(index);
            // re-attached last, so it is drawn over the rows and gets touches first
            detachView(header);
            attachView(header);
        } else {
            header = addRow(recycler, headerPosition, -1);
        }
        int height = rowHeight(header);
        int headerTop = top;
        for (int i = Math.max(0, index + 1); i < rows.size(); i++) {
            if (adapter.isHeaderPosition(first + i)) {
                headerTop = Math.min(top, rowTop(rows.get(i)) - height);
                break;
            }
        }
        int left = getPaddingLeft();
        layoutDecoratedWithMargins(header, left, headerTop, left + rowWidth(header), headerTop + height);

        // rows with an elevation (cards) would be drawn over a header without one
        float rowsZ = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                rowsZ = Math.max(rowsZ, ViewCompat.getZ(child));
            }
        }
        pinnedHeader = header;
        pinnedHeaderRestingZ = ViewCompat.getTranslationZ(header);
        if (rowsZ > ViewCompat.getZ(header)) {
            ViewCompat.setTranslationZ(header, rowsZ - ViewCompat.getElevation(header));
        }
        return header;
    }

    /** Gives the pinned header back its own translationZ. */
    private void unpinHeader() {
        if (pinnedHeader != null) {
            ViewCompat.setTranslationZ(pinnedHeader, pinnedHeaderRestingZ);
            pinnedHeader = null;
        }
    }

    // --- scrolling to a row ---

    @Override
    public void scrollToPosition(int position) {
        if (position < 0) {
            return;
        }
        pendingScrollPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || state.getItemCount() == 0) {
            return;
        }
        int target = Math.min(position, state.getItemCount() - 1);
        LinearSmoothScroller scroller = new HeaderAwareSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(target);
        startSmoothScroll(scroller);
    }

    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        return new PointF(0, targetPosition < firstPosition ? -1 : 1);
    }

    /**
     * <p>Scrolls until the target row is at the top, an item row then just below its pinned
     * header.</p>
     */
    private class HeaderAwareSmoothScroller extends LinearSmoothScroller {
        HeaderAwareSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        public int calculateDyToMakeVisible(View view, int snapPreference) {
            return super.calculateDyToMakeVisible(view, snapPreference) + pinnedHeaderHeightOver(getPosition(view));
        }
    }

    /** The height of the header that will be pinned over an item row, from the rows laid out now. */
    private int pinnedHeaderHeightOver(int position) {
        if (adapter == null || adapter.isHeaderPosition(position)) {
            return 0;
        }
        int headerPosition = adapter.getAdapterPositionForSectionHeader(adapter.getSectionForAdapterPosition(position));
        if (headerPosition == RecyclerView.NO_POSITION) {
            return 0;
        }
        View header = findViewByPosition(headerPosition);
        if (header == null) {
            header = pinnedHeader;
        }
        return header == null ? 0 : rowHeight(header);
    }

    // --- scroll bars, and the "can scroll up" of pull-to-refresh ---

    @Override
    public int computeVerticalScrollOffset(@NonNull RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.round(firstPosition * averageRowHeight()) - firstOffset;
    }

    @Override
    public int computeVerticalScrollExtent(@NonNull RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int computeVerticalScrollRange(@NonNull RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int offset = computeVerticalScrollOffset(state);
        int extent = computeVerticalScrollExtent(state);
        if (lastLaidOutPosition == state.getItemCount() - 1 && lastLaidOutBottom <= getHeight() - getPaddingBottom()) {
            // the last row is in sight: nothing more below
            return offset + extent;
        }
        return Math.max(offset + extent + 1, Math.round(state.getItemCount() * averageRowHeight()));
    }

    private float averageRowHeight() {
        int count = getChildCount();
        if (count == 0) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += rowHeight(getChildAt(i));
        }
        return sum / (float) count;
    }

    // --- saved state ---

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putInt(STATE_FIRST_POSITION, firstPosition);
        state.putInt(STATE_FIRST_OFFSET, firstOffset);
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            firstPosition = ((Bundle) state).getInt(STATE_FIRST_POSITION, 0);
            firstOffset = ((Bundle) state).getInt(STATE_FIRST_OFFSET, 0);
            requestLayout();
        }
    }
}
