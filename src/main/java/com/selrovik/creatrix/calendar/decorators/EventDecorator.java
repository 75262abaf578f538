/*
 * Puts a small dot in one fixed color under each calendar day found in a given set of dates,
 * acting as a MaterialCalendarView day decorator.
 */
package com.selrovik.creatrix.calendar.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {

	// Variables
	private int color;
	private HashSet<CalendarDay> dates;

	public EventDecorator(int color, Collection<CalendarDay> dates) {
			this.color = color;
			// Copying into a HashSet gives quick lookup for each day, and later changes to the
			// caller's collection are not seen.
			this.dates = new HashSet<>(dates);
	}

	@Override
	public boolean shouldDecorate(CalendarDay day) {
			return dates.contains(day);
	}

	@Override
	public void decorate(DayViewFacade view) {
			view.addSpan(new DotSpan(3, color));
	}
}
