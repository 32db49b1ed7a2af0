// Stand-in for Firebase Storage's StorageReference: a path in the in-memory object store; its
// transfers run and complete on the main looper.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.MainThreadTasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This stub offers only child, getFile, getBytes, putBytes and getDownloadUrl; the SDK's reference
 * also has putFile, delete, metadata and listing calls, and getName, getParent and getRoot.
 */
public class StorageReference {
    private final FirebaseStorage storage;
    /** The object path without a leading slash; "" is the root. */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        if (pathString.isEmpty()) throw new IllegalArgumentException("childName cannot be null or empty");
        String child = pathString.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    @NonNull
    public FileDownloadTask getFile(@NonNull File destinationFile) {
        TaskCompletionSource<FileDownloadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        MainThreadTasks.post(() -> {
            try {
                byte[] bytes = storage.read(path);
                try (FileOutputStream out = new FileOutputStream(destinationFile)) {
                    out.write(bytes);
                }
                source.setResult(new FileDownloadTask.TaskSnapshot());
            } catch (StorageException e) {
                source.setException(e);
            } catch (IOException e) {
                source.setException(new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
            }
        });
        return new FileDownloadTask(source.getTask());
    }

    @NonNull
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        return MainThreadTasks.call(() -> {
            byte[] bytes = storage.read(path);
            if (bytes.length > maxDownloadSizeBytes) {
                throw new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded.");
            }
            return bytes;
        });
    }

    @NonNull
    public UploadTask putBytes(@NonNull byte[] bytes) {
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        byte[] data = bytes.clone();
        MainThreadTasks.post(() -> {
            storage.write(path, data);
            source.setResult(new UploadTask.TaskSnapshot());
        });
        return new UploadTask(source.getTask());
    }

    /** The public https address of the object, as the SDK gives it. */
    @NonNull
    public Task<Uri> getDownloadUrl() {
        return MainThreadTasks.call(() -> {
            if (path.isEmpty()) throw new IllegalArgumentException("getDownloadUrl() is not supported at the root of the bucket.");
            storage.read(path);
            return new Uri.Builder().scheme("https").authority("firebasestorage.googleapis.com")
                    .appendPath("v0").appendPath("b").appendPath(storage.bucket()).appendPath("o").appendPath(path)
                    .appendQueryParameter("alt", "media").build();
        });
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "gs://" + storage.bucket() + "/" + path;
    }
}
