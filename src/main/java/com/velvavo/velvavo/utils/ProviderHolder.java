/*
 * Adapts AppUpdateHelper to Play Core's InstallStateUpdatedListener by forwarding each install
 * state update to handleStateUpdate.
 */
package com.velvavo.velvavo.utils;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class ProviderHolder implements InstallStateUpdatedListener {

    public final AppUpdateHelper helper;

    public ProviderHolder(AppUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        helper.handleStateUpdate(state);
    }
}
