/*
 * Binds a Cell's text into a table cell view, whose container and text view are found once by id
 * when the holder is created.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model.Cell;

/** A cell of the pending lessons table: its text. */
public class CellViewHolder extends AbstractViewHolder {

    public final LinearLayout cell_container;
    public final TextView cell_textview;

    public CellViewHolder(View itemView) {
        super(itemView);
        cell_container = itemView.findViewById(R.id.cell_container);
        cell_textview = itemView.findViewById(R.id.cell_data);
    }

    public void setCell(Cell cell) {
        cell_textview.setText(cell.getData());
        // Resets the container to wrap its content so the cell's width follows the new text;
        // requestLayout then has the table measure it again with that width.
        cell_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        cell_textview.requestLayout();
    }
}
