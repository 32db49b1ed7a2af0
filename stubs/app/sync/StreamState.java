// Stand-in for the states of Firestore's watch/write stream (renamed by the bundler).
package app.sync;

public enum StreamState {
    Initial,
    Starting,
    Open,
    Healthy,
    Error,
    Backoff
}
