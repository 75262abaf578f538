/*
 * Supplies program names to a spinner from a list of IdNameSectionsData and maps a program id back
 * to its row, so that a known selection can be restored. setDataSetChanged swaps in a new list and
 * refreshes the spinner. getItem(String) gives callers the position to select.
 */
package com.selrovik.creatrix.programcourses.adapters;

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

    private List<IdNameSectionsData> programList = new ArrayList<>();
    private Context context;


    public ProgramSpinnerAdapter(Context context, List<IdNameSectionsData> programList) {
        this.programList = programList;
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
     * Searches linearly by id, ignoring case, and returns the index of the first match; for
     * example, ids ["p1","P2"] with value "p2" give 1. An id that is not in the list also gives 0,
     * the same result as a match on the first item. Any element with a null id throws.
     */
    public int getItem(String value) {
        Integer lock = 0;
        synchronized (lock) {
            Integer count = 0;
            Boolean found = false;
            for (IdNameSectionsData data : programList) {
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
        // A new row is inflated on every call instead of reusing convertView. Because no parent is
        // passed, the root view's layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.cl_spinner_item, null);
        TextView tv_data_spinner = view.findViewById(R.id.tv_data_spinner);
        tv_data_spinner.setText(programList.get(position).getName());
        return view;
    }

    public void setDataSetChanged(List<IdNameSectionsData> programList){
        this.programList = programList;
        notifyDataSetChanged();
    }
}
