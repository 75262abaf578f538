/*
 * Realm accessor pairs for two String fields, username and imagepath.
 */
package io.realm;

public interface com_selrovik_creatrix_calendar_model_CalendarCreatedByRealmProxyInterface {
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$imagepath();
    public void realmSet$imagepath(String value);
}
