/*
 * Provides a shared screen frame. It inflates activity_base, installs the toolbar as the action
 * bar, colours the status bar from a stored theme name, shows or hides a no-internet banner, and
 * lets subclasses put their content into a child container. The connection state first comes from
 * a direct network check in onCreate. After that, local broadcasts with action "toolbar_event"
 * update it, but only while the activity is resumed. Subclasses should call setChildView after
 * super.onCreate, because the container is looked up there.
 */
package com.selrovik.creatrix.support.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;

public class BaseActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private LinearLayout noInternetView;
    private RelativeLayout childView;
    /**
     * Cached connection flag, set at creation and then overwritten by broadcasts; isConnected()
     * returns it without checking again.
     */
    private boolean isConnected;
    private PreferenceManager preferenceManager;

    /**
     * Only intents whose "isForInternet" extra is true change the state; others are just logged. A
     * missing "isConnected" extra counts as disconnected, so the banner appears.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean value = intent.getBooleanExtra("isForInternet", false);
            AppLog.info("Category-->tapReceiver", "" + value);
            if (value) {
                isConnected = intent.getBooleanExtra("isConnected", false);
                setNoInternetVisibility(isConnected);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set before initControls, which finds the toolbar, banner and
        // child container inside it.
        setContentView(R.layout.activity_base);
        // Must exist before initControls, because setStatusBar reads the theme from it.
        preferenceManager = new PreferenceManager(this);
        initControls();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered only between onResume and onPause, so broadcasts sent while
        // paused are missed and the flag keeps its last value.
        LocalBroadcastManager.getInstance(this).registerReceiver(connectivityReceiver, new IntentFilter("toolbar_event"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so each resume adds exactly one registration.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver);
    }

    private void initControls() {
        toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        noInternetView = findViewById(R.id.noInternetView);
        childView = findViewById(R.id.childView);
        // Starts from a direct check, since no broadcast may have arrived yet.
        isConnected = AppUtils.isNetworkAvailable(this);
        setNoInternetVisibility(isConnected);
        setStatusBar();
    }

    /**
     * To set the status bar color for the current theme
     */
    private void setStatusBar() {
        Window window = getWindow();
        // Clearing the translucent flag and adding draws-system-bar-backgrounds is what lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        String theme = preferenceManager.getTheme();
        // getTheme must return non-null. The comparison ignores case, so "White" gives dark status
        // bar icons on API 23 and up over grey_text, and any unmatched name falls through to
        // primaryDarkColor.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.grey_text));
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.dark_pink));
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.dark_purple));
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.primaryDarkColor));
        }
    }

    /**
     * To set the view on base activity
     *
     * @param childView
     */
    protected void setChildView(View childView) {
        // Replaces earlier content, so repeated calls swap the view rather than stacking views.
        this.childView.removeAllViews();
        this.childView.addView(childView);

    }

    /**
     * To set the view on base activity
     *
     * @param layout int
     */
    protected void setChildView(int layout) {
        // Inflated with no parent, so the layout root's layout_ attributes are not applied.
        setChildView(getLayoutInflater().inflate(layout, null));
    }

    /**
     * To get Network connectivity
     */
    protected boolean isConnected() {
        return isConnected;
    }

    /**
     * To change the No network visibility
     */
    private void setNoInternetVisibility(boolean connected) {
        // The banner is VISIBLE when disconnected and GONE, taking no space, when connected.
        if (!connected)
            noInternetView.setVisibility(View.VISIBLE);
        else
            noInternetView.setVisibility(View.GONE);
    }
}
