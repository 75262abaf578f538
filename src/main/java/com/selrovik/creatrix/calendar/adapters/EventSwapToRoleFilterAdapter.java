/*
 * Backs a single-choice or multi-choice ListView of faculty entries read from a JSONArray, where
 * each row shows an object's FacultyName. Selection is a list of strings. In getView a row counts
 * as selected if either its name or its FacultyId appears in that list, and its checked state is
 * pushed into the parent ListView. reInit swaps in new data, a new mode and a new selection on the
 * same instance. getSelectedKeys and getSelectedObjects return the selection to callers.
 */
package com.selrovik.creatrix.calendar.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.creatrix.calendar.presenter.CalendarSwapEventContract;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.JSONHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventSwapToRoleFilterAdapter extends BaseAdapter {
    private JSONArray data;
    private JSONArray backUp;
    private boolean isMultiSelect;
    /**
     * Can mix names and FacultyId values, because getView matches against both and addSelectedId
     * stores whatever string it is given.
     */
    private List<String> selectedIdList = new ArrayList<>();
    private String searchKey = "";
    private String filterString = "";
    private boolean isExtraChar;
    private CalendarSwapEventContract contract;

    public EventSwapToRoleFilterAdapter(JSONArray objects, boolean isMultiSelect, List<String> selectedObject) {
        data = objects;
        // Both fields point to the same array object; nothing here copies it.
        backUp = objects;
        this.isMultiSelect = isMultiSelect;
        selectedIdList.clear();
        selectedIdList.addAll(selectedObject);
    }

    public void reInit(JSONArray objects, boolean isMultiSelect, List<String> selectedObject) {
        data = objects;
        backUp = objects;
        this.isMultiSelect = isMultiSelect;
        // The copy is taken before clearing, so the selection survives when the caller passes this
        // adapter's own list, for example the one returned by getSelectedObjects; otherwise
        // clear() would empty the source before addAll reads it.
        List<String> selectedCopy = new ArrayList<>(selectedObject);
        selectedIdList.clear();
        selectedIdList.addAll(selectedCopy);
    }

    @Override
    public int getCount() {
        return data.length();
    }

    @Override
    public JSONObject getItem(int position) {
        return JSONHandler.getJSONObjectFromJSONArray(data, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The platform layout is chosen from the mode only when a row is first inflated; in both
        // layouts the root is a CheckedTextView, which is why the TextView cast below works.
        if (convertView == null) {
            if (isMultiSelect) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            } else {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
            }
        }

        // The checked state is held by the ListView's choice state rather than by the row view, so
        // it is set again on every bind, and a recycled row cannot keep a stale tick.
        JSONObject filterObject = getItem(position);
        String facultyId = JSONHandler.getStringFromJSONObject(filterObject, "FacultyId");
        String name = JSONHandler.getStringFromJSONObject(filterObject, "FacultyName");
        // An item counts as selected by either its name or its id
        if (selectedIdList.contains(name) || selectedIdList.contains(facultyId)) {
            ((ListView) parent).setItemChecked(position, true);
        } else {
            ((ListView) parent).setItemChecked(position, false);
        }
        TextView tv = (TextView) convertView;
        tv.setText(name);
        tv.setTextColor(Color.GRAY);
        // The row's tag is the whole JSON object, so click handlers can read any of its fields.
        convertView.setTag(filterObject);
        return convertView;
    }

    /**
     * Returns null rather than an empty array when nothing is selected; otherwise returns a new
     * JSONArray holding the selected strings in the order they were added.
     */
    public Object getSelectedKeys() {
        if (!isValid())
            return null;

        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < selectedIdList.size(); i++) {
            jsonArray.put(selectedIdList.get(i));
        }
        return jsonArray;
    }

    public List<String> getSelectedObjects() {
        // Returns the live list, so changes made by the caller change this adapter's selection.
        return selectedIdList;
    }

    public List<String> getSelectedObjectsIds() {
        List<String> ids = new ArrayList<>();
        return selectedIdList;
    }

    public boolean isValid() {
        return (selectedIdList.size() > 0);
    }

    public void addSelectedId(String selectedId) {
        // Ignores duplicates, and does not redraw rows; the new state appears on the next bind.
        if (!selectedIdList.contains(selectedId)) {
            selectedIdList.add(selectedId);
        }
        AppLog.info("add", selectedIdList.size() + "");
    }

    public void removeSelectedId(String selectedId) {
        selectedIdList.remove(selectedId);
    }

    public void clearSelectdIds() {
        selectedIdList.clear();
    }

    public void setSearchKey(String searchKey, boolean isExtraChar) {
        this.searchKey = searchKey;
        this.isExtraChar = isExtraChar;
    }

    public void setContract(CalendarSwapEventContract contract) {
        this.contract = contract;
    }
}
