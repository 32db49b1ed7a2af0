package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velvavo.velvavo.main_activity.MainActivity;

/**
 * Returns from the finish screen to MainActivity once the task started by the finish button
 * ends.
 */
public final class ReturnToMainSuccessListener implements OnSuccessListener<Void> {
    final FinishButtonClickListener this$0;

    public ReturnToMainSuccessListener(FinishButtonClickListener finishButtonClickListener) {
        this.this$0 = finishButtonClickListener;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void r2) {
        Intent intent = new Intent(this.this$0.this$0, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.this$0.this$0.startActivity(intent);
        this.this$0.this$0.finish();
    }
}
