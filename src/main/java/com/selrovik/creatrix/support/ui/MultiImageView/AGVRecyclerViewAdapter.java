package com.selrovik.creatrix.support.ui.MultiImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>The adapter of an {@link AsymmetricRecyclerView}'s cells: an ordinary RecyclerView adapter that
 * also tells each cell's spans. It is shown through an {@link AsymmetricRecyclerViewAdapter}.</p>
 *
 * @param <VH> the cells' ViewHolder
 */
public abstract class AGVRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * @param position adapter position of a cell
     * @return the element of that cell, with its column and row spans
     */
    public abstract AsymmetricItem getItem(int position);
}
