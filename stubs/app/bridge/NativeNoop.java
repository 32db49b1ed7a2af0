// Stand-in for an R8-merged Firebase continuation (renamed by the bundler): the race continuation TaskRacer shares
// between two tasks. The first task to succeed or fail settles the shared source; when both are cancelled the
// token is cancelled.
package app.bridge;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeNoop implements Continuation {
    public final TaskCompletionSource source;
    public final AtomicBoolean settled;
    public final CancellationTokenSource cancellation;
    public final int kind;

    public NativeNoop(TaskCompletionSource source, AtomicBoolean settled, CancellationTokenSource cancellation, int kind) {
        this.source = source;
        this.settled = settled;
        this.cancellation = cancellation;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        } else if (settled.getAndSet(true)) {
            cancellation.cancel();
        }
        return Tasks.forResult(null);
    }
}
