/*
 * End-of-game dialog showing the total score and GP reward, with a best-score title and animation
 * when is_best is set. The menu button starts MainActivity with ad extras. A new game costs 50 GP.
 * If the "geo_points" preference holds at least 50, CurrencyUtils.decrementGP is called, and its
 * callback either stores the new balance and starts StreetViewActivity or opens the ad dialog.
 * Below 50 the ad dialog opens directly. When that dialog closes, onDialogClosed rereads the
 * balance and retries if it changed. settings and gp are set in onCreate, so clicks and closes
 * assume it has run.
 */
package com.velvavo.velvavo.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.singleplayer_activities.StreetViewActivity;
import com.velvavo.velvavo.utils.CurrencyUtils;

public final class ResultDialog extends Dialog implements View.OnClickListener {

    Activity activity;
    /**
     * Chooses between the best-score title and animation and the normal animation.
     */
    boolean is_best;
    public MaterialButton menu;
    public MaterialButton new_game;
    Dialog mDialog;
    TextView tv_reward;
    public TextView tv_score;
    /**
     * Only displayed as the reward text; never added to the balance here.
     */
    int total_gp;
    int total_score;
    private SharedPreferences settings;
    /**
     * Last balance seen, read in onCreate and compared against the preference in onDialogClosed.
     */
    private int gp;
    boolean adWatched = false;
    Boolean subscription = false;

    public ResultDialog(Activity activity, int total_score, boolean is_best, int total_gp) {
        super(activity);
        this.activity = activity;
        this.total_score = total_score;
        this.is_best = is_best;
        this.total_gp = total_gp;
    }

    /**
     * Static bridges used by GpDecrementCallback to reach private state and methods.
     */
    public static void applyGp(ResultDialog dialog, int gp) {
        dialog.gp = gp;
    }

    public static void openAdDialog(ResultDialog dialog) {
        dialog.showAdDialog();
    }

    public static void launchNewGame(ResultDialog dialog) {
        dialog.startNewGame();
    }

    private void showAdDialog() {
        // Does nothing while the activity is finishing, so no new dialog is attached to it.
        if (activity.isFinishing()) {
            return;
        }
        WatchAdDialog watchAdDialog = new WatchAdDialog(activity);
        watchAdDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        watchAdDialog.show();
        // Both listeners are attached after show() and both end in onDialogClosed.
        watchAdDialog.setOnDismissListener(new DialogDismissListener(this));
        watchAdDialog.setOnCancelListener(new DialogCancelListener(this));
    }

    private void startNewGame() {
        Intent intent = new Intent(activity, StreetViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private void tryToStartNewGame() {
        // The charge is fixed at 50 GP; GpDecrementCallback handles both outcomes.
        CurrencyUtils.decrementGP(activity, 50, new GpDecrementCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.result_menu_button:
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("show_ad", true);
                intent.putExtra("watched_ad", false);
                activity.startActivity(intent);
                activity.finish();
                break;
            case R.id.result_new_game_button:
                // Local check with the same 50 threshold: a balance of 40 opens the ad dialog
                // without a charge, while 120 requests the charge, which can still fail and open
                // the ad dialog through the callback.
                if (settings.getInt("geo_points", 0) >= 50) {
                    tryToStartNewGame();
                } else {
                    showAdDialog();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_result);
        settings = activity.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // getBoolean throws if the key holds a value of another type; any exception falls back to
        // no subscription.
        try {
            subscription = settings.getBoolean("subscription_status", false);
        } catch (Exception e) {
            subscription = false;
        }
        if (subscription) {
            ((TextView) findViewById(R.id.result_ad_note)).setVisibility(View.INVISIBLE);
        }
        // First snapshot of the balance that onDialogClosed compares against.
        gp = settings.getInt("geo_points", 0);
        menu = findViewById(R.id.result_menu_button);
        new_game = findViewById(R.id.result_new_game_button);
        menu.setOnClickListener(this);
        new_game.setOnClickListener(this);
        tv_score = findViewById(R.id.result_score);
        tv_score.setText("TOTAL SCORE: " + total_score);
        tv_reward = findViewById(R.id.result_reward);
        tv_reward.setText(Integer.toString(total_gp) + " GP");
        TextView textView = findViewById(R.id.result_title);
        View lottieAnimationView;
        if (is_best) {
            lottieAnimationView = findViewById(R.id.result_anim_best);
            textView.setText("NEW BEST SCORE");
            textView.setTextColor(Color.parseColor("#FFCF41"));
        } else {
            lottieAnimationView = findViewById(R.id.result_anim_normal);
        }
        // Exactly one of the two animation views is made visible.
        lottieAnimationView.setVisibility(View.VISIBLE);
    }

    // Retries the new game when the GP balance changed while the ad dialog was open
    public void onDialogClosed() {
        // Example: gp is 30 when the ad dialog opens and the stored value is 80 on close, so the
        // retry charges 50. Any change, up or down, triggers it. A cancel fires both close
        // listeners; the first call stores the new value, so the second sees no change.
        int previousGp = gp;
        gp = settings.getInt("geo_points", 0);
        if (previousGp != gp) {
            tryToStartNewGame();
        }
    }
}
