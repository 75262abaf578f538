/*
 * Feeds a list of terms to a spinner-style AdapterView, showing each term's name in a newly
 * inflated row. Besides position-based lookup, getItem(String) turns a term id back into a
 * position. setDataSetChanged replaces the held list reference and tells the view to refresh.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.TermListData;

import java.util.ArrayList;
import java.util.List;

public class TermSpinnerAdapter extends BaseAdapter {

    private List<TermListData> termListData = new ArrayList<>();
    private Context context;

    public TermSpinnerAdapter(Context context, List<TermListData> termListData) {
        this.termListData = termListData;
        this.context = context;
    }

    @Override
    public int getCount() {
        return termListData.size();
    }

    @Override
    public Object getItem(int position) {
        return termListData.get(position);
    }

    /**
     * Scans in list order for the first term whose id equals the given id ignoring case, and
     * returns its index. With ids ["T1","t2"] and the argument "T2", it returns 1. When no id
     * matches, it returns 0, the first position.
     */
    public int getItem(String id){
        Integer lock = 0;
        synchronized (lock) {
            Boolean found = false;
            Integer i=lock;
            for (TermListData termListData: termListData) {
                if(termListData.getId().equalsIgnoreCase(id)){
                    found = true;
                    break;
                }
                i=i+1;
            }
            if(found){
                return i;
            }else{
                return 0;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       View itemView = LayoutInflater.from(context).inflate(R.layout.cl_spinner_item, null);
        TextView textView = itemView.findViewById(R.id.tv_data_spinner);
        textView.setText(termListData.get(position).getName());
        return itemView;
    }

    public void setDataSetChanged(List<TermListData> data) {
        this.termListData = data;
        notifyDataSetChanged();
    }
}
