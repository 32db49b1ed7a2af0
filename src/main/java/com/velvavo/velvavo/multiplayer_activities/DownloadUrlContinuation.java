package com.velvavo.velvavo.multiplayer_activities;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Chained after the upload. It rethrows the upload's failure; otherwise it requests the download
 * URL of $ref and returns a task that completes with it.
 */
public final class DownloadUrlContinuation implements Continuation<oa.x_2, Task<Uri>> {
    final oa.h_2 $ref;
    final ProfileActivity this$0;

    public DownloadUrlContinuation(ProfileActivity profileActivity, oa.h_2 storageReference) {
        this.this$0 = profileActivity;
        this.$ref = storageReference;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Task<Uri> then(@NonNull Task<oa.x_2> task) throws Exception {
        // Throwing here fails the returned task with the upload's own exception.
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        oa.h_2 reference = this.$ref;
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        ThreadPoolExecutor executor = oa.q_2.a;
        al.i0 downloadUrlTask = new al.i0();
        Preconditions.checkNotNull(reference);
        Preconditions.checkNotNull(source);
        downloadUrlTask.d_3 = reference;
        downloadUrlTask.c_3 = source;
        Uri referenceUri = reference.b;
        // rootUri keeps the reference's scheme and authority but has an empty path. That is the
        // root the check below compares against.
        Uri rootUri = referenceUri.buildUpon().path("").build();
        Preconditions.checkArgument(rootUri != null, "storageUri cannot be null");
        oa.e storage = reference.c;
        Preconditions.checkArgument(storage != null, "FirebaseApp cannot be null");
        // compare the last path segments ('/' is 47) to reject the bucket root itself
        String rootPath = rootUri.getPath();
        int rootSlash = rootPath.lastIndexOf(47);
        String rootName = rootSlash != -1 ? rootPath.substring(rootSlash + 1) : rootPath;
        String referencePath = referenceUri.getPath();
        int referenceSlash = referencePath.lastIndexOf(47);
        // Only a reference whose last path segment equals the root's is refused. Any other
        // reference proceeds.
        if (rootName.equals(referenceSlash != -1 ? referencePath.substring(referenceSlash + 1) : referencePath)) {
            throw new IllegalArgumentException("getDownloadUrl() is not supported at the root of the bucket.");
        }
        Object requestDefaults = pa.e.e;
        p7.g_2 app = storage.a;
        app.a();
        x9.b authProvider = storage.b;
        w7.a_2 auth = authProvider != null ? (w7.a_2) authProvider.get() : null;
        x9.b appCheckProvider = storage.c;
        if (appCheckProvider != null && appCheckProvider.get() != null) {
            throw new ClassCastException();
        }
        Context context = app.a;
        // The result comes back through source, which was handed to downloadUrlTask before it runs
        // on oa.q_2.a.
        downloadUrlTask.e_3 = new pa.e(context, auth, 120000L);
        oa.q_2.a.execute(downloadUrlTask);
        return source.getTask();
    }
}
