/*
 * Keeps a mark for each student as a command string: "p", "a" or "lt", and anything else means
 * unmarked. Each student is drawn as a cover-flow card coloured by its mark. updateStatus and
 * markAllPresent change the marks and redraw. isMarkedAllAttn, getCountOf and getNewAttnStatus
 * read the same list to check for completeness, count the marks and group the students. The
 * adapter holds its own copy of the list, but the StudentAttn objects are shared with the caller,
 * so mark changes show up in the caller's objects too.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.library.CoverFlowAdapter;
import com.selrovik.creatrix.attendance.model.StudentAttn;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AttnCoverFlowAdapter extends CoverFlowAdapter {

    /**
     * Final and owned here; the constructor and setData only ever clear it and refill it.
     */
    private final List<StudentAttn> mData = new ArrayList<>(0);

    /**
     * Copies the elements of the given list, so the caller may later change or reuse that list
     * without affecting the row count.
     */
    public AttnCoverFlowAdapter(List<StudentAttn> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
    }

    public void setData(final List<StudentAttn> data) {
        mData.clear();
        mData.addAll(data);
        AppLog.info("refreshAttendance", "data = " + data.size());
        AppLog.info("refreshAttendance", "mData = " + mData.size());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public StudentAttn getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not follow a student across a setData call
        // that reorders the list.
        return position;
    }

    @Override
    public View getCoverFlowItem(int i, View rowView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Reuses a recycled card when one is offered. The holder is stored under the
        // attendance_tag key, so findViewById runs only once per card.
        if (rowView == null) {
            rowView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_coverflow, viewGroup, false);
            holder = new ViewHolder(rowView);
            rowView.setTag(R.id.attendance_tag, holder);
        } else {
            holder = (ViewHolder) rowView.getTag(R.id.attendance_tag);
        }

        holder.text.setText(mData.get(i).getName());

        Picasso.with(viewGroup.getContext()).load(mData.get(i).getC_image()).into(holder.image);

        // The literal comes first in each comparison, so a null command falls through to the
        // unmarked colours here instead of throwing.
        String command = mData.get(i).getC_command();

        if ("p".equalsIgnoreCase(command)) {
            //present
            setColor(holder, android.R.color.white, R.color.present_highlight);
        } else if ("a".equalsIgnoreCase(command)) {
            //absent
            setColor(holder, android.R.color.white, R.color.absent_highlight);
        } else if ("lt".equalsIgnoreCase(command)) {
            //late
            setColor(holder, android.R.color.white, R.color.late_highlight);
        } else {
            // Unmarked or unknown command: dark text on a white card.
            setColor(holder, android.R.color.secondary_text_dark, android.R.color.white);
        }

        return rowView;
    }

    /**
     * Returns false at the first empty command. Any non-empty command counts as marked, even one
     * that renders with the unmarked colours. An empty list returns true.
     */
    public boolean isMarkedAllAttn() {
        for (StudentAttn studentAttn : mData) {
            if (studentAttn.getC_command().equalsIgnoreCase("")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both arguments are color resource ids, which ContextCompat resolves to colour values. The
     * background covers the whole card, not only the image.
     */
    private void setColor(ViewHolder holder, int textColor, int background) {

        holder.text.setTextColor(ContextCompat.getColor(holder.text.getContext(), textColor));
        holder.rowView.setBackgroundColor(ContextCompat.getColor(holder.image.getContext(), background));
    }

    /**
     * The position must be within range of the list. The whole set is redrawn, not just that one
     * card.
     */
    public void updateStatus(int position, String command) {
        mData.get(position).setC_command(command);
        notifyDataSetChanged();
    }

    /**
     * Returns the counts as strings, in the order present, absent, late. For example, the commands
     * p, a, p, empty and lt give {"2", "1", "1"}. Unmarked students are left out of every count.
     */
    public String[] getCountOf() {
        int c_present = 0;
        int c_absent = 0;
        int c_late = 0;

        for (StudentAttn data : mData) {
            if (data.getC_command().equalsIgnoreCase("p")) {
                c_present++;
            } else if (data.getC_command().equalsIgnoreCase("a")) {
                c_absent++;
            } else if (data.getC_command().equalsIgnoreCase("lt")) {
                c_late++;
            }
        }

        return new String[]{c_present + "", c_absent + "", c_late + ""};
    }

    /**
     * Always returns exactly three lists, in the order present, absent, late, even when a list is
     * empty. Unmarked students appear in none of them. The lists hold the same StudentAttn objects
     * as the adapter, not copies.
     */
    public ArrayList<ArrayList<StudentAttn>> getNewAttnStatus() {

        ArrayList<ArrayList<StudentAttn>> newdata = new ArrayList<>();
        ArrayList<StudentAttn> present = new ArrayList<>();
        ArrayList<StudentAttn> absent = new ArrayList<>();
        ArrayList<StudentAttn> late = new ArrayList<>();

        for (StudentAttn data : mData) {
            if (data.getC_command().equalsIgnoreCase("p")) {
                present.add(data);
            } else if (data.getC_command().equalsIgnoreCase("a")) {
                absent.add(data);
            } else if (data.getC_command().equalsIgnoreCase("lt")) {
                late.add(data);
            }
        }

        newdata.add(present);
        newdata.add(absent);
        newdata.add(late);

        return newdata;
    }

    /**
     * Overwrites every mark, including "a" and "lt", with "p".
     */
    public void markAllPresent() {
        for (StudentAttn studentAttn : mData) {
            studentAttn.setC_command("p");
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View rowView;
        public final ImageView image;
        public final TextView text;

        public ViewHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;

            this.image = rowView.findViewById(R.id.attnStuImg);
            this.text = rowView.findViewById(R.id.attnStuName);
        }
    }

}
