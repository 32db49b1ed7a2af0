/*
 * Drives the guess countdown on the maps screen. Each tick shows the activity's counter as text
 * and then decrements it. The label shakes once the counter is 20 or less and turns red once it is
 * 10 or less. On finish it shows 0:00, marks the timer out and submits a guess with a null view.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.widget.TextView;

import com.velvavo.velvavo.utils.PlaceUtils;

public final class MapCountdownTimer extends CountDownTimer {
    final TextView countdown;
    final Animation shake;
    final MultiplayerMapsActivity activity;

    public MapCountdownTimer(MultiplayerMapsActivity multiplayerMapsActivity, long millisInFuture, long countDownInterval, TextView textView, Animation animation) {
        super(millisInFuture, countDownInterval);
        this.activity = multiplayerMapsActivity;
        this.countdown = textView;
        this.shake = animation;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.countdown.setText("0:00");
        MultiplayerMapsActivity.markTimerOut(this.activity);
        this.activity.clicked_guess(null);
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        // Both thresholds read the activity's counter rather than millisUntilFinished. For
        // example, at a counter of 15 the label shakes but stays white, and at 10 it also turns
        // red.
        if (MultiplayerMapsActivity.getCounter(this.activity) <= 20) {
            this.countdown.startAnimation(this.shake);
        }
        // The colour is set only while the text is still white, so later ticks don't
        // reapply it.
        if (MultiplayerMapsActivity.getCounter(this.activity) <= 10 && this.countdown.getTextColors().getDefaultColor() == Color.WHITE) {
            this.countdown.setTextColor(Color.parseColor("#F44336"));
        }
        this.countdown.setText(PlaceUtils.secondsToString(MultiplayerMapsActivity.getCounter(this.activity)));
        // Showing the counter before decrementing it means a counter of 10 displays 10 on this
        // tick and 9 on the next.
        MultiplayerMapsActivity.setCounter(this.activity, MultiplayerMapsActivity.getCounter(this.activity) - 1);
    }
}
