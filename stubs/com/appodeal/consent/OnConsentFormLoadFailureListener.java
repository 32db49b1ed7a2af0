// Stand-in for Appodeal consent's OnConsentFormLoadFailureListener (the consent SDK is not in the
// build).
package com.appodeal.consent;

public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(ConsentManagerError error);
}
