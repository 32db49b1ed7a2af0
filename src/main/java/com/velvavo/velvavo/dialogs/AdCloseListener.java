/*
 * Ad callbacks for the watch-ad dialog: a loaded or failed ad closes its inner dialog, and a
 * closed ad adds 50 GP, after which the dialog itself closes if the increment succeeds.
 */
package com.velvavo.velvavo.dialogs;

import com.velvavo.velvavo.utils.AdListener;
import com.velvavo.velvavo.utils.CurrencyUtils;

public final class AdCloseListener implements AdListener {
    final WatchAdDialog watchAdDialog;

    public AdCloseListener(WatchAdDialog watchAdDialog) {
        this.watchAdDialog = watchAdDialog;
    }

    @Override
    public void onAdLoaded() {
        watchAdDialog.mDialog.dismiss();

    }

    @Override
    public void onAdFailed() {
        watchAdDialog.mDialog.dismiss();

    }

    @Override
    public void onAdShown() {


    }

    @Override
    public void onAdClosed() {
        // The reward comes only once the ad closes, not when it is shown.
        CurrencyUtils.incrementGP(watchAdDialog.activity, 50, new DismissCallback(this));
    }
}
