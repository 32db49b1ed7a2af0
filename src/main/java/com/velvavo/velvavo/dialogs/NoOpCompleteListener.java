/*
 * Completion listener for the room deletion that takes no action whatever the outcome; its stored
 * click listener is not read.
 */
package com.velvavo.velvavo.dialogs;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoOpCompleteListener
        implements OnCompleteListener<Void> {
    final DeleteRoomClickListener clickListener;

    @Override
    public void onComplete(@NonNull Task<Void> task) {

    }

    public NoOpCompleteListener(DeleteRoomClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
