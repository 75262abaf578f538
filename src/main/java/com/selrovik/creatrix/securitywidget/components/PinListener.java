package com.selrovik.creatrix.securitywidget.components;

/**
 * Callbacks for PIN entry.
 */
public interface PinListener {
    /**
     * When user completed type a PIN, this callback should be called immediately
     *
     * @param newPin The pin that user completed.
     */
    void onCompleted(String newPin);

    void onPinValueChange(int length);

    /**
     * User touched 'Forgot PIN' Button.
     */
    void onForgotPin();

    int SUCCESS = 0;      /* User successfully completes the Activity (e.g. Pin Confirmation success) */
    int CANCELLED = 1;    /* User cancelled the activity (e.g. press back button) */
    int INVALID = 3;      /* User failed the activity (e.g. Enter invalid Pin.) */
    int FORGOT = 4;       /* User touched 'Forgot PIN' button. */
}
