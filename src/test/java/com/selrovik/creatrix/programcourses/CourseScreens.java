/*
 * Helpers shared by the course tests, on top of LibraryScreens. json() turns a store record into
 * the JSON text the screens take as an extra, start() runs an activity through Robolectric's full
 * setup, and submission() finds a student's work in the store. picked() registers PickedFiles
 * under the authority courses.test and writes the named file into the cache directory. It returns
 * an intent whose content URI the provider resolves back to that file's path through its _data
 * column.
 */
package com.selrovik.creatrix.programcourses;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.database.MatrixCursor;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.library.LibraryScreens;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The course tests' helpers: a course or assignment as the screens before pass it, a picked file, the screen started. */
public abstract class CourseScreens extends LibraryScreens {

    /** The test's picked files as a file manager gives them (content://courses.test/NAME, with their path). */
    public static class PickedFiles extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        /**
         * Ignores the projection and the selection, and always returns one row whose _data column
         * holds the cache-directory path named by the URI's last segment.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{new File(getContext().getCacheDir(), u.getLastPathSegment()).getPath()});
            return cursor;
        }
        /**
         * Only query answers; insert, delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A file the user picks: its result intent. */
    protected Intent picked(String name) throws IOException {
        // Registers the provider again on each call, so a test can pick several files.
        Robolectric.setupContentProvider(PickedFiles.class, "courses.test");
        try (FileOutputStream out = new FileOutputStream(new File(context().getCacheDir(), name))) {
            // The content starts with a PDF header, which matches the application/pdf type the
            // provider reports.
            out.write("%PDF-1.4 work".getBytes());
        }
        return new Intent().setData(Uri.parse("content://courses.test/" + name));
    }

    protected String json(String collection, String id) {
        // The store record's toString gives its JSON text, the form the screens read from their
        // extras.
        return server.store().byId(collection, id).toString();
    }

    protected static <A extends Activity> A start(Class<A> screen, Intent intent) {
        // setClass rewrites the caller's intent to target the screen, so an intent read from
        // another screen can be replayed. setup() then takes the activity through create, start
        // and resume.
        return Robolectric.buildActivity(screen, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    protected JsonObject submission(String assignmentId, String userId) {
        // Returns the first submission to the assignment whose c_user_id matches, or null if none
        // does. That null return is what lets callers wait for a submission to appear.
        for (JsonObject s : server.store().findAll("courses_submissions", "c_assignment_id", assignmentId)) {
            if (userId.equals(s.get("c_user_id").getAsString())) return s;
        }
        return null;
    }
}
