/*
 * When its task succeeds, leaves the finish screen for MainActivity and finishes the finish
 * screen.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velvavo.velvavo.main_activity.MainActivity;

public final class FinishNavigateMainListener implements OnSuccessListener<Void> {
    final MultiplayerFinishActivity activity;

    public FinishNavigateMainListener(MultiplayerFinishActivity multiplayerFinishActivity) {
        this.activity = multiplayerFinishActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void result) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in the
        // task, rather than stacking another MainActivity on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
