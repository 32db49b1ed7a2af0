package com.velvavo.velvavo.utils;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs after a new user document has been written, and marks the device as signed in.
 */
public final class UserCreatedListener implements OnSuccessListener<Void> {
    /**
     * Gives access to the settings, e-mail and {@link SignInListener} of the lookup that created the user.
     */
    final UserLookupListener lookup;

    public UserCreatedListener(UserLookupListener lookup) {
        this.lookup = lookup;
    }

    @Override
    public void onSuccess(Void unused) {
        SharedPreferences.Editor editor = lookup.settings.edit();
        editor.putBoolean("is_signed", true);
        editor.putString("user_email", lookup.email);

        // apply writes to disk later, but reads in this process already see the new values.
        editor.apply();

        // false tells the listener that a new user was created.
        lookup.listener.onSignedIn(false);
    }
}
