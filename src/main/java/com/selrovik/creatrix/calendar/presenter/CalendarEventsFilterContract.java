/*
 * View callback that receives the list of event types, on top of the shared base view contract.
 */
package com.selrovik.creatrix.calendar.presenter;

import com.selrovik.creatrix.calendar.model.EventsType;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface CalendarEventsFilterContract extends ViewContractBase {

    void onLoadSuccess(List<EventsType> eventsTypes);
}
