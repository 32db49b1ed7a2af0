// Stand-in for ExoPlayer 2's BinarySearchSeeker (ExoPlayer is not in the build): its converter
// interface.
package com.google.android.exoplayer2.extractor;

public abstract class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
