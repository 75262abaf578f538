package com.selrovik.creatrix.attendance.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The base of a cover-flow list: a BaseAdapter whose rows come from getCoverFlowItem.
 */
public abstract class CoverFlowAdapter extends BaseAdapter {

    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCoverFlowItem(position, convertView, parent);
    }
}
