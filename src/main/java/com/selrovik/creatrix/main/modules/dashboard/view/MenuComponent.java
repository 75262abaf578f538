/*
 * Lazily created single holder through which code can share one expandable menu view, its adapter
 * and the menu list.
 */
package com.selrovik.creatrix.main.modules.dashboard.view;

import android.widget.ExpandableListView;

import com.selrovik.creatrix.main.modules.dashboard.adapters.ExpandableListAdapter;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;

import java.util.ArrayList;
import java.util.List;

public class MenuComponent {
    private static MenuComponent menuComponent;
    public ExpandableListView expandableListView;
    public List<MenuParent> menuList=new ArrayList<>();
    public ExpandableListAdapter expandableListAdapter;

    private MenuComponent()
    {
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static MenuComponent getInstance() {
        if (menuComponent == null) {
            menuComponent = new MenuComponent();
        }
        return menuComponent;
    }
}
