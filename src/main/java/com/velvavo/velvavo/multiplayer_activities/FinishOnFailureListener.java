/*
 * Closes the ProfileActivity when the task it is attached to fails; the exception is ignored and
 * no message is shown.
 */
package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class FinishOnFailureListener implements OnFailureListener {
    final ProfileActivity activity;

    public FinishOnFailureListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(@NonNull Exception e) {
        this.activity.finish();
    }
}
