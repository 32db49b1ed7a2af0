// Stand-in for media3's BinarySearchSeeker (media3 is not in the build): its converter interface.
package androidx.media3.extractor;

public abstract class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
