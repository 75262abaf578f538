/*
 * Realm model for a calendar events reply, holding a code, a message and the CalendarWrap of
 * calendar data under a long primary key.
 */
package com.selrovik.creatrix.calendar.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CalendarEventsResponse extends RealmObject
        implements com_selrovik_creatrix_calendar_model_CalendarEventsResponseRealmProxyInterface {

    // Variables
    @PrimaryKey
    private long primaryKey;
    /**
     * The code and message are kept as plain strings, and nothing here checks or parses them.
     */
    private String code;
    private String message;
    private CalendarWrap calendar;

    /**
     * Constructor
     */
    public CalendarEventsResponse() {
        // Proxy instances get their context injected first, before the key is written through its
        // accessor.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
			// Each new response starts with the same fixed key, so unless setPrimaryKey changes
			// it, every instance claims one key and at most one such response can be stored at a
			// time.
			realmSet$primaryKey(785694857L);
    }

    public long getPrimaryKey() {
        return realmGet$primaryKey();
    }

    /**
     * Calling this replaces the fixed default key, but two instances given the same value still
     * collide on the primary key.
     */
    public void setPrimaryKey(long primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public CalendarWrap getCalendar() {
        return realmGet$calendar();
    }

    public void setCalendar(CalendarWrap calendar) {
        realmSet$calendar(calendar);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    @Override
    public CalendarWrap realmGet$calendar() {
        return calendar;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public long realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$calendar(CalendarWrap calendar) {
        this.calendar = calendar;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$primaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }

}
