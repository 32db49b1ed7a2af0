/*
 * Runs a delayed step on a ManagedStream chosen by kind. Kind 0 ends a backoff by moving the
 * stream from Backoff to Initial and starting it; any other kind marks an open stream Healthy.
 */
package app.sync;

import app.util.Preconditions2;

public final class BackoffRunnable implements Runnable {
  public final int kind;

  public final ManagedStream owner;

  public BackoffRunnable(ManagedStream owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void run() {
    ManagedStream stream;
    StreamState state;

    switch (this.kind) {
      default:

        stream = owner;

        // A stream that is not open keeps its current state.
        if (!stream.isOpen()) {
          return;
        }

        stream.state = StreamState.Healthy;

        return;

      case 0:

        stream = owner;

        state = stream.state;

        boolean valid = (state == StreamState.Backoff);
        // Throws unless the stream is still in Backoff. After start(), a second check throws if
        // the stream did not end up started.
        Preconditions2.checkState(valid, "State should still be backoff but was %s", state);

        stream.state = StreamState.Initial;
        stream.start();

        valid = stream.isStarted();
        Preconditions2.checkState(valid, "Stream should have started");
    }
  }
}
