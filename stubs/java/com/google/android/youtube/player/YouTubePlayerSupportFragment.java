// Stand-in for the YouTube Android Player API (AIO_VideoPlayer): only the called members.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose player shows, as text, the video it was told to load and whether it plays;
 * initialize hands the player to the listener at once (any key is accepted).
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private TextView screen;
    private String videoId;
    private boolean playing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        show();
        return screen;
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            private OnFullscreenListener fullscreenListener;

            @Override
            public void play() {
                playing = true;
                show();
            }

            @Override
            public void loadVideo(String id) {
                videoId = id;
                playing = true;
                show();
            }

            @Override
            public void setFullscreen(boolean fullscreen) {
                if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
            }

            @Override
            public void setShowFullscreenButton(boolean show) {
            }

            @Override
            public void setOnFullscreenListener(OnFullscreenListener listener) {
                fullscreenListener = listener;
            }
        }, false);
    }

    private void show() {
        if (screen != null) screen.setText(videoId == null ? "" : "YouTube " + videoId + (playing ? " playing" : ""));
    }
}
