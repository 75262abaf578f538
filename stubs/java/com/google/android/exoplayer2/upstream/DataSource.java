// Stand-in for ExoPlayer 2 (old API, as AIO_VideoPlayer and InstructionsActivity call it): only the called members.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

/** Opens the bytes at a URI; open gives their length. */
public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }

    long open(DataSpec dataSpec) throws IOException;

    Uri getUri();
}
