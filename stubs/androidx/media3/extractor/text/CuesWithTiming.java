// Stand-in for media3's CuesWithTiming (media3 is not in the build).
package androidx.media3.extractor.text;

public final class CuesWithTiming {
}
