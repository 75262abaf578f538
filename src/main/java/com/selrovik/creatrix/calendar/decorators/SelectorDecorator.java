/*
 * Gives every calendar day the same selection background drawable, which is loaded once from
 * resources when the decorator is built.
 */
package com.selrovik.creatrix.calendar.decorators;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.selrovik.creatrix.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class SelectorDecorator implements DayViewDecorator {

	// Variables
	private final Drawable drawable;

	/**
	 * Constructor
	 * @param context Activity
	 */
	public SelectorDecorator(Activity context) {
			drawable = ContextCompat.getDrawable(context, R.drawable.selected_circle_background);
	}

	@Override
	public boolean shouldDecorate(CalendarDay day) {
			// Returning true for each day applies the drawable across the whole calendar, not just
			// chosen dates.
			return true;
	}

	@Override
	public void decorate(DayViewFacade view) {
			view.setSelectionDrawable(drawable);
	}
}
