package com.velvavo.velvavo.multiplayer_activities;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.widget.TextView;

import com.velvavo.velvavo.utils.PlaceUtils;

/**
 * Drives the round clock from the activity's own counter; it drops by one on every tick, whatever
 * the tick interval.
 */
public final class RoundCountdownTimer extends CountDownTimer {
    final Animation $blinkAnimation;
    final TextView $tvCounter;
    final MultiplayerStreetViewActivity this$0;

    public RoundCountdownTimer(MultiplayerStreetViewActivity multiplayerStreetViewActivity, long millisInFuture, long countDownInterval, TextView textView, Animation animation) {
        super(millisInFuture, countDownInterval);
        this.this$0 = multiplayerStreetViewActivity;
        this.$tvCounter = textView;
        this.$blinkAnimation = animation;
    }

    @Override
    public void onFinish() {
        this.$tvCounter.setText("0:00");
        MultiplayerStreetViewActivity.markTimerOut(this.this$0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (MultiplayerStreetViewActivity.getCounter(this.this$0) <= 20) {
            this.$tvCounter.startAnimation(this.$blinkAnimation);
        }
        // Once the text is red this check fails, so the colour is set only once.
        if (MultiplayerStreetViewActivity.getCounter(this.this$0) <= 10 && this.$tvCounter.getTextColors().getDefaultColor() == Color.WHITE) {
            this.$tvCounter.setTextColor(Color.parseColor("#F44336"));
        }
        this.$tvCounter.setText(PlaceUtils.secondsToString(MultiplayerStreetViewActivity.getCounter(this.this$0)));
        // The value is shown before it is decremented, so a counter of 10 displays as 10 on this
        // tick.
        MultiplayerStreetViewActivity.setCounter(this.this$0, MultiplayerStreetViewActivity.getCounter(this.this$0) - 1);
    }
}
