// Stand-in for media3's mp4 Track (media3 is not in the build).
package androidx.media3.extractor.mp4;

public final class Track {
}
