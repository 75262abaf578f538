package com.example.vidplayer;

/** Which backend AIO_VideoPlayer plays a video with. */
public enum PlayerType {
    YOUTUBE, WEB_VIEW, MEDIA_PLAYER
}
