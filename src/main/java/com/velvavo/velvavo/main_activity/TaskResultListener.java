/*
 * Success callback shared by several asynchronous fetches. type decides where the result goes and
 * what it is cast to.
 */
package com.velvavo.velvavo.main_activity;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.firestore.DocumentSnapshot;

public final class TaskResultListener implements OnSuccessListener {
    public final int type;
    public final Object target;

    @Override
    public final void onSuccess(Object result) {
        // Types 0 and 1 expect a user DocumentSnapshot, with an InvitedRoomsListener or
        // OwnedRoomsListener target. Any other type expects a Long count with a MainActivity
        // target. A mismatched type and target fails with a ClassCastException.
        switch(this.type) {
            case 0:
                InvitedRoomsListener.addRoom((InvitedRoomsListener)this.target, (DocumentSnapshot)result);
                return;
            case 1:
                OwnedRoomsListener.addRoom((OwnedRoomsListener)this.target, (DocumentSnapshot)result);
                return;
            default:
                MainActivity.onUserCountFetched((MainActivity)this.target, (Long)result);
        }
    }

    public TaskResultListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
