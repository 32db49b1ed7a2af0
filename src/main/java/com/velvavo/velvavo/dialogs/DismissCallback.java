/*
 * After a GP increment, closes the watch-ad dialog if it is still showing; a failed increment
 * leaves it open.
 */
package com.velvavo.velvavo.dialogs;

import com.velvavo.velvavo.utils.GpChangeCallback;

public final class DismissCallback implements GpChangeCallback {

    final AdCloseListener adCloseListener;

    public DismissCallback(AdCloseListener adCloseListener) {
        this.adCloseListener = adCloseListener;
    }

    @Override
    public void ok(int newGeoValue) {
        // The check skips dismiss when the dialog has already closed.
        if (adCloseListener.watchAdDialog.isShowing()) {
            adCloseListener.watchAdDialog.dismiss();
        }
    }

    @Override
    public void fail(int oldGeoValue) {

    }
}
