/*
 * Shared success callback that dispatches a task's result by kind. Kind 0 goes to MainActivity
 * after a user save. Kinds 1 to 3 go to the multiplayer, PvP and single-player street view screens
 * after a panorama file download. Kind 4 and every other value go to the CurrencyUtils balance
 * handlers. target and extra carry the receiver and the extra argument each handler needs, and
 * they are cast to the types that kind implies, so a mismatched pairing throws ClassCastException.
 */
package com.velvavo.velvavo.main_activity;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.velvavo.velvavo.multiplayer_activities.MultiplayerStreetViewActivity;
import com.velvavo.velvavo.pvp_activities.PvpStreetViewActivity;
import com.velvavo.velvavo.singleplayer_activities.StreetViewActivity;
import com.velvavo.velvavo.utils.CurrencyUtils;
import com.velvavo.velvavo.utils.GpChangeCallback;
import com.velvavo.velvavo.utils.GpPurchaseCallback;

import app.pvp.UserProfile;

import java.io.File;

public final class MultiTaskSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiTaskSuccessListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0:
                // A Void result is always null; the cast only matches the handler's signature.
                MainActivity.onUserSaved((MainActivity)target, (UserProfile) extra, (Void)result);
                break;
            case 1:
                MultiplayerStreetViewActivity.onPanoramaFileReady(
                        (MultiplayerStreetViewActivity) target, (File) extra, (FileDownloadTask.TaskSnapshot)result);
                break;
            case 2:
                PvpStreetViewActivity.onPanoramaDownloaded(
                        (PvpStreetViewActivity) target, (File) extra, (FileDownloadTask.TaskSnapshot)result);
                break;
            case 3:
                StreetViewActivity.handlePanoramaDownloaded(
                        (StreetViewActivity) target, (File) extra, (FileDownloadTask.TaskSnapshot)result);
                break;
            case 4:
                // The task must yield the new balance as an Integer, or the cast throws
                // ClassCastException.
                CurrencyUtils.onChangeGpSuccess((SharedPreferences) target,
                        (GpChangeCallback) extra, (Integer)result);
                break;
            // Every kind outside 0 to 4, for example 5 or -1, lands here and is treated as a
            // purchase result.
            default:
                CurrencyUtils.onBuyGpSuccess((SharedPreferences) target, (GpPurchaseCallback) extra,
                        (Integer)result);
        }
    }
}
