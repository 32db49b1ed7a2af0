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
            GPMarketActivity.getTvGP(this.handler.market).setText(Integer.toString(GPMarketActivity.getSettings(this.handler.market).getInt("geo_points", 0)));
            GPMarketActivity.setRestartNeeded(this.handler.market);
            GPMarketActivity.returnToMenu2(this.handler.market);
        }
        GPMarketActivity.safeDismissProgress2(this.handler.market);
    }
}
