/*
 * After the request to add a bot to the room completes, rebuilds the manager's local room with the
 * real player in the first slot and the bot in the second. A failed task is logged and leaves the
 * room unchanged, and so does a room that became null in the meantime. The room id, bet, map and
 * target location are carried over from the previous room. The boolean flags are set to false and
 * the integer slot to -1.
 */
package com.velvavo.velvavo.pvp_activities;

import android.util.Log;

import androidx.annotation.NonNull;

import app.pvp.PvpRoomObject;
import app.pvp.UserProfile;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RoomJoinAiCallback implements OnCompleteListener<Void> {
        final RoomCountdownTimer timer;
        final UserProfile user;
        final BotPlayer aiUser;

        public RoomJoinAiCallback(RoomCountdownTimer timer, UserProfile user, BotPlayer aiUser) {
            this.timer = timer;
            this.user = user;
            this.aiUser = aiUser;
        }

        @Override
        public void onComplete(@NonNull Task<Void> task) {
            if (!task.isSuccessful()) {
                Log.e("PvpRoomActivity", "joinUserAI failed", task.getException());
            } else if (PvpRoomActivity.getRoomManager(this.timer.activity).getRoom() == null) {
                Log.w("PvpRoomActivity", "Room object lost before AI join callback");
            } else {
                PvpRoomManager roomManager = PvpRoomActivity.getRoomManager(this.timer.activity);
                String roomId = PvpRoomActivity.getRoomManager(this.timer.activity).getRoom().getRoomId();
                String userTag = this.user.getTag();
                String userName = this.user.getUsername();
                String userPic = this.user.getProfilePicReference();
                String userCosmetic = this.user.getCosmetic();
                String aiTag = this.aiUser.getTag();
                String aiName = this.aiUser.getUsername();
                String aiPic = this.aiUser.getProfilePicReference();
                String aiCosmetic = this.aiUser.getCosmetic();
                Boolean falseFlag = false;
                // Java evaluates every argument, including all reads of the previous room, before
                // setRoom replaces it.
                roomManager.setRoom(new PvpRoomObject(roomId, userTag, userName, userPic, userCosmetic, aiTag, aiName, aiPic, aiCosmetic, false, PvpRoomActivity.getRoomManager(this.timer.activity).getRoom().getRoomBet(), PvpRoomActivity.getRoomManager(this.timer.activity).getRoom().getMap(), falseFlag, falseFlag, -1, PvpRoomActivity.getRoomManager(this.timer.activity).getRoom().getTargetLocation(), null, null));
            }
        }
    }
