/*
 * Plain holder for the navigation header's institution name, full name, image and role strings,
 * with a toString that prints all four.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

public class NavHeader {
    private String InstitutionName;
    private String FullName;
    private String Image;
    private String Role;

    public String getInstitutionName() {
        return InstitutionName;
    }

    public void setInstitutionName(String institutionName) {
        InstitutionName = institutionName;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    @Override
    public String toString(){
        // The "ClassPojo" prefix is fixed text, so this output does not name NavHeader.
        return "ClassPojo [InstitutionName = "+InstitutionName+", FullName = "+FullName+", Image = "+Image+", Role = "+Role+"]";
    }
}
