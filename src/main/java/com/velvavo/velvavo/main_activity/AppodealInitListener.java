/*
 * Passes the Appodeal SDK's initialization error list, unchanged, to
 * MainActivity.logAppodealInitResult once initialization finishes.
 */
package com.velvavo.velvavo.main_activity;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitListener implements ApdInitializationCallback {

    @Override
    public void onInitializationFinished(List errors) {
        MainActivity.logAppodealInitResult(errors);
    }
}
