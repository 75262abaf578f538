/*
 * Realm-stored label that messages reference through their label list, with title, id and color
 * all kept as strings.
 */
package com.selrovik.creatrix.message.model;

import io.realm.RealmObject;

public class MessageLabel extends RealmObject {
    private String title;
    private String labelid;
    private String color;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getLabelid() { return labelid; }

    public void setLabelid(String labelid) { this.labelid = labelid; }

    public String getColor() { return color; }

    public void setColor(String color) { this.color = color; }

    /**
     * Debug text listing all three fields; for example, title Work, labelid 3 and color red give
     * ClassPojo [title = Work, labelid = 3, color = red].
     */
    @Override
    public String toString() { return "ClassPojo [title = " + title + ", labelid = " + labelid + ", color = " + color + "]"; }
}
