/*
 * Closes the ProfileActivity once the task it is attached to succeeds, ignoring the result, which
 * is always null for a Void task.
 */
package com.velvavo.velvavo.multiplayer_activities;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FinishOnSuccessListener implements OnSuccessListener<Void> {
    final ProfileActivity activity;

    public FinishOnSuccessListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void result) {
        this.activity.finish();
    }
}
