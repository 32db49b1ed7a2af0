package com.velvavo.velvavo.main_activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;

import app.pvp.UserProfile;
import w8.a0_2;
import w8.b0_2;
import w8.z_2;

/**
 * Adds each user from the query result to the top of the friends list, skipping tags already
 * there.
 */
public final class UserListListener implements OnCompleteListener<b0_2> {
    final FriendsFragment friendsFragment;

    @Override
    public void onComplete(@NonNull Task<b0_2> task) {

        if(task.isSuccessful()) {
            Iterator iterator = task.getResult().iterator();

            // checks the snapshot iterator's underlying document iterator
            while(((Iterator) ((a0_2) iterator).b.c).hasNext()) {
                z_2 document = (z_2) ((a0_2) iterator).next();
                UserProfile newUser = document.f(UserProfile.class);

                // Matching is by tag only, so a newer profile with a known tag keeps the old
                // entry.
                if (FriendsFragment.getFriendsList(friendsFragment).stream().noneMatch(new MatchPredicate(newUser, 2))) {
                    // newUser is not in the list yet - add and notify insert
                    FriendsFragment.getFriendsList(friendsFragment).add(0, newUser);
                    // One insert notice per user keeps the existing rows bound.
                    FriendsFragment.getFriendsAdapter(friendsFragment).notifyItemInserted(0);
                }
            }
        }

    }

    public static boolean sameTag(UserProfile u, UserProfile other) {
        return other.getTag().equals(u.getTag());
    }

    public UserListListener(FriendsFragment friendsFragment) {
        this.friendsFragment = friendsFragment;
    }
}
