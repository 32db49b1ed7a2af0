// Stand-in for media3's Player (media3 is not in the build): its listener callbacks as called.
package androidx.media3.common;

public interface Player {
    interface Listener {
        default void onTracksChanged(Tracks tracks) {
        }

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        default void onEvents(Player player, FlagSet events) {
        }
    }
}
