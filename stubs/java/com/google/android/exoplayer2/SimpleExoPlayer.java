// Stand-in for ExoPlayer 2 (old API, as AIO_VideoPlayer and InstructionsActivity call it): only the called members.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what a player is told: the prepared source, play/pause, the position sought and its state
 * (buffering then ready once prepared with a source, idle once released), telling its listeners of each change.
 * It decodes nothing.
 */
public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaSource source;
    private boolean playWhenReady;
    private long position;
    private int window;
    private int state = STATE_IDLE;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** A source makes the player buffer, then be ready; none leaves it idle. */
    public void prepare(MediaSource source) {
        this.source = source;
        if (source == null) return;
        setState(STATE_BUFFERING);
        setState(STATE_READY);
    }

    public int getPlaybackState() {
        return state;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        position = Math.max(0, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        window = windowIndex;
        seekTo(positionMs);
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getContentPosition() {
        return position;
    }

    @Override
    public int getCurrentWindowIndex() {
        return window;
    }

    @Override
    public void release() {
        source = null;
        setState(STATE_IDLE);
        listeners.clear();
    }

    private void setState(int newState) {
        state = newState;
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }
}
