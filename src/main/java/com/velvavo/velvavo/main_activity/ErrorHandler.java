/*
 * Routes a failed Firebase task to one of two MainActivity handlers chosen by kind: 0 goes to
 * onTagAllocationFailed, and any other value goes to onUserSaveFailed.
 */
package com.velvavo.velvavo.main_activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorHandler implements OnFailureListener {
        public final int kind;
        public final MainActivity activity;

        public ErrorHandler(MainActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
        }

    @Override
    public void onFailure(@NonNull Exception e) {
        switch (kind) {
            case 0:
                MainActivity.onTagAllocationFailed(activity, e);
                break;
            // Every kind other than 0, for example 1 or -1, ends up here.
            default:
                MainActivity.onUserSaveFailed(activity, e);
        }
    }
}
