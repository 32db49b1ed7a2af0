// Stand-in for ExoPlayer 2's RandomTrackSelection (ExoPlayer is not in the build): picks one track
// of the definition at random.
package com.google.android.exoplayer2.trackselection;

import java.util.Random;

public class RandomTrackSelection implements ExoTrackSelection {
    public final int selectedTrack;

    RandomTrackSelection(int selectedTrack) {
        this.selectedTrack = selectedTrack;
    }

    public static final class Factory {
        private final Random random = new Random();

        public static ExoTrackSelection a(Factory factory, ExoTrackSelection.Definition definition) {
            return new RandomTrackSelection(definition.tracks[factory.random.nextInt(definition.tracks.length)]);
        }
    }
}
