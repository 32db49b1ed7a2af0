/*
 * When the wait elapses, pairs the local player with a random bot. It builds the player's profile
 * from the activity's values, picks a bot from BotRoster and asks the room manager to join the
 * two. RoomJoinAiCallback then rebuilds the local room. Ticks do nothing, so only the finish
 * matters.
 */
package com.velvavo.velvavo.pvp_activities;

import android.os.CountDownTimer;

import app.pvp.UserProfile;

public final class RoomCountdownTimer extends CountDownTimer {
        final PvpRoomActivity activity;

        public RoomCountdownTimer(PvpRoomActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            UserProfile user = new UserProfile(PvpRoomActivity.getMyTag(this.activity), PvpRoomActivity.getMyUsername(this.activity), PvpRoomActivity.getMyPic(this.activity), PvpRoomActivity.getMyCosmetic(this.activity));
            BotPlayer aiUser = BotRoster.getRandomBot();
            PvpRoomActivity.getRoomManager(this.activity).joinUserAI(this.activity, user, aiUser, new RoomJoinAiCallback(this, user, aiUser));
        }
    }
