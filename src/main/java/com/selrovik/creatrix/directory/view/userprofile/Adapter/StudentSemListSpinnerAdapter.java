/*
 * Shows semester entries in a spinner, one row per entry with the entry's name as its text. The
 * constructor's list is kept by reference, and getCount, getItem and getView all read it by index.
 */
package com.selrovik.creatrix.directory.view.userprofile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.model.SpinnerSemesterListData;

import java.util.ArrayList;
import java.util.List;

public class StudentSemListSpinnerAdapter extends BaseAdapter {

    private List<SpinnerSemesterListData> semesterListData = new ArrayList<>();
    private Context thisContext;


    public StudentSemListSpinnerAdapter(List<SpinnerSemesterListData> sem_list_data, Context thisContext) {
        this.semesterListData = sem_list_data;
        this.thisContext = thisContext;
    }

    @Override
    public int getCount() {
        return semesterListData.size();
    }

    @Override
    public Object getItem(int i) {

        return semesterListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row from the shared spinner item layout, without a parent, and
        // writes the entry's name into its single text view.
        view = LayoutInflater.from(thisContext).inflate(R.layout.cl_dir_spinner_item, null);
        TextView tv_data_spinner = view.findViewById(R.id.tv_data_spinner);
        tv_data_spinner.setText(semesterListData.get(i).getName());
        return view;
    }
}
