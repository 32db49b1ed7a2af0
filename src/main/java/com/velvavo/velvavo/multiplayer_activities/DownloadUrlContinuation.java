package com.velvavo.velvavo.multiplayer_activities;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

/**
 * Chained after the upload. It rethrows the upload's failure; otherwise it requests the download
 * URL of ref and returns a task that completes with it.
 */
public final class DownloadUrlContinuation implements Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
    final StorageReference ref;
    final ProfileActivity activity;

    public DownloadUrlContinuation(ProfileActivity profileActivity, StorageReference storageReference) {
        this.activity = profileActivity;
        this.ref = storageReference;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
        // Throwing here fails the returned task with the upload's own exception.
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return this.ref.getDownloadUrl();
    }
}
