/*
 * A chip holding display text and a separate identifier: getText gives the chip view the name, and
 * getId returns the id passed at construction.
 */
package com.selrovik.creatrix.message.view;

import com.plumillonforge.android.chipview.Chip;

public class Tag implements Chip {
    private String mName;

    /**
     * Identifier of the chip.
     */
    private String mId;

    public Tag(String name, String id) {
        mName = name;
        mId = id;
    }

    @Override
    public String getText() {
        return mName;
    }

    public String getId() {
        return mId;
    }
}
