// Stand-in for Firestore's stream base (renamed by the bundler): its state and the start/open checks the stream runnables use.
package app.sync;

public class ManagedStream {
    public StreamState state = StreamState.Initial;

    public boolean isStarted() {
        return state == StreamState.Starting || state == StreamState.Backoff || isOpen();
    }

    public boolean isOpen() {
        return state == StreamState.Open || state == StreamState.Healthy;
    }

    public void start() {
        state = StreamState.Starting;
    }
}
