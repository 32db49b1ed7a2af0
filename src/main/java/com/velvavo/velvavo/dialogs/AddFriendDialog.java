/*
 * Dialog for adding a friend by tag. onCreate fetches the Firestore instance, places the cursor at
 * the end of the field, and attaches HashPrefixWatcher to keep a leading "#" and
 * AddFriendClickListener to submit. The listeners in this package read db, myActivity and myUser
 * directly, and write friend lists back through updateFriends.
 */
package com.velvavo.velvavo.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.text.Selection;
import android.view.Window;
import android.widget.EditText;

import app.pvp.UserProfile;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvavo.velvavo.R;

import java.util.List;

public final class AddFriendDialog extends android.app.Dialog {
    FirebaseFirestore db;
    Activity myActivity;
    UserProfile myUser;
    private final String prefix = "#";

    /**
     * Static entry point that lets AddFriendCompleteListener reach the private write below.
     */
    public static void updateFriends(AddFriendDialog dialog, UserProfile user, List<String> list) {
        dialog.databaseUpdateUserFriendsList(user, list);
    }

    public AddFriendDialog(Activity activity, UserProfile user) {
        super(activity);
        this.myActivity = activity;
        this.myUser = user;
    }

    /**
     * Replaces the whole "friends" field of the users document whose id is the profile's tag; the
     * success and failure listeners take no action, so callers get no result back.
     */
    private void databaseUpdateUserFriendsList(
            UserProfile friend, List<String> list) {
        db.collection("users")
                .document(friend.getTag())
                .update("friends", list)
                .addOnSuccessListener(new NoOpSuccessListener(this))
                .addOnFailureListener(new NoOpFailureListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_friend);
        // db is set only here, so updateFriends and the click lookup both assume onCreate has run.
        this.db = FirebaseFirestore.getInstance();

        final EditText editText = findViewById(R.id.add_friend_edittext);
        // Moves the cursor to the end of any existing text.
        Selection.setSelection(editText.getText(), editText.getText().length());
        editText.addTextChangedListener(new HashPrefixWatcher(this));
        MaterialButton button = findViewById(R.id.submit);

        button.setOnClickListener(new AddFriendClickListener(this, editText));
    }
}
