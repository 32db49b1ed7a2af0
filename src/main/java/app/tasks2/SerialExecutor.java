/*
 * Wraps an ExecutorService so work can be chained into one Task sequence. enqueue attaches each
 * runnable, wrapped in a MultiplexCallback, as a continuation of the previous tail; execute
 * submits directly, with no ordering against queued work.
 */
package app.tasks2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.dispatch.MultiplexCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
  public final ExecutorService executor;
  public final Object lock;

  public Task tail;

  public SerialExecutor(ExecutorService executor) {
    this.lock = new Object();
    this.tail = Tasks.forResult(null);
    this.executor = executor;
  }

  // locks, sets new tail
  public final Task enqueue(Runnable runnable) {
    // The lock makes reading and replacing tail one step, so two concurrent calls cannot chain
    // onto the same tail.
    synchronized (this.lock) {
      Task next = this.tail.continueWithTask(this.executor, new MultiplexCallback(runnable, 7));
      this.tail = next;
      return next;
    }
  }

  @Override
  public final void execute(Runnable runnable) {
    this.executor.execute(runnable);
  }
}
