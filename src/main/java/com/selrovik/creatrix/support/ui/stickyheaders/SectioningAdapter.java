package com.selrovik.creatrix.support.ui.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>A RecyclerView adapter whose rows are grouped in sections. A subclass says how many sections there
 * are, how many items each holds and whether it starts with a header row, and creates and binds the
 * header and item rows by section and index; this class turns that into the flat list of adapter
 * positions (each section's header, if any, then its items). Use it with
 * {@link StickyHeaderLayoutManager} to keep the header of the section at the top pinned while its
 * items scroll.</p>
 *
 * <p>After changing the data, call {@link #notifyAllSectionsDataSetChanged()}.</p>
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    static final int TYPE_HEADER = 0;
    static final int TYPE_ITEM = 1;

    /** The user type given to the create and bind methods: this adapter has one kind of each row. */
    private static final int DEFAULT_USER_TYPE = 0;

    /** Adapter position of each section's first row (its header, or its first item). */
    private int[] sectionStart = new int[0];
    private int[] sectionItemCount = new int[0];
    private boolean[] sectionHeader = new boolean[0];
    private int totalRows = 0;
    private boolean indexed = false;

    /**
     * <p>Base of the rows' ViewHolders.</p>
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * @return true for a section's header row
         */
        public boolean isHeader() {
            return false;
        }
    }

    /**
     * <p>ViewHolder of an item row.</p>
     */
    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * <p>ViewHolder of a section's header row.</p>
     */
    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    /**
     * @return how many sections there are
     */
    public abstract int getNumberOfSections();

    /**
     * @param sectionIndex a section
     * @return how many items the section holds (its header not counted)
     */
    public abstract int getNumberOfItemsInSection(int sectionIndex);

    /**
     * @param sectionIndex a section
     * @return true if the section starts with a header row
     */
    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    /**
     * <p>Footer rows are not part of this adapter: every section must answer false.</p>
     *
     * @param sectionIndex a section
     * @return whether the section ends with a footer row
     */
    public abstract boolean doesSectionHaveFooter(int sectionIndex);

    /**
     * @param parent   the list
     * @param itemType the item's user type (always 0)
     * @return a new item row
     */
    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    /**
     * @param parent     the list
     * @param headerType the header's user type (always 0)
     * @return a new header row
     */
    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    /**
     * <p>Shows an item in an item row.</p>
     *
     * @param viewHolder   a row made by {@link #onCreateItemViewHolder(ViewGroup, int)}
     * @param sectionIndex the item's section
     * @param itemIndex    the item's index within its section
     * @param itemType     the item's user type (always 0)
     */
    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType);

    /**
     * <p>Shows a section's header. This base version shows nothing.</p>
     *
     * @param viewHolder   a row made by {@link #onCreateHeaderViewHolder(ViewGroup, int)}
     * @param sectionIndex the header's section
     * @param headerType   the header's user type (always 0)
     */
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
    }

    /**
     * <p>Re-reads the sections and redraws every row: call it after any change of the data.</p>
     */
    public void notifyAllSectionsDataSetChanged() {
        buildIndex();
        notifyDataSetChanged();
    }

    /**
     * @param sectionIndex a section
     * @param itemIndex    an item of that section
     * @return the adapter position of that item (for scrollToPosition), or {@link RecyclerView#NO_POSITION}
     * if there is no such section. The position of an item past the section's end is where it would
     * be: the next section's first row.
     */
    public int getAdapterPositionForSectionItem(int sectionIndex, int itemIndex) {
        ensureIndex();
        if (sectionIndex < 0 || sectionIndex >= sectionStart.length) {
            return RecyclerView.NO_POSITION;
        }
        return sectionStart[sectionIndex] + (sectionHeader[sectionIndex] ? 1 : 0) + itemIndex;
    }

    // --- the flat list of rows ---

    private void buildIndex() {
        int sections = getNumberOfSections();
        sectionStart = new int[sections];
        sectionItemCount = new int[sections];
        sectionHeader = new boolean[sections];
        int position = 0;
        for (int s = 0; s < sections; s++) {
            if (doesSectionHaveFooter(s)) {
                throw new IllegalStateException(getClass().getName() + ": section " + s
                        + " asks for a footer; SectioningAdapter shows headers and items only");
            }
            sectionStart[s] = position;
            sectionHeader[s] = doesSectionHaveHeader(s);
            sectionItemCount[s] = getNumberOfItemsInSection(s);
            position += (sectionHeader[s] ? 1 : 0) + sectionItemCount[s];
        }
        totalRows = position;
        indexed = true;
    }

    private void ensureIndex() {
        if (!indexed) {
            buildIndex();
        }
    }

    /** The section an adapter position belongs to, or -1 outside the list. */
    int getSectionForAdapterPosition(int position) {
        ensureIndex();
        if (position < 0 || position >= totalRows) {
            return -1;
        }
        // the last section starting at or before the position (empty sections start where the next does)
        int low = 0;
        int high = sectionStart.length - 1;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (sectionStart[mid] <= position) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    /** The adapter position of a section's header, or NO_POSITION if it has none. */
    int getAdapterPositionForSectionHeader(int sectionIndex) {
        ensureIndex();
        if (sectionIndex < 0 || sectionIndex >= sectionStart.length || !sectionHeader[sectionIndex]) {
            return RecyclerView.NO_POSITION;
        }
        return sectionStart[sectionIndex];
    }

    /** True if the row at an adapter position is a section's header. */
    boolean isHeaderPosition(int position) {
        int section = getSectionForAdapterPosition(position);
        return section >= 0 && sectionHeader[section] && sectionStart[section] == position;
    }

    // --- RecyclerView.Adapter ---

    /**
     * <p>Counts the rows; the sections are re-read here, as RecyclerView asks for the count first
     * whenever it lays the list out after a change.</p>
     */
    @Override
    public int getItemCount() {
        buildIndex();
        return totalRows;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, DEFAULT_USER_TYPE);
        }
        return onCreateItemViewHolder(parent, DEFAULT_USER_TYPE);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int section = getSectionForAdapterPosition(position);
        if (section < 0) {
            throw new IndexOutOfBoundsException("position " + position + " of " + totalRows + " rows");
        }
        if (isHeaderPosition(position)) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section, DEFAULT_USER_TYPE);
        } else {
            int itemIndex = position - sectionStart[section] - (sectionHeader[section] ? 1 : 0);
            onBindItemViewHolder((ItemViewHolder) holder, section, itemIndex, DEFAULT_USER_TYPE);
        }
    }
}
