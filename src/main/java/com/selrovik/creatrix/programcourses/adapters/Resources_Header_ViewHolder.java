/*
 * Header row of the sectioned resource list that shows a unit name in a single text view, set
 * through bindView each time the header is bound.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.view.View;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.ui.stickyheaders.SectioningAdapter;

public class Resources_Header_ViewHolder extends SectioningAdapter.HeaderViewHolder {
    private TextView tv_unit_name;
    public Resources_Header_ViewHolder(View itemView) {
        super(itemView);
        tv_unit_name = itemView.findViewById(R.id.tv_unit_Name);

    }

    public void bindView(String units_name) {
        tv_unit_name.setText(units_name);
    }
}
