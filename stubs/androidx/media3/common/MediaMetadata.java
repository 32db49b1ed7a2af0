// Stand-in for media3's MediaMetadata (media3 is not in the build).
package androidx.media3.common;

public final class MediaMetadata {
}
