/*
 * Holds a user's identity and account fields plus a list of name/value entries, and derives six
 * more fields (first and last name, profile image URL, timezone, theme, canvas_ref_key) from that
 * list on demand. Each of those six getters checks only its own field and, when it is null, calls
 * convert, which walks the whole list and sets every field whose entry name it recognises. One
 * such getter call can therefore fill all six fields at once. A field with no matching entry stays
 * null and repeats the scan on every read.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

import com.selrovik.creatrix.main.modules.login.model.ProfileCollectionData;

import java.util.ArrayList;
import java.util.List;

public class Profile {
    /**
     * Public and mutable, so callers can replace or edit it directly; convert reads whatever list
     * is here at call time, and a null list makes its for-each loop throw NullPointerException.
     */
    public List<ProfileCollectionData> profile = new ArrayList<>();
    private String uid;
    private String username;
    private String givenname;
    private String email;
    private String role;
    private String title;
    private List<String> roleids = new ArrayList<>();
    private String activeuser;
    private long exp;
    private long iat;
    private String intitution_id;
    private List<String> active_semester_id = new ArrayList<>();
    private String user_image;
    /**
     * Package-private fields filled from the profile list by convert; each is read through a
     * getter that triggers convert while the field is null.
     */
    String firstname, lastname, profileImageURL, timezone, theme, canvas_ref_key;

    public List<ProfileCollectionData> getProfile() {
        return profile;
    }

    public void setProfile(List<ProfileCollectionData> profile) {
        this.profile = profile;
    }

    public void setRoleids(List<String> roleids) {
        this.roleids = roleids;
    }

    public void setActive_semester_id(List<String> active_semester_id) {
        this.active_semester_id = active_semester_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGivenname() {
        return givenname;
    }

    public void setGivenname(String givenname) {
        this.givenname = givenname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getRoleids() {
        return roleids;
    }

    /**
     * Given an ArrayList argument, Java picks this overload over the List one; both store the
     * reference as passed, without copying.
     */
    public void setRoleids(ArrayList<String> roleids) {
        this.roleids = roleids;
    }

    public String getActiveuser() {
        return activeuser;
    }

    public void setActiveuser(String activeuser) {
        this.activeuser = activeuser;
    }

    public String getIntitution_id() {
        return intitution_id;
    }

    public void setIntitution_id(String intitution_id) {
        this.intitution_id = intitution_id;
    }

    public List<String> getActive_semester_id() {
        return active_semester_id;
    }

    public void setActive_semester_id(ArrayList<String> active_semester_id) {
        this.active_semester_id = active_semester_id;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public long getIat() {
        return iat;
    }

    public void setIat(long iat) {
        this.iat = iat;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    // Copies the name/value entries of the profile collection into the matching fields.
    private void convert() {
        // Later entries with the same name overwrite earlier ones: with lastname=v1 then
        // lastname=v2, the loop leaves lastname as v2. Because every matching entry is written, a
        // value set through a setter is replaced whenever convert runs for some other null field.
        for (ProfileCollectionData it : profile) {
            // A switch on a String needs a non-null name; an entry with a null name throws
            // NullPointerException here, and names with no case are skipped.
            switch (it.getName()) {
                case "lastname":
                    setLastname(it.getValue());
                    break;
                case "firstname":
                    setFirstname(it.getValue());
                    break;
                // The entry key profileField, not profileImageURL, supplies the image URL.
                case "profileField":
                    setProfileImageURL(it.getValue());
                    break;
                case "timezone":
                    setTimezone(it.getValue());
                    break;
                case "theme":
                    setTheme(it.getValue());
                    break;
                case "canvas_ref_key":
                    setCanvas_ref_key(it.getValue());
                    break;
            }
        }
    }

    public String getLastname() {
        // Example: if the list holds only firstname=v1, the first getLastname call runs convert,
        // sets firstname to v1, leaves lastname null and returns null, and every later call
        // repeats the scan.
        if(this.lastname == null){
            convert();
        }
        return lastname;
    }

    /**
     * Passing null makes the next getLastname call derive the value from the list again.
     */
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFirstname() {
        if(this.firstname == null){
            convert();
        }
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getProfileImageURL() {
        if(this.profileImageURL == null){
            convert();
        }
        return profileImageURL;
    }

    public void setProfileImageURL(String profileImageURL) {
        this.profileImageURL = profileImageURL;
    }

    public String getTimezone() {
        if(this.timezone == null){
            convert();
        }
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTheme() {
        if(this.theme == null){
            convert();
        }
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getCanvas_ref_key() {
        if(this.canvas_ref_key == null){
            convert();
        }
        return canvas_ref_key;
    }

    public void setCanvas_ref_key(String canvas_ref_key) {
        this.canvas_ref_key = canvas_ref_key;
    }
}
