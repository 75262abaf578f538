/*
 * Shows picked images as a grid of thumbnails, each with a close button, for a new wall post. Each
 * entry's URL is treated as a local file path and loaded with Glide. The close button removes the
 * entry from the list the adapter holds. When that list becomes empty, the view contract is told
 * to hide the grid. onDataSetChanged swaps in a new list reference.
 */
package com.selrovik.creatrix.discussions.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.model.WallImage;
import com.selrovik.creatrix.discussions.presenter.ActivityWallNewPostContract;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class ImageRecycleListAdapter extends RecyclerView.Adapter<ImageRecycleListAdapter.ViewHolder> {
    /**
     * Held by reference: removals from the close button change the list object passed to the
     * constructor or onDataSetChanged.
     */
    List<WallImage> imagesList;
    private Context thisContext;
    ActivityWallNewPostContract viewContract;

    public ImageRecycleListAdapter(List<WallImage> imagesList, ActivityWallNewPostContract viewContract) {
        this.imagesList = imagesList;
        this.viewContract = viewContract;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stored each time a holder is created; onBind uses it for Glide and for the error toast.
        thisContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cl_grid_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        viewHolder.onBind(i);
    }

    public void onDataSetChanged(List<WallImage> newImageList) {
        imagesList = newImageList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView item_iview;
        private CircleImageView close_iview;

        public ViewHolder(View itemView) {
            super(itemView);

            close_iview = itemView.findViewById(R.id.close_iView);
            item_iview = itemView.findViewById(R.id.image_ivew);
        }

        void onBind(final int position) {

            try {
                // The URL is wrapped as a file Uri, so it must be a filesystem path. If the load
                // fails, Glide shows the ic_close drawable. A failure thrown while building the
                // request is shown as a toast instead.
                Uri uri = Uri.fromFile(new File(imagesList.get(position).getUrl()));
                Glide.with(thisContext)
                        .load(String.valueOf(uri))
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_close)).into(item_iview);
            } catch (Exception ex) {
                Toast.makeText(thisContext, "Error" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            close_iview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position at click time rather than the bound
                    // index. Earlier removals shift rows, so the bound index could point at the
                    // wrong item. NO_POSITION means the row is being removed or laid out, so the
                    // click is ignored.
                    int currentPosition = getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    imagesList.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                    // Rebinds the rows from the removed index onward so they pick up their new
                    // positions.
                    notifyItemRangeChanged(currentPosition, imagesList.size());

                    // Hides the grid once the last image is removed.
                    if (imagesList.size() <= 0) {
                        viewContract.onHideView();
                    }
                }
            });
        }
    }
}
