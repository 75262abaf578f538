/*
 * Fetches the dashboard navigation menu from the server, filters it, caches it in a MenuDatabase
 * and can hand it to the view. loadMenu builds MenuParent objects from a nested parent/children
 * response, while loadJISMenu receives MenuParent objects directly and only filters them. Both
 * send the request on an IO thread and handle the result on the Android main thread. On success
 * each clears the cached menus, inserts the filtered list and calls loadNavMenu when updateUI is
 * true. Either can also set the schedule/attendance flag in PreferenceManager, and clearMenus and
 * getMenus work on the same cache.
 */
package com.selrovik.creatrix.main.modules.dashboard.presenter;

import android.content.Context;

import com.selrovik.creatrix.apis.CreatrixEndPoint;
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
import com.selrovik.creatrix.main.modules.login.model.BaseUrlConfigWebService;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainDashboardPresenter implements MainDashboardPresenterContract {

    private final static String PMIS_URL = "https://pmis.example/";
    /**
     * Menu cache shared by both load paths and by clearMenus and getMenus; each successful
     * response replaces its whole contents.
     */
    private final IMenuDatabase mDatabase;
    /**
     * Receives every result callback; the Observers below call it on the main thread.
     */
    public MainDashboardContract viewContract;
    private Context context;
    private BaseUrlConfigWebService loginWebService;
    private DashboardWebService dashboardWebService;
    private PreferenceManager preferenceManager;

    /**
     * Only stores its arguments and creates the menu cache; no request is made until loadMenu or
     * loadJISMenu is called.
     */
    public MainDashboardPresenter(Context context, MainDashboardContract viewContract, PreferenceManager preferenceManager) {
        this.context = context;
        this.viewContract = viewContract;
        this.preferenceManager = preferenceManager;
        this.mDatabase = new MenuDatabase();
    }

    @Override
    public void loadMenu(final boolean updateUI) {
        // A fresh service is built on every call from the endpoint helper and preferenceManager,
        // not reused from an earlier call.
        dashboardWebService = new CreatrixEndPoint(preferenceManager).getPostService(DashboardWebService.class);
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it, which the view calls below rely on.
        dashboardWebService.getNewMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MenuResponseNew>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(MenuResponseNew mrn) {
                        // Success needs a non-null response whose code equals "200", ignoring
                        // case; anything else goes to the no-data branch and leaves the cache
                        // untouched.
                        if (mrn != null && mrn.getCode().equalsIgnoreCase("200")) {//valid response
                            // The cache is emptied before filtering, so a valid response whose
                            // menu is empty, or is entirely filtered out, leaves no cached menus
                            // at all.
                            mDatabase.clearAllMenu();
                            List<MenuListItem> menu = mrn.getMenu();
                            List<MenuParent> list = new ArrayList<>();
                            if (menu != null && menu.size() > 0) {
                                for (int i = 0, count = menu.size(); i < count; i++) {
                                    // Created once per parent, so children of one entry never
                                    // carry over into the next.
                                    RealmList<MenuChildren> childmenu = new RealmList<>();
                                    MenuParent menuParent = new MenuParent();
                                    MenuListItem menuListItem = menu.get(i);
                                    ParentItem parentItem = menuListItem.getParent();
                                    List<ChildrenItem> childrenItems = menuListItem.getChildren();
                                    // The flag is only ever set to true here; an entry missing
                                    // from a later response does not reset it.
                                    if (parentItem != null && (parentItem.getC_frontend_url().equalsIgnoreCase("SCHEDULE") ||
                                            parentItem.getC_frontend_url().equalsIgnoreCase("ATTENDANCE"))) {
                                        preferenceManager.setIsScheduleAttendance(true);
                                    }
                                    // EXAMS entries are built only on tablets and are dropped
                                    // entirely on phones. For example, items SCHEDULE, EXAMS, an
                                    // empty url and HOME become SCHEDULE and HOME on a phone, but
                                    // SCHEDULE, EXAMS and HOME on a tablet.
                                    if (parentItem != null && parentItem.getC_frontend_url().equalsIgnoreCase("EXAMS")) {
                                        if (AppUtils.isTablet(context)) {
                                            menuParent.setLabel(parentItem.getName());
                                            menuParent.setId(parentItem.getC_frontend_url());
                                            // setChildren is called only when the response has
                                            // children, so a parent with none keeps whatever
                                            // children MenuParent starts with.
                                            if (childrenItems != null && childrenItems.size() > 0) {
                                                for (int j = 0, childCount = childrenItems.size(); j < childCount; j++) {
                                                    MenuChildren menuChild = new MenuChildren();
                                                    ChildrenItem childrenItem = childrenItems.get(j);
                                                    // Children that are null, or that have no parent
                                                    // part, are skipped rather than added as empty
                                                    // entries.
                                                    if (childrenItem != null && childrenItem.getParent() != null) {
                                                        ParentItem childParentItem = childrenItem.getParent();
                                                        menuChild.setLabel(childParentItem.getName());
                                                        menuChild.setId(childParentItem.getC_frontend_url());
                                                        childmenu.add(menuChild);
                                                    }
                                                }
                                                menuParent.setChildren(childmenu);
                                            }
                                            list.add(menuParent);
                                        }
                                    } else {
                                        // Entries with a null parent or an empty frontend url are
                                        // dropped; the url also serves as the menu id.
                                        if (parentItem != null && !parentItem.getC_frontend_url().equalsIgnoreCase("")) {
                                            menuParent.setLabel(parentItem.getName());
                                            menuParent.setId(parentItem.getC_frontend_url());
                                            if (childrenItems != null && childrenItems.size() > 0) {
                                                for (int j = 0, childCount = childrenItems.size(); j < childCount; j++) {
                                                    MenuChildren menuChild = new MenuChildren();
                                                    ChildrenItem childrenItem = childrenItems.get(j);
                                                    if (childrenItem != null && childrenItem.getParent() != null) {
                                                        ParentItem childParentItem = childrenItem.getParent();
                                                        menuChild.setLabel(childParentItem.getName());
                                                        menuChild.setId(childParentItem.getC_frontend_url());
                                                        childmenu.add(menuChild);
                                                    }
                                                }
                                                menuParent.setChildren(childmenu);
                                            }
                                            list.add(menuParent);
                                        }
                                    }
                                }
                            }
                            // Stores the filtered list, which may be empty. The view is told only
                            // when updateUI is true, so a refresh can update the cache alone.
                            mDatabase.insertMenus(list);
                            if (updateUI) {
                                viewContract.loadNavMenu(list);
                            }
                        } else {
                            // Failure ends the progress indicator here; the success path above
                            // does not call hideProgress itself.
                            viewContract.hideProgress();
                            viewContract.showNoDataMessage();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Errors only log and show the no-data message; cached menus from an
                        // earlier load stay in place.
                        e.printStackTrace();
                        viewContract.hideProgress();
                        viewContract.showNoDataMessage();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadJISMenu(final boolean updateUI) {
        dashboardWebService = new CreatrixEndPoint(preferenceManager).getPostService(DashboardWebService.class);
        // The device's default locale picks the menu language; hyphens are stripped from the
        // language code, so "en" is sent unchanged.
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        String language = lang.replace("-", "");
        dashboardWebService.getMenu(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MenuResponseJis>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(MenuResponseJis mrn) {
                        if (mrn != null && mrn.getCode().equalsIgnoreCase("200")) {//valid response
                            mDatabase.clearAllMenu();
                            // The server already returns MenuParent objects, so they are filtered
                            // and stored as received instead of being rebuilt from parent and
                            // children parts.
                            List<MenuParent> menu = mrn.getMenu();
                            List<MenuParent> list = new ArrayList<>();
                            if (menu != null && menu.size() > 0) {
                                for (int i = 0, count = menu.size(); i < count; i++) {
                                    MenuParent menuParent = menu.get(i);

                                    // Applies the same id rules as loadMenu: SCHEDULE or
                                    // ATTENDANCE sets the flag, EXAMS is kept only on tablets, and
                                    // null entries or empty ids are dropped.
                                    if (menuParent != null && (menuParent.getId().equalsIgnoreCase("SCHEDULE") ||
                                            menuParent.getId().equalsIgnoreCase("ATTENDANCE"))) {
                                        preferenceManager.setIsScheduleAttendance(true);
                                    }
                                    if (menuParent != null && menuParent.getId().equalsIgnoreCase("EXAMS")) {
                                        if (AppUtils.isTablet(context)) {
                                            list.add(menuParent);
                                        }
                                    } else {
                                        if (menuParent != null && !menuParent.getId().equalsIgnoreCase("")) {
                                            list.add(menuParent);
                                        }
                                    }
                                }
                            }
                            // As in loadMenu, even an empty list replaces the cache, and the view
                            // is updated only when updateUI is true.
                            mDatabase.insertMenus(list);
                            if (updateUI) {
                                viewContract.loadNavMenu(list);
                            }
                        } else {
                            viewContract.hideProgress();
                            viewContract.showNoDataMessage();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // As in loadMenu, errors keep the old cache and only update the view.
                        e.printStackTrace();
                        viewContract.hideProgress();
                        viewContract.showNoDataMessage();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Empties the same cache the load methods fill, without touching the view.
     */
    public void clearMenus() {
        mDatabase.clearAllMenu();
    }

    /**
     * Reads the cache the load methods write, without making a request.
     */
    public List<MenuParent> getMenus() {
        return mDatabase.getMenus();
    }
}
