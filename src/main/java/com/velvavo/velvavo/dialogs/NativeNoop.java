/*
 * Click listener that closes the match result dialog; that dialog sets it on its close text.
 */
package com.velvavo.velvavo.dialogs;

import android.view.View;

public final class NativeNoop implements View.OnClickListener {
    final MatchResultDialog matchResultDialog;

    public NativeNoop(MatchResultDialog matchResultDialog) {
        this.matchResultDialog = matchResultDialog;
    }

    @Override
    public void onClick(View view) {
        matchResultDialog.dismiss();
    }
}
