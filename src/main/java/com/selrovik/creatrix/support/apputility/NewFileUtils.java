package com.selrovik.creatrix.support.apputility;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * File helpers for picked files and downloads: Uri to path and File, names, MIME types, and
 * writing a downloaded body to disk.
 */
public class NewFileUtils {

    private static final String TAG = NewFileUtils.class.getSimpleName();

    private static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    private NewFileUtils() {

    }

    /**
     * To get a readable file system path for a Uri. A file Uri gives its path; a content Uri the
     * path the provider reports, or, when it reports none that can be read, the path of a copy
     * made in the app's cache folder under the document's name.
     *
     * @param context
     * @param uri
     * @return the path, or null when the Uri can't be read
     */
    public static String getPath(final Context context, final Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return null;
        }
        String path;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            path = getDocumentPath(context, uri);
        } else {
            path = getDataColumn(context, uri, null, null);
        }
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /**
     * To get the File for a Uri
     *
     * @param context
     * @param uri
     * @return the File, or null when the Uri has no readable path
     */
    public static File getFile(Context context, Uri uri) {
        String path = getPath(context, uri);
        return path != null ? new File(path) : null;
    }

    /**
     * To get the file name (the last part) of a path or url
     *
     * @param path
     * @return
     */
    public static String getName(String path) {
        if (path == null) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * To get the MIME type of a file from its extension
     *
     * @param file
     * @return the MIME type, application/octet-stream when unknown
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        return DEFAULT_MIME_TYPE;
    }

    /**
     * To write a downloaded body to the file
     *
     * @param file
     * @param body
     * @return true when the whole body was written
     */
    public static boolean writeResponseBodyToDisk(File file, ResponseBody body) {
        if (file == null || body == null) {
            return false;
        }
        try (InputStream inputStream = body.byteStream()) {
            return copy(inputStream, file);
        } catch (IOException e) {
            AppLog.error(TAG, e.getMessage());
            return false;
        }
    }

    private static String getDocumentPath(Context context, Uri uri) {
        String authority = uri.getAuthority();
        String documentId = DocumentsContract.getDocumentId(uri);
        if ("com.android.externalstorage.documents".equals(authority)) {
            String[] split = documentId.split(":", 2);
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            if (documentId.startsWith("raw:")) {
                return documentId.substring("raw:".length());
            }
            try {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.parseLong(documentId));
                return getDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority)) {
            String[] split = documentId.split(":", 2);
            if (split.length < 2) {
                return null;
            }
            Uri contentUri;
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            AppLog.error(TAG, e.getMessage());
        }
        return null;
    }

    private static String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            AppLog.error(TAG, e.getMessage());
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = getName(getDisplayName(context, uri));
        if (TextUtils.isEmpty(name)) {
            name = getName(uri.getLastPathSegment());
        }
        if (TextUtils.isEmpty(name)) {
            name = "attachment_" + System.currentTimeMillis();
            String type = context.getContentResolver().getType(uri);
            String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
            if (extension != null) {
                name = name + "." + extension;
            }
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            if (inputStream != null && copy(inputStream, file)) {
                return file.getAbsolutePath();
            }
        } catch (IOException | SecurityException e) {
            AppLog.error(TAG, e.getMessage());
        }
        return null;
    }

    private static boolean copy(InputStream inputStream, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        }
        return true;
    }
}
