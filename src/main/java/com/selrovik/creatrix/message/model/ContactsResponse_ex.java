/*
 * Realm-stored contacts response whose senders list the constructor creates empty, so a new
 * instance returns a non-null list from getSenders.
 */
package com.selrovik.creatrix.message.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ContactsResponse_ex extends RealmObject {

    private String Success;
    private String code;

    private RealmList<ContactsModel> senders;

    public ContactsResponse_ex() {
        senders = new RealmList<ContactsModel>();
    }

    public RealmList<ContactsModel> getSenders() {
        return senders;
    }
}
