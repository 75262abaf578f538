package com.selrovik.creatrix.securitywidget.components;

import android.os.Bundle;

import com.selrovik.creatrix.R;

/**
 * Set PIN screen
 */
public abstract class SetPinActivity extends BasePinActivity {
    private String firstPin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLabel(getString(R.string.message_enter_new_pin));
        disableForgotButton();
        resetStatus();
    }

    /**
     * When PIN is completed, user should confirm input PIN.
     * First, user inputs PIN at the beginning of this activity.
     * Second, if user input PIN twice, now checks if both PIN are same or not.
     * If they are different, user should insert PIN again and do it again.
     *
     * @param inputPin the pin that user completed.
     */
    @Override
    public final void onCompleted(String inputPin) {
        resetStatus();
        if ("".equals(firstPin)) {
            firstPin = inputPin;
            setLabel(getString(R.string.message_confirm_pin));
        } else if (inputPin.equals(firstPin)) {
            onPinSet(inputPin);
            setResult(SUCCESS);
            finish();
        } else {
            setLabel(getString(R.string.message_pin_mismatch));
            firstPin = "";
        }
        resetStatus();
    }

    /**
     * User cancelled setting a PIN.
     */
    @Override
    public void onBackPressed() {
        setResult(CANCELLED);
        finish();
    }

    /**
     * The new PIN is defined.
     *
     * @param pin newly defined PIN.
     */
    public abstract void onPinSet(String pin);
}
