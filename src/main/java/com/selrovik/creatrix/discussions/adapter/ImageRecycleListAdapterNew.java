/*
 * Lists attached files as rows with a themed attachment icon and the file name. Delete and open
 * actions are not handled here: they are passed to ActivityWallNewPostAttachmentContract with the
 * row's bound position. That contract is also told to hide the list once the list held here is
 * empty. onDataSetChanged replaces the list reference and redraws everything.
 */
package com.selrovik.creatrix.discussions.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.model.WallImage;
import com.selrovik.creatrix.discussions.presenter.ActivityWallNewPostAttachmentContract;
import com.selrovik.creatrix.support.apputility.NewFileUtils;

import java.util.List;

public class ImageRecycleListAdapterNew extends RecyclerView.Adapter<ImageRecycleListAdapterNew.ViewHolder> {
    List<WallImage> imagesList;
    private Context thisContext;
    ActivityWallNewPostAttachmentContract viewContract;
    /**
     * Theme name chosen at construction; it must not be null because onBind calls toLowerCase on
     * it.
     */
    private String theme;

    public ImageRecycleListAdapterNew(List<WallImage> imagesList, ActivityWallNewPostAttachmentContract viewContract, String theme) {
        this.imagesList = imagesList;
        this.viewContract = viewContract;
        this.theme = theme;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stored from the parent on each holder creation.
        thisContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cl_grid_item_new, viewGroup, false);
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

        private TextView tv_file_name;
        private ImageView iv_delete, iv_file_attachment;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_file_name = itemView.findViewById(R.id.tv_file_name);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_file_attachment = itemView.findViewById(R.id.iv_file_attachment);
        }

        void onBind(final int position) {
            // Wraps the vector icon so it can be tinted for this row.
            Drawable iconDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(itemView.getResources(), R.drawable.ic_file_attachment, null));

            // Matching ignores case: "White", "pink" and "PURPLE" pick their own dark colour. Any
            // other value, such as "blue", falls to primaryUltraDarkColor.
            if (theme.toLowerCase().equalsIgnoreCase("white")) {
                DrawableCompat.setTint(iconDrawable, itemView.getResources().getColor(R.color.primaryDarkColorWhite));
            } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
                DrawableCompat.setTint(iconDrawable, itemView.getResources().getColor(R.color.primaryDarkColorPink));
            } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                DrawableCompat.setTint(iconDrawable, itemView.getResources().getColor(R.color.primaryDarkColorPurple));
            } else {
                DrawableCompat.setTint(iconDrawable, itemView.getResources().getColor(R.color.primaryUltraDarkColor));
            }
            iv_file_attachment.setImageDrawable(iconDrawable);

            // The label comes from NewFileUtils.getName applied to the stored URL.
            tv_file_name.setText(NewFileUtils.getName(imagesList.get(position).getUrl()));

            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter does not remove anything itself. It passes the position fixed at
                    // bind time to the contract.
                    viewContract.onClickDelete(position);

                    // Checked after the callback returns, so onHideView is called only if the list
                    // held here is empty by then.
                    if (imagesList.size() <= 0) {
                        viewContract.onHideView();
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row asks the contract to open the attachment at the
                    // bound position.
                    viewContract.onClickView(position);
                }
            });
        }
    }
}
