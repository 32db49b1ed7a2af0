package com.velvavo.velvavo.utils;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class ProviderHolder implements InstallStateUpdatedListener {

    public final AppUpdateHelper dataSource;

    public ProviderHolder(AppUpdateHelper appUpdateHelper) {
        this.dataSource = appUpdateHelper;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        dataSource.handleStateUpdate(state);
    }
}
