package com.selrovik.creatrix.securitywidget.components;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovik.creatrix.R;

/**
 * Base of the PIN screens: a label, a row of dots for the digits typed, a keypad and a "forgot PIN" button.
 * A PIN of four digits is handed to onCompleted once the last one is typed.
 */
public abstract class BasePinActivity extends AppCompatActivity implements PinListener {
    private static final int PIN_LENGTH = 4;
    private static final int[] DIGIT_KEYS = {R.id.pin_key_0, R.id.pin_key_1, R.id.pin_key_2, R.id.pin_key_3,
            R.id.pin_key_4, R.id.pin_key_5, R.id.pin_key_6, R.id.pin_key_7, R.id.pin_key_8, R.id.pin_key_9};

    private final StringBuilder pin = new StringBuilder();
    private TypedArray styledAttributes;
    private TextView label;
    private LinearLayout dots;
    private Button forgotButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_entry);
        styledAttributes = obtainStyledAttributes(R.styleable.PinEntry);
        label = findViewById(R.id.pin_label);
        dots = findViewById(R.id.pin_dots);
        forgotButton = findViewById(R.id.pin_forgot);
        forgotButton.setOnClickListener(v -> onForgotPin());
        for (int key : DIGIT_KEYS) {
            findViewById(key).setOnClickListener(v -> typeDigit(((Button) v).getText()));
        }
        findViewById(R.id.pin_key_delete).setOnClickListener(v -> {
            if (pin.length() > 0) {
                pin.deleteCharAt(pin.length() - 1);
                onPinValueChange(pin.length());
            }
        });
        onPinValueChange(0);
    }

    private void typeDigit(CharSequence digit) {
        if (pin.length() >= PIN_LENGTH) {
            return;
        }
        pin.append(digit);
        onPinValueChange(pin.length());
        if (pin.length() == PIN_LENGTH) {
            onCompleted(pin.toString());
        }
    }

    /** Shows one dot per digit of the PIN, the first {@code length} of them filled. */
    @Override
    public void onPinValueChange(int length) {
        dots.removeAllViews();
        for (int i = 0; i < PIN_LENGTH; i++) {
            dots.addView(new Dot(this, styledAttributes, i < length));
        }
    }

    /** Reports the forgotten PIN to the caller. */
    @Override
    public void onForgotPin() {
        setResult(FORGOT);
        finish();
    }

    protected void setLabel(String text) {
        label.setText(text);
    }

    protected void disableForgotButton() {
        forgotButton.setEnabled(false);
        forgotButton.setVisibility(View.INVISIBLE);
    }

    /** Clears the digits typed. */
    protected void resetStatus() {
        pin.setLength(0);
        onPinValueChange(0);
    }

    @Override
    protected void onDestroy() {
        styledAttributes.recycle();
        super.onDestroy();
    }
}
