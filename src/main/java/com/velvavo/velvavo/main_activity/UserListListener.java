/*
 * Merges the results of a user query into the friends fragment's list. Each user whose tag is not
 * already present is added at the top, and the adapter is told about each insert.
 */
package com.velvavo.velvavo.main_activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;

import app.pvp.UserProfile;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class UserListListener implements OnCompleteListener<QuerySnapshot> {
    final FriendsFragment friendsFragment;

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {

        // A failed query leaves the list and the adapter unchanged.
        if(task.isSuccessful()) {
            Iterator<QueryDocumentSnapshot> iterator = task.getResult().iterator();

            while(iterator.hasNext()) {
                QueryDocumentSnapshot document = iterator.next();
                UserProfile newUser = document.toObject(UserProfile.class);

                // New entries go to index 0 one at a time, so a query returning A then B shows B
                // above A. A user who is already listed, or who is returned twice, is added only
                // once.
                if (FriendsFragment.getFriendsList(friendsFragment).stream().noneMatch(new MatchPredicate(newUser, 2))) {
                    // newUser is not in the list yet - add and notify insert
                    FriendsFragment.getFriendsList(friendsFragment).add(0, newUser);
                    // Each add is followed by notifyItemInserted(0), which keeps the adapter's
                    // positions in step with the list.
                    FriendsFragment.getFriendsAdapter(friendsFragment).notifyItemInserted(0);
                }
            }
        }

    }

    /**
     * Compares profiles by tag alone. MatchPredicate uses it for any type other than 0 or 1.
     */
    public static boolean sameTag(UserProfile u, UserProfile other) {
        return other.getTag().equals(u.getTag());
    }

    public UserListListener(FriendsFragment friendsFragment) {
        this.friendsFragment = friendsFragment;
    }
}
