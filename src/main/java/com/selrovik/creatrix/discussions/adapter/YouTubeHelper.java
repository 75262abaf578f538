package com.selrovik.creatrix.discussions.adapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds the video id in a YouTube address (watch?v=, youtu.be/, embed/, shorts/); null for other addresses. */
public class YouTubeHelper {
    private static final Pattern VIDEO_ID = Pattern.compile(
            "^(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/)|youtu\\.be/)([A-Za-z0-9_-]{11})");

    public String extractVideoIdFromUrl(String url) {
        if (url == null) return null;
        Matcher m = VIDEO_ID.matcher(url.trim());
        return m.find() ? m.group(1) : null;
    }
}
