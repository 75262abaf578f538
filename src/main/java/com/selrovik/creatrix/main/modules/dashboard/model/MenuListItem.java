/*
 * Pairs a menu entry's parent item with its children, and the children list starts empty rather
 * than null.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

import java.util.ArrayList;
import java.util.List;

public class MenuListItem {
    private ParentItem parent;
    private List<ChildrenItem> children = new ArrayList<>();

    public ParentItem getParent() {
        return parent;
    }

    public List<ChildrenItem> getChildren() {
        return children;
    }
}
