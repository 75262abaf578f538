/*
 * Loads calendar events for a schedule screen by first syncing the local calendar database with a
 * web API and then answering the caller from that database. getEvents saves its query arguments in
 * lateinit fields and builds a slash-separated request path from the stored semester and institute
 * ids, a two-year date window and every locally known event type, then calls callWeb. callWeb
 * fetches on the io scheduler and parses on the main thread. processResponse then writes new and
 * deleted events and the server timestamp before running the saved query. On a non-200 code or a
 * network error, the saved query runs against whatever is already stored.
 */
package com.selrovik.creatrix.userprofile.userdashboard.schedule

import android.content.Context

import com.selrovik.creatrix.calendar.database.CalendarDataBase
import com.selrovik.creatrix.calendar.database.ICalendarDatabase
import com.selrovik.creatrix.calendar.database.QueryEventsListener
import com.selrovik.creatrix.calendar.database.UpdateEventTypeListener
import com.selrovik.creatrix.calendar.model.CalendarEventsResponse
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.support.NetDateTimeAdapter
import com.selrovik.creatrix.support.apputility.DateManager
import com.selrovik.creatrix.userprofile.userdashboard.data.sources.RemoteUserDashboardRepo
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.Date

class ScheduleViewModel
/**
 * Constructor for the View Model
 */
