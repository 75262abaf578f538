/*
 * Pairs an event type name with a color, both plain strings that start null and are stored
 * unchecked.
 */
package com.selrovik.creatrix.main.modules.dashboard.model.existing_models;

public class NavMenuEventType_ex {
    private String Type;
    private String Color;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }
}
