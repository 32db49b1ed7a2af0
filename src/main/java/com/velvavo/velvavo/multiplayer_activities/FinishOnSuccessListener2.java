/*
 * Closes the room activity when a task it is registered on succeeds; as a success listener only,
 * it does nothing on failure.
 */
package com.velvavo.velvavo.multiplayer_activities;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FinishOnSuccessListener2 implements OnSuccessListener<Void> {
    final MultiplayerRoomActivity activity;

    public FinishOnSuccessListener2(final MultiplayerRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Void result) {
        this.activity.finish();
    }
}
