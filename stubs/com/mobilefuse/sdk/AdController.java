// Stand-in for the MobileFuse SDK (not served): the media-type checks of its ad controller.
package com.mobilefuse.sdk;

import com.mobilefuse.sdk.network.model.AdmMediaType;

public final class AdController {
    private AdController() {
    }

    public static Boolean d(AdmMediaType type) {
        return type == AdmMediaType.VIDEO;
    }

    public static Boolean b(AdmMediaType type) {
        return type == AdmMediaType.BANNER;
    }
}
