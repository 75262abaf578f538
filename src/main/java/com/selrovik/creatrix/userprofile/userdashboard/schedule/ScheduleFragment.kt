/*
 * Shows the current day's calendar events as a timeline list with pull-to-refresh, with "today"
 * taken in the time zone stored in preferences. onActivityCreated finds the views, builds the
 * timeline styling from the theme preference, writes the header date and starts a load. A load
 * runs getCalendarEvents, which computes the day's bounds, then updateMonthWeekRecyclerView, whose
 * query callback posts MonthWeekUpdater to the UI thread to store the events and rebuild the
 * adapter. The spinner, main content and empty-state view follow three view-model streams that are
 * subscribed in onResume and disposed in onPause, and the fragment pushes values into the view
 * model's subjects to drive them.
 */
package com.selrovik.creatrix.userprofile.userdashboard.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selrovik.creatrix.R
import com.selrovik.creatrix.calendar.database.QueryEventsListener
import com.selrovik.creatrix.calendar.model.CalendarEvent
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.support.apputility.AppUtils
import com.selrovik.creatrix.userprofile.userdashboard.schedule.model.Orientation
import com.selrovik.creatrix.userprofile.userdashboard.schedule.model.TimelineAttributes
import com.selrovik.creatrix.userprofile.userdashboard.schedule.utils.TimelineViewUtils
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class ScheduleFragment : Fragment() {


    private var refresher: SwipeRefreshLayout.OnRefreshListener? = null

    /**
     * Start and end of the current day in the preference time zone. Each refresh rebuilds both in
     * getCalendarEvents before updateMonthWeekRecyclerView reads them.
     */
    private var mFrom: Calendar? = null
    private var mTo: Calendar? = null

    private var mViewModel: ScheduleViewModel? = null

    /**
     * A new instance is made on each bindViewModel, and unbindViewModel expects one to exist.
     */
    private var mSubscription: CompositeDisposable? = null

    private var mAdapter: TimeLineAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Last event list delivered by a query. initAdapter reads it, including from the orientation
     * callback, so a rebuild before any load finishes shows the empty state.
     */
    private var mDataList: List<CalendarEvent> = ArrayList()

    private var main_view: LinearLayout? = null
    private var preferenceManager: PreferenceManager? = null
    private var recyclerView: RecyclerView? = null
    private var errorLayout: LinearLayout? = null

    private var tv_header: TextView? = null

    private var refreshLayout: SwipeRefreshLayout? = null

    /**
     * Timeline styling, null until setTheme assigns it. setTheme is the only place that sets it,
     * so it must run before any use.
     */
    private var mAttributes: TimelineAttributes? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_schedule, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The views are looked up here because the fragment's view already exists after
        // onCreateView has run.
        recyclerView = view?.findViewById(R.id.recyclerView) as RecyclerView
        errorLayout = view?.findViewById(R.id.noData) as LinearLayout
        preferenceManager = PreferenceManager(activity)
        mViewModel = ScheduleViewModel(activity!!)
        refreshLayout = view?.findViewById(R.id.swipe_to_refresh) as SwipeRefreshLayout
        main_view = view?.findViewById(R.id.main_view) as LinearLayout
        tv_header = view?.findViewById(R.id.tv_header) as TextView
        // Must run before the orientation hook below, because it creates mAttributes and the hook
        // dereferences it with !!.
        setTheme()

        // Rebuilds the list only when the orientation value really differs, so assigning the same
        // orientation again does no work.
        mAttributes!!.onOrientationChanged = { oldValue, newValue ->
            if (oldValue != newValue)
                initAdapter()
        }
        mAttributes!!.orientation = Orientation.VERTICAL
        // Shows the time-zone dialog only if it has not been flagged as shown yet and a non-empty
        // zone is stored.
        if (!preferenceManager!!.getIS_TIMEZONE_SHOWN() && preferenceManager!!.timezone != null && !preferenceManager!!.timezone.equals(
                "",
                ignoreCase = true
            )
        ) {
            AppUtils.showTimeZoneDialog(context, preferenceManager!!)
        }
        // A pull reruns the whole load, including the day bounds, so a refresh after midnight
        // queries the new day.
        refresher = SwipeRefreshLayout.OnRefreshListener { this.getCalendarEvents() }
        refreshLayout!!.setOnRefreshListener(refresher)
        // The spinner starts at once. Later it is turned off by the loading stream, or directly by
        // the offline branch.
        refreshLayout!!.isRefreshing = true
        // Formats the header date in the preference zone, not the device zone. At 23:30 UTC with a
        // stored zone of UTC+2, the header shows the next day's date.
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        sdf.timeZone = TimeZone.getTimeZone(preferenceManager!!.timezone)
        val today = sdf.format(Date())
        tv_header!!.text = "Today ($today)"
        getCalendarEvents()
    }

    /**
     * Picks colours by theme name: white, pink or purple, with anything else getting the default
     * colours. The header background alpha of 51 out of 255 gives about 20% opacity.
     */
    private fun setTheme() {
        if (preferenceManager!!.theme.lowercase()
                .equals("white", ignoreCase = true)
        ) {
            tv_header!!.background = resources.getDrawable(R.color.primaryColorWhite)
            tv_header!!.background.alpha = 51

            // All branches pass the same dp sizes and differ only in colours. The default branch
            // alone passes colorAccent as the sixth and seventh arguments.
            mAttributes = TimelineAttributes(
                TimelineViewUtils.dpToPx(20f, activity!!),
                ContextCompat.getColor(activity!!, R.color.primaryColorWhite),
                true,
                TimelineViewUtils.dpToPx(2f, activity!!),
                TimelineViewUtils.dpToPx(2f, activity!!),
                ContextCompat.getColor(activity!!, R.color.primaryColorWhite),
                ContextCompat.getColor(activity!!, R.color.primaryColorWhite),
                0,
                TimelineViewUtils.dpToPx(4f, activity!!),
                TimelineViewUtils.dpToPx(2f, activity!!)
            )
        } else if (preferenceManager!!.theme.lowercase().equals("pink", ignoreCase = true)) {
            tv_header!!.background = resources.getDrawable(R.color.primaryColorPink)
            tv_header!!.background.alpha = 51
            mAttributes = TimelineAttributes(
                TimelineViewUtils.dpToPx(20f, activity!!),
                ContextCompat.getColor(activity!!, R.color.primaryColorPink),
                true,
                TimelineViewUtils.dpToPx(2f, activity!!),
                TimelineViewUtils.dpToPx(2f, activity!!),
                ContextCompat.getColor(activity!!, R.color.primaryColorPink),
                ContextCompat.getColor(activity!!, R.color.primaryColorPink),
                0,
                TimelineViewUtils.dpToPx(4f, activity!!),
                TimelineViewUtils.dpToPx(2f, activity!!)
            )
        } else if (preferenceManager!!.theme.lowercase().equals("purple", ignoreCase = true)) {
            tv_header!!.background = resources.getDrawable(R.color.primaryColorPurple)
            tv_header!!.background.alpha = 51
            mAttributes = TimelineAttributes(
                TimelineViewUtils.dpToPx(20f, activity!!),
                ContextCompat.getColor(activity!!, R.color.primaryColorPurple),
                true,
                TimelineViewUtils.dpToPx(2f, activity!!),
                TimelineViewUtils.dpToPx(2f, activity!!),
                ContextCompat.getColor(activity!!, R.color.primaryColorPurple),
                ContextCompat.getColor(activity!!, R.color.primaryColorPurple),
                0,
                TimelineViewUtils.dpToPx(4f, activity!!),
                TimelineViewUtils.dpToPx(2f, activity!!)
            )
        } else {
            tv_header!!.background = resources.getDrawable(R.color.primaryColor)
            tv_header!!.background.alpha = 51
            mAttributes = TimelineAttributes(
                TimelineViewUtils.dpToPx(20f, activity!!),
                ContextCompat.getColor(activity!!, R.color.primaryColor),
                true,
                TimelineViewUtils.dpToPx(2f, activity!!),
                TimelineViewUtils.dpToPx(2f, activity!!),
                ContextCompat.getColor(activity!!, R.color.colorAccent),
                ContextCompat.getColor(activity!!, R.color.colorAccent),
                0,
                TimelineViewUtils.dpToPx(4f, activity!!),
                TimelineViewUtils.dpToPx(2f, activity!!)
            )
        }
    }

    override fun onResume() {
        // Subscribes before the fragment becomes visible, so values pushed during a load reach the
        // views.
        bindViewModel()
        super.onResume()

    }

    override fun onPause() {
        // Ends the subscriptions while paused, and onResume makes new ones.
        unbindViewModel()
        super.onPause()

    }

    private fun bindViewModel() {
        mSubscription = CompositeDisposable()
        // Each stream is subscribed on the computation scheduler but observed on the main thread,
        // so the view changes run on the UI thread. A stream error is shown as a long toast.
        mSubscription!!.add(mViewModel!!.getLoadingIndicatorVisibility()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> { visible -> refreshLayout!!.isRefreshing = visible },
                Consumer<Throwable> { throwable ->
                    Toast.makeText(activity, throwable.message, Toast.LENGTH_LONG)
                        .show()

                })
        )
        // A true value shows main_view and a false value removes it from the layout.
        mSubscription!!.add(mViewModel!!.hideLayout
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> { visible ->
                if (visible)
                    main_view!!.visibility = View.VISIBLE
                else
                    main_view!!.visibility = View.GONE
            }, Consumer<Throwable> { throwable ->
                Toast.makeText(activity, throwable.message, Toast.LENGTH_LONG)
                    .show()

            })
        )
        // The empty-data stream shows errorLayout on true and removes it on false.
        mSubscription!!.add(mViewModel!!.getEmptyDataVisibility()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> { visible -> errorLayout!!.setVisibility(if (visible) View.VISIBLE else View.GONE) },
                Consumer<Throwable> { throwable ->
                    Toast.makeText(activity, throwable.message, Toast.LENGTH_LONG)
                        .show()

                })
        )
    }

    private fun unbindViewModel() {
        // Disposes all three subscriptions at once. bindViewModel makes a new container because a
        // disposed CompositeDisposable disposes anything added to it later.
        mSubscription!!.dispose()
    }

    // Builds today's start and end bounds in the user's configured time zone.
    private fun getCalendarEvents() {
        // Takes the current instant and converts it through Joda into the preference zone to read
        // that zone's local year, month and day. It then writes those fields into a Calendar set
        // to the same zone.
        mFrom = Calendar.getInstance()
        var fromTime = DateTime(mFrom!!.time)
        fromTime = fromTime.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager!!.timezone)))
        val fromJoda = LocalDateTime(fromTime)
        mFrom!!.timeZone = TimeZone.getTimeZone(preferenceManager!!.timezone)
        mFrom!![Calendar.YEAR] = fromJoda.year
        // Joda months run from 1 to 12 and Calendar months from 0 to 11, so March (3) becomes 2.
        mFrom!![Calendar.MONTH] = fromJoda.monthOfYear - 1
        mFrom!![Calendar.DAY_OF_MONTH] = fromJoda.dayOfMonth
        mFrom!![Calendar.HOUR] = 0
        mFrom!![Calendar.MINUTE] = 0
        mFrom!![Calendar.SECOND] = 0
        // HOUR_OF_DAY is set last, so the day starts at midnight whatever HOUR held.
        mFrom!![Calendar.HOUR_OF_DAY] = 0
        // The clone is already midnight in the zone, so the Joda conversion gives the same date.
        // Only the time changes, to 23:59:59.
        mTo = mFrom!!.clone() as Calendar
        var toTime = DateTime(mTo!!.time)
        toTime = toTime.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager!!.timezone)))
        val toJoda = LocalDateTime(toTime)
        mTo!!.timeZone = TimeZone.getTimeZone(preferenceManager!!.timezone)
        mTo!![Calendar.YEAR] = toJoda.year
        mTo!![Calendar.MONTH] = toJoda.monthOfYear - 1
        mTo!![Calendar.DAY_OF_MONTH] = toJoda.dayOfMonth
        mTo!![Calendar.HOUR] = 23
        mTo!![Calendar.MINUTE] = 59
        mTo!![Calendar.SECOND] = 59
        mTo!![Calendar.HOUR_OF_DAY] = 23
        updateMonthWeekRecyclerView()
    }

    private fun updateMonthWeekRecyclerView() {
        // The event filter preference holds a JSON array of strings, and the query receives it as
        // a list.
        val selection = Gson().fromJson(preferenceManager!!.allSelectedEventFilter, Array<String>::class.java)
        val events = Arrays.asList(*selection)
        // With a network the view model runs the query. Without one the offline branch skips the
        // query and shows the empty state.
        if (AppUtils.isNetworkAvailable(activity)) {
            mViewModel!!.getEvents(mFrom!!, mTo!!, events, object : QueryEventsListener {
                override fun onQueryEventSuccess(result: List<CalendarEvent>) {
                    // The callback can arrive after the fragment is detached. In that case
                    // activity is null and the result is dropped.
                    if (activity != null) {
                        // Posted to the UI thread because the adapter and RecyclerView must only
                        // be changed there.
                        activity!!.runOnUiThread(MonthWeekUpdater(result))
                    }
                }
            }, preferenceManager!!.timezone)
        } else {
            // Sets the spinner directly as well as through the subject, because subject values
            // reach the views only while the streams are bound.
            refreshLayout!!.isRefreshing = false
            mViewModel!!.mLoadingSubject.onNext(false)
            mViewModel!!.mHideLayoutSubject.onNext(false)
            mViewModel!!.mEmptyDataSubject.onNext(true)
        }
    }

    /**
     * Carries one query result onto the UI thread, then replaces mDataList and rebuilds the list.
     */
    private inner class MonthWeekUpdater(private val events: List<CalendarEvent>) :
        Runnable {
        override fun run() {
            mDataList = events
            initAdapter()
        }
    }

    /**
     * Builds a new layout manager and adapter on every call, using the current orientation and
     * styling. A non-empty list turns off the spinner, shows the content and hides the empty view.
     */
    private fun initAdapter() {
        if (mDataList.size > 0) {
            mViewModel!!.mLoadingSubject.onNext(false)
            mViewModel!!.mHideLayoutSubject.onNext(true)
            mViewModel!!.mEmptyDataSubject.onNext(false)
            mLayoutManager =
                if (mAttributes!!.orientation == Orientation.HORIZONTAL) LinearLayoutManager(
                    activity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                ) else LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            recyclerView!!.layoutManager = mLayoutManager
            mAdapter =
                TimeLineAdapter(activity!!, mDataList, mAttributes!!, preferenceManager!!.timezone, preferenceManager!!)
            recyclerView!!.adapter = mAdapter
        } else {
            // An empty list sends only the hide-layout and empty-state values and does not push a
            // loading value.
            mViewModel!!.mHideLayoutSubject.onNext(false)
            mViewModel!!.mEmptyDataSubject.onNext(true)
        }
    }


}
