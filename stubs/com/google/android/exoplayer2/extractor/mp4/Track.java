// Stand-in for ExoPlayer 2's mp4 Track (ExoPlayer is not in the build).
package com.google.android.exoplayer2.extractor.mp4;

public final class Track {
}
