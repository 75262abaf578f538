// Stand-in for expandablerecyclerview's ChildViewHolder (com.bignerdranch.expandablerecyclerview; the served
// 3.0.0-RC1 is built on the old support RecyclerView): the row of a child item.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
