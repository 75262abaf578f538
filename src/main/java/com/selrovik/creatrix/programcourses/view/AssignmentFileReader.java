/*
 * Full-screen viewer that opens a file or URL in an AdvancedWebView and titles the screen with the
 * given name. onCreate reads the filePath and fileName extras, initControls configures the web
 * view, and loadData loads the path only when a network is available and the path is non-empty.
 * Links stay inside the same view, the back key steps through the view's history first, and the
 * progress bar hides once loading reaches 100.
 */
package com.selrovik.creatrix.programcourses.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseActivity;

import im.delight.android.webview.AdvancedWebView;

public class AssignmentFileReader extends BaseActivity {

    private AdvancedWebView wvArticleContent;
    private Context mContext;
    private WebChromeClient webChromeClient;
    private ProgressBar pb_web_view;
    private String filePath, fileName;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        super.setChildView( LayoutInflater.from( this ).inflate( R.layout.activity_file_reader, null ) );
        mContext = this;
        Intent intent = getIntent();
        filePath = intent.getStringExtra( "filePath" );
        fileName  = intent.getStringExtra( "fileName" );
        initControls();
        loadData();
    }

    private void loadData() {
        // With no network or an empty path, nothing is loaded and the web view keeps the
        // visibility set by its layout.
        if ( AppUtils.isNetworkAvailable( mContext ) && !TextUtils.isEmpty( filePath ) ) {
            wvArticleContent.setVisibility( View.VISIBLE );
           wvArticleContent.loadUrl( filePath );
        }
    }

    private void initControls() {
        // Falls back to the course resources string when no name was passed.
        getSupportActionBar().setTitle( !TextUtils.isEmpty(fileName )?fileName:getString( R.string.course_resources ) );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        wvArticleContent = findViewById( R.id.wvArticleContent );
        pb_web_view = findViewById( R.id.pb_web_view );
        setupWebView();
    }


    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        // Back steps through the web view's history; the activity handles the key only when no
        // history is left.
        if ( ( keyCode == KeyEvent.KEYCODE_BACK ) && wvArticleContent.canGoBack() ) {
            wvArticleContent.goBack();
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        if ( item.getItemId() == android.R.id.home ) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected( item );
    }

    @SuppressLint ({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {
        wvArticleContent.getSettings().setAllowFileAccess( true );
        wvArticleContent.getSettings().setJavaScriptEnabled( true );
        wvArticleContent.getSettings().setBuiltInZoomControls( true );
        wvArticleContent.getSettings().setCacheMode( WebSettings.LOAD_DEFAULT );
        webChromeClient = new WebChromeClient() {
            public void onProgressChanged( WebView view, int progress ) {
                if ( progress == 100 ) {
                    pb_web_view.setVisibility( View.GONE );
                }
            }
        };
        wvArticleContent.setWebChromeClient( webChromeClient );
        wvArticleContent.setWebViewClient( new InsideWebViewClient() );
    }

    @Override
    public void finish() {
        ( (ViewGroup) getWindow().getDecorView() ).removeAllViews();
        super.finish();
    }

    private class InsideWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading( WebView view, String url ) {
            // Loads every link in this same view and returns true, so the system does not pass the
            // link to another app.
            view.loadUrl( url );
            return true;
        }

        @Override
        public void onPageFinished( WebView view, String url ) {
            // Only when the network is down, a script hides the element with id autologinMsg and
            // stretches the first cq-dd-image element to full width.
            if ( !AppUtils.isNetworkAvailable( AssignmentFileReader.this ) ) {
                String js = "javascript:(function() {" +
                        "document.getElementById('autologinMsg').style.visibility= 'hidden';" +
                        "document.getElementById('autologinMsg').style.display   = 'none'  ;" +
                        "document.getElementsByClassName('cq-dd-image')[0].style.width = '100%' ;" +
                        "})()";
                view.loadUrl( js );
            }
        }

        @Override
        public void onLoadResource( WebView view, String url ) {
            super.onLoadResource( view, url );
        }

        @Override
        public void onReceivedError( WebView view, WebResourceRequest request, WebResourceError error ) {
            super.onReceivedError( view, request, error );
        }
    }

}
