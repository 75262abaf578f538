/*
 * Drives a sectioned list of learning resources. Each LMS_Units entry is a section whose header
 * shows the unit name, and its topics become the section's item rows. Item holders receive the
 * CallBacks object when they are created and report taps as a (unit index, topic index) pair that
 * indexes straight into re_Formed_Units. setCallbacks therefore has to run before the list first
 * creates rows, since holders built earlier keep the callbacks that were set at that time.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.programcourses.model.LMS_Units;
import com.selrovik.creatrix.support.ui.stickyheaders.SectioningAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResourcesListAdapter_LMS extends SectioningAdapter {
    /**
     * Sections and items are read from this list by index. It is the caller's own list, not a
     * copy.
     */
    private List<LMS_Units> re_Formed_Units = new ArrayList<>();
    private CallBacks callBacks;
    public interface CallBacks{
        void processResource(int unitIndex, int topicIndex);
        void processResource(int units);
        void processResource(String toString);

        void noResource();
    }

    public ResourcesListAdapter_LMS() {

    }

    /**
     * The list must be non-null, because the section count is read from its size.
     */
    public ResourcesListAdapter_LMS(List<LMS_Units> reFormedUnits) {
        re_Formed_Units = reFormedUnits;
    }

    @Override
    public int getNumberOfSections() {
        return re_Formed_Units.size();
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
    public int getNumberOfItemsInSection(int sectionIndex) {
        // A unit whose topic list is null throws here. An empty topic list gives a header with no
        // rows beneath it.
        return re_Formed_Units.get(sectionIndex).getC_topics().size();
    }

    public void setDataChanged(List<LMS_Units> units_list){
        re_Formed_Units = units_list;
        notifyAllSectionsDataSetChanged();
    }

    /**
     * Empties the list in place, so the caller's list that was passed in is emptied too.
     */
    public void clearData(){
        re_Formed_Units.clear();
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public Resources_Child_ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_item_child_resource, parent, false);
        // Passes the callbacks held at this moment. A later setCallbacks does not reach holders
        // that already exist.
        return new Resources_Child_ViewHolder(view,callBacks);
    }

    @Override
    public Resources_Header_ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_item_header_resource, parent, false);
        return new Resources_Header_ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        Resources_Child_ViewHolder resources_child_viewHolder = (Resources_Child_ViewHolder) viewHolder;
        LMS_Topics lms_topics = re_Formed_Units.get(sectionIndex).getC_topics().get(itemIndex);
        resources_child_viewHolder.bindView(lms_topics, sectionIndex, itemIndex);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int headerIndex, int headerType) {
        Resources_Header_ViewHolder resources_header_viewHolder = (Resources_Header_ViewHolder) viewHolder;
        resources_header_viewHolder.bindView((re_Formed_Units.get(headerIndex).getC_unit_name()));
    }

    public void setCallbacks(CallBacks callBacks){
        this.callBacks = callBacks;
    }

    /**
     * Unlike setDataChanged, this does not notify the list, so the caller must trigger a refresh
     * itself.
     */
    public void setData(List<LMS_Units> units_list){
        this.re_Formed_Units = units_list;
    }
}
