// Stand-in for ExoPlayer 2 (old API, as AIO_VideoPlayer and InstructionsActivity call it): only the called members.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection {
    public static final class Factory {
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
