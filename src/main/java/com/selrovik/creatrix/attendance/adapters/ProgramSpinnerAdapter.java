/*
 * Feeds a spinner with program entries, and each row shows an entry's name in the cl_spinner_item
 * layout. setDataSetChanged puts a placeholder entry at the top before the spinner redraws, so
 * position 0 is never real data. getItem(String) maps an id back to a spinner position and falls
 * back to that placeholder.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.Model.IdNameSectionsData;

import java.util.ArrayList;
import java.util.List;

public class ProgramSpinnerAdapter extends BaseAdapter {
    private Context            context;
    private List<IdNameSectionsData> programList  = new ArrayList<>();

    public ProgramSpinnerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return programList.size();
    }

    @Override
    public Object getItem(int position) {
        return programList.get(position);
    }
    /**
     * Counts positions until an id matches, ignoring case; with no match the counter is reset to
     * 0, the placeholder's row. For ids "CREATRIX_DUMMY_FLAG", "p7", "p9", the value "P9" gives 2
     * and "p3" gives 0.
     */
    public int getItem(String value){
        synchronized (Integer.valueOf(0)) {
            int positionIterator = 0;
            Boolean flag = false;
            for (IdNameSectionsData c_list_data : programList) {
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
        tvDataSpinner.setText(programList.get(position).getName());
        return convertView;
    }

    /**
     * The placeholder goes into the caller's own list at index 0, and that list is then kept by
     * reference. Passing the same list again adds a second placeholder.
     */
    public void setDataSetChanged(List<IdNameSectionsData> programList, String msgInfo) {
        IdNameSectionsData data = new IdNameSectionsData();
        data.setName(String.format("%s %s", "", msgInfo));
        data.setId("CREATRIX_DUMMY_FLAG");
        programList.add(0, data);

        this.programList = programList;
        notifyDataSetChanged();
    }
}
