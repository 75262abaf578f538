package com.selrovik.creatrix.securitywidget.components;

import android.os.Bundle;

import com.selrovik.creatrix.R;

/**
 * Confirm PIN screen
 */
public abstract class ConfirmPinActivity extends BasePinActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLabel(getString(R.string.message_enter_pin));
    }

    /**
     * When PIN is completed, check validity of PIN
     *
     * @param inputPin The pin that user completed.
     */
    @Override
    public final void onCompleted(String inputPin) {
        resetStatus();
        if (isPinCorrect(inputPin)) {
            setResult(SUCCESS);
            finish();
        } else {
            setLabel(getString(R.string.message_invalid_pin));
        }
    }

    /**
     * User cancelled confirming PIN
     */
    @Override
    public void onBackPressed() {
        setResult(CANCELLED);
        finish();
    }

    /**
     * Check whether given PIN is correct or not.
     *
     * @param pin The pin that user completed.
     * @return TRUE if correct, FALSE otherwise
     */
    public abstract boolean isPinCorrect(String pin);

    /**
     * User touched Forgot PIN Button
     */
    @Override
    public abstract void onForgotPin();
}
