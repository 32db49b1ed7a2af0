/*
 * Accepts GP change results and ignores them: both ok and fail return at once, whatever the
 * operation code, and nothing is done with the receiver.
 */
package com.velvavo.velvavo.pvp_activities;

import com.velvavo.velvavo.utils.GpChangeCallback;

public final class NoOpResultCallback implements GpChangeCallback {
    final RoomFinishedReceiver receiver;
    public NoOpResultCallback(RoomFinishedReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void ok(int operation) {
        return;
    }

    @Override
    public void fail(int operation) {
        return;
    }
}
