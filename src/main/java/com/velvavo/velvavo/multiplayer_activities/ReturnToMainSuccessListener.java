package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velvavo.velvavo.main_activity.MainActivity;

/**
 * Returns from the finish screen to MainActivity once the task started by the finish button
 * ends.
 */
public final class ReturnToMainSuccessListener implements OnSuccessListener<Void> {
    final FinishButtonClickListener parent;

    public ReturnToMainSuccessListener(FinishButtonClickListener finishButtonClickListener) {
        this.parent = finishButtonClickListener;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void result) {
        Intent intent = new Intent(this.parent.activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
    }
}
