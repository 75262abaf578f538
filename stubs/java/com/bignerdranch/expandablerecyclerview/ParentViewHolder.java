// Stand-in for expandablerecyclerview's ParentViewHolder (com.bignerdranch.expandablerecyclerview): the served
// 3.0.0-RC1 is built on the old support RecyclerView (android.support.v7), not the app's androidx one. A parent row
// whose click toggles its expanded state unless shouldItemViewClickToggleExpansion() says no; only the members the
// app calls.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (shouldItemViewClickToggleExpansion()) expanded = !expanded;
    }

    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }
}
