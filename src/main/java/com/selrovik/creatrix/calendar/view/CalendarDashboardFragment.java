/*
 * Shows a calendar dashboard: a MaterialCalendarView in a collapsible app bar above one shared
 * CalendarMonthWeekView list, in day, week or month form chosen by the "Mode" argument.
 * onActivityCreated wires the widget and calls a goTo method, which sets the widget's display mode
 * and range through setMode and sizes the app bar. Until events have loaded (onLoadSuccess or the
 * binder's refresh), date and month callbacks return early. After that, onMonthChanged builds the
 * mFrom/mTo query range in the preference time zone, and updateMonthWeekRecyclerView asks the
 * presenter for events and posts them to the list on the UI thread. Static UPDATE flags record
 * that a filter change or an API reload happened, so each mode reloads once when its tab is next
 * selected.
 */
package com.selrovik.creatrix.calendar.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.database.QueryEventsListener;
import com.selrovik.creatrix.calendar.decorators.EventDecorator;
import com.selrovik.creatrix.calendar.decorators.OneDayDecorator;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.DateWiseEvents;
import com.selrovik.creatrix.calendar.model.EventClickListener;
import com.selrovik.creatrix.calendar.presenter.CalendarDashboardContract;
import com.selrovik.creatrix.calendar.presenter.CalendarDashboardPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * Serves as the presenter's view, the widget's date and month listener, the list's event click
 * listener and the tab-selection callback.
 */
