package com.selrovik.creatrix.securitywidget.components;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

/**
 * Manage app preference data for the PIN lock.
 */
public class PinLockPreference {

    private static final String preferenceName = "PinLockPrefs";
    private static final String PREF_MODE = "mode";
    private static final String PREF_PIN = "pin";
    private static final String PREF_MODE_SET = "isModeSet";
    private static final String PREF_LOCKOUT_TIME = "AssignmentEvaluation";

    private SharedPreferences pinLockPrefs;

    /**
     * Sole constructor.
     *
     * @param context Application context.
     */
    public PinLockPreference(Context context) {
        pinLockPrefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * @return application's lock mode.
     */
    public int getLockMode() {
        return pinLockPrefs.getInt(PREF_MODE, 0);
    }

    /**
     * @param mode Lock mode to apply.
     */
    public void setLockMode(int mode) {
        pinLockPrefs.edit().putInt(PREF_MODE, mode).putBoolean(PREF_MODE_SET, true).apply();
    }

    /**
     * @return status whether the application lock mode is set or not.
     */
    public boolean isLockSet() {
        return pinLockPrefs.getBoolean(PREF_MODE_SET, false);
    }

    /**
     * @return Saved PIN. If not set, return an empty string.
     */
    public String getPin() {
        return pinLockPrefs.getString(PREF_PIN, "");
    }

    /**
     * Save PIN.
     *
     * @param pin PIN to save.
     */
    public void setPin(String pin) {
        pinLockPrefs.edit().putString(PREF_PIN, pin).apply();
    }

    /**
     * Reset all settings so this application needed to set app lock mode.
     */
    public void reset() {
        pinLockPrefs.edit().clear().apply();
    }

    /**
     * @return TRUE while the time stored under the given key is still in the future.
     */
    public boolean getIsAccessable(String activity) {
        long timeTillAccess = pinLockPrefs.getLong(activity, 0);
        return new Date(System.currentTimeMillis()).before(new Date(timeTillAccess));
    }

    /**
     * Store the current time plus the given number of seconds under the given key.
     */
    public void addTime(String activity, int time) {
        Date date = new Date(System.currentTimeMillis());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.SECOND, time);
        pinLockPrefs.edit().putLong(activity, cal.getTime().getTime()).apply();
    }

}
