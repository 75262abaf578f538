package com.telrator.linkpreview;

import java.io.File;

/** What a page says about itself: its title, description and its preview image, saved to a file (null if none). */
public class LinkPreview {
    private final String title;
    private final String description;
    private final File imageFile;

    public LinkPreview(String title, String description, File imageFile) {
        this.title = title;
        this.description = description;
        this.imageFile = imageFile;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public File getImageFile() {
        return imageFile;
    }
}
