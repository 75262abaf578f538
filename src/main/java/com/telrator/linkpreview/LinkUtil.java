/*
 * Builds a link preview: getLinkPreview starts a thread that downloads the page, takes the title,
 * description and image from its meta tags with fallbacks, and saves the image into the cache
 * folder. It then reports a LinkPreview to onSuccess, or an exception to onFailed, both on that
 * thread. read does each download with 10-second timeouts and follows an http-to-https redirect
 * itself. validateURL is a separate check that getLinkPreview doesn't call.
 */
package com.telrator.linkpreview;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Link previews: fetches the page at an address on a background thread, reads its title, description
 * and preview image (Open Graph meta tags, else the title tag and the description meta tag), saves the
 * image in the cache folder and hands a LinkPreview to the listener (from that background thread).
 */
public class LinkUtil {
    private static final LinkUtil INSTANCE = new LinkUtil();
    /**
     * Each match is one whole meta tag, ending at its first '>'.
     */
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Lazy and DOTALL, so the first title tag's text is taken even when it spans lines.
     */
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    public static LinkUtil getInstance() {
        return INSTANCE;
    }

    /** True for an absolute http(s) address with a host; throws when the text is no address at all. */
    public boolean validateURL(String url) throws URISyntaxException, MalformedURLException {
        URL parsed = new URI(url).toURL();
        // An ftp address gives false; text that isn't a URI throws URISyntaxException, and a
        // relative one makes toURL throw IllegalArgumentException.
        return (parsed.getProtocol().equals("http") || parsed.getProtocol().equals("https")) && !parsed.getHost().isEmpty();
    }

    public void getLinkPreview(final Context context, final String url, final GetLinkPreviewListener listener) {
        // Read on the calling thread, before the worker starts.
        final File cacheDir = context.getCacheDir();
        new Thread(() -> {
            try {
                URL page = new URL(url);
                // Decoded as UTF-8 whatever charset the page declares.
                String html = new String(read(page), StandardCharsets.UTF_8);
                String title = meta(html, "og:title");
                if (title == null) {
                    Matcher m = TITLE.matcher(html);
                    // With no title tag either, the address itself becomes the title.
                    title = m.find() ? m.group(1).trim() : url;
                }
                String description = meta(html, "og:description");
                if (description == null) description = meta(html, "description");
                String image = meta(html, "og:image");
                File imageFile = null;
                if (image != null) {
                    // Named by the hash of the raw og:image text, so the same image address
                    // rewrites one file; the file is opened before the download, so a failed
                    // download leaves it empty.
                    imageFile = new File(cacheDir, "linkpreview-" + Integer.toHexString(image.hashCode()));
                    try (OutputStream out = new FileOutputStream(imageFile)) {
                        // Relative image paths resolve against the page address.
                        out.write(read(new URL(page, image)));
                    }
                }
                // An exception thrown by onSuccess is caught below and also reaches onFailed.
                listener.onSuccess(new LinkPreview(title, description, imageFile));
            } catch (Exception e) {
                listener.onFailed(e);
            }
        }, "link-preview").start();
    }

    /** The content of <meta property|name="key" content="...">; null if the page has none. */
    private static String meta(String html, String key) {
        Matcher tags = META.matcher(html);
        while (tags.find()) {
            String tag = tags.group();
            String name = attribute(tag, "property");
            if (name == null) name = attribute(tag, "name");
            // The first tag whose property, else name, equals key in any case decides; its content
            // may be null.
            if (key.equalsIgnoreCase(name)) return attribute(tag, "content");
        }
        return null;
    }

    private static String attribute(String tag, String name) {
        // The leading \s keeps property from matching inside data-property; the value must be
        // quoted, with the closing quote matching the opening one.
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*([\"'])(.*?)\\1", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(tag);
        return m.find() ? m.group(2) : null;
    }

    private static byte[] read(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            // A 3xx still seen here going from http to an https Location is followed by one
            // recursive read; https responses never recurse, so depth stays at one.
            if (code / 100 == 3 && location != null && url.getProtocol().equals("http")) {
                URL target = new URL(url, location);
                if (target.getProtocol().equals("https")) return read(target);
            }
            try (InputStream in = connection.getInputStream()) {
                // The whole body is held in memory; for error statuses getInputStream throws
                // IOException.
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
