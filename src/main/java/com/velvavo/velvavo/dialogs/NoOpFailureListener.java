/*
 * Failure listener for AddFriendDialog's friends-list update that ignores the exception; its
 * stored dialog is not read.
 */
package com.velvavo.velvavo.dialogs;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener
        implements OnFailureListener {
    final AddFriendDialog dialog;

    @Override
    public void onFailure(@NonNull Exception e) {

    }

    public NoOpFailureListener(AddFriendDialog dialog) {
        this.dialog = dialog;
    }
}