(context: Context) {
    private val preferenceManager: PreferenceManager
    private val remoteRepo: RemoteUserDashboardRepo
    // Serves both purposes: it receives the synced events and answers the final query through the
    // saved QueryEventsListener.
    private var mDatabase: ICalendarDatabase

    var mLoadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    fun getLoadingIndicatorVisibility(): Observable<Boolean> {
        return mLoadingSubject.hide()
    }

    // Starts true, unlike the other two flags, and nothing in this class pushes a new value into
    // it.
    var mEmptyDataSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    fun getEmptyDataVisibility(): Observable<Boolean> {
        return mEmptyDataSubject.hide()
    }

    var mHideLayoutSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val hideLayout: Observable<Boolean>
        get() = mHideLayoutSubject.hide()

    // These fields are filled by getEvents and read only from the asynchronous callbacks it
    // triggers, so they must be set before any response is processed.
    private lateinit var local_Ref_matcher: List<String>
    private lateinit var local_Ref_fromDate: Calendar
    private lateinit var local_Ref_toDate: Calendar
    private lateinit var local_Ref_contract: QueryEventsListener

    init {
        this.preferenceManager = PreferenceManager(context)
        this.remoteRepo = RemoteUserDashboardRepo(context)
        mDatabase = CalendarDataBase()
    }

    /**
     * Builds the request url and calls the events web api
     *
     * @param from
     * @param to
     * @param matcher
     * @param contract
     * @param timeZone
     */
    fun getEvents(from: Calendar, to: Calendar, matcher: List<String>, contract: QueryEventsListener, timeZone: String) {

        // The query is stored here because the actual database read happens later, inside network
        // and database callbacks that have no access to these parameters.
        local_Ref_fromDate = from
        local_Ref_toDate = to
        local_Ref_matcher = matcher
        local_Ref_contract = contract

        val urlRequestString = StringBuilder()
        val activeSemesters = preferenceManager.getACTIVE_SEMESTER_ID()

        // With no stored semester ids, no request is built, the listener is never called and the
        // loading flag is left unchanged.
        if (!activeSemesters.isNullOrEmpty()) {
            val parsed_Ids =
                Gson().fromJson<Array<String>>(activeSemesters, Array<String>::class.java)
            // Each id gets its own repeated segment; for example, a stored ["3","7"] produces
            // calendar[ActiveSemesterId][]/3/calendar[ActiveSemesterId][]/7/.
            for (id in parsed_Ids!!) {
                urlRequestString.append("calendar[ActiveSemesterId][]/")
                urlRequestString.append(id)
                urlRequestString.append("/")
            }
            //Always adding CollegeId
            urlRequestString.append("calendar[instituteId]/")
            urlRequestString.append(preferenceManager.getINTITUTION_ID()) //CollegeId
            urlRequestString.append("/")

            urlRequestString.append("calendar[instituteType]/")
            urlRequestString.append("College")
            urlRequestString.append("/")

            urlRequestString.append("calendar[devicetype]/")
            urlRequestString.append("android")
            urlRequestString.append("/")

            urlRequestString.append("calendar[ts]/")
            // The ts segment carries getLastUpdatedTime(), and processResponse later stores the
            // server's lastUpdatedTs through setLastUpdatedTime.
            urlRequestString.append(CalendarDataBase().getLastUpdatedTime())
            urlRequestString.append("/")


            // The window starts on 1 January of last year at 00:00:00; if today falls in year N,
            // the start is 1 January of N-1.
            val startDate = Calendar.getInstance()
            startDate.add(Calendar.YEAR, -1)
            startDate.set(Calendar.MONTH, Calendar.JANUARY)
            startDate.set(Calendar.DAY_OF_MONTH, 1)
            startDate.set(Calendar.HOUR_OF_DAY, 0)
            startDate.set(Calendar.MINUTE, 0)
            startDate.set(Calendar.SECOND, 0)
            try {
                urlRequestString.append("calendar[start]/")
                // The timeZone argument is used only to format these two bounds for the server
                // before they are URL-encoded.
                urlRequestString.append(URLEncoder.encode(DateManager.msToServerDateFormat(startDate.timeInMillis,timeZone), "UTF-8"))
                urlRequestString.append("/")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            // This is a clone, so startDate is unchanged; adding one year and taking the maximum
            // of each field gives 31 December of year N at 23:59:59.
            val endDate = (startDate.clone() as Calendar).apply {
                add(Calendar.YEAR, 1)
                set(Calendar.MONTH, Calendar.DECEMBER)
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
                set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
            }
            try {
                urlRequestString.append("calendar[end]/")
                urlRequestString.append(URLEncoder.encode(DateManager.msToServerDateFormat(endDate.timeInMillis,timeZone), "UTF-8"))
                urlRequestString.append("/")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }


            /*Selecting list events*/
            val eventTypes = mDatabase.allEventTypes

            for (item in eventTypes) {
                urlRequestString.append("calendar[eventtype][]/")
                urlRequestString.append(item.getName())
                urlRequestString.append("/")
            }

            // The finished path keeps its trailing slash and is passed whole to getEventsList.
            callWeb(urlRequestString.toString())
        }
    }


    private fun processResponse(eventsResponse: CalendarEventsResponse){
        // The loading flag is cleared as soon as any response is processed, before the database
        // writes have finished.
        mLoadingSubject.onNext(false)
        if (eventsResponse.code.equals("200", ignoreCase = true)) {
            /*Update Events*/
            if (eventsResponse.calendar.events.size > 0) {
                // Writes run in order: update first, then the deletions if there are any, and only
                // then the saved query, so the caller sees both changes.
                mDatabase.updateEvents(eventsResponse.calendar.events,object : UpdateEventTypeListener
                {
                    override fun onUpdateSuccess(status: Boolean) {
                        /*if deleted size is > 0, then we have to delete the existing events*/
                        if (eventsResponse.calendar.deleted.size > 0)
                        {
                            mDatabase.deleteEvents(eventsResponse.calendar.deleted,object : UpdateEventTypeListener
                            {
                                override fun onUpdateSuccess(status: Boolean) {
                                    mDatabase.getEvents(local_Ref_fromDate, local_Ref_toDate, local_Ref_matcher, local_Ref_contract)
                                }
                            })
                        }
                        else
                        {
                            mDatabase.getEvents(local_Ref_fromDate, local_Ref_toDate, local_Ref_matcher, local_Ref_contract)
                        }
                    }
                })
                // This is emitted right after updateEvents is called, which may be before its
                // listener has fired.
                mLoadingSubject.onNext(false)
            }
            else
            {
                /*If deleted size > 0, then... we have to delete the event*/
                if (eventsResponse.calendar.deleted.size > 0)
                {
                    mDatabase.deleteEvents(eventsResponse.calendar.deleted,object : UpdateEventTypeListener
                    {
                        override fun onUpdateSuccess(status: Boolean) {
                            mDatabase.getEvents(local_Ref_fromDate, local_Ref_toDate, local_Ref_matcher, local_Ref_contract)
                        }
                    })
                }
                else
                {
                    mDatabase.getEvents(local_Ref_fromDate, local_Ref_toDate, local_Ref_matcher, local_Ref_contract)
                }
            }
            // The timestamp is saved only for a 200 code, right after the writes are issued and
            // without waiting for their listeners.
            mDatabase.setLastUpdatedTime(eventsResponse.calendar.lastUpdatedTs)
        }
        else {
            // For a non-200 code, nothing is written and the timestamp stays as it was, so the
            // caller is answered from already stored events.
            mLoadingSubject.onNext(false)
            mDatabase.getEvents(local_Ref_fromDate, local_Ref_toDate, local_Ref_matcher, local_Ref_contract)
        }
    }

    // With this scheduler pairing, the request runs on an io thread while parsing, processResponse
    // and the database calls start on the main thread.
    private fun callWeb(urlReplaceString: String) {
        remoteRepo.getEventsList(urlReplaceString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: String) {
                    // NetDateTimeAdapter is registered so that Date fields in the response are
                    // read with it when the JSON string is mapped to CalendarEventsResponse.
                    val gson = GsonBuilder()
                        .registerTypeAdapter(Date::class.java, NetDateTimeAdapter())
                        .create()

                    val eventsResponse = gson.fromJson(response, CalendarEventsResponse::class.java)
                    processResponse(eventsResponse)
                }

                // A failed request falls back to the local query the same way a non-200 code does,
                // leaving the stored timestamp untouched.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mLoadingSubject.onNext(false)
                    mDatabase.getEvents(local_Ref_fromDate, local_Ref_toDate, local_Ref_matcher, local_Ref_contract)
                }

                override fun onComplete() {

                }
            })

    }

}
