/*
 * Holds a menu reply made of a string code and a list of MenuParent entries, with the list empty
 * by default.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

import java.util.ArrayList;
import java.util.List;

public class MenuResponseJis {

    private String code;
    private List<MenuParent> menu = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public List<MenuParent> getMenu() {
        return menu;
    }
}
