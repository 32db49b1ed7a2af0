/*
 * Callbacks an interstitial ad request reports back: loaded, failed, shown, closed.
 */
package com.velvavo.velvavo.utils;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdShown();

    void onAdClosed();
}
