package com.velvavo.velvavo.dialogs;

import android.widget.Toast;

import androidx.annotation.NonNull;

import app.pvp.UserProfile;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the lookup of the searched tag and links both users as friends.
 */
public final class AddFriendCompleteListener
        implements OnCompleteListener<com.google.firebase.firestore.DocumentSnapshot> {
    final AddFriendClickListener clickListener;

    @Override
    public void onComplete(@NonNull Task<com.google.firebase.firestore.DocumentSnapshot> task) {
        // A failed task and a false exists() both end in the "doesn't exist" message.
        if(task.isSuccessful() &&
                task.getResult().exists()) {
            UserProfile friend = task.getResult().toObject(UserProfile.class) ;
            // Duplicates are checked only in the friend's list. Both lists are then extended and
            // written back; the own one as a copy, since myUser is the Friends tab's held profile,
            // which FriendsListener compares with the stored one to redraw the list.
            if (!friend.getFriends().contains(clickListener.dialog.myUser.getTag())) {

                friend.addFriend(clickListener.dialog.myUser.getTag());
                List<String> myFriends = new ArrayList<>(clickListener.dialog.myUser.getFriends());
                myFriends.add(friend.getTag());
                AddFriendDialog.updateFriends(clickListener.dialog, friend,
                        friend.getFriends());
                AddFriendDialog.updateFriends(
                        clickListener.dialog,
                        clickListener.dialog.myUser,
                        myFriends
                );
            } else {
                Toast.makeText(clickListener.dialog.myActivity,
                        "User already in your friend list",
                        Toast.LENGTH_SHORT).show();
            }

            // The dialog closes after every outcome, whether added or already a friend.
            clickListener.dialog.dismiss();
        } else {
            Toast.makeText(clickListener.dialog.myActivity,
                    "User with this tag doesn't exist",
                    Toast.LENGTH_SHORT).show();
            clickListener.dialog.dismiss();
        }
    }

    public AddFriendCompleteListener(AddFriendClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
