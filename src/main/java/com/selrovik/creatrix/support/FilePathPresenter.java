package com.selrovik.creatrix.support;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.selrovik.creatrix.support.apputility.NewFileUtils;

import java.io.File;

/**
 * Path and MIME type of picked images and documents.
 */
public class FilePathPresenter {

    private FilePathPresenter() {

    }

    /**
     * To get a readable file system path for a picked or captured Uri
     *
     * @param context
     * @param uri
     * @return the path, or null when the Uri can't be read
     */
    public static String getPath(Context context, Uri uri) {
        return NewFileUtils.getPath(context, uri);
    }

    /**
     * To get the MIME type of a path (or of a content Uri given as text)
     *
     * @param context
     * @param path
     * @return the MIME type, application/octet-stream when unknown
     */
    public static String getMimeType(Context context, String path) {
        if (path != null && path.startsWith(ContentResolver.SCHEME_CONTENT + "://")) {
            String type = context.getContentResolver().getType(Uri.parse(path));
            if (type != null) {
                return type;
            }
        }
        return NewFileUtils.getMimeType(new File(path == null ? "" : path));
    }
}
