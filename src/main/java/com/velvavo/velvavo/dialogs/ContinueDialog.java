/*
 * Dialog with a single continue button. Each press opens a transparent UsernameDialog with the
 * same activity, Firestore instance and user, plus this dialog. This dialog stays open after the
 * press, so pressing again opens another UsernameDialog.
 */
package com.velvavo.velvavo.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.pvp.UserProfile;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvavo.velvavo.R;

public final class ContinueDialog extends Dialog implements View.OnClickListener {
    Activity activity;
    MaterialButton btnContinue;
    FirebaseFirestore db;
    UserProfile user;

    public ContinueDialog(Activity activity, FirebaseFirestore db, UserProfile user) {
        super(activity);
        this.activity = activity;
        this.db = db;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_continue) {
            UsernameDialog usernameDialog = new UsernameDialog(activity, db, user, this);
            // The username dialog can't be closed by tapping outside it.
            usernameDialog.setCanceledOnTouchOutside(false);
            // A transparent window background leaves only the layout's own drawing visible.
            usernameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            usernameDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_continue);
        btnContinue = findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(this);
    }
}
