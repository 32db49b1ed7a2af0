// Stand-in for ExoPlayer 2's VideoFrameReleaseHelper (ExoPlayer is not in the build): keeps the
// refresh rate of the default display.
package com.google.android.exoplayer2.video;

import android.view.Display;

public class VideoFrameReleaseHelper {
    public float displayRefreshRate;

    public static void a(VideoFrameReleaseHelper helper, Display display) {
        helper.displayRefreshRate = display == null ? 0f : display.getRefreshRate();
    }

    public static class DisplayHelper {
        public interface Listener {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
