/*
 * Shows the adapter's warning dialog on click and arms it, so that dismissing it may open the room
 * as creator with this listener's friend data.
 */
package com.velvavo.velvavo.utils;

import android.view.View;

public final class WarningDialogClickListener implements View.OnClickListener {

    final FriendListAdapter adapter;
    final String friendTag;
    final String friendUsername;
    final String friendPic;
    final String friendCosmetic;

    public WarningDialogClickListener(FriendListAdapter adapter, String tag, String username,
                                      String pic, String cosmetic)
    {
        this.adapter = adapter;
        friendTag = tag;
        friendUsername = username;
        friendPic = pic;
        friendCosmetic = cosmetic;
    }

    @Override
    public void onClick(View v)
    {
        adapter.warningDialog.show();
        // A fresh dismiss listener replaces any earlier one, so only the friend data from this
        // click is used.
        adapter.warningDialog.setOnDismissListener(new RoomLaunchDismissListener(this));
    }
}
