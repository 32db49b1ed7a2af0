/*
 * Username chooser. onCreate closes the previous dialog and loads a blocked-word list; the button
 * validates the name, stores it on the user and in preferences, then writes it to the user's
 * Firestore document. A successful write opens the continue dialog, which closes this one, and a
 * failed write closes it directly.
 */
package com.velvavo.velvavo.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.utils.PlaceUtils;
import app.pvp.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UsernameDialog extends Dialog implements View.OnClickListener {

    Activity activity;
    MaterialButton btnContinue;
    EditText etUsername;
    Dialog prevDialog;

    FirebaseFirestore db;
    UserProfile user;
    SharedPreferences settings;
    List<String> wordsList;
    TextView tvWarning;
    /**
     * Holds this dialog itself, so the success listener can hand it to the continue dialog, which
     * closes it.
     */
    Dialog currentDialog;

    public UsernameDialog(Activity activity, FirebaseFirestore db, UserProfile user, Dialog prevDialog) {

        super(activity);
        this.activity = activity;
        this.db = db;
        this.user = user;
        this.prevDialog = prevDialog;
        this.currentDialog = this;
    }

    /**
     * Names of up to two characters are rejected, so "" and "Ab" fail as too short. The lower-cased
     * whole name must equal a list entry to be rejected.
     */
    private boolean checkUsernameValidation() {

        boolean isValid = false;

        // The text is not trimmed, so three spaces pass the length check.
        if (etUsername.getText().toString().length() <= 2) {

            tvWarning.setText("USERNAME IS TOO SHORT");
        }
        else if (wordsList.contains(etUsername.getText().toString().toLowerCase())) {

            tvWarning.setText("PLEASE, DON'T USE OFFENSIVE LANGUAGE");
        }
        else {
            isValid = true;
        }
        return isValid;
    }

    private void databaseUpdateUserUsername(UserProfile user, String username) {

        // The document id is the user's tag, and only its username field is updated; one of the
        // two listeners runs when the task ends.
        db.collection("users").document(user.getTag())
                .update("username", username).addOnSuccessListener(new ContinueSuccessListener(this))
                .addOnFailureListener(new DismissFailureListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_continue:
                if (checkUsernameValidation()) {
                    // The user object and preferences change before the remote write, so they hold
                    // the new name whatever the write's outcome.
                    user.setUsername(etUsername.getText().toString());
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("username", etUsername.getText().toString());
                    editor.apply();

                    databaseUpdateUserUsername(user, user.getUsername());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_username);
        // Closed here, so the swap happens as this dialog is created.
        prevDialog.dismiss();

        wordsList = new ArrayList<>();
        // One entry per line; \r?\n splits both CRLF and LF endings, so no stray carriage return
        // sticks to an entry.
        wordsList = Arrays.asList(PlaceUtils.getJsonFromAssets(activity, "bad_words.csv").split("\\r?\\n"));
        settings = activity.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        String tag = settings.getString("tag", "#0000");
        String username = settings.getString("username", "user");

        tvWarning = findViewById(R.id.tv_warning);
        // Cleared so that no warning shows until a check fails.
        tvWarning.setText("");

        btnContinue = findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(this);

        etUsername = findViewById(R.id.et_username);
        etUsername.addTextChangedListener(new UsernameTextWatcher(this));
    }
}
