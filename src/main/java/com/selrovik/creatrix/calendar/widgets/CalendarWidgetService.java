/*
 * Supplies the factory that feeds rows to the calendar widget's list: each bind request gets a new
 * CalendarWidgetDataProvider, built from this service as context and the request's intent.
 */
package com.selrovik.creatrix.calendar.widgets;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViewsService;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class CalendarWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new CalendarWidgetDataProvider(this, intent);
    }
}
