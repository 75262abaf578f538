/*
 * Describes one navigation menu item: title, type, end URL, a NavMenuIcon, a NavMenuColors_ex pair
 * and a list of NavMenuEventType_ex entries. The event list starts empty, so iterating it on a
 * fresh item runs zero times. setEventType replaces the reference and accepts null.
 */
package com.selrovik.creatrix.main.modules.dashboard.model.existing_models;

import com.selrovik.creatrix.main.modules.dashboard.model.NavMenuIcon;

import java.util.ArrayList;

public class NavMenuItem_ex {
    private String Title;
    private String Type;
    private NavMenuIcon Icon;
    private String EndURL;
    private NavMenuColors_ex Colors;
    private ArrayList<NavMenuEventType_ex> EventType = new ArrayList<>();

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public NavMenuIcon getIcon() {
        return Icon;
    }

    public void setIcon(NavMenuIcon icon) {
        Icon = icon;
    }

    public String getEndURL() {
        return EndURL;
    }

    public void setEndURL(String endURL) {
        EndURL = endURL;
    }

    public NavMenuColors_ex getColors() {
        return Colors;
    }

    public void setColors(NavMenuColors_ex colors) {
        Colors = colors;
    }

    /**
     * Returns the live list rather than a copy, so adding to the result changes this item's
     * events.
     */
    public ArrayList<NavMenuEventType_ex> getEventType() {
        return EventType;
    }

    public void setEventType(ArrayList<NavMenuEventType_ex> eventType) {
        EventType = eventType;
    }
}
