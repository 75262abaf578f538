/*
 * Callbacks the dashboard view implements: one receives loaded calendar events, the other signals
 * that an event request has ended.
 */
package com.selrovik.creatrix.calendar.presenter;

import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface CalendarDashboardContract extends ViewContractBase {


    void onLoadSuccess(List<CalendarEvent> events);


    void onEventApiSuccess();

}
