/*
 * Joins two Tasks into one Task taken from a TaskCompletionSource bound to a new cancellation
 * token. One NativeNoop continuation, built from the source, a shared AtomicBoolean and the token
 * source, is attached to both inputs.
 */
package app.tasks2;

import app.bridge.NativeNoop;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRacer {
  /**
   * Runs each continuation directly on the thread that completes the input task.
   */
  public static final Executor executor = Runnable::run;

  // Both tasks share one continuation that settles a single cancellable result.
  public static Task race(Task task1, Task task2) {
    final CancellationTokenSource cts = new CancellationTokenSource();
    final TaskCompletionSource tcs = new TaskCompletionSource(cts.getToken());
    final AtomicBoolean settled = new AtomicBoolean(false);
    final NativeNoop thenTaskContinuation =
            new NativeNoop(tcs, settled, cts, 8);

    Executor exec = executor;
    task1.continueWithTask(exec, thenTaskContinuation);
    task2.continueWithTask(exec, thenTaskContinuation);

    return tcs.getTask();
  }
}
