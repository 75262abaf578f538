/*
 * Realm-stored attachment that holds only a title, which every new instance starts as the literal
 * "title".
 */
package com.selrovik.creatrix.message.model;

import io.realm.RealmObject;

public class Attachment extends RealmObject {

    public Attachment() {
        title = "title";
    }

    private String title;

    public String getTitle() { return title;}

    public void setTitle(String title) { this.title = title; }

}
