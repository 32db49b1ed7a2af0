// Stand-in for a renamed Firestore internal (LocalStore): holds the local documents view.
package app.bridge;

public class LocalStore {
    public State state;

    public static class State {
        public com.smaato.sdk.core.remoteconfig.publisher.b view;
    }
}
