// Stand-in for Google Mobile Ads' OnPaidEventListener (the Ads SDK is not in the build).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
