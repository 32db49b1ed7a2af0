// Stand-in for ExoPlayer 2's FragmentedMp4Extractor (ExoPlayer is not in the build): keeps tracks
// as read.
package com.google.android.exoplayer2.extractor.mp4;

public class FragmentedMp4Extractor {
    public Track modifyTrack(Track track) {
        return track;
    }
}
