// Stand-in for media3's ExoTrackSelection (media3 is not in the build).
package androidx.media3.exoplayer.trackselection;

public interface ExoTrackSelection {
    final class Definition {
        public final int[] tracks;

        public Definition(int[] tracks) {
            this.tracks = tracks;
        }
    }
}
