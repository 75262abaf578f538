/*
 * Groups what a navigation domain carries: an icon string, a title, the URL for its items and a
 * NavMenuPostParameters_ex object. All four fields start null and have plain getter/setter pairs.
 * The parameters object is held by reference, so changes made to it show through this domain.
 */
package com.selrovik.creatrix.main.modules.dashboard.model.existing_models;

public class NavDomain_ex {
    private String Icon;
    private String Title;
    private String ItemsURL;
    private NavMenuPostParameters_ex NavMenuPostParameters;

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getItemsURL() {
        return ItemsURL;
    }

    public void setItemsURL(String itemsURL) {
        ItemsURL = itemsURL;
    }

    public NavMenuPostParameters_ex getNavMenuPostParameters() {
        return NavMenuPostParameters;
    }

    public void setNavMenuPostParameters(NavMenuPostParameters_ex navMenuPostParameters) {
        NavMenuPostParameters = navMenuPostParameters;
    }
}
