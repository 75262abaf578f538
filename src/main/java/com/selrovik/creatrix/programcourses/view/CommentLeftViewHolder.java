/*
 * Binds one comment into a row that shows the author's avatar, name, text and time for the generic
 * recycler adapter through bindData. The constructor looks up the views once and keeps the view's
 * Context for Glide and the time zone used to format each comment time.
 */
package com.selrovik.creatrix.programcourses.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.Comment;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.ui.GenericRecyclerAdapterUtills.GenericViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class CommentLeftViewHolder extends GenericViewHolder {

    private TextView tv_name,tv_message,tv_time;
    private ImageView iv_user;
    private Context mContext;
    private String timeZone;

    /**
     * timeZone comes from whoever creates the holder and is passed to DateManager on every bind.
     */
    public CommentLeftViewHolder(View itemView,String timeZone) {
        super(itemView);
        this.tv_name=itemView.findViewById(R.id.tv_name);
        this.tv_message=itemView.findViewById(R.id.tv_message);
        this.tv_time=itemView.findViewById(R.id.tv_time);
        this.iv_user=itemView.findViewById(R.id.iv_user);
        mContext=itemView.getContext();
        this.timeZone=timeZone;

    }

    @Override
    public void bindData(Object obj) {
        // The cast expects only Comment objects here; any other type throws ClassCastException.
        Comment current=(Comment)obj;
        // Glide loads the avatar URL with a thumbnail at 0.7 of full size, a one-second
        // cross-fade, full disk caching and a gallery placeholder shown until the image arrives.
        Glide.with(mContext).load(current.getC_user_image()).thumbnail(0.7f).transition(DrawableTransitionOptions.withCrossFade(1000)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(ContextCompat.getDrawable(mContext, R.drawable.vd_gallery))).into(iv_user);
        tv_name.setText(current.getC_user_name());
        tv_message.setText(current.getC_comment());
        // Formats the stored creation time for the given time zone.
        tv_time.setText(DateManager.getUITime(current.getC_created_time(), timeZone));
    }
}
