/*
 * Reuses the mood cell's views but maps a gender value to an icon: 1 shows the add drawable, and
 * any other value shows the delete drawable.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selrovik.creatrix.R;

public class GenderCellViewHolder extends MoodCellViewHolder {

    public GenderCellViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Object data) {
        // Unboxes an Integer, so null data throws here.
        int gender = (int) data;

        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(),
                (gender == 1) ? R.drawable.ic_pocketpaint_layers_add : R.drawable.ic_pocketpaint_layers_delete);
        cell_image.setImageDrawable(drawable);
    }
}
