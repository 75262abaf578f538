// Stand-in for thoughtbot expandable-recycler-view's GroupViewHolder: the row of a group; a click on it opens or
// closes the group (the adapter listens).
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
