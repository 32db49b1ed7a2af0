package com.velvavo.velvavo.utils;

import android.util.Log;

import java.util.regex.Pattern;

import org.json.JSONException;

public final class ForceUpdateChecker {

    private final ha.b remoteConfig;

    /**
     * Built eagerly when the class loads, so the remote-config handle is fetched once.
     */
    private static final ForceUpdateChecker INSTANCE = new ForceUpdateChecker();

    private ForceUpdateChecker() {
        remoteConfig = ((ha.i_2) p7.g_2.d().b(ha.i_2.class)).c();
    }

    public static ForceUpdateChecker get() {
        return INSTANCE;
    }

    /**
     * Reads "forceUpdate" from active configs first, then defaults. A value matching neither
     * pattern falls through, and false is the final answer.
     */
    public boolean forceUpdate () {
        ia.g_2 getHandler = remoteConfig.h;
        ia.c activeCache = getHandler.c_3;

        // look in the active configs first
        ia.d activeConfigs = ia.g_2.b(activeCache);
        String activeValue = null;
        if (activeConfigs != null) {
            try {
                activeValue = activeConfigs.b.getString("forceUpdate");
            } catch (JSONException e) {
                // A missing active key falls through to the defaults.
                activeValue = null;
            }
        }
        Pattern falsePattern = ia.g_2.f;
        Pattern truePattern = ia.g_2.e;
        if (activeValue != null) {
            if (truePattern.matcher(activeValue).matches()) {
                // Only a hit in the active configs passes them to getHandler.a; default hits skip
                // this call.
                getHandler.a(ia.g_2.b(activeCache));
                return true;
            }
            if (falsePattern.matcher(activeValue).matches()) {
                getHandler.a(ia.g_2.b(activeCache));
                return false;
            }
        }

        // then fall back to the default configs
        ia.d defaultConfigs = ia.g_2.b(getHandler.d);
        String defaultValue = null;
        if (defaultConfigs != null) {
            try {
                defaultValue = defaultConfigs.b.getString("forceUpdate");
            } catch (JSONException e) {
                // no default value for the key
            }
        }
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true;
            }
            if (falsePattern.matcher(defaultValue).matches()) {
                return false;
            }
        }
        // Reached when neither source holds a usable boolean.
        Log.w("FirebaseRemoteConfig", "No value of type 'Boolean' exists for parameter key 'forceUpdate'.");
        return false;
    }
}
