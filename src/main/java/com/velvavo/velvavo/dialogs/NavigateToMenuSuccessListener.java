/*
 * Returns to the menu by starting MainActivity in a cleared task with show_ad true and watched_ad
 * false, then finishing the dialog's activity. The result argument is never read, so passing null
 * works the same as a real result.
 */
package com.velvavo.velvavo.dialogs;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velvavo.velvavo.main_activity.MainActivity;

/**
 * Runs once the ConfirmDialog task ends; ConfirmDialog calls it on failure too.
 */
public final class NavigateToMenuSuccessListener
        implements OnSuccessListener {

    /**
     * Only the activity field of this dialog is used.
     */
    final ConfirmDialog dialog;

    @Override
    public void onSuccess(Object result) {
        Intent intent = new Intent(dialog.activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("show_ad", true);
        intent.putExtra("watched_ad", false);
        dialog.activity.startActivity(intent);
        dialog.activity.finish();
    }

    public NavigateToMenuSuccessListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
}
