// Stand-in for media3's Tracks (media3 is not in the build).
package androidx.media3.common;

public final class Tracks {
}
