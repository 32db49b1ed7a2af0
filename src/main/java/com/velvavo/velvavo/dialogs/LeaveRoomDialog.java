/*
 * Asks whether to leave the current room; confirming returns to the main screen with an extra
 * asking it to show an ad, then finishes the given activity.
 */
package com.velvavo.velvavo.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.material.button.MaterialButton;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.main_activity.MainActivity;

public final class LeaveRoomDialog extends Dialog implements View.OnClickListener {

    MaterialButton btnLeave;

    Activity activity;

    public LeaveRoomDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_leave_room:
                Intent i = new Intent(activity, MainActivity.class);
                // CLEAR_TOP reuses a MainActivity already in the task and drops every activity
                // above it, instead of stacking a new one.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("show_ad", true);
                activity.startActivity(i);
                activity.finish();


                break;
        }

        // Runs for any click, so the dialog closes whether or not the leave path ran.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_leave_room);
        btnLeave = findViewById(R.id.btn_leave_room);
        btnLeave.setOnClickListener(this);
    }
}
