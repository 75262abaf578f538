/*
 * Supplies semester names to a spinner from a list of SemesterListData and maps a semester id back
 * to its row. setDataSetChanged swaps in a new list and refreshes the spinner. getItem(String)
 * gives the position to preselect. Since getDropDownView is not overridden, BaseAdapter uses
 * getView for the dropdown rows as well.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.SemesterListData;

import java.util.ArrayList;
import java.util.List;

public class SemesterSpinnerAdapter extends BaseAdapter {

    private List<SemesterListData> semesterListData = new ArrayList<>();
    private Context context;

    public SemesterSpinnerAdapter(Context context, List<SemesterListData> semesterListData) {
        this.context = context;
        this.semesterListData = semesterListData;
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
     * Matches ids ignoring case and returns the index of the first match; for example, ids
     * ["S1","S2"] with "s2" give 1. An id absent from the list also yields 0, the same as a match
     * on the first item.
     */
    public int getItem(String value) {
        Integer lock = 0;
        synchronized (lock) {
            Integer count = 0;
            Boolean found = false;
            for (SemesterListData data : semesterListData) {
                if (data.getId().equalsIgnoreCase(value)) {
                    found = true;
                    break;
                }
                count++;
            }
            if (found) {
                return count;
            } else {
                return 0;
            }
        }

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on each call rather than reusing convertView.
        View view = LayoutInflater.from(context).inflate(R.layout.cl_spinner_item, null);
        TextView tv_data_spinner = view.findViewById(R.id.tv_data_spinner);
        tv_data_spinner.setText(semesterListData.get(position).getName());
        return view;
    }

    public void setDataSetChanged(List<SemesterListData> semesterListData){
        this.semesterListData = semesterListData;
        notifyDataSetChanged();
    }



}
