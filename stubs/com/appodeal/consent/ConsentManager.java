// Stand-in for Appodeal consent's ConsentManager (the consent SDK is not in the build): a form
// that failed to load counts as dismissed with that error.
package com.appodeal.consent;

public final class ConsentManager {
    private ConsentManager() {
    }

    public static void a(OnConsentFormDismissedListener listener, ConsentManagerError error) {
        listener.onConsentFormDismissed(error);
    }
}
