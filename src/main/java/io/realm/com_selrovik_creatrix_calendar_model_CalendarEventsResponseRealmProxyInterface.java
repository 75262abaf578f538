/*
 * Realm accessor pairs for a response record: a long primaryKey, code and message Strings, and a
 * link to one CalendarWrap, which holds the events.
 */
package io.realm;

import com.selrovik.creatrix.calendar.model.CalendarWrap;

public interface com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxyInterface {
    public long realmGet$primaryKey();
    public void realmSet$primaryKey(long value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public CalendarWrap realmGet$calendar();
    public void realmSet$calendar(CalendarWrap value);
}
