// Stand-in for the Appodeal SDK: the registered ad type controllers and the segment lazy.
package com.appodeal.ads.segments;

import com.appodeal.ads.AdTypeController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SegmentRegistry {
    public static final List<AdTypeController> controllers = new CopyOnWriteArrayList<>();
    public static final Lazy segmentLazy = LazyKt.lazy(() -> new Object());
}
