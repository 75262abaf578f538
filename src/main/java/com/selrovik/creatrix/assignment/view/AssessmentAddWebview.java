/*
 * Hosts a server page in a WebView for creating an assessment or an assignment, and reports back
 * to the calling screen whether one was made. onCreate reads the program, course and create type
 * from the launching intent, styles the toolbar from the saved theme, then loads the create page
 * with the access token sent as a request header. The page signals completion through the
 * JSReceiver bridge, which sets needUpdate to 1 and finishes with RESULT_OK. Leaving through the
 * back key or the home arrow asks for confirmation and returns the current needUpdate, which stays
 * 0 if the page never signalled.
 */
package com.selrovik.creatrix.assignment.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class AssessmentAddWebview extends BaseActivity {
    private static final String TAG = AssignmentAddWebview.class.getSimpleName();
    private PreferenceManager manager;
    private String programId;
    private String courseId;
    private String createType;
    private String baseUrl;
    private WebView webViewCreation;
    private String header;
    /**
     * Returned as the isUpdate extra: 0 until triggerMobileViewClose runs, then 1.
     */
    private int needUpdate=0;
    private ProgressBar pb_loading;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_add_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        manager = new PreferenceManager(this);
        // Must run before the title is set below, because initToolbar is what installs this
        // toolbar as the support action bar that the title is applied to.
        initToolbar(toolbar);
        if (getIntent() != null) {
            programId = getIntent().getStringExtra("programId");
            courseId = getIntent().getStringExtra("courseId");
            createType = getIntent().getStringExtra("createType");
            // Any create type other than assessment, compared case-insensitively, is titled
            // Assignment. createType also becomes the path segment after api/v1 in the page
            // address.
            if(createType.equalsIgnoreCase("assessment")){
                header="Assessment";
            }else{
                header="Assignment";
            }
            getSupportActionBar().setTitle("Create "+header);
        }
        baseUrl = manager.getBaseUrl();



        // The loadUrl calls below send this map as extra HTTP request headers.
        final Map<String,String >requestHeaders=new HashMap<>();
        requestHeaders.put("token",manager.getACCESSTOKEN());
        webViewCreation=findViewById(R.id.webViewCreation);

        pb_loading=findViewById(R.id.pb_loading);

        // The page stays hidden behind the spinner until the chrome client reports 100 percent
        // progress. A load that never reaches 100 keeps the spinner showing.
        webViewCreation.setVisibility(View.GONE);
        pb_loading.setVisibility(View.VISIBLE);

        webViewCreation.getSettings().setDomStorageEnabled(true);
        webViewCreation.getSettings().setJavaScriptEnabled(true);


        final WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (newProgress == 100) {
                    webViewCreation.setVisibility(View.VISIBLE);
                    pb_loading.setVisibility(View.GONE);
                }
            }
        };

        webViewCreation.setWebChromeClient(webChromeClient);

        webViewCreation.getSettings().setBuiltInZoomControls(true);


        webViewCreation.setWebViewClient(new WebViewClient(){

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            // Every navigation reloads the creation page with the token header.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells WebView the load was handled here, so it does not navigate
                // on its own.
                view.loadUrl(baseUrl+"/api/v1/"+createType+"/create/program/" + programId + "/course/" + courseId + "?app=0",requestHeaders);
                return true;
            }
        });

        // Exposed to page script as window.JSReceiver, which works only because JavaScript was
        // enabled above.
        JavaScriptReceiver javaScriptReceiver = new JavaScriptReceiver(this);
        webViewCreation.addJavascriptInterface(javaScriptReceiver, "JSReceiver");



        webViewCreation.loadUrl(baseUrl+"/api/v1/"+createType+"/create/program/" + programId + "/course/" + courseId + "?app=0",requestHeaders);
    }
    /**
     * Picks the toolbar look from the stored theme. White gets a white background with the white
     * action-bar style. Pink and purple get their gradients with the blue style, and any other
     * value gets the default gradient.
     */
    private void initToolbar(Toolbar toolbar) {
        String mTheme = manager.getTheme();
        if (mTheme.toLowerCase().equalsIgnoreCase("white")) {
            toolbar.setBackground(getResources().getDrawable(R.color.white));
            toolbar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
        } else {
            toolbar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            if (mTheme.toLowerCase().equalsIgnoreCase("pink")) {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
            } else if (mTheme.toLowerCase().equalsIgnoreCase("purple")) {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
            } else {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
            }
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public void onBackPressed() {

        // Yes returns RESULT_OK with the current needUpdate, so backing out before the page
        // signals gives isUpdate 0. No only closes the dialog and keeps the screen.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("isUpdate",needUpdate);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish(); break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss(); break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialogCustom);
        builder.setMessage("Are you sure you want to exit this screen? ")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through the same confirmation as the back key instead of
        // finishing at once.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds its success message from the header title, and routes both OK and cancel to
     * closeActivity.
     */
    public void appUpdateDialog(Context context) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogCustom);
        String currentversion = String.valueOf(20210706);
        String appName = this.getApplicationInfo().loadLabel(this.getPackageManager()).toString();
        builder.setTitle(appName);
        String message = header + " Created Successfully";
        builder.setMessage(message);

        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                closeActivity();
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                closeActivity();
            }
        });
        builder.show();
    }
    private void closeActivity() {

    }
    private class MyWebChromeClient extends WebChromeClient {
        Context context;

        public MyWebChromeClient(Context context) {
            this.context = context;
        }
    }

    public class JavaScriptReceiver {
        Context mContext;

        JavaScriptReceiver(Context c) {
            mContext = c;
        }




        /**
         * WebView invokes this from page script on a background thread, not the UI thread. The
         * value argument is only logged. It shows the success toast, sets needUpdate to 1 and
         * finishes with that value, so the caller receives isUpdate 1.
         */
        @JavascriptInterface
        public void triggerMobileViewClose(String value) {
            AppLog.info(TAG,value);
            Toast.makeText(mContext, header + " Created Successfully", Toast.LENGTH_SHORT).show();
            AppLog.info("CreateWorking","Invoked");
            needUpdate=1;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isUpdate",needUpdate);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }
}
