/*
 * Empties the whole Realm it runs in, deleting objects of every class.
 */
package com.selrovik.creatrix.main.database;

import io.realm.Realm;

public class RequestDeleteTransaction implements Realm.Transaction {
    @Override
    public void execute(Realm realm) {
        realm.deleteAll();
    }
}
