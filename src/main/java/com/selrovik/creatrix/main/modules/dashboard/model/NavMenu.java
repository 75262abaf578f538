/*
 * Pairs an Android Menu with a raw ArrayList of items; both references are stored as given and
 * returned unchanged.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

import android.view.Menu;

import java.util.ArrayList;

public class NavMenu {
    Menu menu;
    ArrayList items;
    public NavMenu(Menu menu, ArrayList items){
        this.menu = menu;
        this.items = items;
    }

    public Menu getMenu() {
        return menu;
    }

    public ArrayList getItems() {
        return items;
    }
}
