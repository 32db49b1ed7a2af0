/*
 * Confirmation dialog that opens after a username is saved; when created it closes the dialog it
 * was given, and its button closes only itself.
 */
package com.velvavo.velvavo.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.material.button.MaterialButton;
import com.velvavo.velvavo.R;

public final class ContinueDialog2 extends Dialog implements View.OnClickListener {

    MaterialButton btnContinue;

    Activity activity;

    /**
     * Dismissed in onCreate, so it stays open until this dialog is first shown.
     */
    Dialog prevDialog;

    public ContinueDialog2(Activity activity, Dialog prevDialog) {
        super(activity);
        this.activity = activity;
        this.prevDialog = prevDialog;
    }

    @Override
    public void onClick(View v) {

        // Any other view id falls through and leaves the dialog open.
        switch (v.getId()) {

            case R.id.btn_continue:
                // Only this dialog closes here, because prevDialog was already closed in onCreate.
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_continue_2);
        prevDialog.dismiss();
        btnContinue = findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(this);
    }
}
