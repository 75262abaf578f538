/*
 * Pin-entry screen that saves the chosen pin to the pin lock preferences, then closes and reports
 * success to the activity that started it.
 */
package com.selrovik.creatrix.securitywidget.view;

import com.selrovik.creatrix.securitywidget.components.PinLockPreference;
import com.selrovik.creatrix.securitywidget.components.SetPinActivity;

public class SetSecurityPin extends SetPinActivity {
    @Override
    public void onPinSet(String pin) {
        PinLockPreference pinLockPrefs = new PinLockPreference(this);
        pinLockPrefs.setPin(pin);
        // Callers treat result code 0 as a successfully set pin
        setResult(SUCCESS);
        finish();
    }
}
