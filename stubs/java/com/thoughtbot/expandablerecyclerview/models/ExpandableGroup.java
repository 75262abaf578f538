// Stand-in for thoughtbot expandable-recycler-view's ExpandableGroup (not served from Maven Central): a titled group
// of items; only the members the app calls.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }
}
