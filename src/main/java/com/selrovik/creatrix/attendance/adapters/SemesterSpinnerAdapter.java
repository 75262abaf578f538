/*
 * Supplies a spinner with semester entries, and each row shows its name in the cl_spinner_item
 * layout. setDataSetChanged prepends a placeholder whose label comes from the semester string
 * resource, so position 0 is never a real semester. getItem(String) turns an id back into a
 * position.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.SemesterListData;

import java.util.ArrayList;
import java.util.List;

public class SemesterSpinnerAdapter extends BaseAdapter {

    private Context                 context;
    private List<SemesterListData> semesterListData = new ArrayList<>();

    public SemesterSpinnerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return semesterListData.size();
    }

    @Override
    public Object getItem(int position) {
        return semesterListData.get(position);
    }

    /**
     * Counts positions until an id matches, ignoring case. With no match the result is 0, the
     * placeholder's row, so an unknown id selects the prompt; for ids "CREATRIX_DUMMY_FLAG", "s1",
     * "s2", the value "S2" gives 2.
     */
    public int getItem(String value) {
        synchronized (Integer.valueOf(0)) {
            int positionIterator = 0;
            Boolean flag = false;
            for (SemesterListData c_list_data : semesterListData) {
                if (c_list_data.getId().equalsIgnoreCase(value)) {
                    flag = true;
                    break;
                }
                positionIterator++;
            }
            if (flag == false) {
                positionIterator = 0;
            }
            return positionIterator;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.cl_spinner_item, null);
        TextView tvDataSpinner = convertView.findViewById(R.id.tv_data_spinner);
        tvDataSpinner.setText(semesterListData.get(position).getName());
        return convertView;
    }

    /**
     * The placeholder is inserted into the caller's list itself at index 0, and that list is then
     * kept by reference, so the caller sees the extra item. Passing the same list again adds
     * another placeholder. The label needs the context given to the constructor.
     */
    public void setDataSetChanged(List<SemesterListData> semesterListData) {
        SemesterListData data = new SemesterListData();
        data.setName(String.format("%s %s", "", context.getString(R.string.semester)));
        data.setAcademic_year("");
        data.setId("CREATRIX_DUMMY_FLAG");

        semesterListData.add(0, data);

        this.semesterListData = semesterListData;
        notifyDataSetChanged();
    }
}
