package com.velvavo.velvavo.dialogs;

/**
 * Receives the outcome of ResultDialog's 50 GP charge. On success it stores the new balance and
 * starts a new game; on failure it opens the ad dialog.
 */
public final class GpDecrementCallback
        implements com.velvavo.velvavo.utils.GpChangeCallback {
    final ResultDialog dialog;

    @Override
    public void ok(int newVal) {
        ResultDialog.applyGp(dialog, newVal);
        ResultDialog.launchNewGame(dialog);
    }

    @Override
    public void fail(int valBeforeChange) {
        ResultDialog.openAdDialog(dialog);
    }

    public GpDecrementCallback(ResultDialog dialog) {
        this.dialog = dialog;
    }
}
