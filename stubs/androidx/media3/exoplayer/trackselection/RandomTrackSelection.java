// Stand-in for media3's RandomTrackSelection (media3 is not in the build): picks one track of the
// definition at random.
package androidx.media3.exoplayer.trackselection;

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
