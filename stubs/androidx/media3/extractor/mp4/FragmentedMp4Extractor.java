// Stand-in for media3's FragmentedMp4Extractor (media3 is not in the build): keeps tracks as read.
package androidx.media3.extractor.mp4;

public class FragmentedMp4Extractor {
    public Track modifyTrack(Track track) {
        return track;
    }
}
