/*
 * Realm accessor pairs for a unit: c_unit_name as a String and c_topics as a RealmList of Strings.
 */
package io.realm;

public interface com_selrovik_creatrix_programcourses_model_UnitRealmProxyInterface {
    public RealmList<String> realmGet$c_topics();
    public void realmSet$c_topics(RealmList<String> value);
    public String realmGet$c_unit_name();
    public void realmSet$c_unit_name(String value);
}
