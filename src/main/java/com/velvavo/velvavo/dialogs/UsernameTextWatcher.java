package com.velvavo.velvavo.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the username warning as soon as the text changes, so an old error does not stay shown
 * for a name that is being corrected.
 */
public final class UsernameTextWatcher implements TextWatcher {
    final UsernameDialog usernameDialog;

    public UsernameTextWatcher(UsernameDialog usernameDialog) {
        this.usernameDialog = usernameDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        usernameDialog.tvWarning.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
