/*
 * Fetches calendar events from a web service, mirrors them into a local calendar database, and
 * answers the view's queries from that database. The six-argument getEvents either reads the
 * database at once or, when forced, saves the query in the local_Ref fields and builds a
 * slash-separated parameter string for callWeb. processResponse then upserts events, removes
 * deleted ids and records the last update time before rerunning the saved query, so the listener
 * sees refreshed rows. On a network error the saved query runs against whatever is already stored.
 * clearAllEvents starts a full reload through getCalendarEvents. setPreferenceManagerInstance must
 * run before a forced fetch or a reload, since both read that field and the constructor leaves it
 * unset.
 */
package com.selrovik.creatrix.calendar.presenter;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.calendar.database.CalendarDataBase;
import com.selrovik.creatrix.calendar.database.ICalendarDatabase;
import com.selrovik.creatrix.calendar.database.QueryEventsListener;
import com.selrovik.creatrix.calendar.database.UpdateEventTypeListener;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.CalendarEventsResponse;
import com.selrovik.creatrix.calendar.model.CalendarWebService;
import com.selrovik.creatrix.calendar.model.EventsType;
import com.selrovik.creatrix.preference.PreferenceContract;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.NetDateTimeAdapter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/* **************************************************************************
 * Presenter for Calendar Dashboard.
 *
 ***************************************************************************/

public class CalendarDashboardPresenter {
    /**
     * These four fields hold the query from the last forced getEvents call, so the asynchronous
     * callbacks can rerun it once data is written or the request fails; they stay null until a
     * forced call is made.
     */
    private Calendar local_Ref_fromDate;
    private Calendar local_Ref_toDate;
    private List<String> local_Ref_matcher;
    private QueryEventsListener local_Ref_contract;
    private final String TAG = CalendarDashboardPresenter.class.getSimpleName();
    private CalendarDashboardContract mViewContract;
    private ICalendarDatabase mDatabase;
    /**
     * Set on every six-argument getEvents call and reset to false after a "200" response.
     */
    private boolean isForceNetworkCall = Boolean.FALSE;
    private final CreatrixEndPoint mHttp;
    private PreferenceContract preferenceManager;


    /**
     * The preference manager passed here reaches only the endpoint; the preferenceManager field
     * used to build parameters is set by setPreferenceManagerInstance.
     */
    public CalendarDashboardPresenter(CalendarDashboardContract viewContract, PreferenceManager preferenceManager) {
        mHttp = new CreatrixEndPoint(preferenceManager);
        mDatabase = new CalendarDataBase();
        mViewContract = viewContract;
    }

