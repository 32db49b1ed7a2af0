package com.velvavo.velvavo.main_activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.pvp.UserProfile;

/** Loads own user profile and initializes dependent components when ready. */
public final class UserTaskCompleteListener implements OnCompleteListener<w8.h_2> {
    final FriendsFragment fragment;

    public UserTaskCompleteListener(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(@NonNull Task<w8.h_2> task) {
        // Failures are ignored. The user is stored before the adapter and room listener run,
        // because both may read it.
        if (task.isSuccessful()) {
            w8.h_2 document = task.getResult();
            FriendsFragment.setMyUser(fragment, document.f(UserProfile.class));
            FriendsFragment.invokeUpdateFriendsAdapter(fragment);
            FriendsFragment.invokeSetRoomListener(fragment);
        }
    }
}
