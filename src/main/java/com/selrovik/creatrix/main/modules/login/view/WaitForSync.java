/*
 * Downloads the navigation menu, stores it in the local menu database, then starts a background
 * sync for each menu entry that needs one and opens the dashboard once every started sync has
 * reported. The college code decides which of two menu endpoints is called, and both paths end in
 * syncServices. Pending syncs are tracked in serviceList, which handleResult marks as done and
 * checkisComplete scans. The schedule sync is a chain: event types, then calendar events, then
 * returnSuccess. Menu requests retry every three seconds until they succeed or the activity is
 * destroyed.
 */
package com.selrovik.creatrix.main.modules.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.calendar.database.CalendarDataBase;
import com.selrovik.creatrix.calendar.database.UpdateEventTypeListener;
import com.selrovik.creatrix.calendar.model.CalendarEventsResponse;
import com.selrovik.creatrix.calendar.model.CalendarWebService;
import com.selrovik.creatrix.calendar.model.EventsType;
import com.selrovik.creatrix.calendar.model.EventsTypeListResponse;
import com.selrovik.creatrix.calendar.presenter.CalendarEventsFilterPresenter;
import com.selrovik.creatrix.main.modules.AppDb.DBManager;
import com.selrovik.creatrix.main.modules.dashboard.database.IMenuDatabase;
import com.selrovik.creatrix.main.modules.dashboard.database.MenuDatabase;
import com.selrovik.creatrix.main.modules.dashboard.model.ChildrenItem;
import com.selrovik.creatrix.main.modules.dashboard.model.DashboardWebService;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuListItem;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuResponseJis;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuResponseNew;
import com.selrovik.creatrix.main.modules.dashboard.model.ParentItem;
import com.selrovik.creatrix.main.modules.dashboard.view.MainDashboard;
import com.selrovik.creatrix.message.view.MessageSyncService;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.NetDateTimeAdapter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class WaitForSync extends AppCompatActivity {

    private MenuDatabase mDatabase;

    private DashboardWebService dashboardWebService;

    private CreatrixEndPoint mHttp;
    private PreferenceManager preferenceManager;

    /**
     * Keys are sync names ("MESSAGING", "SCHEDULE"). false means the sync is still running and
     * true means it has reported, whether it succeeded or failed.
     */
    private HashMap<String, Boolean> serviceList = new HashMap<String, Boolean>();

    /**
     * Holds the delayed menu retries; onDestroy clears it so that no retry fires after the screen
     * is gone.
     */
    private final Handler retryHandler = new Handler();
    /**
     * Collects the menu request subscriptions so that onDestroy can cancel any that are still in
     * flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        retryHandler.removeCallbacksAndMessages(null);
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);

        preferenceManager = new PreferenceManager(this);
        mHttp = new CreatrixEndPoint(preferenceManager);

        // Realm is set up only when no default configuration exists yet, so a configuration
        // already set elsewhere in the process is kept.
        if (Realm.getDefaultConfiguration() == null) {
            Realm.init(getApplicationContext());
            Realm.setDefaultConfiguration(new DBManager().getConfiguration(getApplicationContext()));
        }

        // These four codes, matched without regard to case, use the prebuilt-menu endpoint; every
        // other code uses the endpoint whose nested response is converted below.
        if (preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("jis") ||
                preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("stage") ||
                preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("online") ||
                preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("ccdemo"))
            syncJISMenu();
        else
            syncMenu();
    }

    private void syncMenu() {

        dashboardWebService = mHttp.getPostService(DashboardWebService.class);
        mDatabase = new MenuDatabase();

        // The request runs on an IO thread and delivers on the main thread, so database writes and
        // later Handler use happen on the main thread.
        dashboardWebService.getNewMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MenuResponseNew>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MenuResponseNew menuResponse) {
                        // A null or non-200 response leaves the stored menu untouched but still
                        // moves on to the service sync, which then works from whatever menu was
                        // saved before.
                        if (menuResponse != null && menuResponse.getCode().equalsIgnoreCase("200")) {
                            mDatabase.clearAllMenu();

                            //insert Menu into Menu DB
                            List<MenuListItem> menuList = menuResponse.getMenu();
                            List<MenuParent> menuParents = new ArrayList<>();

                            if (menuList != null && menuList.size() > 0) {
                                int size = menuList.size();
                                for (int i = 0; i < size; i++) {
                                    RealmList<MenuChildren> childList;
                                    MenuParent menuParent = new MenuParent();

                                    MenuListItem menuListItem = menuList.get(i);
                                    ParentItem item = menuListItem.getParent();
                                    List<ChildrenItem> listMenus = menuListItem.getChildren();

                                    // The flag is only ever set to true here; a menu without
                                    // SCHEDULE or ATTENDANCE does not clear a value saved earlier.
                                    if (item != null && (item.getC_frontend_url().equalsIgnoreCase("SCHEDULE") ||
                                            item.getC_frontend_url().equalsIgnoreCase("ATTENDANCE"))) {
                                        preferenceManager.setIsScheduleAttendance(true);
                                    }

                                    // Parents with an empty frontend URL are left out of the
                                    // stored menu. Their frontend URL becomes the menu id that
                                    // syncServices later matches, for example "MESSAGING".
                                    if (item != null && !item.getC_frontend_url().equalsIgnoreCase("")) {
                                        menuParent.setLabel(item.getName());
                                        menuParent.setId(item.getC_frontend_url());

                                        if (listMenus != null && listMenus.size() > 0) {
                                            childList = new RealmList<>();
                                            int c_size = listMenus.size();
                                            for (int c_i = 0; c_i < c_size; c_i++) {
                                                MenuChildren menuChildren = new MenuChildren();
                                                ChildrenItem c_item = listMenus.get(c_i);
                                                // Child entries without a nested parent item are
                                                // skipped; a parent whose children are all skipped
                                                // is stored with an empty child list.
                                                if (c_item != null && c_item.getParent()!=null) {
                                                    ParentItem childParentItem = c_item.getParent();
                                                    menuChildren.setLabel(childParentItem.getName());
                                                    menuChildren.setId(childParentItem.getC_frontend_url());
                                                    childList.add(menuChildren);
                                                }
                                            }

                                            menuParent.setChildren(childList);
                                        }

                                        menuParents.add(menuParent);
                                    }
                                }
                            }

                            // The old menu was cleared first, so after this step the database
                            // holds only the parents built from this response.
                            mDatabase.insertMenus(menuParents);
                            syncServices();
                        } else {
                            syncServices();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries endlessly while the activity lives; onDestroy removes any retry
                        // that is still pending.
                        retryHandler.postDelayed(() -> syncMenu(), 3000); // retry after a pause, not at once in a loop
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void syncJISMenu() {
        dashboardWebService = mHttp.getPostService(DashboardWebService.class);
        mDatabase = new MenuDatabase();

        // The device language code is sent as the argument, with any hyphens removed.
        dashboardWebService.getMenu(Locale.getDefault().getLanguage().replace("-", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MenuResponseJis>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MenuResponseJis menuResponse) {
                        if (menuResponse != null && menuResponse.getCode().equalsIgnoreCase("200")) {
                            mDatabase.clearAllMenu();
                            //insert Menu into Menu DB
                            mDatabase.insertMenus(menuResponse.getMenu());

                            syncServices();
                        } else {
                            syncServices();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        retryHandler.postDelayed(() -> syncJISMenu(), 3000); // retry after a pause, not at once in a loop
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * Opens the dashboard once every registered sync service has reported back (a failure counts too),
     * or right away when no service is registered.
     * */
    private void checkisComplete() {
        // Starts true and drops to false at the first key still marked false, so a single pending
        // sync keeps the dashboard closed.
        Boolean state = true;
        Set<String> keys = serviceList.keySet();
        //check the service list
        if (serviceList.size() > 0) {
            for (String key : keys) {
                AppLog.info("syncServices ", "Key : " + key + " Value :" + String.valueOf(serviceList.get(key)));
                if (!serviceList.get(key)) {
                    state = false;
                    break;
                }
            }

            //sync success
            if (state)
                successSync();
        } else {
            successSync();
        }
    }

    /**
     * Finishing here removes the sync screen from the back stack, so pressing back from the
     * dashboard does not return to it.
     */
    private void successSync() {
        startActivity(new Intent(WaitForSync.this, MainDashboard.class));
        finish();
    }

    private void syncServices() {
        // Messages posted to this handler carry the result code in arg1 and the sync name in obj.
        // Returning false lets the Handler's own handleMessage run as well.
        Handler mHandler = new Handler(msg -> {
            handleResult(msg.arg1, msg.obj);
            return false;
        });

        IMenuDatabase database = new MenuDatabase();

        List<MenuParent> menuParents = database.getMenus();
        if (database.getMenus() != null) {
            for (MenuParent parent : menuParents) {
                if (parent.getId().equalsIgnoreCase("MESSAGING")) {
                    SyncPojo pojo = new SyncPojo();
                    pojo.setId("MESSAGES");
                    pojo.setState(false);
                    // Each key is registered as pending before its sync starts, so the check at
                    // the end of this method cannot open the dashboard while that sync is still
                    // running.
                    serviceList.put("MESSAGING", false);
                    MessageSyncService.start(this, mHandler, "MESSAGING");
                }

                if (parent.getId().equalsIgnoreCase("SCHEDULE")) {
                    serviceList.put("SCHEDULE", false);
                    // Only one sync per name can be pending, because a second match just
                    // overwrites the same key with false again.
                    getCalendarFilterTypes();
                }
            }
        }

        // With no MESSAGING or SCHEDULE entry in the menu the list is empty and the dashboard
        // opens at once. Otherwise this call finds pending keys and does nothing, and later
        // results call it again.
        checkisComplete();
    }

    /**
     * Code 1 marks the named sync as done, but only when the list is not empty. Any other code is
     * logged as a failure and still marked done, so a failed sync does not block the dashboard.
     */
    private void handleResult(int code, Object message) {
        if (code == 1) {
            if (serviceList.size() > 0) {
                serviceList.put((String) message, true);
                checkisComplete();
            }
        } else {
            AppLog.info("syncServices", "FAILED");
            serviceList.put((String) message, true);
            checkisComplete();
        }
    }

    /**
     * This is the first link of the schedule chain. Every branch leads to getCalendarEvents,
     * either directly or after the event types are saved.
     */
    private void getCalendarFilterTypes() {
        mHttp.getPostService(CalendarWebService.class)
                .getEventsTypeList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EventsTypeListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EventsTypeListResponse eventsTypeResponse) {

                        // With a 200 code and at least one type, the types are stored and the
                        // events request waits for the store's update callback. An empty list or
                        // another code goes straight to events.
                        if (eventsTypeResponse.getCode().equalsIgnoreCase("200") && eventsTypeResponse.getEventtype().size() > 0) {

                            CalendarDataBase eventDataBase = new CalendarDataBase();
                            eventDataBase.updateEventTypes(eventsTypeResponse.getEventtype(), new UpdateEventTypeListener() {
                                @Override
                                public void onUpdateSuccess(boolean success) {
                                    getCalendarEvents();
                                }
                            });

                            List<String> events = new ArrayList<>();
                            for (EventsType type : eventsTypeResponse.getEventtype()) {
                                events.add(type.getName());
                            }


                            // All type names are stored as one JSON array, for example
                            // ["Exam","Holiday"], so that every type starts out selected in both
                            // the current filter and the full filter.
                            String jsonIds = new Gson().toJson(events);

                            /* Preference Call */
                            preferenceManager.putSelectedEventFilter(jsonIds);
                            preferenceManager.putAllSelectedEventFilter(jsonIds);
                        } else {
                            getCalendarEvents();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed type request does not stop the chain; events are still fetched
                        // using the types already stored.
                        e.printStackTrace();
                        getCalendarEvents();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds a path of key/value segments, sends it as the events request, and always ends by
     * reporting SCHEDULE as done.
     */
    private void getCalendarEvents() {
        AppLog.info("Calender_API", "CalendarSyncService : getCalendarEvents()");

        StringBuilder url = new StringBuilder();

        String ids = preferenceManager.getACTIVE_SEMESTER_ID();

        // With no active semester there is nothing to request, so SCHEDULE is reported done at
        // once.
        if (ids == null || ids.isEmpty())
            returnSuccess(1);
        else {
            // The preference holds a JSON string array; for example, ["3","7"] adds
            // "calendar[ActiveSemesterId][]/3/calendar[ActiveSemesterId][]/7/".
            String[] semesterIds = new Gson().fromJson(ids, String[].class);
            for (String id : semesterIds) {
                url.append("calendar[ActiveSemesterId][]/").append(id).append("/");
            }

            url.append("calendar[instituteId]/")
                    .append(preferenceManager.getINTITUTION_ID())
                    .append("/")
                    .append("calendar[instituteType]/")
                    .append("College")
                    .append("/")
                    .append("calendar[devicetype]/")
                    .append("android")
                    .append("/");
            try {
                // The time of the last stored update is sent so the server can limit the reply to
                // changes since then. It is URL-encoded because a date string can contain
                // characters that are not valid in a path.
                url.append("calendar[ts]/")
                        .append(URLEncoder.encode(new CalendarDataBase().getLastUpdatedTime(), "UTF-8"))
                        .append("/");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The window starts on January 1 of the current year at 00:00:00. The month is set
            // before the date, and since January has 31 days, no roll-over can happen.
            Calendar startDate = Calendar.getInstance();
            startDate.set(Calendar.MONTH, Calendar.JANUARY);
            startDate.set(Calendar.DATE, 1);
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 0);
            startDate.set(Calendar.SECOND, 0);

            try {

                url.append("calendar[start]/")
                        .append(URLEncoder.encode(DateManager.msToServerDateFormat(startDate.getTimeInMillis(), preferenceManager.getTIMEZONE()), "UTF-8"))
                        .append("/");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The end is cloned from the start, so it falls in the same year: December 31 at
            // 23:59:59, taking each maximum from the calendar itself.
            Calendar endDate = (Calendar) startDate.clone();
            endDate.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate.set(Calendar.DATE, endDate.getActualMaximum(Calendar.DAY_OF_MONTH));
            endDate.set(Calendar.HOUR_OF_DAY, endDate.getActualMaximum(Calendar.HOUR_OF_DAY));
            endDate.set(Calendar.MINUTE, endDate.getActualMaximum(Calendar.MINUTE));
            endDate.set(Calendar.SECOND, endDate.getActualMaximum(Calendar.SECOND));
            try {
                url.append("calendar[end]/")
                        .append(URLEncoder.encode(DateManager.msToServerDateFormat(endDate.getTimeInMillis(), preferenceManager.getTIMEZONE()), "UTF-8"))
                        .append("/");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Every stored event type is appended, one path segment each. These are the types
            // saved by getCalendarFilterTypes when its update succeeded.
            List<EventsType> eventsTypes = new CalendarEventsFilterPresenter(null).getAllEventTypes();
            AppLog.info("URL", "" + eventsTypes.size());
            for (EventsType type : eventsTypes) {
                url.append("calendar[eventtype][]/").append(type.getName()).append("/");
            }
            final String TAG = CalendarWebService.class.getSimpleName();

            mHttp.getPostService(CalendarWebService.class).getEventsList(url.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String responseString) {


                            AppLog.info(TAG, "responseString");

                            // NetDateTimeAdapter handles Date fields while the raw response string
                            // is parsed into the events model.
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapter(Date.class, new NetDateTimeAdapter())
                                    .create();

                            CalendarEventsResponse eventsResponse = gson
                                    .fromJson(responseString, CalendarEventsResponse.class);


                            AppLog.info(TAG, eventsResponse.getCode());


                            // Events are written to the database only for a 200 reply with at
                            // least one event, and SCHEDULE is reported done only after that
                            // write's callback. Every other reply reports done at once.
                            if (eventsResponse.getCode().equalsIgnoreCase("200")) {

                                if (eventsResponse.getCalendar().getEvents().size() > 0) {

                                    CalendarDataBase eventDataBase = new CalendarDataBase();

                                    eventDataBase.updateEvents(eventsResponse.getCalendar().getEvents(), new UpdateEventTypeListener() {
                                        @Override
                                        public void onUpdateSuccess(boolean success) {

                                            AppLog.info(TAG, "onUpdateSuccess=" + success);
                                            returnSuccess(1);
                                        }
                                    });
                                } else
                                    returnSuccess(1);

                            } else
                                returnSuccess(1);




                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // A failed events request is still reported with code 1, so SCHEDULE
                            // is always marked successful.
                            returnSuccess(1);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Reports the schedule sync through the same path as handler messages, with "SCHEDULE" as the
     * key; every caller in this class passes 1.
     */
    private void returnSuccess(int success) {
        handleResult(success, "SCHEDULE");
    }

    /**
     * A non-static inner class that pairs a sync id with a done flag, and it holds a reference to
     * the enclosing activity.
     */
    class SyncPojo {
        private String id;
        private boolean state;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
