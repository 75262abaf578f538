package com.selrovik.creatrix.support;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(final AppBarLayout appbar, final int verticalOffset) {

        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appbar, State.EXPANDED, verticalOffset);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appbar.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appbar, State.COLLAPSED, verticalOffset);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appbar, State.IDLE, verticalOffset);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * Notifies the App bar offset change.
     * @param appBarLayout The app bar object.
     * @param state The change state.
     * @param offset The scroll offset value.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);

    /**
     * Define the possible state types.
     */
    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }
}
