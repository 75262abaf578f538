// Stand-in for ExoPlayer 2 (old API, as AIO_VideoPlayer and InstructionsActivity call it): only the called members.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** A player's state: idle until prepared, buffering, ready to play, or ended. */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);
    }

    abstract class DefaultEventListener implements EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }
    }

    void seekTo(long positionMs);

    void seekTo(int windowIndex, long positionMs);

    long getCurrentPosition();

    long getContentPosition();

    int getCurrentWindowIndex();

    void release();
}
