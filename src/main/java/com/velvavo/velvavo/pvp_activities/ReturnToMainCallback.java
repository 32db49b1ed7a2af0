/*
 * After the GP increment succeeds, opens MainActivity in a new task with the back stack cleared,
 * then finishes the street-view activity reached through the leave listener's room listener. A
 * failed increment does nothing, so the user stays on the current screen.
 */
package com.velvavo.velvavo.pvp_activities;

import android.content.Intent;

import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.utils.GpChangeCallback;

public final class ReturnToMainCallback implements GpChangeCallback {
    final StreetViewLeaveListener leaveListener;

    public ReturnToMainCallback(StreetViewLeaveListener leaveListener) {
        this.leaveListener = leaveListener;
    }

    @Override
    public void ok(int newGp) {
        Intent intent = new Intent(leaveListener.roomListener.owner, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        leaveListener.roomListener.owner.startActivity(intent);

        // Finish the current activity
        leaveListener.roomListener.owner.finish();
    }

    @Override
    public void fail(int currentGp) {

    }
}
