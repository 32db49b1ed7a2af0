// Stand-in for Appodeal consent's OnConsentFormDismissedListener (the consent SDK is not in the
// build).
package com.appodeal.consent;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(ConsentManagerError error);
}
