/*
 * Deletes the given local file when the task it is attached to fails, and changes nothing else.
 */
package com.velvavo.velvavo.pvp_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;

public final class LocalFileDeleteFailureListener implements OnFailureListener {
        final PvpRoomActivity activity;
        final File localFile;

        public LocalFileDeleteFailureListener(PvpRoomActivity activity, File localFile) {
            this.activity = activity;
            this.localFile = localFile;
        }

        @Override
        public void onFailure(@NonNull Exception e) {
            this.localFile.delete();
        }
    }
