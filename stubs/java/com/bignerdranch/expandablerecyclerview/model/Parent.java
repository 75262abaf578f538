// Stand-in for expandablerecyclerview's Parent (com.bignerdranch.expandablerecyclerview; the served 3.0.0-RC1 is
// built on the old support RecyclerView): a parent item and its children; only the members the app implements.
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
