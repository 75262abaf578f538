// Stand-in for thoughtbot expandable-recycler-view's ExpandableRecyclerViewAdapter (not served from Maven Central):
// a list of group rows, each followed by its items' rows while it is open; a click on a group row opens or closes it.
// Groups start closed. Only the members the app calls.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Lays out each group's row followed, while its open flag is set, by its items' rows, and locate
 * walks these rows to turn a flat position into a group and item. A click flips the flag and
 * redraws every row through notifyDataSetChanged, where the library notifies only the inserted or
 * removed range.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int GROUP = 1;
    private static final int CHILD = 2;
    private final List<? extends ExpandableGroup> groups;
    private final boolean[] open;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.open = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    /** {group, child} of a flat position; child is -1 for the group's own row. */
    private int[] locate(int flatPosition) {
        int position = flatPosition;
        for (int g = 0; g < groups.size(); g++) {
            if (position == 0) return new int[]{g, -1};
            position--;
            int children = open[g] ? groups.get(g).getItems().size() : 0;
            if (position < children) return new int[]{g, position};
            position -= children;
        }
        throw new IndexOutOfBoundsException("position " + flatPosition);
    }

    @Override
    public int getItemCount() {
        int count = groups.size();
        for (int g = 0; g < groups.size(); g++) if (open[g]) count += groups.get(g).getItems().size();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] >= 0) {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            open[at[0]] = !open[at[0]];
            notifyDataSetChanged();
        });
        onBindGroupViewHolder((GVH) holder, position, group);
    }
}
