/*
 * Holds a menu response on top of ResponseBase: a type string, a last-updated string, a list of
 * header sections and a list of menu items. Both lists start empty rather than null, so reading
 * them before any setter gives an empty list. The setters replace the list reference with the
 * argument, which may be null.
 */
package com.selrovik.creatrix.main.modules.dashboard.model.existing_models;

import com.selrovik.creatrix.apis.ResponseBase;

import java.util.ArrayList;

public class MenuResponse_ex extends ResponseBase {
    private String Type;
    private String LastUpdatedMenu;
    private ArrayList<NavMenuHeaderSection_ex> TopSection = new ArrayList<>();

    public ArrayList<NavMenuItem_ex> getItems() {
        return Items;
    }

    public void setItems(ArrayList<NavMenuItem_ex> items) {
        Items = items;
    }

    /**
     * Declared after its accessors but still initialised during construction, before any setter
     * can run.
     */
    private ArrayList<NavMenuItem_ex> Items = new ArrayList<>();

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getLastUpdatedMenu() {
        return LastUpdatedMenu;
    }

    public void setLastUpdatedMenu(String lastUpdatedMenu) {
        LastUpdatedMenu = lastUpdatedMenu;
    }

    public ArrayList<NavMenuHeaderSection_ex> getTopSection() {
        return TopSection;
    }

    public void setTopSection(ArrayList<NavMenuHeaderSection_ex> topSection) {
        TopSection = topSection;
    }
}