    public void setPreferenceManagerInstance(PreferenceContract preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    /**
     * Sends a ready-made parameter string; the result is delivered through the query saved by the
     * last forced getEvents call.
     */
    public void refreshEventsList(String parameters) {
        callWeb(parameters);
    }


    private void callWeb(String parameters) {
        AppLog.info("Calender_API", "CalendarDashboardPresenter");
        AppLog.info(TAG, "calling web .................");
        // The request runs on the io scheduler and the callbacks run on the Android main thread,
        // so processResponse and all view calls happen on the UI thread.
        mHttp.getPostService(CalendarWebService.class)
                .getEventsList(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String responseString) {
                        // Registering NetDateTimeAdapter makes Gson parse every Date field in the
                        // response with that adapter instead of its default date handling.
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                                .create();
                        CalendarEventsResponse response = gson.fromJson(responseString, CalendarEventsResponse.class);
                        processResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed request still hides the progress and reruns the saved query, so
                        // the listener gets the events already stored.
                        AppLog.info(TAG, "onError " + e.getMessage());
                        mViewContract.hideProgress();
                        mDatabase.getEvents(local_Ref_fromDate, local_Ref_toDate, local_Ref_matcher, local_Ref_contract);
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * Only a code equal to "200", ignoring case, changes the database; any other code is reported
     * as a network disconnect. The steps are chained through listeners: upsert first, then delete,
     * then rerun the query. For example, a response with three events and one deleted id calls
     * updateEvents, then on its success deleteEvents with that id, then on its success getEvents.
     */
    private void processResponse(CalendarEventsResponse response) {
        AppLog.info(TAG, new Gson().toJson(response));
        mViewContract.hideProgress();
        if (response.getCode().equalsIgnoreCase("200")) {
            if (response.getCalendar().getEvents().size() > 0) {
                mDatabase.updateEvents(response.getCalendar().getEvents(), new UpdateEventTypeListener() {
                    @Override
                    public void onUpdateSuccess(boolean isInsert) {
                        // Delete events
                        RealmList<String> deleted = response.getCalendar().getDeleted();
                        if (deleted.size() > 0) {
                            mDatabase.deleteEvents(deleted, new UpdateEventTypeListener() {
                                @Override
                                public void onUpdateSuccess(boolean isInsert) {
                                    mDatabase.getEvents(local_Ref_fromDate, local_Ref_toDate, local_Ref_matcher, local_Ref_contract);
                                }
                            });
                        } else mDatabase.getEvents(local_Ref_fromDate, local_Ref_toDate, local_Ref_matcher, local_Ref_contract);
                    }
                });
                mViewContract.hideProgress();
            } else {
                // With no new events, any deletions are applied on their own before the saved
                // query is rerun.
                if (response.getCalendar().getDeleted().size() > 0) {
                    //delete Events
                    mDatabase.deleteEvents(response.getCalendar().getDeleted(), new UpdateEventTypeListener() {
                        @Override
                        public void onUpdateSuccess(boolean isInsert) {
                            mDatabase.getEvents(local_Ref_fromDate, local_Ref_toDate, local_Ref_matcher, local_Ref_contract);
                        }
                    });


                } else {
                    mDatabase.getEvents(local_Ref_fromDate, local_Ref_toDate, local_Ref_matcher, local_Ref_contract);
                }
                AppLog.info(TAG, "Events size == 0");
                // The empty state is shown only when the database has no events in the saved
                // range.
                if (mDatabase.getSelectorDates(local_Ref_fromDate, local_Ref_toDate).isEmpty()) {
                    mViewContract.showEmptyData();
                }
            }
            // The stored timestamp is read back and sent as calendar[ts] by the next forced
            // request.
            mDatabase.setLastUpdatedTime(response.getCalendar().getLastUpdatedTs());
            isForceNetworkCall = Boolean.FALSE;
        } else {
            mViewContract.onNetworkDisconnected();
        }


    }

    /**
     * Reads the database directly and leaves the saved query fields untouched.
     */
    public void getEvents(Calendar fromDate, Calendar toDate, List<String> matcher, QueryEventsListener listener) {
        mDatabase.getEvents(fromDate, toDate, matcher, listener);
    }

    /*  Loads events from the local database, or, when isForce is set,
     *  requests the events from the server first and delivers them to
     *  the listener once the database has been updated.
     */
    public void getEvents(Calendar fromDate, Calendar toDate, List<String> matcher, QueryEventsListener listener, boolean isForce, String timeZone) {
        // When isForce is false, only the last branch runs and the database answers the query
        // straight away.
        isForceNetworkCall = isForce;
        if (isForceNetworkCall) {
            // The query is saved before the semester check, so even when that check returns early
            // the fields change, no request is made and the listener gets no callback.
            local_Ref_fromDate = fromDate;
            local_Ref_toDate = toDate;
            local_Ref_matcher = matcher;
            local_Ref_contract = listener;

            StringBuilder parameters = new StringBuilder();

            // The preference value is parsed as a JSON array of strings, each giving its own
            // segment; for example ["4","7"] yields
            // "calendar[ActiveSemesterId][]/4/calendar[ActiveSemesterId][]/7/".
            String ACTIVE_SEMESTER_ID = preferenceManager.getACTIVE_SEMESTER_ID();
            if (ACTIVE_SEMESTER_ID == null || ACTIVE_SEMESTER_ID.isEmpty()) {
                AppLog.warning(TAG, "ACTIVE_SEMESTER_ID is empty for this role");
                return;
            }
            String[] semsterIdArray = new Gson().fromJson(ACTIVE_SEMESTER_ID, String[].class);
            for (String semesterID : semsterIdArray) {

                // Every parameter is written as name/value/, so the whole string is a chain of
                // such pairs.
                parameters.append("calendar[ActiveSemesterId][]")
                        .append("/").append(semesterID).append("/");
            }
            parameters.append("calendar[instituteId]")
                    .append("/").append(preferenceManager.getINTITUTION_ID()).append("/");
            parameters.append("calendar[instituteType]")
                    .append("/").append("College").append("/");
            parameters.append("calendar[devicetype]")
                    .append("/").append("android").append("/");
            parameters.append("calendar[ts]/");
            CalendarDataBase database = new CalendarDataBase();
            // The last update time is appended as read, without URL encoding, unlike the start and
            // end values.
            String LastUpdatedTime = database.getLastUpdatedTime();
            AppLog.info(TAG, "LastUpdatedTime : " + LastUpdatedTime);
            parameters.append(LastUpdatedTime);
            parameters.append("/");

            // Start of January of the previous year
            Calendar startCal = Calendar.getInstance();
            // Milliseconds are not reset, so the start keeps the current millisecond value; the
            // date is formatted for the given time zone and then URL-encoded.
            startCal.add(Calendar.YEAR, -1);
            startCal.set(Calendar.MONTH, Calendar.JANUARY);
            startCal.set(Calendar.DAY_OF_MONTH, 1);
            startCal.set(Calendar.HOUR_OF_DAY, 0);
            startCal.set(Calendar.MINUTE, 0);
            startCal.set(Calendar.SECOND, 0);


            try {
                parameters.append("calendar[start]/").append(URLEncoder.encode(DateManager.msToServerDateFormat(startCal.getTimeInMillis(), timeZone), "UTF-8"));
                parameters.append("/");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // End of December of the current year
            Calendar endCal = (Calendar) startCal.clone();
            endCal.add(Calendar.YEAR, 1);
            endCal.set(Calendar.MONTH, Calendar.DECEMBER);
            endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMaximum(Calendar.DAY_OF_MONTH));
            endCal.set(Calendar.HOUR_OF_DAY, endCal.getActualMaximum(Calendar.HOUR_OF_DAY));
            endCal.set(Calendar.MINUTE, endCal.getActualMaximum(Calendar.MINUTE));
            endCal.set(Calendar.SECOND, endCal.getActualMaximum(Calendar.SECOND));


            try {
                parameters.append("calendar[end]/").append(URLEncoder.encode(DateManager.msToServerDateFormat(endCal.getTimeInMillis(), timeZone), "UTF-8"));
                parameters.append("/");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Each stored event type name adds a calendar[eventtype][] segment; with no types
            // stored, no type segment is sent.
            List<EventsType> eventsTypes = mDatabase.getAllEventTypes();
            AppLog.info("URL", eventsTypes.size() + "");
            for (EventsType eventsType : eventsTypes) {
                parameters.append("calendar[eventtype][]")
                        .append("/").append(eventsType.getName()).append("/");
            }

            // The response is handled by processResponse, which ends by rerunning the query saved
            // above.
            callWeb(parameters.toString());
        } else {
            mDatabase.getEvents(fromDate, toDate, matcher, listener);
        }
    }

    public List<CalendarEvent> getSelectorDates(Calendar fromDate, Calendar toDate) {
        return mDatabase.getSelectorDates(fromDate, toDate);
    }

    /**
     * Sends an empty list to updateEvents, and a full reload follows only when the listener
     * reports isInsert as true.
     */
    public void clearAllEvents() {
        mDatabase.updateEvents(new ArrayList<>(), new UpdateEventTypeListener() {
            @Override
            public void onUpdateSuccess(boolean isInsert) {
                AppLog.info(TAG, "onUpdateSuccess=" + isInsert);
                if (isInsert) {
                    getCalendarEvents();
                }
            }
        });

    }

    /**
     * Builds a full reload request with ts "0" for the current year only, taking the time zone
     * from preferences. Every outcome (missing semester, non-"200" code, empty event list, network
     * error or a successful insert) ends with onEventApiSuccess; only an update that reports
     * isInsert false ends without it.
     */
    private void getCalendarEvents() {
        AppLog.info("Calender_API", "CalendarSyncService : getCalendarEvents()");
        StringBuilder parameters = new StringBuilder();

        String ACTIVE_SEMESTER_ID = preferenceManager.getACTIVE_SEMESTER_ID();
        if (ACTIVE_SEMESTER_ID == null || ACTIVE_SEMESTER_ID.isEmpty()) {
            AppLog.warning(TAG, "ACTIVE_SEMESTER_ID is empty for this role");
            // The view is still told the request has ended, so it can stop its refresh, even
            // though nothing is sent.
            mViewContract.onEventApiSuccess();
            return;
        }
        String[] semsterIdArray = new Gson().fromJson(ACTIVE_SEMESTER_ID, String[].class);
        for (String semesterID : semsterIdArray) {

            parameters.append("calendar[ActiveSemesterId][]")
                    .append("/").append(semesterID).append("/");
        }
        parameters.append("calendar[instituteId]")
                .append("/").append(preferenceManager.getINTITUTION_ID()).append("/");
        parameters.append("calendar[instituteType]")
                .append("/").append("College").append("/");
        parameters.append("calendar[devicetype]")
                .append("/").append("android").append("/");

        try {
            // URLEncoder returns "0" unchanged, so the segment is always "calendar[ts]/0/".
            parameters.append("calendar[ts]/")
                    .append(URLEncoder.encode("0", "UTF-8"))
                    .append("/");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Start of January of the current year
        Calendar startCal = Calendar.getInstance();
        startCal.set(Calendar.MONTH, Calendar.JANUARY);
        startCal.set(Calendar.DAY_OF_MONTH, 1);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);

        try {
            parameters.append("calendar[start]/").append(URLEncoder.encode(DateManager.msToServerDateFormat(startCal.getTimeInMillis(), preferenceManager.getTIMEZONE()), "UTF-8"));
            parameters.append("/");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // End of December of the current year
        Calendar endCal = (Calendar) startCal.clone();
        endCal.set(Calendar.MONTH, Calendar.DECEMBER);
        endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        endCal.set(Calendar.HOUR_OF_DAY, endCal.getActualMaximum(Calendar.HOUR_OF_DAY));
        endCal.set(Calendar.MINUTE, endCal.getActualMaximum(Calendar.MINUTE));
        endCal.set(Calendar.SECOND, endCal.getActualMaximum(Calendar.SECOND));

        try {
            parameters.append("calendar[end]/").append(URLEncoder.encode(DateManager.msToServerDateFormat(endCal.getTimeInMillis(), preferenceManager.getTIMEZONE()), "UTF-8"));
            parameters.append("/");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Event types are read through a filter presenter built with a null view, which queries
        // its own CalendarDataBase.
        List<EventsType> eventsTypes = new CalendarEventsFilterPresenter(null).getAllEventTypes();
        AppLog.info("URL", eventsTypes.size() + "");
        for (EventsType eventsType : eventsTypes) {
            parameters.append("calendar[eventtype][]")
                    .append("/").append(eventsType.getName()).append("/");
        }
        // This local TAG hides the field, so the log lines below are tagged with the web service
        // class name.
        String TAG = CalendarWebService.class.getSimpleName();


        mHttp.getPostService(CalendarWebService.class)
                .getEventsList(parameters.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String responseString) {
                        AppLog.info(TAG, "responseString");
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                                .create();
                        CalendarEventsResponse response = gson.fromJson(responseString, CalendarEventsResponse.class);
                        AppLog.info(TAG, response.getCode());

                        if (response.getCode().equalsIgnoreCase("200")) {
                            if (response.getCalendar().getEvents().size() > 0) {
                                // All stored CalendarEvent rows are deleted before the server list
                                // is inserted, so events missing from the response disappear; when
                                // the list is empty, the stored rows stay as they are.
                                ICalendarDatabase database = new CalendarDataBase();
                                database.delete(CalendarEvent.class);
                                database.updateEvents(response.getCalendar().getEvents(), new UpdateEventTypeListener() {
                                    @Override
                                    public void onUpdateSuccess(boolean isInsert) {
                                        AppLog.info(TAG, "onUpdateSuccess=" + isInsert);
                                        if (isInsert) {
                                            mViewContract.onEventApiSuccess();

                                        }
                                    }

                                });
                            } else {
                                mViewContract.onEventApiSuccess();

                            }
                        } else {
                            mViewContract.onEventApiSuccess();

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the refresh instead of retrying, leaving the stored events
                        // in place.
                        e.printStackTrace();
                        // No endless retry: end the refresh and show the events stored
                        mViewContract.onEventApiSuccess();


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
