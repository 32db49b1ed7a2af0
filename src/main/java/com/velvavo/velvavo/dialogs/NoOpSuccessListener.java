/*
 * Success listener for AddFriendDialog's friends-list update; its stored dialog field is not read.
 */
package com.velvavo.velvavo.dialogs;

import com.google.android.gms.tasks.OnSuccessListener;

public final class NoOpSuccessListener
        implements OnSuccessListener {
    final AddFriendDialog dialog;

    public NoOpSuccessListener(AddFriendDialog dialog) {
        this.dialog = dialog;
    }

    // Success listener, does nothing.
    @Override
    public void onSuccess(Object result) {

    }
}
