// Stand-in for the Appodeal Meta adapter: maps a Meta Audience Network error to a load error.
package com.appodeal.ads.adapters.meta;

import com.appodeal.ads.networking.LoadingError;
import com.facebook.ads.AdError;

public final class MetaNetwork {
    private MetaNetwork() {
    }

    public static LoadingError mapError(AdError error) {
        if (error == null) {
            return LoadingError.InternalError;
        }
        switch (error.getErrorCode()) {
            case AdError.NO_FILL_ERROR_CODE:
                return LoadingError.NoFill;
            case AdError.NETWORK_ERROR_CODE:
                return LoadingError.ConnectionError;
            default:
                return LoadingError.InternalError;
        }
    }
}
