// Stand-in for Firebase Storage's UploadTask: stores bytes under a Storage path.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private final StorageReference reference;

    UploadTask(StorageReference reference, Task<TaskSnapshot> task) {
        super(task);
        this.reference = reference;
    }

    public class TaskSnapshot extends StorageTask<TaskSnapshot>.SnapshotBase {
        TaskSnapshot(long bytes) {
            super(bytes, null);
        }

        @NonNull
        public StorageReference getStorage() {
            return reference;
        }
    }
}
