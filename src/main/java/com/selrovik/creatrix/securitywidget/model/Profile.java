/*
 * User profile that LoginPresenter fills with Gson from the decoded payload of the login ID token.
 * Gson matches JSON keys to these field names, so renaming a field changes which key it reads.
 * Name, image, timezone, theme and canvas key may arrive only inside the profile list of
 * name/value entries. Their getters unpack that list the first time a value is still null.
 */
package com.selrovik.creatrix.securitywidget.model;

import com.selrovik.creatrix.main.modules.login.model.ProfileCollectionData;
import java.util.ArrayList;
import java.util.List;

public class Profile {

    private String uid;
    private String username;
    private String givenname;
    private String email;
    private String role;
    private String title;
    /**
     * Starts as an empty list, so getRoleids returns an empty list rather than null when nothing
     * assigns it. active_semester_id below works the same way.
     */
    private List<String> roleids = new ArrayList<>();
    private String activeuser;
    private String intitution_id;
    private List<String> active_semester_id = new ArrayList<>();
    private String user_image;
    /**
     * Name/value entries that convert reads. This list is public and is not filtered, so entries
     * with unknown names are kept but ignored.
     */
    public List<ProfileCollectionData> profile = new ArrayList<ProfileCollectionData>();
    /**
     * Stays 0 when never set, and so does iat below. LoginFragment saves this value as both the
     * expiry time and exp.
     */
    private long exp;
    private long iat;
    /**
     * These six fields are filled by convert, or directly by Gson if the payload has top-level
     * keys of the same names.
     */
    String firstname;
    String lastname;
    String profileImageURL;
    String timezone;
    String theme;
    String canvas_ref_key;

    public List<ProfileCollectionData> getProfile() {
        return profile;
    }

    public void setProfile(List<ProfileCollectionData> profile) {
        this.profile = profile;
    }

    /**
     * Overloads setRoleids(ArrayList), and both just assign. Java picks the ArrayList overload for
     * an ArrayList argument and this one for any other List.
     */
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

    /**
     * One pass sets every recognised field at once, not just the one a getter asked for. It
     * therefore overwrites values already set through setters, and when a name repeats the later
     * entry wins. For example, entries firstname=Ann then firstname=Bo leave firstname as Bo. The
     * pass runs again on every getter call while the asked-for field is still null, for instance
     * when the list has no matching entry.
     */
    private void convert() {
        for (ProfileCollectionData data : profile) {
            switch (data.getName()) {
                case "lastname":
                    setLastname(data.getValue());
                    break;
                case "firstname":
                    setFirstname(data.getValue());
                    break;
                // The image URL comes from the entry named profileField.
                case "profileField":
                    setProfileImageURL(data.getValue());
                    break;
                case "timezone":
                    setTimezone(data.getValue());
                    break;
                case "theme":
                    setTheme(data.getValue());
                    break;
                case "canvas_ref_key":
                    setCanvas_ref_key(data.getValue());
                    break;

            }
        }
    }

    public String getLastname() {
        // Lazy fill: a null here makes convert rescan the list. The other five getters below use
        // the same check.
        if (lastname == null) {
            convert();
        }
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFirstname() {
        if (firstname == null) {
            convert();
        }
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getProfileImageURL() {
        if (profileImageURL == null) {
            convert();
        }
        return profileImageURL;
    }

    public void setProfileImageURL(String profileImageURL) {
        this.profileImageURL = profileImageURL;
    }

    public String getTimezone() {
        if (timezone == null) {
            convert();
        }
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTheme() {
        if (theme == null) {
            convert();
        }
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getCanvas_ref_key() {
        if (canvas_ref_key == null) {
            convert();
        }
        return canvas_ref_key;
    }

    public void setCanvas_ref_key(String canvas_ref_key) {
        this.canvas_ref_key = canvas_ref_key;
    }
}
