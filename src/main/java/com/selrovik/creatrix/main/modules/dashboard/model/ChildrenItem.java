/*
 * Data holder for a dashboard menu entry's parent item, exposed only through a getter.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

public class ChildrenItem {
    private ParentItem parent;

    public ParentItem getParent() {
        return parent;
    }
}
