package com.selrovik.creatrix.support.ui.GenericRecyclerAdapterUtills;

import androidx.annotation.LayoutRes;

/**
 * <p>One row of a {@link GenericRecyclerAdapter} that mixes kinds of rows: the row's layout, the
 * {@link GenericViewHolder} class that shows it and the element it shows. Rows with the same layout
 * share a view type, so they must name the same ViewHolder class.</p>
 */
public class GenericAdapterModel {
    private final int layoutResId;
    private final Class<? extends GenericViewHolder> viewHolderClass;
    private final Object data;

    /**
     * @param layoutResId     layout inflated for the row
     * @param viewHolderClass the row's ViewHolder, with a public (View) constructor
     * @param data            what the row shows, given to {@link GenericViewHolder#bindData(Object)}
     */
    public GenericAdapterModel(@LayoutRes int layoutResId, Class<? extends GenericViewHolder> viewHolderClass, Object data) {
        this.layoutResId = layoutResId;
        this.viewHolderClass = viewHolderClass;
        this.data = data;
    }

    int getLayoutResId() {
        return layoutResId;
    }

    Class<? extends GenericViewHolder> getViewHolderClass() {
        return viewHolderClass;
    }

    Object getData() {
        return data;
    }
}
