/*
 * When the warning dialog closes, starts the multiplayer room as its creator if the adapter
 * reports play mode and the stored geo_points balance is at least 25. It reuses the friend data
 * held by the WarningDialogClickListener that installed it.
 */
package com.velvavo.velvavo.utils;

import com.velvavo.velvavo.multiplayer_activities.MultiplayerRoomActivity;
import android.content.DialogInterface;
import android.content.Intent;


public final class RoomLaunchDismissListener implements DialogInterface.OnDismissListener {

    final WarningDialogClickListener clickListener;

    public RoomLaunchDismissListener(WarningDialogClickListener warningDialogClickListener)
    {
        clickListener = warningDialogClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        int pointsBalance = FriendListAdapter.getSettings(clickListener.adapter).getInt("geo_points", 0);
        // A missing balance counts as 0, so the room opens only once 25 or more points are stored;
        // with 24 points, for instance, the dismissal has no effect.
        boolean isEnoughPoints = pointsBalance >= 25;
        final boolean flag =  FriendListAdapter.isPlay(clickListener.adapter) & isEnoughPoints;
        if(flag)
        {
            Intent intent = new Intent(FriendListAdapter.getContext(clickListener.adapter), MultiplayerRoomActivity.class);
            intent.putExtra("player_role","creator");
            intent.putExtra("friend_tag",clickListener.friendTag);
            intent.putExtra("friend_username",clickListener.friendUsername);
            intent.putExtra("friend_pic",clickListener.friendPic);
            intent.putExtra("friend_cosmetic",clickListener.friendCosmetic);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            FriendListAdapter.getContext(clickListener.adapter).startActivity(intent);
        }
    }
}
