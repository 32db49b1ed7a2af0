// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.media3.exoplayer.trackselection;

public class DefaultTrackSelector {
    public static final class Parameters { }
    public static final class TrackInfo { public interface Factory<T> { java.util.List<T> create(int groupIndex, io.bidmachine.media3.common.TrackGroup group, int[] trackTypes); } }
    public static java.util.List<TrackInfo> b(Parameters parameters, int groupIndex, io.bidmachine.media3.common.TrackGroup group, int[] trackTypes) { return new java.util.ArrayList<>(); }
}
