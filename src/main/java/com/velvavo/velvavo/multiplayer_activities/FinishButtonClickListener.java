package com.velvavo.velvavo.multiplayer_activities;

import android.view.View;

/**
 * Finish button: calls a() on the activity's listener, then goes to MainActivity once docRef.c()
 * succeeds.
 */
public final class FinishButtonClickListener implements View.OnClickListener {
    final MultiplayerFinishActivity this$0;

    public FinishButtonClickListener(MultiplayerFinishActivity multiplayerFinishActivity) {
        this.this$0 = multiplayerFinishActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Both steps need docRef. Without one the click does nothing.
        if (MultiplayerFinishActivity.access$getDocRef(this.this$0) != null) {
            ((y8.p_2) MultiplayerFinishActivity.access$getListener(this.this$0)).a();
        }
        // Navigation waits for success, so a failed c() leaves this screen open.
        if (MultiplayerFinishActivity.access$getDocRef(this.this$0) != null) {
            MultiplayerFinishActivity.access$getDocRef(this.this$0).c().addOnSuccessListener(new ReturnToMainSuccessListener(this));
        }
    }
}
