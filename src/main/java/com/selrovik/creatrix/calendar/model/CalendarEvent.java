/*
 * Realm model for one calendar event, keyed by its Id string. It stores the event's details, its
 * type details, its creator and the users it is shared with. Every public getter and setter
 * forwards to a realmGet$ or realmSet$ accessor, so a subclass that overrides those accessors
 * changes how all of them read and write. Two helpers turn the stored Start and End dates into
 * display text: a time range in a caller-named time zone, and a start date in the device's default
 * zone.
 */
package com.selrovik.creatrix.calendar.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selrovik_creatrix_calendar_model_CalendarEventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarEvent extends RealmObject
		implements com_selrovik_creatrix_calendar_model_CalendarEventRealmProxyInterface {

	/**
	 * Id is the primary key, so no two stored events may share the same Id value.
	 */
	@PrimaryKey
	private String Id;
	private String Type;
	private String Color;
	private String Title;
	private String IsOpen;
	private String Place;
	/**
	 * Start and End are stored as Date values, and the two formatting helpers below read both of
	 * them.
	 */
	private Date Start;
	private Date End;
	private String AllDayEvent;

	/**
	 * Unlike the other scalar fields, this is a primitive int, so an unset value reads as 0 rather
	 * than null.
	 */
	private int RepeatEvent;

	private String CalendarType;

	private CalendarTypeDetail CalendarTypeDetails;

	private String Description;

	private String Url;

	private String EventHandler;

	private CalendarCreatedBy createdBy;

	/**
	 * Holds the users the event is shared with, and the constructor fills it with an empty list.
	 */
	private RealmList<CalendarSharedWith> sharedwith ;

	private String sharedwithmore;

	/**
	 * This is a boxed Boolean, so it can be null if set that way, although the constructor starts
	 * it at false.
	 */
	private Boolean if_is_shedule_updated;

	/**
	 * Constructor
	 */
	public CalendarEvent() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// These defaults are written through the accessors after any context injection, so a fresh
		// event returns an empty shared list and false instead of null.
		realmSet$sharedwith(new RealmList<>());
		realmSet$if_is_shedule_updated(false);
	}

	public String getId() {
		return realmGet$Id();
	}

	public void setId(String id) {
		realmSet$Id(id);
	}

	public String getType() {
		return realmGet$Type();
	}

	public void setType(String type) {
		realmSet$Type(type);
	}

	public String getColor() {
		return realmGet$Color();
	}

	public void setColor(String color) {
		realmSet$Color(color);
	}

	public String getTitle() {
		return realmGet$Title();
	}

	public void setTitle(String title) {
		realmSet$Title(title);
	}

	public String getIsOpen() {
		return realmGet$IsOpen();
	}

	public void setIsOpen(String isOpen) {
		realmSet$IsOpen(isOpen);
	}

	public String getPlace() {
		return realmGet$Place();
	}

	public void setPlace(String place) {
		realmSet$Place(place);
	}

	public Date getStart() {
		return realmGet$Start();
	}

	public void setStart(Date start) {
		realmSet$Start(start);
	}

	public Date getEnd() {
		return realmGet$End();
	}

	public void setEnd(Date end) {
		realmSet$End(end);
	}

	public String getAllDayEvent() {
		return realmGet$AllDayEvent();
	}

	public void setAllDayEvent(String allDayEvent) {
		realmSet$AllDayEvent(allDayEvent);
	}

	public int getRepeatEvent() {
		return realmGet$RepeatEvent();
	}

	public void setRepeatEvent(int repeatEvent) {
		realmSet$RepeatEvent(repeatEvent);
	}

	public String getCalendarType() {
		return realmGet$CalendarType();
	}

	public void setCalendarType(String calendarType) {
		realmSet$CalendarType(calendarType);
	}

	public CalendarTypeDetail getCalendarTypeDetails() {
		return realmGet$CalendarTypeDetails();
	}

	public void setCalendarTypeDetails(CalendarTypeDetail calendarTypeDetails) {
		realmSet$CalendarTypeDetails(calendarTypeDetails);
	}

	public String getDescription() {
		return realmGet$Description();
	}

	public void setDescription(String description) {
		realmSet$Description(description);
	}

	public String getUrl() {
		return realmGet$Url();
	}

	public void setUrl(String url) {
		realmSet$Url(url);
	}

	public CalendarCreatedBy getCreatedBy() {
		return realmGet$createdBy();
	}

	public void setCreatedBy(CalendarCreatedBy createdBy) {
		realmSet$createdBy(createdBy);
	}

	public RealmList<CalendarSharedWith> getSharedwith() {
		return realmGet$sharedwith();
	}

	public void setSharedwith(RealmList<CalendarSharedWith> sharedwith) {
		realmSet$sharedwith(sharedwith);
	}

	public String getSharedwithmore() {
		return realmGet$sharedwithmore();
	}

	public void setSharedwithmore(String sharedwithmore) {
		realmSet$sharedwithmore(sharedwithmore);
	}

	public String getEventHandler() {
		return realmGet$EventHandler();
	}

	public void setEventHandler(String eventHandler) {
		realmSet$EventHandler(eventHandler);
	}

	/**
	 * Returns time in format(hh-mm a)
	 * @param timeStamp String
	 * @return Time
	 */
	public String getFromToTime(String timeStamp) {
		// The pattern hh-mm a gives a 12-hour time with a dash between hour and minute and an
		// AM/PM marker in the default locale, so 09:30 and 11:00 become 09-30 AM and 11-00 AM.
		SimpleDateFormat formatter = new SimpleDateFormat("hh-mm a", Locale.getDefault());
		// The argument is used as a time zone ID, not as a timestamp, and TimeZone.getTimeZone
		// falls back to GMT when the ID is not recognized.
		formatter.setTimeZone(TimeZone.getTimeZone(timeStamp));
		// Start and End are both formatted in the same zone, and both must be non-null because
		// formatting a null Date fails.
		String startTime = formatter.format(realmGet$Start());
		String endTime = formatter.format(realmGet$End());
		// Joins the two times with a spaced dash, giving for example 09-30 AM - 11-00 AM.
		return startTime.concat(" - ").concat(endTime);
	}

	/**
	 * Returns date in format(dd-MMM-yyyy)
	 * @return Date
	 */
	public String getDate() {
		// No time zone is set here, so the day shown follows the device default and near midnight
		// can differ from the zone passed to getFromToTime.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
		return formatter.format(realmGet$Start());
	}

	/**
	 * Returns boolean for reschedule
	 * @return Boolean
	 */
	public Boolean getIf_is_shedule_updated() {
		// Returns the boxed value as stored, so it is null only if null was set after
		// construction.
		return realmGet$if_is_shedule_updated();
	}

	public void setIf_is_shedule_updated(Boolean if_is_shedule_updated) {
		realmSet$if_is_shedule_updated(if_is_shedule_updated);
	}

	@Override
	public String realmGet$AllDayEvent() {
		return AllDayEvent;
	}

	@Override
	public String realmGet$CalendarType() {
		return CalendarType;
	}

	@Override
	public CalendarTypeDetail realmGet$CalendarTypeDetails() {
		return CalendarTypeDetails;
	}

	@Override
	public String realmGet$Color() {
		return Color;
	}

	@Override
	public String realmGet$Description() {
		return Description;
	}

	@Override
	public Date realmGet$End() {
		return End;
	}

	@Override
	public String realmGet$EventHandler() {
		return EventHandler;
	}

	@Override
	public String realmGet$Id() {
		return Id;
	}

	@Override
	public String realmGet$IsOpen() {
		return IsOpen;
	}

	@Override
	public String realmGet$Place() {
		return Place;
	}

	@Override
	public int realmGet$RepeatEvent() {
		return RepeatEvent;
	}

	@Override
	public Date realmGet$Start() {
		return Start;
	}

	@Override
	public String realmGet$Title() {
		return Title;
	}

	@Override
	public String realmGet$Type() {
		return Type;
	}

	@Override
	public String realmGet$Url() {
		return Url;
	}

	@Override
	public CalendarCreatedBy realmGet$createdBy() {
		return createdBy;
	}

	@Override
	public Boolean realmGet$if_is_shedule_updated() {
		return if_is_shedule_updated;
	}

	/**
	 * Returns a raw RealmList, and getSharedwith hands it back typed as a list of
	 * CalendarSharedWith through an unchecked conversion.
	 */
	@Override
	public RealmList realmGet$sharedwith() {
		return sharedwith;
	}

	@Override
	public String realmGet$sharedwithmore() {
		return sharedwithmore;
	}

	@Override
	public void realmSet$AllDayEvent(String allDayEvent) {
		AllDayEvent = allDayEvent;
	}

	@Override
	public void realmSet$CalendarType(String calendarType) {
		CalendarType = calendarType;
	}

	@Override
	public void realmSet$CalendarTypeDetails(CalendarTypeDetail calendarTypeDetails) {
		CalendarTypeDetails = calendarTypeDetails;
	}

	@Override
	public void realmSet$Color(String color) {
		Color = color;
	}

	@Override
	public void realmSet$Description(String description) {
		Description = description;
	}

	@Override
	public void realmSet$End(Date end) {
		End = end;
	}

	@Override
	public void realmSet$EventHandler(String eventHandler) {
		EventHandler = eventHandler;
	}

	@Override
	public void realmSet$Id(String id) {
		Id = id;
	}

	@Override
	public void realmSet$IsOpen(String isOpen) {
		IsOpen = isOpen;
	}

	@Override
	public void realmSet$Place(String place) {
		Place = place;
	}

	@Override
	public void realmSet$RepeatEvent(int repeatEvent) {
		RepeatEvent = repeatEvent;
	}

	@Override
	public void realmSet$Start(Date start) {
		Start = start;
	}

	@Override
	public void realmSet$Title(String title) {
		Title = title;
	}

	@Override
	public void realmSet$Type(String type) {
		Type = type;
	}

	@Override
	public void realmSet$Url(String url) {
		Url = url;
	}

	@Override
	public void realmSet$createdBy(CalendarCreatedBy createdBy) {
		this.createdBy = createdBy;
	}

	@Override
	public void realmSet$if_is_shedule_updated(Boolean if_is_shedule_updated) {
		this.if_is_shedule_updated = if_is_shedule_updated;
	}

	@Override
	public void realmSet$sharedwith(RealmList sharedwith) {
		this.sharedwith = sharedwith;
	}

	@Override
	public void realmSet$sharedwithmore(String sharedwithmore) {
		this.sharedwithmore = sharedwithmore;
	}
}
