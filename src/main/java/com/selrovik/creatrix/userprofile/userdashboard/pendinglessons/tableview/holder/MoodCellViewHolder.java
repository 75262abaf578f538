/*
 * Holds a table cell that shows only an image. setData turns an integer mood value into one of two
 * icons, and GenderCellViewHolder extends this class to reuse the same views with its own mapping.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.selrovik.creatrix.R;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class MoodCellViewHolder extends AbstractViewHolder {
    public final LinearLayout cell_container;
    public final ImageView cell_image;

    public MoodCellViewHolder(View itemView) {
        super(itemView);
        cell_container = itemView.findViewById(R.id.cell_container);
        cell_image = itemView.findViewById(R.id.cell_image);
    }

    public void setData(Object data) {
        // The cast unboxes an Integer, so null data throws a NullPointerException and data of
        // another type throws a ClassCastException.
        int mood = (int) data;

        // Only 2 selects the add icon. For example, 0, 1 and 3 all give the delete icon.
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(),
                (mood == 2) ? R.drawable.ic_pocketpaint_layers_add : R.drawable.ic_pocketpaint_layers_delete);
        cell_image.setImageDrawable(drawable);
    }
}
