package com.velvavo.velvavo.utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ForceUpdateChecker {
    private final FirebaseRemoteConfig remoteConfig;

    /**
     * Built eagerly when the class loads, so the remote-config handle is fetched once.
     */
    private static final ForceUpdateChecker INSTANCE = new ForceUpdateChecker();

    private ForceUpdateChecker() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public static ForceUpdateChecker get() {
        return INSTANCE;
    }

    /**
     * Reads "forceUpdate" from the active configs first, then the defaults. A value that is no
     * boolean in either gives false.
     */
    public boolean forceUpdate () {
        return remoteConfig.getBoolean("forceUpdate");
    }
}
