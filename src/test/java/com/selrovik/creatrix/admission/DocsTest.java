/*
 * Tests uploading a document for applicant 301. Picked, a content provider, answers the picker's
 * query with one temp file and a reported size that each test sets. pickFor writes the file, sets
 * the size, registers the provider, grants camera and storage permissions, opens the record's
 * document tab, presses Upload and feeds the picked uri back as the fragment's activity result.
 * The tests then check the 2 MB limit, the stored file entry and the catalog change, or the report
 * of a server refusal.
 */
package com.selrovik.creatrix.admission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.view.AdmissionUserDetails;
import com.selrovik.creatrix.admission.view.AdmissionUserDocs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Uploading an applicant's document: a picked image under 2 MB, then the catalog update. */
public class DocsTest extends AdmissionTest {

    /** The picker's answer: one image whose size the provider reports as SIZE. */
    public static class Picked extends ContentProvider {
        /**
         * Both fields are static because Robolectric creates the provider instance itself; pickFor
         * sets them before registering it.
         */
        static File file;
        static long size;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Returns one row of display name, SIZE and a "_data" path, whatever uri, projection
            // or selection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, "_data"});
            cursor.addRow(new Object[]{file.getName(), size, file.getAbsolutePath()});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Every uri reports the type image/png.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private AdmissionUserDocs pickFor(long size) throws Exception {
        // Writes 2048 bytes, so the file on disk matches a reported size of 2048.
        return pickFor(size, 2048);
    }

    /** Picks an image of the given bytes whose size the provider reports as size. */
    private AdmissionUserDocs pickFor(long size, int bytes) throws Exception {
        mode("APPLICATION");
        Picked.file = File.createTempFile("marks", ".png");
        // Writes bytes zero bytes; this count may differ from the reported size, which the refusal
        // test uses.
        Files.write(Picked.file.toPath(), new byte[bytes]);
        Picked.size = size;
        // Registers the provider under the authority used by the uri passed back at the end of
        // this method.
        Robolectric.setupContentProvider(Picked.class, "admission.picked");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        AdmissionUserDetails screen = open("301");
        AdmissionUserDocs docs = fragment(screen, AdmissionUserDocs.class);
        RecyclerView list = tab(screen, AdmissionUserDocs.class, 2);
        // Row 0 offers Upload and row 1 offers View.
        assertEquals("Upload", text(row(list, 0), R.id.viewDoc));
        assertEquals("View", text(row(list, 1), R.id.viewDoc));
        row(list, 0).findViewById(R.id.viewDoc).performClick();
        // Upload starts a chooser; the test does not answer it but calls onActivityResult
        // directly.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        // Delivers request code 3 with the picked content uri, as the chooser's answer would
        // arrive.
        docs.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://admission.picked/marks")));
        return docs;
    }

    @Test
    public void pickedImageIsUploadedAndBecomesTheDocument() throws Exception {
        pickFor(2048);
        // Waits until the first document entry of the applicant holds one value, the uploaded
        // file.
        waitFor(() -> applicant("301").getAsJsonArray("document").get(0).getAsJsonObject().getAsJsonArray("value").size() == 1);
        JsonObject stored = server.store().all("admission_files").get(0);
        // The stored file carries the document key c_10th_mark_sheet and the reported size of
        // 2048.
        assertEquals("c_10th_mark_sheet", stored.get("key").getAsString());
        assertEquals(2048, stored.get("size").getAsInt());
        assertEquals(Picked.file.getName(), applicant("301").getAsJsonArray("document").get(0).getAsJsonObject()
                .getAsJsonArray("value").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void imageOf2MbOrMoreIsNotSent() throws Exception {
        // A reported 2,500,000 bytes is at least 2 MB, so the toast refuses it.
        pickFor(2_500_000);
        assertEquals("Size can not be more than 2MB", ShadowToast.getTextOfLatestToast());
        // Gives any request time to reach the store before checking that it stayed empty.
        Thread.sleep(200);
        assertTrue(server.store().all("admission_files").isEmpty());
    }

    @Test
    public void anUploadTheServerRefusesIsReported() throws Exception {
        pickFor(2048, 2_000_000); // the image grew after the picker measured it
        // The reported 2048 bytes pass the size check, but the server answers 400 for the
        // 2,000,000 bytes sent; the toast carries that code and nothing is stored.
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("400"));
        assertTrue(server.store().all("admission_files").isEmpty());
    }
}
