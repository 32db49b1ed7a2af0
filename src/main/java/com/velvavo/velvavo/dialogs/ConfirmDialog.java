/*
 * Yes/no confirmation dialog. Decline only closes it. With a document reference, accept deletes
 * that document. If the activity is a MultiplayerMapsActivity, its listener is removed first. Once
 * the delete finishes, NavigateToMenuSuccessListener returns to the menu. Without a reference,
 * accept goes to the menu at once. Both menu paths start MainActivity in a cleared task with
 * show_ad true and watched_ad false, then finish the current activity.
 */
package com.velvavo.velvavo.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.DocumentReference;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.multiplayer_activities.MultiplayerMapsActivity;

public final class ConfirmDialog extends Dialog implements View.OnClickListener {
    Activity activity;
    MaterialButton no;
    DocumentReference docRef;
    MaterialButton yes;

    public ConfirmDialog(Activity activity) {
        super(activity);
        // A null reference selects the direct-navigation branch of onClick.
        docRef = null;
        this.activity = activity;
    }

    public ConfirmDialog(Activity activity, DocumentReference docRef) {
        super(activity);
        this.activity = activity;
        this.docRef = docRef;
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this handler; onCreate registers it for accept and decline.
        switch (view.getId()) {
            case R.id.decline:
                dismiss();
                break;
            case R.id.accept:
                if (this.docRef != null) {
                    if (this.activity instanceof MultiplayerMapsActivity) {
                        ((MultiplayerMapsActivity) activity).listener.remove();
                    }
                    com.google.android.gms.tasks.Task<Void> task = this.docRef.delete();
                    NavigateToMenuSuccessListener listener = new NavigateToMenuSuccessListener(this);
                    // Navigation happens once the task completes, whether it succeeds or fails.
                    task.addOnSuccessListener(listener);
                    task.addOnFailureListener(e -> listener.onSuccess(null));
                    break;
                } else {
                    // Same navigation as NavigateToMenuSuccessListener, but done at once because
                    // no delete is pending.
                    Intent intent = new Intent(this.activity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("show_ad", true);
                    intent.putExtra("watched_ad", false);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                    break;
                }
        }
        // Runs after either accept branch, so in the delete case the dialog closes before the task
        // ends; the later navigation needs only the dialog's activity field.
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        this.yes = findViewById(R.id.accept);
        this.yes.setOnClickListener(this);
        this.no = findViewById(R.id.decline);
        this.no.setOnClickListener(this);
    }
}
