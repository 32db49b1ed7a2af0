/*
 * Handles a query for PvP rooms that the user is invited to. For each room where either player is
 * connected, it fetches the owner's user document. The fetch finishes asynchronously through
 * TaskResultListener type 0, which calls addRoom. addRoom puts the owner at the top of the
 * fragment's invitations list, unless a profile with the same tag is already there. A failed query
 * adds nothing.
 */
package com.velvavo.velvavo.main_activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;

import app.pvp.PvpGameState;
import app.pvp.UserProfile;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class InvitedRoomsListener implements OnCompleteListener<QuerySnapshot> {
    final FriendsFragment friendsFragment;

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {

        if(task.isSuccessful()) {
            Iterator<QueryDocumentSnapshot> iterator = task.getResult().iterator();

            while(iterator.hasNext()) {
                QueryDocumentSnapshot document = iterator.next();
                PvpGameState pvpGameState = document.toObject(PvpGameState.class);

                // A room where neither side is connected triggers no fetch, so it never reaches
                // the list.
                if (pvpGameState.getInviteeConnected() || pvpGameState.getOwnerConnected()) {
                    FriendsFragment.getDb(friendsFragment).collection("users").document(pvpGameState.getOwnerTag()).get().addOnSuccessListener(new TaskResultListener(this, 0));
                }
            }
        }
    }

    /**
     * Compares profiles by tag alone. MatchPredicate type 0 calls this for the invitations list.
     */
    public static boolean sameTag(UserProfile u, UserProfile other) {
        return other.getTag().equals(u.getTag());
    }

    /**
     * Runs once per fetched owner document. A document that cannot be turned into a UserProfile is
     * skipped.
     */
    public static void addRoom(InvitedRoomsListener listener, DocumentSnapshot clickedDocumentSnapshot) {
        UserProfile ownerProfile = clickedDocumentSnapshot.toObject(UserProfile.class);

        if(ownerProfile != null) {
            // Duplicates are found by tag. Two connected rooms from the same owner therefore give
            // one row, whichever fetch finishes first.
            if (FriendsFragment.getInvitationsList(listener.friendsFragment).stream().noneMatch(new MatchPredicate(ownerProfile, 0))) {
                // owner is not in the list yet - add and notify insert
                FriendsFragment.getInvitationsList(listener.friendsFragment).add(0, ownerProfile);
                // Marks the tag as a room the user was invited to, not one the user owns. The
                // insert at index 0 and notifyItemInserted(0) must stay paired so adapter
                // positions match the list.
                FriendsFragment.getInvitationsAdapter(listener.friendsFragment).setIsOwnerRoom(ownerProfile.getTag(), false);
                FriendsFragment.getInvitationsAdapter(listener.friendsFragment).notifyItemInserted(0);
            }
        }
    }

    public InvitedRoomsListener(FriendsFragment friendsFragment) {
        this.friendsFragment = friendsFragment;
    }
}