public class CalendarDashboardFragment extends Fragment implements OnDateSelectedListener, OnMonthChangedListener
        , CalendarDashboardContract, EventClickListener, OnTabSelectedListener {

    /**
     * Static, so shared by every instance; onEventApiSuccess and a filtered result set all three,
     * and onTabSelectedListener clears only the one for this fragment's mode as it reloads.
     */
    public static boolean UPDATE_TODAY, UPDATE_WEEK, UPDATE_MONTH;
    /**
     * REQUEST_SWAP is used for both the swap screen and the filter screen; onActivityResult acts
     * on it only when the result is CalendarEventFilter.RESULT_FILTERED.
     */
    public static final int REQUEST_SWAP = 123, REQUEST_SWAP_SUCCESS = 124;
    /**
     * Passed by goToDetail; an OK result carrying isRefresh true clears and reloads all events.
     */
    public static final int REQUEST_REFRESH_SCHEDULE = 101;
    private static final String TAG = CalendarDashboardFragment.class.getSimpleName();
    private AppBarLayout appbarLayout;
    private CalendarDashboardPresenter presenter;
    private MaterialCalendarView widget;
    /**
     * Day the list scrolls to; starts as today and is replaced by date selection, month changes
     * and the binder's refresh.
     */
    private CalendarDay selectedDate;
    /**
     * Query bounds written by onMonthChanged in week or month mode, read by
     * updateMonthWeekRecyclerView and passed back into onMonthChanged on every reload.
     */
    private Calendar mFrom, mTo;
    /**
     * True until the first query made with a network connection, which uses the getEvents overload
     * taking this flag and the time zone.
     */
    private Boolean isFirst = true;
    /**
     * Gate for onDateSelected and onMonthChanged; set only by onLoadSuccess and the binder's
     * refresh.
     */
    private boolean hasLocalEventsUpdated = false;
    private CalendarMonthWeekView monthWeekView;
    /**
     * Simple class name of the view shown in vp_pager, compared against the list and day view
     * names to choose what reloads and what shows progress.
     */
    private String currentFragmentTag = null;
    private LinearLayout vp_pager;

    private CalendarMode currentViewmode = CalendarMode.MONTHS;
    /**
     * Mode last passed to setMode; decides how onMonthChanged builds the range and how the title
     * is formatted.
     */
    private CalendarMode currentMode;
    /**
     * WEEKS mode with this flag true means the day view: a range covering only today.
     */
    private boolean isTodaySelected = true;
    private PreferenceManager preferenceManager;
    private TextView tvTitle;
    /**
     * 1 day, 2 week, 3 month; 0 when no arguments were set, in which case onActivityCreated adds
     * no view.
     */
    private int mode;
    private ProgressDialog dialog;

    /**
     * Zero is treated by toggleCalendar and openCalendar as the app bar being fully expanded.
     */
    private int appbarVerticalOffset;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; settings
     * travel in the Bundle set by getInstance.
     */
    public CalendarDashboardFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Maps a mode to the "Mode" argument: null gives 1, WEEKS 2, MONTHS 3. For example
     * getInstance(CalendarMode.WEEKS) stores 2, which onActivityCreated turns into goToWeekView
     * with isTodaySelected false.
     */
    public static CalendarDashboardFragment getInstance(CalendarMode mCalendarMode) {
        CalendarDashboardFragment calendarDashboardFragment = new CalendarDashboardFragment();
        Bundle args = new Bundle();
        if (mCalendarMode == null)
            args.putInt("Mode", 1);
        else if (mCalendarMode == CalendarMode.WEEKS) {
            args.putInt("Mode", 2);
        } else if (mCalendarMode == CalendarMode.MONTHS) {
            args.putInt("Mode", 3);
        }

        calendarDashboardFragment.setArguments(args);
        return calendarDashboardFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent.
            mode = getArguments().getInt("Mode");
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.calendar_dashboard, container, false);
    }

    /**
     * Runs after onCreateView inflated the layout, so getView is set; preferenceManager must exist
     * before the presenter, setTheme and any goTo method, which all read it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        selectedDate = CalendarDay.today();
        widget = view.findViewById(R.id.materialCalendarView);
        vp_pager = view.findViewById(R.id.vp_pager);
        appbarLayout = view.findViewById(R.id.appbar);
        tvTitle = view.findViewById(R.id.tv_title);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Schedule");
        ArrayList<View> views = new ArrayList<>();
        getActivity().getWindow().getDecorView().findViewsWithText(views, "Schedule", View.FIND_VIEWS_WITH_TEXT);
        preferenceManager = new PreferenceManager(getContext());

        presenter = new CalendarDashboardPresenter(this, preferenceManager);
        presenter.setPreferenceManagerInstance(preferenceManager);

        setTheme();

        Calendar calendar = Calendar.getInstance();
        // Converts the current instant to the wall-clock date in the preference time zone. Joda
        // months run 1 to 12 and Calendar months 0 to 11, hence the minus one: March is 3 in Joda
        // and 2 in Calendar.
        LocalDateTime localDateTime = new LocalDateTime(new DateTime(calendar.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()))));
        // clear() zeroes every field, time of day included, so the selected value is midnight of
        // that date in the preference zone rather than carrying the device's current hour.
        calendar.clear();  // DO NOT SKIP
        calendar.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        calendar.set(Calendar.YEAR, localDateTime.getYear());
        calendar.set(Calendar.MONTH, localDateTime.getMonthOfYear() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, localDateTime.getDayOfMonth());


        widget.setOnDateChangedListener(this);
        widget.setOnMonthChangedListener(this);
        widget.setShowOtherDates(MaterialCalendarView.SHOW_NONE);


        widget.setSelectedDate(calendar.getTime());
        widget.setDynamicHeightEnabled(false);
        widget.setTopbarVisible(false);
        widget.setTileWidth(-1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        widget.setLayoutParams(params);


        Calendar startOfYear = Calendar.getInstance();
        startOfYear.set(startOfYear.get(Calendar.YEAR), Calendar.JANUARY, 1);

        Calendar endOfNextYear = Calendar.getInstance();
        endOfNextYear.add(Calendar.YEAR, 1);
        endOfNextYear.set(endOfNextYear.get(Calendar.YEAR), Calendar.DECEMBER, 31);


        // A mode of 0 matches no branch, so nothing is added to vp_pager.
        if (mode == 1) {
            goToDayView();

        } else if (mode == 2) {
            // Set before goToWeekView so onMonthChanged builds a whole-week range rather than
            // today only.
            isTodaySelected = false;
            goToWeekView();
        } else if (mode == 3) {
            goToMonthView();

        }

    }

    private void setTheme() {
        // A theme of "white" in any case gets the header text colour; any other theme gets light
        // black.
        if (preferenceManager.getTheme().toLowerCase().equalsIgnoreCase("white")) {
            tvTitle.setTextColor(getResources().getColor(R.color.default_header_text));

        } else {
            tvTitle.setTextColor(getResources().getColor(R.color.light_black));

        }
    }

    /**
     * Ignored until events have loaded; afterwards it records the date and, when the list is
     * showing, scrolls the list there after a short delay.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        if (!hasLocalEventsUpdated) {
            AppLog.info(TAG, "hasLocalEventsUpdated == false ");
            return;
        }
        selectedDate = date;
        if (CalendarMonthWeekView.class.getSimpleName().equalsIgnoreCase(currentFragmentTag)) {
            monthWeekScrollTo(date);
        }


    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Stored before the gate, so a later onLoadSuccess or refresh replays this date.
        selectedDate = date;

        if (!hasLocalEventsUpdated) {
            AppLog.info(TAG, "hasLocalEventsUpdated == false ");
            return;
        }


        updateToolBarTitle(date);
        if (currentMode == CalendarMode.WEEKS) {
            AppLog.info(TAG, "CalendarMode.WEEKS");
            // Day view: today in the preference zone, from 00:00:00 to 23:59:59.
            if (isTodaySelected) {
                mFrom = Calendar.getInstance();
                LocalDateTime localDateTime = new LocalDateTime(new DateTime(mFrom.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()))));
                mFrom.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
                mFrom.set(Calendar.YEAR, localDateTime.getYear());
                mFrom.set(Calendar.MONTH, localDateTime.getMonthOfYear() - 1);
                mFrom.set(Calendar.DAY_OF_MONTH, localDateTime.getDayOfMonth());

                // Both HOUR and HOUR_OF_DAY are set; Calendar resolves the hour from whichever was
                // set last, here HOUR_OF_DAY.
                mFrom.set(Calendar.HOUR, 0);
                mFrom.set(Calendar.MINUTE, 0);
                mFrom.set(Calendar.SECOND, 0);
                mFrom.set(Calendar.HOUR_OF_DAY, 0);


                // The end is a copy of the start moved to 23:59:59 of the same day, so events at
                // any time today fall inside the range.
                mTo = (Calendar) mFrom.clone();


                LocalDateTime localDateTime1 = new LocalDateTime(new DateTime(mTo.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()))));
                mTo.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
                mTo.set(Calendar.YEAR, localDateTime1.getYear());
                mTo.set(Calendar.MONTH, localDateTime1.getMonthOfYear() - 1);
                mTo.set(Calendar.DAY_OF_MONTH, localDateTime1.getDayOfMonth());

                mTo.set(Calendar.HOUR, 23);
                mTo.set(Calendar.MINUTE, 59);
//                Today 12 - 11:59 PM
                mTo.set(Calendar.SECOND, 59);
                mTo.set(Calendar.HOUR_OF_DAY, 23);

            } else {
                mFrom = Calendar.getInstance();
                // clear() then setTime refills every field from the date's instant before the
                // preference zone and the date's own year, month and day are forced on it.
                mFrom.clear();          // IMPORTANT
                mFrom.setTime(date.getDate());
                mFrom.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
                mFrom.set(Calendar.YEAR, date.getYear());
                mFrom.set(Calendar.MONTH, date.getMonth());
                mFrom.set(Calendar.DAY_OF_MONTH, date.getDay());
                // Moves the date within its calendar week to the Sunday, matching the Sunday first
                // day given to the widget in setMode.
                mFrom.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

                mTo = (Calendar) mFrom.clone();
                mTo.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
                // Seven days after the start at the same time of day, so a Sunday start gives the
                // next Sunday as the end.
                mTo.add(Calendar.DAY_OF_MONTH, 7);
            }
        } else if (currentMode == CalendarMode.MONTHS) {
            AppLog.info(TAG, "CalendarMode.MONTHS");

            // Month: from the 1st of the date's month to its last day at 23:59:59.
            mFrom = Calendar.getInstance();
            mFrom.clear();          // IMPORTANT
            mFrom.setTime(date.getDate());
            mFrom.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
            mFrom.set(Calendar.YEAR, date.getYear());
            mFrom.set(Calendar.MONTH, date.getMonth());
            mFrom.set(Calendar.DAY_OF_MONTH, 1);

            mTo = (Calendar) mFrom.clone();
            mTo.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
            // getActualMaximum gives the real month length: 28 to 31, for example 29 for February
            // in a leap year.
            int lastDay = mTo.getActualMaximum(Calendar.DAY_OF_MONTH);

            mTo.set(Calendar.DAY_OF_MONTH, lastDay);
//          Set date time to 11:59pm to query and include events for last day
            mTo.set(Calendar.HOUR, 23);
            mTo.set(Calendar.MINUTE, 59);
            mTo.set(Calendar.SECOND, 59);
            mTo.set(Calendar.HOUR_OF_DAY, 23);


        }


        // When the list is showing, reload events for the new range; otherwise forward to
        // onDateSelected with the stored date.
        if (CalendarMonthWeekView.class.getSimpleName().equalsIgnoreCase(currentFragmentTag)) {
            updateMonthWeekRecyclerView();
        } else {
            onDateSelected(widget, selectedDate, false);
        }
    }

    @Override
    public void onSetPageTemplate(String data) {

    }

    @Override
    public void onSetListItemTemplate(String data) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }


    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void loadPageHeader(String message) {

    }

    @Override
    public void onLoadSuccess(List<CalendarEvent> allEvents) {
        AppLog.info(TAG, "onQueryEventSuccess ");
        hasLocalEventsUpdated = true;
        if (CalendarMonthWeekView.class.getSimpleName().equalsIgnoreCase(currentFragmentTag)) {
            widget.requestLayout();
            onMonthChanged(widget, selectedDate);
        }
    }


    @Override
    public void cancelLoading() {

    }

    @Override
    public void setLoading() {

    }

    @Override
    public void processedData(HashSet<CalendarDay> dates, List<DateWiseEvents> dateEventsSet) {

    }

    @Override
    public void showEmptyData() {

    }

    /**
     * Forwarded to the list for every tag except the day view's name, a null tag included.
     */
    @Override
    public void showProgress() {
        if (!CalendarDayView.class.getSimpleName().equalsIgnoreCase(currentFragmentTag)) {
            monthWeekView.showProgress();
        }

    }

    @Override
    public void hideProgress() {
        if (!CalendarDayView.class.getSimpleName().equalsIgnoreCase(currentFragmentTag)) {
            monthWeekView.hideProgress();
        }
    }

    /**
     * Started through the hosting activity, so the result reaches the activity's onActivityResult,
     * not this fragment's.
     */
    @Override
    public void onClickSwapTo(String eventId) {
        Intent intent = new Intent(getContext(), CalendarSwapEvent.class);
        intent.putExtra("id", eventId);
        ((Activity) getContext()).startActivityForResult(intent, REQUEST_SWAP);
        ((Activity) getContext()).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Two college codes open CalendarEventDetailNew from the fragment with
     * REQUEST_REFRESH_SCHEDULE so its result comes back here; other codes open CalendarEventDetail
     * with no result.
     */
    @Override
    public void goToDetail(String eventId) {
        AppLog.info("CLICK", "CLICK");
        if (preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("otago") ||
                preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("otagostage")) {
            Intent intent = new Intent(getContext(), CalendarEventDetailNew.class);
            intent.putExtra("id", eventId);
            startActivityForResult(intent, REQUEST_REFRESH_SCHEDULE);
        } else {
            Intent intent = new Intent(getContext(), CalendarEventDetail.class);
            intent.putExtra("id", eventId);
            getContext().startActivity(intent);
        }
        ((Activity) getContext()).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }


    /**
     * The list is created once and shared by all three modes, so its third constructor argument
     * (true here, false in week and month) is fixed by whichever goTo method runs first.
     */
    public void goToDayView() {

        if (monthWeekView == null) {
            monthWeekView = new CalendarMonthWeekView(getContext(), preferenceManager.getTIMEZONE(), true, preferenceManager.getTheme());
            monthWeekView.setBinder(new CalendarDashboardBinder());
            monthWeekView.setCalendarEventListener(this);
        }
        setMode(CalendarMode.WEEKS);
        currentFragmentTag = monthWeekView.getClass().getSimpleName();
        // A view can have only one parent, and adding an attached view throws, so any old parent
        // is cleared first.
        if (monthWeekView.getParent() != null) {
            ((ViewGroup) monthWeekView.getParent()).removeView(monthWeekView);
        }
        vp_pager.addView(monthWeekView);
        // The day view keeps the app bar collapsed at the plain toolbar height.
        lockAppBarClosed();
    }


    public void goToWeekView() {
        if (monthWeekView == null) {
            monthWeekView = new CalendarMonthWeekView(getContext(), preferenceManager.getTIMEZONE(), false, preferenceManager.getTheme());
            monthWeekView.setBinder(new CalendarDashboardBinder());
            monthWeekView.setCalendarEventListener(this);
        }

        // Week mode expands the app bar to the week height so one row of the widget is visible.
        setMode(CalendarMode.WEEKS);
        currentFragmentTag = monthWeekView.getClass().getSimpleName();
        if (monthWeekView.getParent() != null) {
            ((ViewGroup) monthWeekView.getParent()).removeView(monthWeekView);
        }
        vp_pager.addView(monthWeekView);
        unlockAppBarWeekOpen();
        openCalendar();


    }

    public void goToMonthView() {
        if (monthWeekView == null) {
            monthWeekView = new CalendarMonthWeekView(getContext(), preferenceManager.getTIMEZONE(), false, preferenceManager.getTheme());
            monthWeekView.setBinder(new CalendarDashboardBinder());
            monthWeekView.setCalendarEventListener(this);
        }
        // Month mode expands the app bar to its full expanded height.
        setMode(CalendarMode.MONTHS);
        currentFragmentTag = monthWeekView.getClass().getSimpleName();
        if (monthWeekView.getParent() != null) {
            ((ViewGroup) monthWeekView.getParent()).removeView(monthWeekView);
        }
        vp_pager.addView(monthWeekView);
        unlockAppBarOpen();
        openCalendar();
    }

    /**
     * Expands without animation and changes the height on the existing layout params object.
     */
    public void unlockAppBarOpen() {
        appbarLayout.setExpanded(true, false);
        appbarLayout.setActivated(true);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.toolbar_expanded_height);

    }

    private void unlockAppBarWeekOpen() {
        appbarLayout.setExpanded(true, false);
        appbarLayout.setActivated(true);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.toolbar_height_week);
    }

    public void lockAppBarClosed() {
        appbarLayout.setExpanded(false, false);
        appbarLayout.setActivated(false);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.toolbar_height);
    }

    /**
     * Sets the widget range for current year Y from January 1 of Y-1 to December 31 of Y+1, then
     * shows today in the preference zone with nothing selected.
     */
    public void setMode(CalendarMode calendarMode) {

        currentMode = calendarMode;
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.YEAR, -1);
        minCalendar.set(minCalendar.get(Calendar.YEAR), Calendar.JANUARY, 1);

        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.YEAR, 1);
        maxCalendar.set(maxCalendar.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        // All settings go through one state edit and take effect together at commit.
        widget.state().edit().setFirstDayOfWeek(Calendar.SUNDAY)
                .setMinimumDate(minCalendar.getTime())
                .setMaximumDate(maxCalendar.getTime())
                .setCalendarDisplayMode(calendarMode).commit();

        Calendar calendar = Calendar.getInstance();
        LocalDateTime localDateTime = new LocalDateTime(new DateTime(calendar.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()))));
        calendar.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        calendar.set(Calendar.YEAR, localDateTime.getYear());
        calendar.set(Calendar.MONTH, localDateTime.getMonthOfYear() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, localDateTime.getDayOfMonth());

        widget.clearSelection();
        // Moves the widget's visible page to the one containing today; with the selection cleared
        // it stays empty until the user taps a date.
        widget.setCurrentDate(calendar);
        widget.invalidateDecorators();

    }

    @Override
    public void setCalendarEvents(HashSet<CalendarDay> dates) {
        AppLog.info(TAG, "setCalendarEvents : Size" + dates.size());
        if (getContext() != null) {
            int calendarEventColor = ContextCompat.getColor(getContext(), R.color.primaryColor);
            widget.removeDecorators();
            widget.addDecorator(new EventDecorator(calendarEventColor, dates));
            LocalDateTime localDateTime = LocalDateTime.now(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE())));
            // Today comes from the preference zone; the month is reduced by one to the zero-based
            // Calendar form this CalendarDay.from call takes.
            widget.addDecorator(new OneDayDecorator(getContext(), CalendarDay.from(localDateTime.getYear(), localDateTime.getMonthOfYear() - 1, localDateTime.getDayOfMonth()), currentMode));
            widget.invalidateDecorators();
        }
    }


    /**
     * Animated: collapses when the offset is zero, expands otherwise.
     */
    public void toggleCalendar() {
        if (appbarVerticalOffset == 0) {
            appbarLayout.setExpanded(false, true);
        } else {
            appbarLayout.setExpanded(true, true);
        }
    }

    public void openCalendar() {
        if (appbarVerticalOffset != 0)
            appbarLayout.setExpanded(true, true);
    }


    /**
     * Waits 300 ms on the Handler's thread; in month mode it collapses the app bar, and then
     * scrolls the list to the date.
     */
    private void monthWeekScrollTo(final CalendarDay calendar) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentMode == CalendarMode.MONTHS) {
                    appbarLayout.setExpanded(false, true);
                }
                monthWeekView.goToDate(calendar.getCalendar());
            }
        }, 300);

    }

    /**
     * Carries query results onto the UI thread through runOnUiThread, since list updates must run
     * there.
     */
    private class MonthWeekUpdater implements Runnable {
        private final List<CalendarEvent> events;

        MonthWeekUpdater(List<CalendarEvent> events) {
            this.events = events;
        }

        @Override
        public void run() {
            monthWeekView.updateEvents(events);
        }
    }

    /**
     * "MMMM" within the current device year, "MMM - yyyy" for other years and "EEE, dd MMM" in the
     * day view. For example, March of the current year shows "March".
     */
    private void updateToolBarTitle(CalendarDay date) {
        Calendar calendar = date.getCalendar();
        Calendar currentCal = Calendar.getInstance();
        String pattern = "MMMM";
        if (currentCal.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
            pattern = "MMM - yyyy";
        }
        String format = (currentMode == CalendarMode.WEEKS && isTodaySelected) ? "EEE, dd MMM" : pattern;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        String newDate = sdf.format(calendar.getTime());
        tvTitle.setText(newDate);
    }

    /**
     * Shows progress, then after 300 ms returns if the activity is gone or finishing, reads the
     * event filters, queries mFrom to mTo and scrolls to the selected date when it lies inside the
     * range.
     */
    public void updateMonthWeekRecyclerView() {
        monthWeekView.showProgress();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    AppLog.info(TAG, "updateEventsList here 0");
                    return;
                }
                String eventsTypes = preferenceManager.getSelectedEventFilter();
                AppLog.info("eventsTypes", eventsTypes);

                // The stored filter is a JSON string array; for example ["a","b"] gives a list of
                // two filters.
                List<String> selectedFilters = Arrays.asList(new Gson().fromJson(eventsTypes, String[].class));
                if (AppUtils.isNetworkAvailable(Objects.requireNonNull(getActivity())) && isFirst) {
                    presenter.getEvents(mFrom, mTo, selectedFilters, new QueryEventsListener() {
                        @Override
                        public void onQueryEventSuccess(List<CalendarEvent> allEvents) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new MonthWeekUpdater(allEvents));
                            }
                        }
                    }, isFirst, preferenceManager.getTIMEZONE());
                    // Cleared after the first networked query, so every later call takes the
                    // shorter overload below.
                    isFirst = false;
                } else {
                    presenter.getEvents(mFrom, mTo, selectedFilters, new QueryEventsListener() {
                                @Override
                                public void onQueryEventSuccess(List<CalendarEvent> allEvents) {
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new MonthWeekUpdater(allEvents));
                                    }
                                }
                            }
                    );

                }

                // All three dates become LocalDate values in the preference zone, so they are
                // compared by calendar day with time of day ignored.
                LocalDate fDate = new LocalDate(new DateTime(mFrom.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE())))); //From Date
                LocalDate eDate = new LocalDate(new DateTime(mTo.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE())))); //End date

                LocalDate sDate = new LocalDate(new DateTime(selectedDate.getCalendar().getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE())))); //selected date

