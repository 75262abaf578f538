/*
 * Holds a row header cell and exposes its text view so the caller can set the row label. It does
 * no binding of its own.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.holder;

import android.view.View;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class RowHeaderViewHolder extends AbstractViewHolder {
    public final TextView row_header_textview;

    public RowHeaderViewHolder(View itemView) {
        super(itemView);
        row_header_textview = itemView.findViewById(R.id.row_header_textview);
    }
}
