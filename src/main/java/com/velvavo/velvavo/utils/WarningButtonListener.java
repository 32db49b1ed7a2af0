/*
 * Click handler for the warning dialog's confirm button, gated on the stored "geo_points" setting,
 * where a missing value counts as 0. With fewer than 25 points, so 24 but not 25, it opens a
 * transparent WatchAdDialog. Otherwise it sets play to true and closes the adapter's
 * warningDialog.
 */
package com.velvavo.velvavo.utils;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.velvavo.velvavo.dialogs.WatchAdDialog;

public final class WarningButtonListener implements View.OnClickListener
{

    final FriendListAdapter adapter;
    public WarningButtonListener(final FriendListAdapter adapter)
    {
        super();
        this.adapter=adapter;
    }

    @Override
    public void onClick(View view) {

        SharedPreferences settings = FriendListAdapter.getSettings(this.adapter);

        if (settings.getInt("geo_points",0)<25) {
            Dialog d = new WatchAdDialog(FriendListAdapter.getActivity(this.adapter));
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.show();

            // Both ways of closing the ad dialog, dismiss and cancel, also dismiss the adapter's
            // warning dialog through listeners that hold this instance.
            d.setOnDismissListener(new WarningDialogDismissListener(this));

            d.setOnCancelListener(new WarningDialogCancelListener(this));

        }
        else
        {
            FriendListAdapter.setPlay(this.adapter, true);

            this.adapter.warningDialog.dismiss();
        }


    }
}
