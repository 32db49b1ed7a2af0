// Stand-in for media3's SimpleBasePlayer (media3 is not in the build): the R8-outlined listener
// notifications.
package androidx.media3.common;

public class SimpleBasePlayer implements Player {
    public static void d(Tracks tracks, Player.Listener listener) {
        listener.onTracksChanged(tracks);
    }

    public static void G(MediaMetadata metadata, Player.Listener listener) {
        listener.onMediaMetadataChanged(metadata);
    }

    public static void t(SimpleBasePlayer player, Player.Listener listener, FlagSet flags) {
        listener.onEvents(player, flags);
    }
}
