/*
 * Realm accessor pairs for a CalendarWrap: an int key, a RealmList of CalendarEvent records, a
 * LastUpdatedTs String, a noUpdate flag, and Deleted, a RealmList of plain Strings rather than
 * records.
 */
package io.realm;

import com.selrovik.creatrix.calendar.model.CalendarEvent;

public interface com_selrovik_creatrix_calendar_model_CalendarWrapRealmProxyInterface {
    public int realmGet$key();
    public void realmSet$key(int value);
    public RealmList<CalendarEvent> realmGet$Events();
    public void realmSet$Events(RealmList<CalendarEvent> value);
    public String realmGet$LastUpdatedTs();
    public void realmSet$LastUpdatedTs(String value);
    public boolean realmGet$noUpdate();
    public void realmSet$noUpdate(boolean value);
    public RealmList<String> realmGet$Deleted();
    public void realmSet$Deleted(RealmList<String> value);
}
