/*
 * Builds the pending lessons table's column headers from three string resources, in the fixed
 * order course section, topic, completion.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview;

import android.content.Context;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model.ColumnHeader;

import java.util.ArrayList;
import java.util.List;

/** The pending lessons table's columns: course section, topic and completion (the fragment matches their titles). */
public class TableViewModel {

    private final Context mContext;

    public TableViewModel(Context context) {
        mContext = context;
    }

    public List<ColumnHeader> getColumnHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();
        int[] titles = {R.string.course_section, R.string.topic, R.string.completion};
        // Each header's id is its index as text, "0" to "2", so an id names the header's column.
        for (int i = 0; i < titles.length; i++) {
            // getString resolves each title in the context's current locale.
            list.add(new ColumnHeader(String.valueOf(i), mContext.getString(titles[i])));
        }
        return list;
    }
}
