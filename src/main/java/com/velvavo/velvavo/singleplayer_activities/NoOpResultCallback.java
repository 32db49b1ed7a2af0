/*
 * GP-change callback bound to a MapsActivity that does nothing on either the ok or the fail
 * outcome.
 */
package com.velvavo.velvavo.singleplayer_activities;

import com.velvavo.velvavo.utils.GpChangeCallback;

public final class NoOpResultCallback implements GpChangeCallback
{

    final MapsActivity outer;

    public NoOpResultCallback(MapsActivity activity)
    {
        this.outer = activity;
    }

    @Override public void ok  (int result) { }
    @Override public void fail(int result) { }
}
