package com.velvavo.velvavo.main_activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;

import app.pvp.PvpGameState;
import app.pvp.UserProfile;
import w8.a0_2;
import w8.b0_2;
import w8.h_2;
import w8.z_2;

/**
 * Loads rooms the user was invited to. For each room with either player connected, fetches the
 * owner's profile and adds it to the invitations list.
 */
public final class InvitedRoomsListener implements OnCompleteListener<b0_2> {
    final FriendsFragment friendsFragment;

    @Override
    public void onComplete(@NonNull Task<b0_2> task) {

        if(task.isSuccessful()) {
            Iterator iterator = task.getResult().iterator();

            // checks the snapshot iterator's underlying document iterator
            while(((Iterator) ((a0_2) iterator).b.c).hasNext()) {
                z_2 document = (z_2) ((a0_2) iterator).next();
                PvpGameState pvpGameState = document.f(PvpGameState.class);

                // Rooms with neither player connected are skipped.
                if (pvpGameState.getInviteeConnected() || pvpGameState.getOwnerConnected()) {
                    // OwnedRoomsListener sets this same flag to true on the same adapter, so
                    // whichever runs last decides it.
                    FriendsFragment.getInvitationsAdapter(friendsFragment).setIsOwnerRoom(false);
                    // Only a successful fetch reaches addRoom, through TaskResultListener type 0;
                    // a failed fetch adds nothing.
                    FriendsFragment.getDb(friendsFragment).a("users").h(pvpGameState.getOwnerTag()).d().addOnSuccessListener(new TaskResultListener(this, 0));
                }
            }
        }
    }

    public static boolean sameTag(UserProfile u, UserProfile other) {
        return other.getTag().equals(u.getTag());
    }

    /**
     * Puts the owner at the top and notifies position 0. A null profile or a tag already in the
     * list is skipped, so repeated queries never duplicate.
     */
    public static void addRoom(InvitedRoomsListener listener, h_2 clickedDocumentSnapshot) {
        UserProfile ownerProfile = clickedDocumentSnapshot.f(UserProfile.class);

        if(ownerProfile != null) {
            if (FriendsFragment.getInvitationsList(listener.friendsFragment).stream().noneMatch(new MatchPredicate(ownerProfile, 0))) {
                // owner is not in the list yet - add and notify insert
                FriendsFragment.getInvitationsList(listener.friendsFragment).add(0, ownerProfile);
                FriendsFragment.getInvitationsAdapter(listener.friendsFragment).notifyItemInserted(0);
            }
        }
    }

    public InvitedRoomsListener(FriendsFragment friendsFragment) {
        this.friendsFragment = friendsFragment;
    }
}
