/*
 * Handles the add-friend submit button. It hides the keyboard, reads the typed tag and stops on
 * bad input: nothing typed, a profile without a tag, the user's own tag, or a slash. A valid tag
 * is fetched from the "users" collection, and the result goes to AddFriendCompleteListener, which
 * reaches myUser, myActivity and db through this listener's dialog field. db is only assigned in
 * the dialog's onCreate, so the dialog must be shown before a click.
 */
package com.velvavo.velvavo.dialogs;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

public final class AddFriendClickListener
        implements View.OnClickListener {
    final AddFriendDialog dialog;
    final  EditText editText;

    public AddFriendClickListener(AddFriendDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText  = editText;
    }

    @Override
    public void onClick(View view) {
        // Clearing focus and hiding the keyboard happen before any check, so every exit path also
        // closes the keyboard.
        editText.clearFocus();
        ((InputMethodManager) dialog.myActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                view.getWindowToken(), 0);

        // The watcher keeps a leading "#", so a field showing only "#" is not empty here and is
        // still looked up.
        String searchedTag = this.editText.getText().toString();
        // Empty text returns silently and leaves the dialog open.
        if (searchedTag.isEmpty()) return;

        if (dialog.myUser == null || dialog.myUser.getTag() == null) {
            Toast.makeText(dialog.myActivity,
                    "User data not ready. Try again.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Exact, case-sensitive match: with own tag "#abc", typing "#abc" shows the toast and
        // closes the dialog, but "#ABC" is looked up.
        if (searchedTag.equals(dialog.myUser.getTag())) {
            Toast.makeText(dialog.myActivity,
                    "Can't add yourself",
                    Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            return;
        }

        // A slash would make document() treat the tag as a path and throw.
        if (searchedTag.contains("/")) {
            Toast.makeText(dialog.myActivity,
                    "Invalid tag",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The typed text, prefix included, is passed to document() as is.
        dialog.db.collection("users").document(searchedTag).get()
                .addOnCompleteListener(new AddFriendCompleteListener(this));
    }
}
