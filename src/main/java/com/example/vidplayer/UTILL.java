package com.example.vidplayer;

/** State the video player keeps across its instances. */
public class UTILL {
    /** Position (ms) of the last media video when its player was released. */
    public static long PLAYERDURATION = 0;
}
