/*
 * Shows up to three images of a post in an asymmetric grid, loading them with Glide. When there
 * are more than three images, the third cell uses a different layout. That cell shows the third
 * image as its background with a " + N more" label. getItemViewType and onBindViewHolder test the
 * same condition, so the holder built for position 2 always has the views the "more" binder needs.
 */
package com.selrovik.creatrix.discussions.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.model.MultiImage;
import com.selrovik.creatrix.support.ui.MultiImageView.AGVRecyclerViewAdapter;
import com.selrovik.creatrix.support.ui.MultiImageView.AsymmetricItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * The base adapter's getItem must return an AsymmetricItem. It returns the MultiImage at that
 * index, which the grid uses for cell sizing.
 */
public class ImageMultiCollageAdapter extends AGVRecyclerViewAdapter<ImageMultiCollageAdapter.MyViewHolder> {

    List<MultiImage> imageList;
    private Context this_context;


    public ImageMultiCollageAdapter(List<MultiImage> imageList) {
        this.imageList = imageList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // For example, with 5 images position 2 binds the "more" cell with count 5, so the label
        // reads " + 2 more". With exactly 3 images all three use the plain binder.
        if (position == 2 && imageList.size() > 3) {
            holder.bindmoreImageView(imageList.get(position), imageList.size());
        } else {
            holder.bind(imageList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // Caps the visible cells at three. Images from index 3 onward are only counted in the
        // label, never shown.
        if (imageList.size() <= 3) {
            return imageList.size();
        } else {
            return 3;
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 2 && imageList.size() > 3) {
            // Type 0 means the "more" layout (cl_more_imageview) and type 1 the plain image
            // layout. The holder constructor inflates the layout by this value.
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public AsymmetricItem getItem(int position) {
        return imageList.get(position);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView cl_iview;
        private TextView textView;
        RelativeLayout layout;

        public MyViewHolder(ViewGroup parent, int viewType) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate((viewType == 0) ? R.layout.cl_more_imageview : R.layout.cl_imageview, parent, false));

            // Shared adapter field, overwritten by every holder built. bindmoreImageView uses it
            // for Glide and for resources.
            this_context = parent.getContext();
            cl_iview = itemView.findViewById(R.id.cl_iview);

            // Only type 0 layouts have main_ll and more_tv. On plain holders, layout and textView
            // stay null, so only bind may be called on them.
            if (viewType == 0) {
                layout = itemView.findViewById(R.id.main_ll);
                textView = itemView.findViewById(R.id.more_tv);
            } else {
                cl_iview = itemView.findViewById(R.id.cl_iview);
            }
        }

        void bindmoreImageView(MultiImage imageurl, int count) {

            // Loads the image as a 480 by 320 bitmap and sets it as the background of main_ll when
            // ready. The label is set right away, before the image arrives.
            Glide.with(this_context).asBitmap().load(imageurl.getImageURL()).into(
                    new SimpleTarget<Bitmap>(480, 320) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            BitmapDrawable ob = new BitmapDrawable(this_context.getResources(), resource);
                            layout.setBackground(ob);
                        }
                    });
            textView.setText(" + " + (count - 3) + " more");
        }

        void bind(MultiImage imageurl) {
            // Caches both original and transformed data on disk, and shows the gallery vector
            // until the image loads.
            Glide.with(cl_iview.getContext())
                    .load(imageurl.getImageURL())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(ContextCompat.getDrawable(cl_iview.getContext(), R.drawable.vd_gallery)))
                    .into(cl_iview);
        }
    }
}
