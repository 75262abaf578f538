/*
 * Opens a WebView on the assessment creation page for the program and course passed in the
 * launching intent, and titles the screen Create Assessment. The stored access token is sent as a
 * request header on that load. JavaScript and DOM storage are enabled and a JSReceiver bridge is
 * registered for the page. The home arrow returns through the normal back handling.
 */
package com.selrovik.creatrix.assignment.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class AssignmentAddWebview extends BaseActivity {
    private PreferenceManager manager;
    private String programId;
    private String courseId;
    private String baseUrl;
    private WebView webViewCreation;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_add_webview);

        // The toolbar must be installed as the support action bar before getSupportActionBar is
        // used on the next lines.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Create Assessment");

        // If the extras are absent, programId and courseId stay null and are concatenated into the
        // address as the text null.
        if (getIntent() != null) {
            programId = getIntent().getStringExtra("programId");
            courseId = getIntent().getStringExtra("courseId");
        }

        webViewCreation=findViewById(R.id.webViewCreation);
        webViewCreation.getSettings().setDomStorageEnabled(true);

        webViewCreation.getSettings().setJavaScriptEnabled(true);

        JavaScriptReceiver javaScriptReceiver = new JavaScriptReceiver(this);
        webViewCreation.addJavascriptInterface(javaScriptReceiver, "JSReceiver");
        manager = new PreferenceManager(this);
        baseUrl = manager.getBaseUrl();
        Map<String,String >header=new HashMap<>();
        header.put("token",manager.getACCESSTOKEN());
        Uri baseUri = Uri.parse(baseUrl);
        String webUrl = baseUri.getScheme() + "://" + baseUri.getEncodedAuthority() + "/api/v1/assessment/create/program/" + programId + "/course/" + courseId + "?app=0";
        AppLog.info("web url",webUrl);
        webViewCreation.loadUrl(webUrl,header);
    }

    public class JavaScriptReceiver {
        Context mContext;

        JavaScriptReceiver(Context c) {
            mContext = c;
        }




        /**
         * Callable from page script as window.JSReceiver.triggerMobileViewClose with no arguments.
         */
        @JavascriptInterface
        public void triggerMobileViewClose() {
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow uses the default back behaviour directly, with no confirmation dialog.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
