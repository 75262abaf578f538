/*
 * RecyclerView adapter that lists top-level MenuParent entries in menu_parent_row rows with an
 * icon, a label and an arrow for entries that have children. One position is highlighted at a time
 * through the row view's selected state, and setSelected moves it while refreshing only the two
 * rows involved.
 */
package com.selrovik.creatrix.main.modules.dashboard.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;

import java.util.ArrayList;
import java.util.List;

public class ParentMenuAdapter extends RecyclerView.Adapter<ParentMenuAdapter.MyViewHolder> {
    private List<MenuParent> menu = new ArrayList<>();
    /**
     * Index of the highlighted row, 0 by default, so the first row shows as selected until
     * setSelected runs. Replacing the list keeps the index as it is.
     */
    private int selected;

    public ParentMenuAdapter(List<MenuParent> list) {
        this.menu = list;
    }

    public void onMenuChanged(List<MenuParent> list) {
        this.menu = list;
        notifyDataSetChanged();
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_parent_row, viewGroup, false);
        return new MyViewHolder(view);
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // Highlighting is recomputed on each bind, so a recycled holder never carries a stale
        // selected state.
        myViewHolder.itemView.setSelected(this.selected==i);
        myViewHolder.bind(this.menu.get(i));
    }

    public int getItemCount() {
        return this.menu.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgArrow;
        private ImageView imgIcon;
        private TextView tvLabel;

        public MyViewHolder(View view) {
            super(view);
            this.tvLabel = view.findViewById(R.id.tvLabel);
            this.imgIcon = view.findViewById(R.id.imgIcon);
            this.imgArrow = view.findViewById(R.id.imgArrow);
        }

        
        public void bind(MenuParent parent) {
            // An icon value of -1 means no icon, and the drawable is cleared so a reused row drops
            // the icon it showed before.
            if (parent.getAppIcon() != -1) {
                this.imgIcon.setImageResource(parent.getAppIcon());
            } else {
                this.imgIcon.setImageDrawable(null);
            }
            this.tvLabel.setText(parent.getLabel());
            this.imgArrow.setVisibility(parent.getChildren().size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    
    /**
     * Both the previous and the new position are notified, e.g. a change from 0 to 3 rebinds rows
     * 0 and 3 and nothing else.
     */
    public void setSelected(int position) {
        notifyItemChanged(this.selected);
        this.selected = position;
        notifyItemChanged(position);
    }
}
