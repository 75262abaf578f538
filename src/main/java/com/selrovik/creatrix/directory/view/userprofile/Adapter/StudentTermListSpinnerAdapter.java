/*
 * Backs a term spinner with a list of term entries, each row showing the entry's name. It works
 * the same way as the semester spinner adapter and inflates the same row layout, so a change to
 * that layout affects both spinners.
 */
package com.selrovik.creatrix.directory.view.userprofile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.model.SpinnerTermListData;

import java.util.ArrayList;
import java.util.List;

public class StudentTermListSpinnerAdapter extends BaseAdapter {

    private List<SpinnerTermListData> termListData = new ArrayList<>();
    private Context thisContext;

    public StudentTermListSpinnerAdapter(List<SpinnerTermListData> term_list_data, Context thisContext) {
        this.termListData = term_list_data;
        this.thisContext = thisContext;
    }

    @Override
    public int getCount() {
        return termListData.size();
    }

    @Override
    public Object getItem(int i) {
        return termListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is built for every position, so the view passed in for reuse plays no part;
        // the list must hold an entry at index i or get throws.
        view = LayoutInflater.from(thisContext).inflate(R.layout.cl_dir_spinner_item, null);
        TextView tv_data_spinner = view.findViewById(R.id.tv_data_spinner);
        tv_data_spinner.setText(termListData.get(i).getName());
        return view;
    }
}
