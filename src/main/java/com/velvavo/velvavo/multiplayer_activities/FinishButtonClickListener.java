package com.velvavo.velvavo.multiplayer_activities;

import android.view.View;

/**
 * Finish button: removes the activity's room listener, then goes to MainActivity once the room
 * delete ends, whether it succeeds or fails.
 */
public final class FinishButtonClickListener implements View.OnClickListener {
    final MultiplayerFinishActivity activity;

    public FinishButtonClickListener(MultiplayerFinishActivity multiplayerFinishActivity) {
        this.activity = multiplayerFinishActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Both steps need docRef. Without one the click does nothing.
        if (MultiplayerFinishActivity.getDocRef(this.activity) != null) {
            MultiplayerFinishActivity.getListener(this.activity).remove();
        }
        // Navigation waits for the delete to end; a failed delete leaves too, as the listener is gone.
        if (MultiplayerFinishActivity.getDocRef(this.activity) != null) {
            MultiplayerFinishActivity.getDocRef(this.activity).delete().addOnSuccessListener(new ReturnToMainSuccessListener(this))
                    .addOnFailureListener(e -> new ReturnToMainSuccessListener(this).onSuccess(null));
        }
    }
}
