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

/**
 * Loads rooms this user owns. For each room with either player connected, fetches the invitee's
 * profile and adds it to the invitations list.
 */
public final class OwnedRoomsListener implements OnCompleteListener<QuerySnapshot> {
    final FriendsFragment friendsFragment;

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        if(task.isSuccessful()) {
            Iterator<QueryDocumentSnapshot> iterator = task.getResult().iterator();

            while(iterator.hasNext()) {
                QueryDocumentSnapshot document = iterator.next();
                PvpGameState pvpGameState = document.toObject(PvpGameState.class);

                // Rooms with neither player connected are skipped.
                if (pvpGameState.getInviteeConnected() || pvpGameState.getOwnerConnected()) {
                    // Only a successful fetch reaches addRoom, through TaskResultListener type 1;
                    // a failed fetch adds nothing.
                    FriendsFragment.getDb(friendsFragment).collection("users").document(pvpGameState.getInviteeTag()).get().addOnSuccessListener(new TaskResultListener(this, 1));
                }
            }
        }

    }

    public static boolean sameTag(UserProfile u, UserProfile other) {
        return other.getTag().equals(u.getTag());
    }

    /**
     * Puts the invitee at the top and notifies position 0. A null profile or a tag already in the
     * list is skipped, so repeated queries never duplicate.
     */
    public static void addRoom(OwnedRoomsListener listener, DocumentSnapshot clickedDocumentSnapshot) {
        UserProfile inviteeProfile = clickedDocumentSnapshot.toObject(UserProfile.class);

        if(inviteeProfile != null) {
            if (FriendsFragment.getInvitationsList(listener.friendsFragment).stream().noneMatch(new MatchPredicate(inviteeProfile, 1))) {
                // invitee is not in the list yet - add and notify insert
                FriendsFragment.getInvitationsList(listener.friendsFragment).add(0, inviteeProfile);
                FriendsFragment.getInvitationsAdapter(listener.friendsFragment).setIsOwnerRoom(inviteeProfile.getTag(), true);
                FriendsFragment.getInvitationsAdapter(listener.friendsFragment).notifyItemInserted(0);
            }
        }

    }

    public OwnedRoomsListener(FriendsFragment friendsFragment) {
        this.friendsFragment = friendsFragment;
    }
}
