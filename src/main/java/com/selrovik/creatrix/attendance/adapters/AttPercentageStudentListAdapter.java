/*
 * Shows a sectioned list in which each student record is one section: the header is bound to the
 * student, and the items are bound to the entries of that student's getC_courses() list. Data
 * comes in only through setDataChanged and leaves only through clearData. Both change the
 * adapter's private list and then tell SectioningAdapter that every section changed. The counts
 * and both bind methods index that same list, so sections and items stay in step with what was
 * last passed in.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsStudentData;
import com.selrovik.creatrix.support.ui.stickyheaders.SectioningAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttPercentageStudentListAdapter extends SectioningAdapter {

    /**
     * Owned by the adapter. setDataChanged copies into this list instead of keeping the caller's
     * list, so later edits to the caller's list do not show until setDataChanged is called again.
     */
    private List<StudCourseAttnDetailsStudentData> studentList = new ArrayList<>();

    @Override
    public int getNumberOfSections() {
        return studentList.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Expects getC_courses() to be non-null. A student with an empty course list gives a
        // section that shows only its header.
        return studentList.get(sectionIndex).getC_courses().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public Attn_Child_ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_item_child_student_attn_percentage, parent, false);
        return new Attn_Child_ViewHolder(view);
    }

    @Override
    public Attn_Header_ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_item_header_student_attn_percentage, parent, false);
        return new Attn_Header_ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        ((Attn_Child_ViewHolder) viewHolder).bindView(studentList.get(sectionIndex).getC_courses().get(itemIndex));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        ((Attn_Header_ViewHolder) viewHolder).bindView(studentList.get(sectionIndex));
    }

    public void setDataChanged(List<StudCourseAttnDetailsStudentData> studentList) {
        this.studentList.clear();
        // Copies the elements, not the list reference. An empty argument leaves zero sections.
        this.studentList.addAll(studentList);
        notifyAllSectionsDataSetChanged();
    }

    public void clearData() {
        this.studentList.clear();
        notifyAllSectionsDataSetChanged();
    }
}
