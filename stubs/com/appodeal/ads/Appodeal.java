// Stand-in for the Appodeal ads SDK (not served): initialises, caches interstitials, reports them
// loaded, shows them and calls the app's callbacks on the main thread, with no ad network.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.utils.Log;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean initialized;
    private static int loaded;
    private static InterstitialCallbacks interstitialCallbacks;

    private Appodeal() {
    }

    public static void initialize(Context context, String appKey, int adTypes,
                                  ApdInitializationCallback callback) {
        // Finishes on the next main-loop turn with no network call and passes a null error list.
        handler.post(() -> {
            initialized = true;
            if (callback != null) callback.onInitializationFinished(null);
        });
    }

    public static void cache(Activity activity, int adTypes) {
        handler.post(() -> {
            if (!initialized || (adTypes & INTERSTITIAL) != INTERSTITIAL) return;
            loaded |= INTERSTITIAL;
            if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialLoaded(false);
        });
    }

    public static boolean isLoaded(int adType) {
        return (loaded & adType) == adType;
    }

    public static boolean show(Activity activity, int adType) {
        InterstitialCallbacks callbacks = interstitialCallbacks;
        if (!isLoaded(adType)) {
            if (callbacks != null) handler.post(callbacks::onInterstitialShowFailed);
            return false;
        }
        loaded &= ~adType;
        // Shown and closed are posted back to back with nothing displayed, unlike the real SDK,
        // which closes an ad on the user's action.
        if (callbacks != null) {
            handler.post(callbacks::onInterstitialShown);
            handler.post(callbacks::onInterstitialClosed);
        }
        return true;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setLogLevel(Log.LogLevel level) {
    }
}
