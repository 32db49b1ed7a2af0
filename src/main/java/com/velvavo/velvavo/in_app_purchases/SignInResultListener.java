/*
 * Completes the market's sign-in. On success it shows the stored geo_points total (0 if none),
 * flags that a restart is needed and returns to the menu. Whether or not sign-in succeeded, it
 * then dismisses the progress dialog.
 */
package com.velvavo.velvavo.in_app_purchases;

import com.velvavo.velvavo.utils.SignInListener;

public final class SignInResultListener implements SignInListener {
    final SignInActivityResultHandler handler;

    public SignInResultListener(SignInActivityResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSignedIn(boolean signedIn) {
        if (signedIn) {
            this.handler.market.tvGP.setText(Integer.toString(this.handler.market.settings.getInt("geo_points", 0)));
            this.handler.market.isRestartNeeded = true;
            this.handler.market.returnToMenu();
        }
        this.handler.market.safeDismissProgress();
    }
}
