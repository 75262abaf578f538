/*
 * Realm model holding the username and image path of one user an event is shared with. Its fields
 * match those of CalendarCreatedBy, but it is a separate stored type.
 */
package com.selrovik.creatrix.calendar.model;

import io.realm.RealmObject;
import io.realm.com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CalendarSharedWith extends RealmObject
		implements com_selrovik_creatrix_calendar_model_CalendarSharedWithRealmProxyInterface {

	private String username;

	private String imagepath;

	/**
	 * Constructor
	 */
	public CalendarSharedWith() {
		// When this instance is a RealmObjectProxy subclass, its object context is injected;
		// otherwise both fields simply start null.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getUsername() {
		return realmGet$username();
	}

	public void setUsername(String username) {
		realmSet$username(username);
	}

	public String getImagepath() {
		return realmGet$imagepath();
	}

	public void setImagepath(String imagepath) {
		realmSet$imagepath(imagepath);
	}

	@Override
	public String realmGet$imagepath() {
		return imagepath;
	}

	@Override
	public String realmGet$username() {
		return username;
	}

	@Override
	public void realmSet$imagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	@Override
	public void realmSet$username(String username) {
		this.username = username;
	}

}
