package com.example.vidplayer.WebViewSupport;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The WebView that AIO_VideoPlayer loads HTML and iframe videos into, with JavaScript on for players. */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
