/*
 * Opens the multiplayer room as its owner when clicked, sending the friend's tag, username,
 * picture and cosmetic, captured at construction, as intent extras.
 */
package com.velvavo.velvavo.utils;

import com.velvavo.velvavo.multiplayer_activities.MultiplayerRoomActivity;
import android.content.Intent;
import android.view.View;


public final class RoomOwnerClickListener implements View.OnClickListener {

    final FriendListAdapter adapter;
    final String friendTag;
    final String friendUsername;
    final String friendPic;
    final String friendCosmetic;

    public RoomOwnerClickListener(FriendListAdapter adapter, String tag, String username,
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
        Intent intent = new Intent(FriendListAdapter.getContext(adapter), MultiplayerRoomActivity.class);
        // Uses the same extra keys as RoomInviteeClickListener; only the player_role value
        // differs.
        intent.putExtra("player_role","owner");
        intent.putExtra("friend_tag",friendTag);
        intent.putExtra("friend_username",friendUsername);
        intent.putExtra("friend_pic",friendPic);
        intent.putExtra("friend_cosmetic",friendCosmetic);
        // CLEAR_TOP finishes any activities above an existing MultiplayerRoomActivity in the task
        // rather than stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        FriendListAdapter.getContext(adapter).startActivity(intent);
    }
}
