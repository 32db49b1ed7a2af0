/*
 * Keeps a "#" at the start of the add-friend field. After any edit that leaves the text without
 * one, it inserts it at position 0 and moves the cursor to the end; clearing the field therefore
 * leaves "#".
 */
package com.velvavo.velvavo.dialogs;

import android.text.Editable;
import android.text.Selection;

public final class HashPrefixWatcher implements android.text.TextWatcher {
    final AddFriendDialog dialog;
    /**
     * True while this watcher's own insert is running.
     */
    private boolean selfChange = false;

    public HashPrefixWatcher(AddFriendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!selfChange && !editable.toString().startsWith("#")) {
            // The insert re-enters afterTextChanged; with the flag set, the nested call skips, so
            // only one "#" is added.
            selfChange = true;
            editable.insert(0, "#");
            Selection.setSelection(editable, editable.length());
            selfChange = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No action needed for this listener
    }

}
