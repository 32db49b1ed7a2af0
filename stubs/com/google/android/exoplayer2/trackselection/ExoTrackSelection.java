// Stand-in for ExoPlayer 2's ExoTrackSelection (ExoPlayer is not in the build).
package com.google.android.exoplayer2.trackselection;

public interface ExoTrackSelection {
    final class Definition {
        public final int[] tracks;

        public Definition(int[] tracks) {
            this.tracks = tracks;
        }
    }
}
