/*
 * Realm accessor pairs for a calendar event, one getter and one setter per stored field. IsOpen
 * and AllDayEvent are Strings like most fields; Start and End are Dates and RepeatEvent is an int.
 * CalendarTypeDetails and createdBy link single records, and sharedwith is a RealmList of
 * CalendarSharedWith records, with sharedwithmore as a separate String.
 */
package io.realm;

import java.util.Date;
import com.selrovik.creatrix.calendar.model.CalendarCreatedBy;
import com.selrovik.creatrix.calendar.model.CalendarSharedWith;
import com.selrovik.creatrix.calendar.model.CalendarTypeDetail;

public interface com_selrovik_creatrix_calendar_model_CalendarEventRealmProxyInterface {
    public String realmGet$Id();
    public void realmSet$Id(String value);
    public String realmGet$Type();
    public void realmSet$Type(String value);
    public String realmGet$Color();
    public void realmSet$Color(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$IsOpen();
    public void realmSet$IsOpen(String value);
    public String realmGet$Place();
    public void realmSet$Place(String value);
    public Date realmGet$Start();
    public void realmSet$Start(Date value);
    public Date realmGet$End();
    public void realmSet$End(Date value);
    public String realmGet$AllDayEvent();
    public void realmSet$AllDayEvent(String value);
    /**
     * A primitive int, so unlike the String and Date fields it can't be null.
     */
    public int realmGet$RepeatEvent();
    public void realmSet$RepeatEvent(int value);
    public String realmGet$CalendarType();
    public void realmSet$CalendarType(String value);
    public CalendarTypeDetail realmGet$CalendarTypeDetails();
    public void realmSet$CalendarTypeDetails(CalendarTypeDetail value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
    public String realmGet$Url();
    public void realmSet$Url(String value);
    public String realmGet$EventHandler();
    public void realmSet$EventHandler(String value);
    public CalendarCreatedBy realmGet$createdBy();
    public void realmSet$createdBy(CalendarCreatedBy value);
    public RealmList<CalendarSharedWith> realmGet$sharedwith();
    public void realmSet$sharedwith(RealmList<CalendarSharedWith> value);
    public String realmGet$sharedwithmore();
    public void realmSet$sharedwithmore(String value);
    /**
     * A boxed Boolean that can hold null; unboxing a null into a boolean throws
     * NullPointerException.
     */
    public Boolean realmGet$if_is_shedule_updated();
    public void realmSet$if_is_shedule_updated(Boolean value);
}
