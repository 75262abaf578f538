/*
 * Realm object for a top-level menu entry, keyed by id. It has the same fields as MenuChildren
 * plus a setter that replaces the whole children list. MenuDatabase stores and reads lists of
 * these objects.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MenuParent extends RealmObject {


    @PrimaryKey
    private String id;
    private String label;
    private int appIcon;
    private boolean isSelected;
    private String icon;
    private RealmList<MenuChildren> children;

    public MenuParent() {
        children = new RealmList<>();
        appIcon = -1;
    }


    public int getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Never returns null: an unset id reads as an empty string.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the label it stored, so a caller can set it and use it in one expression.
     */
    public String setLabel(String label) {
        this.label = label;
        return label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public RealmList<MenuChildren> getChildren() {
        return children;
    }


    public void setChildren(RealmList<MenuChildren> children) {
        this.children = children;
    }
}
