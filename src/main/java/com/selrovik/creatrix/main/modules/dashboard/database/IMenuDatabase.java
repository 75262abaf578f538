/*
 * Contract for storing, reading and wiping the locally cached list of top-level MenuParent
 * entries.
 */
package com.selrovik.creatrix.main.modules.dashboard.database;

import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;

import java.util.List;

public interface IMenuDatabase {

    void insertMenus(List<MenuParent> menuParentList);
    List<MenuParent> getMenus();
    void clearAllMenu();

}
