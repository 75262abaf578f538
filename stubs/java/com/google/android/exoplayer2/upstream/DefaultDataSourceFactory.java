// Stand-in for ExoPlayer 2 (old API, as AIO_VideoPlayer and InstructionsActivity call it): only the called members.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Data sources for http(s), file and content URIs. */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        this.context = context;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private Uri uri;

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                uri = dataSpec.uri;
                String scheme = uri.getScheme();
                try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                        ? new URL(uri.toString()).openStream()
                        : context.getContentResolver().openInputStream(uri)) {
                    // Returns available(), which is only an estimate, and closes the stream at
                    // once; ExoPlayer keeps the stream open for reading and returns the length, or
                    // C.LENGTH_UNSET.
                    return in.available();
                }
            }

            @Override
            public Uri getUri() {
                return uri;
            }
        };
    }
}
