// Stand-in for ExoPlayer 2 (old API, as AIO_VideoPlayer and InstructionsActivity call it): only the called members.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** The bytes of a raw resource of the app, named by rawresource:///ID. */
public final class RawResourceDataSource implements DataSource {

    public static final class RawResourceDataSourceException extends IOException {
        public RawResourceDataSourceException(String message) {
            super(message);
        }
    }

    private final Context context;
    private Uri uri;

    public RawResourceDataSource(Context context) {
        this.context = context;
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }

    @Override
    public long open(DataSpec dataSpec) throws RawResourceDataSourceException {
        // Unlike ExoPlayer, this ignores the scheme, closes the stream at once and returns
        // available(), an estimate rather than the resource's full length.
        try (InputStream in = context.getResources().openRawResource(Integer.parseInt(dataSpec.uri.getLastPathSegment()))) {
            uri = dataSpec.uri;
            return in.available();
        } catch (Resources.NotFoundException | NumberFormatException | IOException e) {
            throw new RawResourceDataSourceException("Not a raw resource: " + dataSpec.uri);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public void close() throws RawResourceDataSourceException {
        uri = null;
    }
}
