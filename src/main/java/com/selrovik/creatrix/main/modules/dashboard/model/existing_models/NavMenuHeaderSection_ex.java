/*
 * Describes one header section of a navigation menu: a default flag, an optional NavDomain_ex,
 * banner and full-name text, and image references at several scales. Every image entry, the width
 * included, is a plain String, so the caller must parse any number or URL it holds. The flag is
 * read with isDefault and is false until set; all other fields are null until set.
 */
package com.selrovik.creatrix.main.modules.dashboard.model.existing_models;

public class NavMenuHeaderSection_ex {
    private boolean Default;
    private NavDomain_ex Domain;
    private String Banner;
    private String Image;
    private String ImageURL;
    private String Image_1X;
    private String Image_1_5X;
    private String Image_2X;
    private String Image_3X;
    private String Image_4X;
    private String Image_width;
    private String FullName;

    public boolean isDefault() {
        return Default;
    }

    /**
     * The parameter is named aDefault because default is a Java keyword and cannot be used as a
     * variable name.
     */
    public void setDefault(boolean aDefault) {
        Default = aDefault;
    }

    /**
     * Returns null when no domain was set, so a chained call such as getDomain().getTitle() needs
     * a null check first.
     */
    public NavDomain_ex getDomain() {
        return Domain;
    }

    public void setDomain(NavDomain_ex domain) {
        Domain = domain;
    }

    public String getBanner() {
        return Banner;
    }

    public void setBanner(String banner) {
        Banner = banner;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageUrl) {
        ImageURL = imageUrl;
    }

    public String getImage_1X() {
        return Image_1X;
    }

    public void setImage_1X(String image_1x) {
        Image_1X = image_1x;
    }

    public String getImage_1_5X() {
        return Image_1_5X;
    }

    public void setImage_1_5X(String image_1_5X) {
        Image_1_5X = image_1_5X;
    }

    public String getImage_2X() {
        return Image_2X;
    }

    public void setImage_2X(String image_2X) {
        Image_2X = image_2X;
    }

    public String getImage_3X() {
        return Image_3X;
    }

    public void setImage_3X(String image_3x) {
        Image_3X = image_3x;
    }

    public String getImage_4X() {
        return Image_4X;
    }

    public void setImage_4X(String image_4x) {
        Image_4X = image_4x;
    }

    public String getImage_width() {
        return Image_width;
    }

    public void setImage_width(String image_width) {
        Image_width = image_width;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }
}
