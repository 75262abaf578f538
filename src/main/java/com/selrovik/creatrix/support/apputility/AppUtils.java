package com.selrovik.creatrix.support.apputility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AppUtils {

    private static final String TAG = AppUtils.class.getSimpleName();

    // avatar colours picked by calculateColorBase
    private static final int[] BASE_COLORS = {
            Color.parseColor("#E57373"), Color.parseColor("#F06292"), Color.parseColor("#BA68C8"),
            Color.parseColor("#9575CD"), Color.parseColor("#7986CB"), Color.parseColor("#64B5F6"),
            Color.parseColor("#4FC3F7"), Color.parseColor("#4DD0E1"), Color.parseColor("#4DB6AC"),
            Color.parseColor("#81C784"), Color.parseColor("#AED581"), Color.parseColor("#FF8A65"),
            Color.parseColor("#A1887F"), Color.parseColor("#90A4AE")
    };

    private AppUtils() {

    }

    /**
     * To check whether a network connection is available
     *
     * @param context
     * @return true when the active network is connected
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * To convert a number text to int; a decimal text gives its whole part, anything else 0
     *
     * @param value
     * @return
     */
    public static int stringToInteger(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        String text = value.trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException e1) {
                AppLog.error(TAG, "Not a number: " + value);
            }
        }
        return 0;
    }

    /**
     * To hide the soft keyboard of the activity
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * To get the MIME type of a file url or path from its extension
     *
     * @param url
     * @return the MIME type, or null when the extension is unknown
     */
    public static String getMimeType(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (TextUtils.isEmpty(extension)) {
            // names with spaces or other characters the url check refuses
            String name = url;
            int end = name.length();
            int query = name.indexOf('?');
            if (query >= 0) {
                end = Math.min(end, query);
            }
            int fragment = name.indexOf('#');
            if (fragment >= 0) {
                end = Math.min(end, fragment);
            }
            name = name.substring(0, end);
            name = name.substring(name.lastIndexOf('/') + 1);
            int dot = name.lastIndexOf('.');
            extension = dot >= 0 ? name.substring(dot + 1) : null;
        }
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }

    /**
     * To show the time zone list; the chosen zone is saved as the user's time zone. The dialog is
     * shown once: it marks itself as shown when it closes.
     *
     * @param context
     * @param preferenceManager
     */
    public static void showTimeZoneDialog(Context context, final PreferenceManager preferenceManager) {
        if (context == null || preferenceManager == null) {
            return;
        }
        String current = preferenceManager.getTIMEZONE();
        // region names (Asia/Kolkata) and UTC, leaving out the old three-letter ids
        List<String> ids = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            if ((id.contains("/") && !id.startsWith("Etc/") && !id.startsWith("SystemV/")) || id.equals("UTC") || id.equals(current)) {
                ids.add(id);
            }
        }
        Collections.sort(ids);
        final String[] timeZoneIds = ids.toArray(new String[0]);
        String[] labels = new String[timeZoneIds.length];
        int checked = -1;
        for (int i = 0; i < timeZoneIds.length; i++) {
            labels[i] = timeZoneIds[i] + " (" + gmtOffset(TimeZone.getTimeZone(timeZoneIds[i])) + ")";
            if (timeZoneIds[i].equals(current)) {
                checked = i;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.support_timezone_title, current));
        builder.setSingleChoiceItems(labels, checked, (dialog, which) -> {
            preferenceManager.setTIMEZONE(timeZoneIds[which]);
            AppLog.info(TAG, "Time zone set to " + timeZoneIds[which]);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.support_timezone_keep, (dialog, which) -> dialog.dismiss());
        builder.setOnDismissListener(dialog -> preferenceManager.setIS_TIMEZONE_SHOWN(true));
        builder.show();
    }

    private static String gmtOffset(TimeZone timeZone) {
        int minutes = timeZone.getRawOffset() / 60000;
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        return String.format(Locale.ENGLISH, "GMT%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }

    /**
     * To get a colour for a name; the same name always gets the same colour
     *
     * @param name
     * @return colour int
     */
    public static int calculateColorBase(String name) {
        if (TextUtils.isEmpty(name)) {
            return BASE_COLORS[0];
        }
        int index = Math.abs(name.trim().toLowerCase(Locale.ROOT).hashCode() % BASE_COLORS.length);
        return BASE_COLORS[index];
    }

    /**
     * To check whether the device has a large (tablet) screen
     *
     * @param context
     * @return
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * To convert dp to pixels for the screen density
     *
     * @param context
     * @param dp
     * @return
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * To tell the user that a newer version must be installed, with a button to the store page
     *
     * @param activity
     */
    public static void appUpdateDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.support_app_update_title)
                .setMessage(R.string.support_app_update_message)
                .setCancelable(false)
                .setPositiveButton(R.string.support_app_update_button, (dialog, which) -> openStorePage(activity))
                .show();
    }

    private static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException e1) {
                AppLog.error(TAG, e1.getMessage());
            }
        }
    }
}
