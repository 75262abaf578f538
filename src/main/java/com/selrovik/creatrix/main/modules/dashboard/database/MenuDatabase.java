/*
 * Realm-backed cache of MenuParent rows. Each method opens its own instance on the default
 * configuration, does one operation, and closes it before returning, so no Realm instance is held
 * between calls.
 */
package com.selrovik.creatrix.main.modules.dashboard.database;

import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class MenuDatabase implements IMenuDatabase {


    @Override
    public void insertMenus(List<MenuParent> menuParentList) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        // insertOrUpdate merges rows whose primary key id already exists instead of failing on
        // duplicates.
        realm.insertOrUpdate(menuParentList);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<MenuParent> getMenus() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmResults<MenuParent> menuParentList = realm.where(MenuParent.class).findAll();
        if (menuParentList != null) {
            // Detached copies are returned because managed results stop being usable once the
            // instance is closed on the next line.
            List<MenuParent> list = realm.copyFromRealm(menuParentList);
            realm.close();
            return list;
        } else {
            realm.close();
            return null;
        }
    }

    @Override
    public void clearAllMenu() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        realm.delete(MenuParent.class);
        realm.commitTransaction();
        realm.close();
    }
}
