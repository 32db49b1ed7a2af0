// Stand-in for the Appodeal SDK: the callback an ad network adapter reports an ad's events to;
// keeps the events it got.
package com.appodeal.ads.unified;

import com.appodeal.ads.networking.LoadingError;

import java.util.ArrayList;
import java.util.List;

public class UnifiedAdCallback {
    public final List<String> events = new ArrayList<>();
    public LoadingError loadError;

    public void onAdClicked() {
        events.add("clicked");
    }

    public void onAdLoadFailed(LoadingError error) {
        loadError = error;
        events.add("failed");
    }

    public void printError(String message, Object code) {
        events.add("error " + code + ": " + message);
    }
}
