/*
 * Backs a list of check-box rows for choosing event types, where each row shows one EventsType's
 * name and is checked when that name is in the selection list. The selection is kept as names, not
 * ids: it is seeded from the constructor, changed through addSelectedId, removeSelectedId, clear
 * and updateAll, and read back as a JSON string by getSelectedObjects. The theme string picks
 * which check-box drawable each row shows.
 */
package com.selrovik.creatrix.calendar.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.model.EventsType;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EventFilterAdapter extends BaseAdapter {
    private List<EventsType> data = new ArrayList<>();
    /**
     * Holds event type names, compared with getName() in getView and updateAll, so two types with
     * the same name share one checked state.
     */
    private List<String> selectedIdList = new ArrayList<>();
    private String theme;

    public EventFilterAdapter(List<EventsType> objects,List<String> selectedObject, String theme) {
        // The caller's list is used directly, not copied, so later changes to it show up in
        // getCount and getItem.
        data = objects;
        selectedIdList.addAll(selectedObject);
        this.theme=theme;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public EventsType getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_compat_switch,parent,false);
        }

        EventsType filterObject = getItem(position);
        // The cast depends on the root of app_compat_switch being a CheckBox or a subclass of it.
        CheckBox cb = (CheckBox) convertView;

        cb.setChecked(selectedIdList.contains(filterObject.getName()));
        cb.setText(filterObject.getName());
        cb.setTextColor(Color.GRAY);

        // Theme matching ignores case, and any value other than white, pink or purple falls back
        // to the blue drawable, which sits on the right of the text.
        if(theme.toLowerCase().equalsIgnoreCase("white")){
            cb.setCompoundDrawablesWithIntrinsicBounds(null,null, convertView.getContext().getResources().getDrawable(R.drawable.checkbox_custom_white),null);
        }else if(theme.toLowerCase().equalsIgnoreCase("pink")){
            cb.setCompoundDrawablesWithIntrinsicBounds(null,null, convertView.getContext().getResources().getDrawable(R.drawable.checkbox_custom_pink),null);
        }else if(theme.toLowerCase().equalsIgnoreCase("purple")){
            cb.setCompoundDrawablesWithIntrinsicBounds(null,null, convertView.getContext().getResources().getDrawable(R.drawable.checkbox_custom_purple),null);
        }else{
            cb.setCompoundDrawablesWithIntrinsicBounds(null,null, convertView.getContext().getResources().getDrawable(R.drawable.checkbox_custom_blue),null);
        }

        convertView.setTag(filterObject.getName());
        return convertView;
    }

    /**
     * Serializes the selected names as a JSON array string, for example ["Exam","Holiday"], or []
     * when nothing is selected.
     */
    public String getSelectedObjects() {
        AppLog.info("filter",new Gson().toJson(selectedIdList));
        return new Gson().toJson(selectedIdList);
    }

    public boolean isValid() {
        return (selectedIdList.size() > 0);
    }

    public void addSelectedId(String selectedId){
        // Skips a name that is already present, so adding it twice still leaves a single entry.
        if(!selectedIdList.contains(selectedId)){
            selectedIdList.add(selectedId);
        }
        notifyDataSetChanged();
    }

    public void removeSelectedId(String selectedId){
        selectedIdList.remove(selectedId);
    }

    public void clear(){
        selectedIdList.clear();
    }

    /**
     * Passing true replaces the selection with every item's name, and false empties it; either way
     * the rows are redrawn.
     */
    public void updateAll(boolean isSelcetAll){
        selectedIdList.clear();
        if(isSelcetAll) {
            for(EventsType eventsType:data) {
                selectedIdList.add(eventsType.getName());
            }
        }
        notifyDataSetChanged();
    }

    public boolean isAllSelected(){
        // Compares counts only, so this holds once the selection has as many entries as there are
        // items.
        return selectedIdList.size()==data.size();
    }
}
