// Stand-in for the YouTube Android Player API (AIO_VideoPlayer): only the called members.
package com.google.android.youtube.player;

/** Why a player could not be had. */
public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
