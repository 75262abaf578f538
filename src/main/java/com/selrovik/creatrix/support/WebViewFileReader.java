/*
 * onCreate inflates the layout into BaseActivity's child view, reads the two extras, sets up the
 * action bar and WebView, then loads the url. The WebChromeClient hides the progress bar at full
 * progress. The WebViewClient keeps navigation inside the view, so the back key walks that history
 * before the activity handles it.
 */
package com.selrovik.creatrix.support;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseActivity;

/**
 * Full-screen viewer for a document or page url. Extras: "filePath" (the url to load) and
 * "fileName" (the screen title; a default title when missing).
 */
public class WebViewFileReader extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private String filePath, fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_webview_file_reader, null);
        // Inflating with a null parent leaves the view without layout params, so match-parent
        // params are set before it is passed to setChildView.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setChildView(view);
        Intent intent = getIntent();
        filePath = intent.getStringExtra("filePath");
        fileName = intent.getStringExtra("fileName");
        // initControls has to run first, because loadData uses the webView and progressBar found
        // there.
        initControls();
        loadData();
    }

    private void initControls() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(!TextUtils.isEmpty(fileName) ? fileName : getString(R.string.support_document_viewer_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        webView = findViewById(R.id.webview_file_reader);
        progressBar = findViewById(R.id.webview_file_reader_progress);
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Pinch zoom works without the on-screen buttons, and overview mode with a wide viewport
        // fits the page width to the screen when it loads.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar is only hidden and never shown again, so later page loads run without
                // it.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // links open in this same view
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl marks the link as handled here, so each page joins
                // this view's history that onKeyDown steps back through.
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void loadData() {
        // An empty or missing url and a missing connection each hide the bar and show a toast; in
        // either case nothing is loaded.
        if (TextUtils.isEmpty(filePath)) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, R.string.check_and_retry, Toast.LENGTH_SHORT).show();
        } else {
            webView.loadUrl(filePath);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back steps through the pages opened in the view first
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen directly instead of stepping back through the pages.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
