/*
 * Persists session tokens, user profile fields, network settings and UI flags in one private
 * Android SharedPreferences store, one key per value. Each setter opens its own editor and commits
 * synchronously, so the write reaches disk before the call returns. Getters read with a fixed
 * default when the key is absent. Token and user fields are written one at a time through setters,
 * while logOut overwrites most of them in a single commit. PreferenceContract exposes six of the
 * getters as a read-only view.
 */
package com.selrovik.creatrix.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PreferenceManager implements PreferenceContract {

    /**
     * Single handle opened in the constructor; every accessor reads or edits through it, so all
     * keys live in one file.
     */
    private SharedPreferences preferences;


    /**
     * Name of the preference file; changing it makes every previously saved value unreachable,
     * because the constructor opens the store by this name.
     */
    private final String preferenceName = "CreatrixCampus_KeyValue";


    /**
     * The key strings below are the on-disk identifiers: renaming a constant is harmless, but
     * editing its string value loses whatever was stored under the old key.
     */
    private final String INSTITUTION_NAME = "institutionName";
    private final String IS_ALREADY_LOGIN = "isAlreadyLogin";
    private final String IS_ALREADY_INSTALL = "isAlreadyInstall";
    private final String INSTITUTION_CODE = "institutionCode";
    private final String BASE_URL = "baseUrl";
    private final String ACCESSTOKEN = "accessToken";
    private final String ACCESS_EXPIRES_IN_SEC = "access_expires_in_sec";
    private final String REFRESHTOKEN = "refreshToken";
    private final String REFRESH_EXPIRES_IN = "refresh_expires_in";
    private final String TOKEN_UPDATED_TIME = "token_updated_time";
    private final String EXPIRY_TIME = "expiry_time";
    private final String FIRSTNAME = "firstname";
    private final String LASTNAME = "lastname";
    private final String PROFILEIMAGEURL = "profileImageURL";

    private final String TIMEZONE = "timezone";
    private final String THEME = "theme";
    private final String NOTIFICATION = "notification";
    private final String CANVASREFKEY = "canvas_ref_key";
    private final String UID = "uid";
    private final String USERNAME = "username";
    private final String GIVENNAME = "givenname";
    private final String EMAIL = "email";
    private final String ROLE = "role";

    private final String TITLE = "title";
    private final String GROUPIDS = "groupids";
    private final String ROLEIDS = "roleids";
    private final String ACTIVEUSER = "activeuser";
    private final String INTITUTION_ID = "intitution_id";
    private final String ACTIVE_SEMESTER_ID = "active_semester_id";
    private final String EXP = "exp";
    private final String IAT = "iat";

    private final String APPVERSIONCODE = "appversioncode";

    private final String IS_TIMEZONE_SHOWN = "is_timezone_shown";
    private final String IS_NEW_VERSION = "is_new_version";
    private final String IS_PROFILE_FIRST = "is_profile_first";
    private final String IS_PHOTO_FIRST = "is_photo_first";
    private final String IS_CAMERA_FIRST = "is_camera_first";
    /**
     * The string differs from the constant's name, so the schedule attendance flag is stored under
     * is_menu; keep that string or existing values are no longer read.
     */
    private final String IS_SCHEDULE_ATTENDANCE = "is_menu";

    /**
     * Both event filter keys hold strings whose empty form is "[]", which their getters use as the
     * default and logOut writes back.
     */
    private final String SELECTED_EVENT_TYPE = "sel_event_type";
    private final String SELECTED_EVENT_TYPE_ALL = "sel_event_type_all";


    public PreferenceManager(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; instances built from any Context
        // open the same named store, so a write through one is visible to the others.
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    ////////// Login Response -- Start //////////////////


    @Override
    public String getACCESSTOKEN() {
        // Returns null when no token was ever saved, but an empty string after logOut, because
        // logOut writes "" rather than removing the key; a caller testing for a missing token has
        // to handle both.
        return preferences.getString(ACCESSTOKEN, null);
    }

    public void setACCESSTOKEN(String strACCESSTOKEN) {
        // commit() blocks until the write is on disk and its boolean result is dropped, so a
        // failed write is not reported; every setter in this class follows the same pattern.
        preferences.edit().putString(ACCESSTOKEN, strACCESSTOKEN).commit();
    }

    public long getACCESS_EXPIRES_IN_SEC() {
        // -1 marks an unset value, both before the first save and after logOut, which writes -1
        // back; the same holds for every long getter here.
        return preferences.getLong(ACCESS_EXPIRES_IN_SEC, -1);
    }

    public void setACCESS_EXPIRES_IN_SEC(long access_expires_in_sec) {
        preferences.edit().putLong(ACCESS_EXPIRES_IN_SEC, access_expires_in_sec).commit();
    }

    public void setIS_ALREADY_INSTALL(Boolean isAlreadyInstall) {
        // putBoolean unboxes the Boolean argument, so passing null throws NullPointerException;
        // the other Boolean setters behave the same way.
        preferences.edit().putBoolean(IS_ALREADY_INSTALL, isAlreadyInstall).commit();
    }

    public Boolean get_ALREADY_INSTALL() {
        // False until setIS_ALREADY_INSTALL(true) is called; logOut leaves this key alone, so the
        // flag survives sign-out.
        return preferences.getBoolean(IS_ALREADY_INSTALL, false);
    }


    public String getREFRESHTOKEN() {
        return preferences.getString(REFRESHTOKEN, null);
    }

    public void setREFRESHTOKEN(String refresh_token) {
        preferences.edit().putString(REFRESHTOKEN, refresh_token).commit();
    }

    public long getREFRESH_EXPIRES_IN() {
        return preferences.getLong(REFRESH_EXPIRES_IN, -1);
    }

    public void setREFRESH_EXPIRES_IN(long refresh_expires_in) {

        preferences.edit().putLong(REFRESH_EXPIRES_IN, refresh_expires_in).commit();
    }

    public long getTOKEN_UPDATED_TIME() {
        return preferences.getLong(TOKEN_UPDATED_TIME, -1);
    }

    public void setTOKEN_UPDATED_TIME(long token_updated_time) {
        // Stored as given; no method here compares it with EXPIRY_TIME or ACCESS_EXPIRES_IN_SEC,
        // so any expiry check has to combine these values outside this class.
        preferences.edit().putLong(TOKEN_UPDATED_TIME, token_updated_time).commit();
    }


    public long getEXPIRY_TIME() {
        return preferences.getLong(EXPIRY_TIME, -1);
    }

    public void setEXPIRY_TIME(long expiry_time) {
        preferences.edit().putLong(EXPIRY_TIME, expiry_time).commit();
    }

    /// ** USER INFORMATION ======
    public String getUID() {

        return preferences.getString(UID, null);
    }

    public void setUID(String uid) {
        preferences.edit().putString(UID, uid).commit();
    }

    public String getUSERNAME() {
        return preferences.getString(USERNAME, null);
    }

    public void setUSERNAME(String username) {
        preferences.edit().putString(USERNAME, username).commit();
    }

    public String getGIVENNAME() {
        return preferences.getString(GIVENNAME, null);
    }

    public void setGIVENNAME(String givenname) {
        preferences.edit().putString(GIVENNAME, givenname).commit();
    }

    public String getEMAIL() {
        return preferences.getString(EMAIL, null);
    }

    public void setEMAIL(String email) {
        preferences.edit().putString(EMAIL, email).commit();
    }

    @Override
    public String getROLE() {
        // Like the other string fields that logOut clears, this reads "" rather than null after
        // sign-out.
        return preferences.getString(ROLE, null);
    }

    public void setROLE(String role) {
        preferences.edit().putString(ROLE, role).commit();
    }

    public void setIS_TIMEZONE_SHOWN(Boolean isTimezoneShown) {
        preferences.edit().putBoolean(IS_TIMEZONE_SHOWN, isTimezoneShown).commit();
    }

    public Boolean getIS_TIMEZONE_SHOWN() {
        // logOut does not reset this flag, so once set to true it stays true across sign-outs.
        return preferences.getBoolean(IS_TIMEZONE_SHOWN, false);
    }


    public String getTITLE() {
        return preferences.getString(TITLE, null);
    }

    public void setTITLE(String title) {
        preferences.edit().putString(TITLE, title).commit();
    }

    public String getGROUPIDS() {
        return preferences.getString(GROUPIDS, null);
    }

    public void setGROUPIDS(String groupIds) {
        preferences.edit().putString(GROUPIDS, groupIds).commit();
    }

    public String getROLEIDS() {
        return preferences.getString(ROLEIDS, null);
    }

    public void setROLEIDS(String roleids) {
        preferences.edit().putString(ROLEIDS, roleids).commit();
    }

    public String getACTIVEUSER() {
        return preferences.getString(ACTIVEUSER, null);
    }

    public void setACTIVEUSER(String activeuser) {
        preferences.edit().putString(ACTIVEUSER, activeuser).commit();
    }

    @Override
    public String getINTITUTION_ID() {
        return preferences.getString(INTITUTION_ID, null);
    }

    public void setINTITUTION_ID(String institute_id) {
        preferences.edit().putString(INTITUTION_ID, institute_id).commit();
    }

    @Override
    public String getACTIVE_SEMESTER_ID() {
        return preferences.getString(ACTIVE_SEMESTER_ID, null);
    }

    public void setACTIVE_SEMESTER_ID(String active_semester_id) {
        preferences.edit().putString(ACTIVE_SEMESTER_ID, active_semester_id).commit();
    }


    public long getEXP() {
        // EXP and IAT are stored as raw longs with no conversion; whatever unit the caller saves
        // comes back unchanged.
        return preferences.getLong(EXP, -1);
    }

    public void setEXP(long exp) {
        preferences.edit().putLong(EXP, exp).commit();
    }

    public long getIAT() {
        return preferences.getLong(IAT, -1);
    }

    public void setIAT(long iat) {
        preferences.edit().putLong(IAT, iat).commit();
    }


    ////////// Login Response -- End //////////////////


    ////////// NETWORK INFO -- Start //////////////////
    @Override
    public String getBaseUrl() {
        // Null until setBaseUrl is called; logOut does not touch this key, so the server address
        // survives sign-out.
        return preferences.getString(BASE_URL, null);
    }
    public void setBaseUrl(String BaseUrl) {
        preferences.edit().putString(BASE_URL, BaseUrl).commit();
    }
    ////////// NETWORK INFO -- End ////////////////


    public String getCollegeCode() {
        // Reads the INSTITUTION_CODE key with an empty-string default, unlike the null default of
        // the login fields; logOut keeps it.
        return preferences.getString(INSTITUTION_CODE, "");
    }

    public void setCollegeCode(String collegeCode) {
        preferences.edit().putString(INSTITUTION_CODE, collegeCode).commit();
    }


    public void setLoggedIn() {
        // This is the only method here that sets the flag to true, and logOut is the only one that
        // sets it to false.
        preferences.edit().putBoolean(IS_ALREADY_LOGIN, true).commit();
    }

    public boolean isLoggedIn() {

        return preferences.getBoolean(IS_ALREADY_LOGIN, false);
    }

    /**
     * Resets the session state through one editor, so all the values below are committed together
     * rather than one key at a time.
     */
    public void logOut() {
        Map<String, ?> keys = preferences.getAll();

        for (Map.Entry<String, ?> entry : keys.entrySet()) {
        }


        // Strings become "", longs -1, the filters "[]" and the first-time flags true. TIMEZONE is
        // written as "", so getTIMEZONE then returns "" instead of its Asia/Kolkata default, and
        // the other cleared strings read "" instead of null. Left unchanged: base URL, institution
        // code and name, first and last name, profile image URL, canvas key, notification setting,
        // app version code, and the new-version, install and timezone-shown flags.
        preferences.edit().putString(ACCESSTOKEN, "").putLong(ACCESS_EXPIRES_IN_SEC, -1L)
                .putString(REFRESHTOKEN, "").putLong(REFRESH_EXPIRES_IN, -1L).putLong(TOKEN_UPDATED_TIME, -1L).putLong(EXPIRY_TIME, -1L)
                .putString(UID, "").putString(USERNAME, "").putString(GIVENNAME, "").putString(EMAIL, "").putString(ROLE, "")
                .putString(TITLE, "").putString(GROUPIDS, "").putString(ROLEIDS, "").putString(ACTIVEUSER, "").putString(INTITUTION_ID, "")
                .putString(ACTIVE_SEMESTER_ID, "").putLong(EXP, -1L).putLong(IAT, -1L)
                .putString(SELECTED_EVENT_TYPE, "[]").putString(SELECTED_EVENT_TYPE_ALL, "[]")
                .putString(TIMEZONE, "")
                .putBoolean(IS_ALREADY_LOGIN, false).putBoolean(IS_PROFILE_FIRST, true).putBoolean(IS_PHOTO_FIRST, true)
                .putBoolean(IS_CAMERA_FIRST,true)
                .putBoolean(IS_SCHEDULE_ATTENDANCE, false)
        .putString(THEME,"White").commit();
    }

    public String getINSTITUTION_NAME() {
        return preferences.getString(INSTITUTION_NAME, "");
    }

    public void setINSTITUTION_NAME(String name) {
        preferences.edit().putString(INSTITUTION_NAME, name).commit();
    }


    public String getSelectedEventFilter() {
        // Returns "[]" both when nothing has been saved and after logOut, which writes the same
        // value.
        return preferences.getString(SELECTED_EVENT_TYPE, "[]");
    }

    public void putSelectedEventFilter(String response) {
        preferences.edit().putString(SELECTED_EVENT_TYPE, response).commit();
    }

    public String getAllSelectedEventFilter() {
        // Kept under its own key, separate from the selected filter, with the same "[]" default
        // and the same logOut reset.
        return preferences.getString(SELECTED_EVENT_TYPE_ALL, "[]");
    }

    public void putAllSelectedEventFilter(String response) {
        preferences.edit().putString(SELECTED_EVENT_TYPE_ALL, response).commit();
    }

    public String getFIRSTNAME() {
        // Empty-string default; first name, last name and profile image URL all survive logOut.
        return preferences.getString(FIRSTNAME, "");
    }
    public void setFIRSTNAME(String firstname) {
        preferences.edit().putString(FIRSTNAME, firstname).commit();
    }

    public String getLASTNAME() {
        return preferences.getString(LASTNAME, "");
    }
    public void setLASTNAME(String lastname) {
        preferences.edit().putString(LASTNAME, lastname).commit();
    }

    public String getPROFILEIMAGEURL() {
        return preferences.getString(PROFILEIMAGEURL, "");
    }
    public void setPROFILEIMAGEURL(String profileimageurl) {
        preferences.edit().putString(PROFILEIMAGEURL, profileimageurl).commit();
    }

    @Override
    public String getTIMEZONE() {
        // Falls back to the Asia/Kolkata zone ID only while the key is absent; after logOut the
        // stored "" is returned instead.
        return preferences.getString(TIMEZONE, "Asia/Kolkata");
    }
    public void setTIMEZONE(String timezone) {
        preferences.edit().putString(TIMEZONE, timezone).commit();
    }

    public String getTheme() {
        // Defaults to "White", the same value logOut writes back.
        return preferences.getString(THEME, "White");
    }
    public void setTheme(String theme) {
        preferences.edit().putString(THEME, theme).commit();
    }

    public boolean isNotification() {
        // Reads as enabled until setNotification(false) is called; logOut keeps the stored choice.
        return preferences.getBoolean(NOTIFICATION, true);
    }
    public void setNotification(boolean notification) {
        preferences.edit().putBoolean(NOTIFICATION, notification).commit();
    }

    public String getCANVASREFKEY() {
        // Read with an empty-string default from canvas_ref_key; logOut does not reset this key.
        return preferences.getString(CANVASREFKEY, "");
    }

    public int getAppVersionCode() {

        // 0 means no version code has been stored yet; logOut keeps the stored value.
        return preferences.getInt(APPVERSIONCODE, 0);
    }

    public void setAppVersionCode(int versionCode) {
        preferences.edit().putInt(APPVERSIONCODE, versionCode).commit();
    }

    public void setIsNewVersion(Boolean isNewVersion) {
        preferences.edit().putBoolean(IS_NEW_VERSION, isNewVersion).commit();
    }

    public Boolean getIsNewVersion() {
        return preferences.getBoolean(IS_NEW_VERSION, false);
    }

    public void setIsProfileFirst(Boolean isProfile) {
        preferences.edit().putBoolean(IS_PROFILE_FIRST, isProfile).commit();
    }

    public Boolean getIsProfileFirst() {
        // The profile, photo and camera flags default to true, and logOut writes true back, so
        // they read true again after sign-out.
        return preferences.getBoolean(IS_PROFILE_FIRST, true);
    }

    public void setIsPhotoFirst(Boolean isPhotoFirst) {
        preferences.edit().putBoolean(IS_PHOTO_FIRST, isPhotoFirst).commit();
    }

    public Boolean getIsPhotoFirst() {
        return preferences.getBoolean(IS_PHOTO_FIRST, true);
    }

    public void setIsCameraFirst(Boolean isCameraFirst) {
        preferences.edit().putBoolean(IS_CAMERA_FIRST, isCameraFirst).commit();
    }

    public Boolean getIsCameraFirst() {
        return preferences.getBoolean(IS_CAMERA_FIRST, true);
    }
    public void setIsScheduleAttendance(Boolean isScheduleAttendance) {
        preferences.edit().putBoolean(IS_SCHEDULE_ATTENDANCE, isScheduleAttendance).commit();
    }

    public Boolean getIsScheduleAttendance() {
        // Defaults to false, the same value logOut writes under is_menu.
        return preferences.getBoolean(IS_SCHEDULE_ATTENDANCE, false);
    }

}
