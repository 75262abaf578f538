/*
 * Holds a list of share recipient groups. It starts as an empty list that setGroups replaces
 * outright.
 */
package com.selrovik.creatrix.discussions.model;

import java.util.ArrayList;

public class WallShareRecepientDiscussions {
    private ArrayList<WallShareRecepient> Groups = new ArrayList<WallShareRecepient>();

    public ArrayList<WallShareRecepient> getGroups() {
        return Groups;
    }

    public void setGroups(ArrayList<WallShareRecepient> groups) {
        this.Groups = groups;
    }
}
