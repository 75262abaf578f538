package com.selrovik.creatrix.securitywidget.view;

import android.os.Bundle;

import com.selrovik.creatrix.securitywidget.components.ConfirmPinActivity;
import com.selrovik.creatrix.securitywidget.components.PinLockPreference;

public class ConfirmPin extends ConfirmPinActivity {
    // as we have only one correct pin we want to store it internally
    private String currentPin;
    @Override protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // getting the current pin from the preferences
        currentPin = new PinLockPreference(this).getPin();
    }

    @Override
    public boolean isPinCorrect (String pin) {
        // just a simple equality check between entered and current pin
        return pin.equals(currentPin);
    }
    @Override public void onForgotPin () {
        // lets just quit on forget pins, reporting the forgot-pin result code
        setResult(FORGOT);
        finish();
    }
}
