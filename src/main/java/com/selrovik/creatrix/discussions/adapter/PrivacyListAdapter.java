/*
 * Lists share recipients for a post's privacy choice and highlights the one whose id matches
 * selectedId. The highlight is decided by view type, not during binding. getItemViewType returns 1
 * for the selected row, and the holder styles itself once in its constructor based on that type. A
 * recycled holder therefore only ever gets rows of its own type, so highlighted styling is never
 * reused for an unselected row.
 */
package com.selrovik.creatrix.discussions.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.model.WallShareRecepient;

import java.util.ArrayList;

public class PrivacyListAdapter extends RecyclerView.Adapter<PrivacyListAdapter.ViewHolder> {

    private ArrayList<WallShareRecepient> groups = new ArrayList<>();
    /**
     * Compared case-insensitively with each recipient's id. If it is null, no row matches and
     * nothing is highlighted.
     */
    private String selectedId;
    private String theme;

    public PrivacyListAdapter(String selectedId, ArrayList<WallShareRecepient> groups, String theme) {
        this.selectedId = selectedId;
        this.groups = groups;
        this.theme = theme;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cl_privacy_view, viewGroup, false);
        return new ViewHolder(view,i);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bindViews(groups.get(i));
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with selectedId "abc", a recipient with id "ABC" gets type 1. The
        // recipient's id must not be null, since equalsIgnoreCase is called on it.
        if(groups.get(position).getId().equalsIgnoreCase(this.selectedId)){
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_privacy_text;
        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            tv_privacy_text = itemView.findViewById(R.id.tv_privacy_text);
            // The selected row gets black text and a gradient background picked by theme. Theme
            // matching ignores case, and any theme other than white, pink or purple uses the blue
            // gradient. Unselected rows keep the layout's own styling.
            if (viewType == 1) {
                tv_privacy_text.setTextColor(Color.BLACK);
                if(theme.toLowerCase().equalsIgnoreCase("white")){
                    itemView.setBackgroundResource(R.drawable.button_gradient_white);
                } else if(theme.toLowerCase().equalsIgnoreCase("pink")){
                    itemView.setBackgroundResource(R.drawable.button_gradient_pink);
                } else if(theme.toLowerCase().equalsIgnoreCase("purple")){
                    itemView.setBackgroundResource(R.drawable.button_gradient_purple);
                } else {
                    itemView.setBackgroundResource(R.drawable.button_gradient_blue);
                }
            }
        }

        public void bindViews(WallShareRecepient object) {
            tv_privacy_text.setText(object.getName());
        }
    }
}
