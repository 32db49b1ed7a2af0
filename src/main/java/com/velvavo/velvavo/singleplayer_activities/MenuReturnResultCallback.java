/*
 * GP-change callback that sends the user from StreetViewActivity back to the main menu whether the
 * change succeeds or fails. setNewTargetLocation uses it after crediting GeoPoints when no
 * location could be drawn.
 */
package com.velvavo.velvavo.singleplayer_activities;

import com.velvavo.velvavo.utils.GpChangeCallback;

public final class MenuReturnResultCallback implements GpChangeCallback {

    final StreetViewActivity outer;

    public MenuReturnResultCallback(StreetViewActivity activity) {
        this.outer = activity;
    }

    @Override
    public void fail(int code) {
        StreetViewActivity.returnToMenu(this.outer);
    }

    @Override
    public void ok(int code) {
        StreetViewActivity.returnToMenu(this.outer);
    }
}
