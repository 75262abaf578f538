package com.selrovik.creatrix.main.modules.logout.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovik.creatrix.R;

/** The terms and conditions page that the settings' link opens. */
public class TermsAndConditions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        setTitle(R.string.termsandconditions);
    }
}
