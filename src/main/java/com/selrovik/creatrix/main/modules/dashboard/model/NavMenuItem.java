package com.selrovik.creatrix.main.modules.dashboard.model;

/**
 * Navigation menu entry made of a Title string and a NavMenuIcon; both stay null until their
 * setters run.
 */
public class NavMenuItem {
    private String Title;
    private NavMenuIcon Icon;

    public NavMenuIcon getIcon() {
        return Icon;
    }

    public void setIcon(NavMenuIcon icon) {
        Icon = icon;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

}
