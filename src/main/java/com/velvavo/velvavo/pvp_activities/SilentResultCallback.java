/*
 * GP change callback that ignores both outcomes, for callers that need no follow-up after a
 * currency update.
 */
package com.velvavo.velvavo.pvp_activities;

import com.velvavo.velvavo.utils.GpChangeCallback;

public final class SilentResultCallback implements GpChangeCallback {
    final PvpMapsActivity owner;

    public SilentResultCallback(PvpMapsActivity pvpMapsActivity) {
        owner = pvpMapsActivity;
    }

    @Override
    public void ok(int newGp) {
    }

    @Override
    public void fail(int currentGp) {
    }
}
