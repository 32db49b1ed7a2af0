// Stand-in for Appodeal consent's ConsentManager (the consent SDK is not in the build): a form
// that failed to load counts as dismissed with that error; holds the consent cache, the last
// consent information and the revoker.
package com.appodeal.consent;

import com.appodeal.consent.cache.ConsentCache;
import com.appodeal.consent.revoke.ConsentRevoker;

public final class ConsentManager {
    private static final ConsentManager INSTANCE = new ConsentManager();
    public static final ConsentRevoker revokeConsent = new ConsentRevoker();
    public static final ConsentCache privacyPreferences = new ConsentCache();
    public static ConsentInformation consentInformation;

    private ConsentManager() {
    }

    public static ConsentManager getInstance() {
        return INSTANCE;
    }

    public static void a(OnConsentFormDismissedListener listener, ConsentManagerError error) {
        listener.onConsentFormDismissed(error);
    }
}
