package com.selrovik.creatrix.discussions.model;

/** A row of the new-post "add" sheet: its label, icon and the attach kind it starts. */
public class AddPostItem {
    private final String name;
    private final int image;
    private final int typeId;

    public AddPostItem(String name, int image, int typeId) {
        this.name = name;
        this.image = image;
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getTypeId() {
        return typeId;
    }
}
