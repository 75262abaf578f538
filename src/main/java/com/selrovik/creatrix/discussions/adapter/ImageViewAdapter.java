/*
 * Pages through a post's images in a ViewPager, with one full view per image. instantiateItem
 * inflates cl_image_viewer, shows its progress bar, and starts a Glide load that hides the bar on
 * success or failure. The inflated view itself is the page key returned to the pager, which
 * isViewFromObject and destroyItem rely on.
 */
package com.selrovik.creatrix.discussions.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.model.WallImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class ImageViewAdapter extends PagerAdapter {
    /**
     * The initial empty list is replaced by the constructor's list. The adapter keeps that
     * reference.
     */
    ArrayList<WallImage> mlist = new ArrayList<WallImage>();
    LayoutInflater mLayoutInflater;
    Context thisContext;

    public ImageViewAdapter(ArrayList<WallImage> mlist) {
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view returned by instantiateItem, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Taken from the pager container each time a page is built.
        thisContext = container.getContext();
        mLayoutInflater = (LayoutInflater) thisContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = mLayoutInflater.inflate(R.layout.cl_image_viewer, container, false);
        ProgressBar image_loader_progress = itemView.findViewById(R.id.image_loader_progress);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        image_loader_progress.setVisibility(View.VISIBLE);
        Glide.with(imageView.getContext())
                .load(mlist.get(position).getUrl()) // image url
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false, so Glide still sets the image on success and
                    // its default failure handling on error. The listener only hides the progress
                    // bar.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        image_loader_progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        image_loader_progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
        // The page must be added to the container here; the pager does not add it itself.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of cl_image_viewer to be a RelativeLayout; any other root
        // type would throw here.
        container.removeView((RelativeLayout) object);
    }


}
