/*
 * Closes the room activity after the bet credited on room deletion succeeds. It reaches the
 * activity through the delete listener and its change handler. A failed credit leaves the activity
 * open.
 */
package com.velvavo.velvavo.pvp_activities;

import com.velvavo.velvavo.utils.GpChangeCallback;

public final class RoomPayoutCallback implements GpChangeCallback {
        final RoomDeleteCompleteListener deleteListener;

        public RoomPayoutCallback(RoomDeleteCompleteListener deleteListener) {
            this.deleteListener = deleteListener;
        }

        @Override
        public void ok(int newValue) {
            this.deleteListener.handler.activity.finish();
        }

        @Override
        public void fail(int newValue) {
        }
    }
