package com.velvavo.velvavo.multiplayer_activities;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Closes the profile screen once the task it is attached to succeeds.
 */
public final class FinishOnSuccessListener implements OnSuccessListener<Void> {
    final ProfileActivity this$0;

    public FinishOnSuccessListener(ProfileActivity profileActivity) {
        this.this$0 = profileActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void r1) {
        this.this$0.finish();
    }
}
