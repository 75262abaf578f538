// Stand-in for ExoPlayer 2 (old API, as AIO_VideoPlayer and InstructionsActivity call it): only the called members.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
