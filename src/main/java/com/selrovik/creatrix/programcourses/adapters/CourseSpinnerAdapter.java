/*
 * Backs a spinner of courses, drawing each entry as its name, and maps a course id back to its
 * list index so a spinner selection can be restored.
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

public class CourseSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<IdNameSectionsData> courseList = new ArrayList<>();

    public CourseSpinnerAdapter(Context applicationContext, List<IdNameSectionsData> courseList) {
        this.context = applicationContext;
        this.courseList = courseList;
    }

    @Override
    public int getCount() {
        return courseList.size();
    }

    @Override
    public Object getItem(int position) {
        return courseList.get(position);
    }
    /**
     * Scans in list order and returns the index of the first entry whose id matches ignoring case,
     * or 0 if none matches; with ids a, b, c, "B" gives 1 and "z" gives 0, which is the same as
     * the first entry.
     */
    public int getItem(String courses_id) {
        Integer i=0;
        Boolean is =false;
        synchronized (i) {
            for(IdNameSectionsData lms_course :this.courseList){
                if(lms_course.getId().equalsIgnoreCase(courses_id)){
                    is= true;
                    break;
                }
                i++;
            }
            if(is) return i;
            else return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every entry reports id 0, so callers must work with positions rather than ids.
        return 0;
    }

    @Override
    public View getView(int position, View rootview, ViewGroup parent) {
        // inflates a fresh row for the item at position
        rootview = LayoutInflater.from(context).inflate(R.layout.cl_spinner_item, null);
        TextView tv_data_spinner = rootview.findViewById(R.id.tv_data_spinner);
        tv_data_spinner.setText(courseList.get(position).getName());
        return rootview;
    }

    public void setDataSetChanged(List<IdNameSectionsData> courseList) {
        this.courseList = courseList;
        notifyDataSetChanged();
    }
}
