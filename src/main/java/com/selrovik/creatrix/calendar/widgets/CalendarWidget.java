/*
 * Refreshes every instance of a home-screen calendar widget. For each widget id it builds
 * RemoteViews from the collection layout, points the widget's list at CalendarWidgetService so its
 * rows come from a remote adapter, and hands the views to AppWidgetManager. The platform level
 * picks which remote-adapter call is used.
 */
package com.selrovik.creatrix.calendar.widgets;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.selrovik.creatrix.R;

public class CalendarWidget extends AppWidgetProvider {

    /**
     * Builds a fresh RemoteViews on each call, so nothing from an earlier update carries over. The
     * adapter must be attached before updateAppWidget pushes the views.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.collection_widget);

        // From API 14 the two-argument setRemoteAdapter is used. Below that, the older form that
        // also takes a widget id is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setRemoteAdapter(context, rv);
        } else {
            setRemoteAdapterV11(context, rv);
        }
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static void setRemoteAdapterV11(Context context, RemoteViews rv) {
        // Passes 0 as the widget id to the older three-argument overload.
        rv.setRemoteAdapter(0, R.id.widget_list, new Intent(context, CalendarWidgetService.class));
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static void setRemoteAdapter(Context context, RemoteViews rv) {
        rv.setRemoteAdapter(R.id.widget_list, new Intent(context, CalendarWidgetService.class));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }


}
