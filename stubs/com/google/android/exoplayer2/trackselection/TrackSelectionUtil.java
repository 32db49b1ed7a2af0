// Stand-in for ExoPlayer 2's TrackSelectionUtil (ExoPlayer is not in the build): its factory
// interface.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionUtil {
    private TrackSelectionUtil() {
    }

    public interface AdaptiveTrackSelectionFactory {
        ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition);
    }
}
