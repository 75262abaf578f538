/*
 * Plain integer codes 1, 2 and 3 for the month, week and day types.
 */
package com.selrovik.creatrix.calendar.model;

public class CalendarType {
	public static final int TYPE_MONTH = 1;
	public static final int TYPE_WEEK = 2;
	public static final int TYPE_DAY = 3;
}
