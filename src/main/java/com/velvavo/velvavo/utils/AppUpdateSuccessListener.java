/*
 * Routes the update info from a finished getAppUpdateInfo task to the helper. Callback id 0 goes
 * to the resume check and any other id goes to the update decision, which AppUpdateHelper asks for
 * with id 1.
 */
package com.velvavo.velvavo.utils;

import com.google.android.gms.tasks.OnSuccessListener;

public final class AppUpdateSuccessListener implements OnSuccessListener {

    public final int callbackId;
    public final AppUpdateHelper helper;

    public AppUpdateSuccessListener(AppUpdateHelper helper, int callbackId) {
        this.callbackId = callbackId;
        this.helper = helper;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (callbackId) {
            case 0:
                helper.handleResumeUpdate((com.google.android.play.core.appupdate.AppUpdateInfo) result);
                return;
            default:
                helper.handleUpdateInfo((com.google.android.play.core.appupdate.AppUpdateInfo) result);
                return;
        }
    }
}
