package com.selrovik.creatrix.support.ui.MultiImageView;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>The adapter set on an {@link AsymmetricRecyclerView}: it shows the cells of an
 * {@link AGVRecyclerViewAdapter} one for one (same positions, view types and ViewHolders, so touch
 * listeners of the list get the wrapped adapter's positions) and gives the view each cell's spans.
 * Changes the wrapped adapter announces are passed on.</p>
 *
 * @param <T> the cells' ViewHolder
 */
public class AsymmetricRecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private final AGVRecyclerViewAdapter<T> wrappedAdapter;

    /**
     * @param context        the list's context
     * @param recyclerView   the list this adapter is set on
     * @param wrappedAdapter the cells
     */
    public AsymmetricRecyclerViewAdapter(Context context, AsymmetricRecyclerView recyclerView, AGVRecyclerViewAdapter<T> wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        setHasStableIds(wrappedAdapter.hasStableIds());
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition, toPosition);
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    /** The element of a cell, for its spans. */
    AsymmetricItem getItem(int position) {
        return wrappedAdapter.getItem(position);
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public void onViewRecycled(@NonNull T holder) {
        wrappedAdapter.onViewRecycled(holder);
    }
}
