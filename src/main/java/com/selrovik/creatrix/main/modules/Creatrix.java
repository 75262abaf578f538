/*
 * Sets up process-wide state once, when the application starts. That covers crash reporting and
 * analytics, a static application Context, the default Realm configuration, app-wide font
 * overrides, Glide's view tag id, a connectivity broadcast receiver and a process lifecycle
 * observer.
 */
package com.selrovik.creatrix.main.modules;

import android.content.Context;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.AppDb.DBManager;
import com.selrovik.creatrix.support.ConnectionChangedReceiver;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class Creatrix extends MultiDexApplication {

    private static Context context;
    public static FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    private ConnectionChangedReceiver connectionChangedReceiver = new ConnectionChangedReceiver();

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseCrashlytics.getInstance();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        context = getApplicationContext();
        // Realm.init must run before the configuration is built and set as default. Code that
        // later opens the default Realm depends on both steps having finished here.
        Realm.init(context);
        RealmConfiguration realmConfiguration = new DBManager().getConfiguration(context);
        Realm.setDefaultConfiguration(realmConfiguration);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Runs here, before any activity inflates views, so the replaced Typeface fields are in
        // place for every text view.
        TypefaceUtil.overrideFonts(context);
        // Glide keeps its request under this id instead of the view's plain tag, which leaves
        // setTag free for the app's own use.
        ViewTarget.setTagId(R.id.glide_tag);


        registerReceiver(connectionChangedReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));


        AppLifeCycleObserver appLifeCycleObserver = new AppLifeCycleObserver(getApplicationContext());
        // The observer follows the whole process, not one activity: it registers its receiver when
        // the app comes to the foreground and unregisters it when the app goes to the background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifeCycleObserver);

    }

    @Override
    public void onTerminate() {
        unregisterReceiver(connectionChangedReceiver);
        super.onTerminate();
    }


}
