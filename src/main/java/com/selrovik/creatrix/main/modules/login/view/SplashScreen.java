/*
 * Shows the splash layout for one second, then routes by stored preferences: with no base URL it
 * opens the URL setup screen for a result, with a logged-in session it opens the dashboard, and
 * otherwise the login prompt. The delayed task is held by splashHandler and removed in onDestroy.
 * The setup screen's answer comes back through onActivityResult, which repeats the same logged-in
 * check.
 */
package com.selrovik.creatrix.main.modules.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.dashboard.view.MainDashboard;
import com.selrovik.creatrix.preference.PreferenceManager;

public class SplashScreen extends AppCompatActivity {

    private PreferenceManager preferenceManager;

    private RelativeLayout layoutSplash;

    /**
     * Built with no looper argument, so it is bound to the thread that creates the activity (the
     * main thread) and the delayed routing runs there.
     */
    private final Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        preferenceManager = new PreferenceManager(this);
        // The base URL is checked before the session because a null URL means setup has not been
        // done; for example, a stored URL plus a logged-in flag leads to the dashboard.
        splashHandler.postDelayed(() -> {
            // This method will be executed once the timer is over
            if (preferenceManager.getBaseUrl() == null) {
                goToUrlConfigActivity();
            } else {
                if (preferenceManager.isLoggedIn()) {
                    updateSessionToken();
                } else {
                    goToLoginActivity();
                }
            }
        }, 1000);      //1 seconds
    }

    /**
     * Makes no network call; it goes straight to the dashboard.
     */
    private void updateSessionToken() {
        goToDashboardActivity();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending one-second task so that a splash closed early does not launch another
        // screen afterwards.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void goToUrlConfigActivity() {
            // The splash is not finished here, because it must stay alive to receive the setup
            // result in onActivityResult.
            startActivityForResult(new Intent(SplashScreen.this, SetupBaseUrl.class), SetupBaseUrl.REQUEST_BASE_URL);
    }

    public void goToDashboardActivity() {
        startActivity(new Intent(SplashScreen.this, MainDashboard.class));
        finish();
    }

    public void goToLoginActivity() {
        startActivity(new Intent(SplashScreen.this, AskLogin.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code other than success or cancel leaves the splash open with nothing further
        // scheduled.
        if (requestCode == SetupBaseUrl.REQUEST_BASE_URL) {
            if (resultCode == SetupBaseUrl.BASE_URL_SUCCESS) {
                if (preferenceManager.isLoggedIn()) {
                    goToDashboardActivity();
                } else {
                    goToLoginActivity();
                }
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

}
