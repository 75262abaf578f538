package com.selrovik.creatrix.support.ui.GenericRecyclerAdapterUtills;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>Row of a {@link GenericRecyclerAdapter}: it finds its views in the constructor and shows one list
 * element in {@link #bindData(Object)}.</p>
 *
 * <p>A subclass that {@link GenericRecyclerAdapter} creates by itself (the constructors that name a
 * ViewHolder class) needs a public constructor taking only the row's View.</p>
 */
public abstract class GenericViewHolder extends RecyclerView.ViewHolder {

    public GenericViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * @param data the list element of this row (the model object, cast by the subclass)
     */
    public abstract void bindData(Object data);
}
