/*
 * Shows comments in a RecyclerView and lets the user either delete or like each one from a single
 * icon. bindCommentView decides what the icon is for: a trash icon when the comment can be
 * deleted, otherwise a like or liked heart. A click on the icon plays a rotation, then either
 * reports a delete to CommentListener or toggles the like through onLikeViewTouch. onLikeViewTouch
 * updates the same CommentsData object, so a later rebind shows the new like state. The list is
 * held by reference and replaced as a whole by setDataChanged.
 */
package com.selrovik.creatrix.discussions.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.model.CommentsData;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {

    private ArrayList<CommentsData> data = new ArrayList<>();
    private CommentListener listener;
    /**
     * Set by each ViewHolder from its item view's context. Binding and the like toggle use it for
     * colours and image loading, which only happens once a holder exists.
     */
    private Context thisContext;

    public CommentListAdapter(ArrayList<CommentsData> data, CommentListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cl_comment_single_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        viewHolder.bindCommentView(data.get(i));

        // A new listener is set on every bind, replacing the one from the row's previous item.
        viewHolder.iview_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rotates the icon 0 to 180 degrees about its own centre over 5000 ms at constant
                // speed. The animation runs alongside the delete or like action; it does not wait
                // for it.
                RotateAnimation rotate = new RotateAnimation(
                        0, 180,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                rotate.setDuration(5000);
                rotate.setInterpolator(new LinearInterpolator());
                viewHolder.iview_delete.startAnimation(rotate);
                // The same can_delete flag chose the icon in bindCommentView, so a trash icon
                // leads to a delete and a heart leads to a like toggle.
                if (data.get(i).isCan_delete()) {
                    listener.onClickDelete(data.get(i).getId());
                } else {
                    onLikeViewTouch(data.get(i), viewHolder);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the list reference instead of copying it and redraws every row. The log records the
     * new size.
     */
    public void setDataChanged(ArrayList<CommentsData> data) {
        this.data = data;
        AppLog.info("TestComment", "Data Cleared " + data.size());
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * iview_delete is package-visible so the click listener and onLikeViewTouch can change its
         * image.
         */
        private TextView tv_user_name, tv_user_comment, tv_user_timestamp, tv_like_count;
        ImageView iview_delete;
        private CircleImageView civ_user_pic;


        public ViewHolder(View itemView) {
            super(itemView);
            thisContext = itemView.getContext();
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_user_comment = itemView.findViewById(R.id.tv_user_comment);
            tv_user_timestamp = itemView.findViewById(R.id.tv_user_timestamp);
            iview_delete = itemView.findViewById(R.id.iview_delete);
            civ_user_pic = itemView.findViewById(R.id.civ_user_pic);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
        }

        public void bindCommentView(CommentsData data) {
            tv_user_name.setText(data.getFrom().getName());
            tv_user_comment.setText(data.getMessage());
            tv_user_timestamp.setText(data.getDateText());
            // A zero count shows an empty string instead of "0". For example, 3 likes shows "3"
            // and 0 shows nothing.
            tv_like_count.setText(data.getLike_count() > 0 ? data.getLike_count() + "" : "");

            // Deletable comments get the trash icon and no like colouring. Other comments get the
            // heart, coloured primaryColor when liked and d_gray when not.
            if (data.isCan_delete()) {
                iview_delete.setImageResource(R.drawable.trash);
                iview_delete.setVisibility(View.VISIBLE);

            } else{
                iview_delete.setVisibility(View.VISIBLE);

               if(data.isIs_like()){
                    tv_like_count.setTextColor(ContextCompat.getColor(thisContext, R.color.primaryColor));
                    iview_delete.setImageResource(R.drawable.vd_liked);
                }else{
                    tv_like_count.setTextColor(ContextCompat.getColor(thisContext, R.color.d_gray));
                    iview_delete.setImageResource(R.drawable.vd_like);
                }
            }
            // Loads the author's picture into the round image view with Picasso.
            Picasso.with(thisContext).load(data.getFrom().getC_user_image()).into(civ_user_pic);
        }
    }

    /**
     * Flips the like state on the data object itself and tells the listener. Unliking switches
     * straight to the plain heart. Liking sets the animated heart drawable and starts it, so
     * avd_anim_like must be an Animatable drawable or the cast fails.
     */
    void onLikeViewTouch(CommentsData data, ViewHolder holder) {
        if (data.isIs_like()) {
            holder.tv_like_count.setTextColor(ContextCompat.getColor(thisContext, R.color.d_gray));
            holder.iview_delete.setImageResource(R.drawable.vd_like);
            listener.onUnLikeComment(data.getId());
            data.setIs_like(false);
        }else{
            holder.tv_like_count.setTextColor(ContextCompat.getColor(thisContext, R.color.primaryColor));
            data.setIs_like(true);
            listener.onLikeComment(data.getId());
            holder.iview_delete.setImageResource(R.drawable.avd_anim_like);
            ((Animatable) holder.iview_delete.getDrawable()).start();

        }


    }
}