//               Edge Condition only selected date not start date or end date
                if (fDate.isBefore(sDate) && eDate.isAfter(sDate)) {
                    monthWeekView.goToDate(selectedDate.getCalendar());
                }
                monthWeekView.hideProgress();
            }
        }, 300);
    }

    @Override
    public void onTabSelectedListener() {
        if (mode == 1) {
            if (UPDATE_TODAY) {
                UPDATE_TODAY = false;
                onMonthChanged(widget, CalendarDay.from(mFrom));
            }
        } else if (mode == 2) {
            if (UPDATE_WEEK) {
                UPDATE_WEEK = false;
                onMonthChanged(widget, CalendarDay.from(mFrom));
            }
        } else if (mode == 3) {
            if (UPDATE_MONTH) {
                UPDATE_MONTH = false;
                onMonthChanged(widget, CalendarDay.from(mFrom));
            }

        }

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so items from other menus are not kept; the filter and refresh items are
        // found by position 0 and 1 in menu_calendar.
        menu.clear();
        inflater.inflate(R.menu.menu_calendar, menu);
        MenuItem filter = menu.getItem(0);
        MenuItem refresh = menu.getItem(1);

        // A white theme tints both icons with the white-theme icon colour; any other theme tints
        // them white.
        if (preferenceManager.getTheme().toLowerCase().equals("white")) {

            filter.getIcon().setTint(getResources().getColor(R.color.icon_color_white));
            refresh.getIcon().setTint(getResources().getColor(R.color.icon_color_white));
        } else {
            filter.getIcon().setTint(getResources().getColor(R.color.white));
            refresh.getIcon().setTint(getResources().getColor(R.color.white));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.event_filter:
                // The filter screen reuses REQUEST_SWAP; onActivityResult reloads only on
                // RESULT_FILTERED.
                startActivityForResult(new Intent(getActivity(), CalendarEventFilter.class), REQUEST_SWAP);
                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.event_refresh:
                // Shows a blocking dialog and clears events through the presenter;
                // onEventApiSuccess hides the dialog.
                showDialog();
                presenter.clearAllEvents();
                break;
        }
        // Returns true for every item, so no other handler sees the selection.
        return true;
    }

    @Override
    public void onEventApiSuccess() {
        UPDATE_TODAY = true;
        UPDATE_WEEK = true;
        UPDATE_MONTH = true;
        if (CalendarDayView.class.getSimpleName().equalsIgnoreCase(currentFragmentTag)) {
            onDateSelected(widget, selectedDate, false);
        } else {
            onMonthChanged(widget, CalendarDay.from(mFrom));
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideDialog();
            }
        },2000);

    }

    /**
     * Created once as non-cancelable and reused later; show is called only when it is not already
     * showing.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(getContext());
            dialog.setCancelable(false);
            dialog.setMessage("Loading");
            dialog.show();
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Safe to call when no dialog exists or it is already hidden.
     */
    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A filtered result sets all three flags and reloads the current view, like
        // onEventApiSuccess but with no dialog.
        if (requestCode == REQUEST_SWAP) {

            if (resultCode == CalendarEventFilter.RESULT_FILTERED) {
                UPDATE_TODAY = true;
                UPDATE_WEEK = true;
                UPDATE_MONTH = true;
                if (CalendarDayView.class.getSimpleName().equalsIgnoreCase(currentFragmentTag)) {
                    onDateSelected(widget, selectedDate, false);
                } else {
                    onMonthChanged(widget, CalendarDay.from(mFrom));
                }
            }

        } else if (requestCode == REQUEST_REFRESH_SCHEDULE) {
            if (resultCode == Activity.RESULT_OK) {
                AppLog.info("inside data", "");

                if (data != null) {
                    boolean isRefresh = data.getBooleanExtra("isRefresh", false);
                    AppLog.info("isRefresh", isRefresh + "");

                    if (isRefresh) {
                        showDialog();
                        presenter.clearAllEvents();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives callbacks from the list: refresh opens the loading gate and reloads the range, and
     * setCalendarEvents forwards event dates to the widget.
     */
    class CalendarDashboardBinder implements CalendarBinder {

        @Override
        public void refresh(boolean reset) {
            hasLocalEventsUpdated = true;
            if (CalendarMonthWeekView.class.getSimpleName().equalsIgnoreCase(currentFragmentTag)) {

                // In the day view the selection is reset to today in the preference zone before
                // reloading, so the range always covers the current day.
                if (currentMode == CalendarMode.WEEKS && isTodaySelected) {
                    Calendar currentCal = Calendar.getInstance(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
                    selectedDate = CalendarDay.from(currentCal);
                }
                onMonthChanged(widget, selectedDate);

            }

        }

        @Override
        public void setCalendarEvents(HashSet<CalendarDay> dates) {
            // Forwards to the outer fragment, which repaints the widget's decorators.
            CalendarDashboardFragment.this.setCalendarEvents(dates);
        }
    }
}
