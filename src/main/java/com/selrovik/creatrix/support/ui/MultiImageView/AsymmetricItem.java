package com.selrovik.creatrix.support.ui.MultiImageView;

import android.os.Parcelable;

/**
 * <p>An element of an {@link AsymmetricRecyclerView}: how many grid columns and rows its cell
 * covers.</p>
 */
public interface AsymmetricItem extends Parcelable {

    /** Columns the cell covers, at least 1 (more than the grid has counts as all of them). */
    int getColumnSpan();

    /** Rows the cell covers, at least 1. */
    int getRowSpan();
}
