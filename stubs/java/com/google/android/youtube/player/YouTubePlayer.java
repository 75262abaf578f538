// Stand-in for the YouTube Android Player API (AIO_VideoPlayer): only the called members.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /**
     * Empty in this stub, unlike the library's Provider, which declares initialize(developerKey,
     * listener).
     */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    void play();

    void loadVideo(String videoId);

    void setFullscreen(boolean fullscreen);

    void setShowFullscreenButton(boolean show);

    void setOnFullscreenListener(OnFullscreenListener listener);
}
