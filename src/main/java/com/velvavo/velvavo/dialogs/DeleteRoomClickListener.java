/*
 * On click, asks the result dialog's room manager to delete the room with a completion listener
 * that does nothing. It then starts MainActivity in a cleared task and finishes the current
 * activity.
 */
package com.velvavo.velvavo.dialogs;

import android.content.Intent;
import android.view.View;

import com.velvavo.velvavo.main_activity.MainActivity;

public final class DeleteRoomClickListener
        implements View.OnClickListener {
    final MatchResultDialog dialog;

    @Override
    public void onClick(View view) {
        MatchResultDialog.getRoomManager(dialog).deleteRoom
                (new NoOpCompleteListener(this));

        // Navigation doesn't wait for the deletion, and unlike the other menu paths it passes no
        // ad extras.
        Intent intent = new Intent(MatchResultDialog.getActivity(dialog), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MatchResultDialog.getActivity(dialog)
                .startActivity(intent);
        MatchResultDialog.getActivity(dialog).finish();
    }

    public DeleteRoomClickListener(MatchResultDialog dialog) {
        this.dialog = dialog;
    }
}
