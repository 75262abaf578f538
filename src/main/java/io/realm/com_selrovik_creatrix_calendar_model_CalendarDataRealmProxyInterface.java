/*
 * Realm accessor pair for the record's one field, calendar, a link to a CalendarWrap.
 */
package io.realm;

import com.selrovik.creatrix.calendar.model.CalendarWrap;

public interface com_selrovik_creatrix_calendar_model_CalendarDataRealmProxyInterface {
    public CalendarWrap realmGet$calendar();
    public void realmSet$calendar(CalendarWrap value);
}
