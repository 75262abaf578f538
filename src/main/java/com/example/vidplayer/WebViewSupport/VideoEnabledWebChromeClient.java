/*
 * Moves a web page's full-screen video into a host layout and back. onShowCustomView keeps the
 * view and callback the page hands over, hides nonVideoLayout and adds the view to videoLayout at
 * full size. onHideCustomView removes the view, shows nonVideoLayout again, tells the page through
 * the kept callback and clears both fields. Those two fields are the state the methods share, and
 * the optional ToggledFullscreenCallback hears true after a show and false after a hide.
 */
package com.example.vidplayer.WebViewSupport;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Lets a page's video go full screen: the video view the page hands over is shown in videoLayout
 * in place of the non-video layout, and put back on onHideCustomView; the callback hears each change.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View nonVideoLayout;
    private final ViewGroup videoLayout;
    private final View loadingView;
    private final VideoEnabledWebView webView;
    /**
     * Null whenever no video is shown; onHideCustomView uses that to ignore a hide with no show
     * before it.
     */
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView,
                                       VideoEnabledWebView webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        videoViewCallback = callback;
        // INVISIBLE rather than GONE, so the page keeps its size behind the video.
        nonVideoLayout.setVisibility(View.INVISIBLE);
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        if (videoView == null) return;
        videoLayout.removeView(videoView);
        videoLayout.setVisibility(View.GONE);
        nonVideoLayout.setVisibility(View.VISIBLE);
        // Lets WebView know the view is gone, before the field holding that callback is cleared.
        if (videoViewCallback != null) videoViewCallback.onCustomViewHidden();
        videoView = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(false);
    }

    @Override
    public View getVideoLoadingProgressView() {
        return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
    }

    /** Resumes the page's timers and media after the host comes back. */
    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
    }
}
