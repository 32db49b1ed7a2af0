// Stand-in for Google's User Messaging Platform (not served here): with no consent service on this host an
// update always succeeds and reports that no consent is required.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return CONSENT_STATUS_NOT_REQUIRED;
    }
}
