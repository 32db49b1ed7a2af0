/*
 * Opens the add-friend dialog on click, building it from the hosting FriendsFragment's activity
 * and user. After show(), the dialog window pans for the keyboard and asks for it to be visible. A
 * kind-0 DispatchRunnable posted to the decor view then runs requestFocusOnDialog once the
 * dialog's views are attached.
 */
package com.velvavo.velvavo.main_activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velvavo.velvavo.R;
import com.velvavo.velvavo.dialogs.AddFriendDialog;

public final class DialogOpenClickListener implements View.OnClickListener {
    final FriendsFragment fragment;

    public DialogOpenClickListener(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    public static void requestFocusOnDialog(AddFriendDialog dialog) {
        View editText = dialog.findViewById(R.id.add_friend_edittext);
        // Does nothing when the dialog layout has no such field.
        if (editText != null) {
            editText.requestFocus();
        }
    }

    @Override
    public final void onClick(View view) {
        AddFriendDialog addFriendDialog = new AddFriendDialog(FriendsFragment.getMyActivity(fragment), FriendsFragment.getMyUser(fragment));
        addFriendDialog.show();

        Window dialogWindow = addFriendDialog.getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialogWindow.getDecorView().post(new DispatchRunnable(addFriendDialog, 0));
    }
}
