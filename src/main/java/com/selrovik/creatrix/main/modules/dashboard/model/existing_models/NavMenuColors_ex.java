/*
 * Pairs a light and a dark color value as plain strings, both null until set; nothing here parses
 * or checks their format.
 */
package com.selrovik.creatrix.main.modules.dashboard.model.existing_models;

public class NavMenuColors_ex {
    private String Lightcolor;
    private String Darkcolor;

    public String getLightcolor() {
        return Lightcolor;
    }

    public void setLightcolor(String lightcolor) {
        Lightcolor = lightcolor;
    }

    public String getDarkcolor() {
        return Darkcolor;
    }

    public void setDarkcolor(String darkcolor) {
        Darkcolor = darkcolor;
    }
}
