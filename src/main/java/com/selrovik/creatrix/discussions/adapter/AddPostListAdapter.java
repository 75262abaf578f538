/*
 * Shows a list of post items, each as a name and a local image resource. The adapter keeps its own
 * ArrayList; setAddPostList copies the caller's items into it and redraws the whole list. Each row
 * is inflated from item_add_post and filled by the holder's bindViews.
 */
package com.selrovik.creatrix.discussions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.model.AddPostItem;

import java.util.ArrayList;
import java.util.List;

public class AddPostListAdapter extends RecyclerView.Adapter<AddPostListAdapter.ViewHolder> {

    /**
     * The adapter owns this list. Items are copied in, not shared, so later changes to the
     * caller's list don't show until setAddPostList is called again.
     */
    private ArrayList<AddPostItem> addPostList = new ArrayList<>();
    private Context context;


    public AddPostListAdapter(Context context) {
        this.context = context;
    }

    public void setAddPostList(List<AddPostItem> list) {
        // A null list is ignored: the current rows stay and no refresh is sent.
        if(list ==null){

            return;
        }
        // Clearing before addAll replaces the contents rather than appending. For example, three
        // old items plus a new list of two leaves two rows.
        addPostList.clear();
        addPostList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_post, viewGroup, false);
        return new ViewHolder(view, i);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bindViews(addPostList.get(i));
    }

    @Override
    public int getItemCount() {
        return addPostList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivPost;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            ivPost = itemView.findViewById(R.id.iv_post);
        }

        public void bindViews(AddPostItem item) {
            tvName.setText(item.getName());
            // getImage is used as a drawable resource id, not a URL.
            ivPost.setImageResource(item.getImage());
        }
    }

}
