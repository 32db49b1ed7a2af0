/*
 * Posted task that picks its action by kind: kind 0 focuses the add-friend dialog's field, and
 * every other kind runs MainActivity's deferred startup tasks.
 */
package com.velvavo.velvavo.main_activity;

import com.velvavo.velvavo.dialogs.AddFriendDialog;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target is cast to the type its kind expects, so a mismatched pair throws
        // ClassCastException.
        switch (this.kind) {
            case 0:  // focus the username field of the add-friend dialog
                DialogOpenClickListener.requestFocusOnDialog((AddFriendDialog) this.target);
                return;
            default:  // MainActivity startup tasks
                MainActivity.runOnCreateSetup((MainActivity) this.target);
                return;
        }
    }
}
