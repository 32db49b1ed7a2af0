package com.velvavo.velvavo.dialogs;

import android.widget.Toast;

import androidx.annotation.NonNull;

import app.pvp.UserProfile;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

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
            UserProfile friend = (UserProfile) task.getResult().toObject(UserProfile.class) ;
            // Duplicates are checked only in the friend's list. Both sides are then extended and
            // both lists written back.
            if (!friend.getFriends().contains(clickListener.dialog.myUser.getTag())) {

                friend.addFriend(clickListener.dialog.myUser.getTag());
                clickListener.dialog.myUser.addFriend(friend.getTag());
                AddFriendDialog.updateFriends(clickListener.dialog, friend,
                        friend.getFriends());
                AddFriendDialog.updateFriends(
                        clickListener.dialog,
                        clickListener.dialog.myUser,
                        clickListener.dialog.myUser.getFriends()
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
