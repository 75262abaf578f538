/*
 * Realm model that wraps a single CalendarWrap, which is read and written only through the
 * realmGet$ and realmSet$ calendar accessors.
 */
package com.selrovik.creatrix.calendar.model;

import io.realm.RealmObject;
import io.realm.com_selrovik_creatrix_calendar_model_CalendarDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CalendarData extends RealmObject
		implements com_selrovik_creatrix_calendar_model_CalendarDataRealmProxyInterface {

	private CalendarWrap calendar;

	/**
	 * Constructor
	 */
	public CalendarData() {
		// Proxy instances get their object context injected here, while a plain instance skips
		// this step and starts with a null calendar.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public CalendarWrap getCalendar() {
		return realmGet$calendar();
	}

	public void setCalendar(CalendarWrap calendar) {
		realmSet$calendar(calendar);
	}

	@Override
	public CalendarWrap realmGet$calendar() {
		return calendar;
	}

	@Override
	public void realmSet$calendar(CalendarWrap calendar) {
		this.calendar = calendar;
	}

}
