package com.selrovik.creatrix.calendar.decorators;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.selrovik.creatrix.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * Decorate a day by making the text big and adding spans
 */
public class OneDayDecorator implements DayViewDecorator {

	// Variables
	private Context context;
	private CalendarDay date;
	private CalendarMode calendarMode;

	/**
	 * Constructor
	 * @param context Context
	 * @param date CalendarDay
	 * @param calendarMode CalendarMode
	 */
	public OneDayDecorator(Context context, CalendarDay date, CalendarMode calendarMode) {
		this.context = context;
		this.date = date;
		this.calendarMode = calendarMode;
	}

	/**
	 * Will return true & add span to date which is equal to instance variable
	 * @param day CalendarDay
	 * @return boolean
	 */
	@Override
	public boolean shouldDecorate(CalendarDay day) {
		return date != null && day.equals(date);
	}

	/**
	 * Will add spans & colors on date
	 * @param view DayViewFacade
	 */
	@Override
	public void decorate(DayViewFacade view) {
		view.addSpan(new StyleSpan(Typeface.BOLD));
		view.addSpan(new RelativeSizeSpan(1.2f));
		view.addSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.secondaryColor)));
	}

	/**
	 * Sets date
	 * @param date Date
	 */
	public void setDate(Date date) {
		this.date = CalendarDay.from(date);
	}
}
