// Stand-in for SDK internals (Firebase A/B testing, Crashlytics report sending, In-App Messaging; the real libraries need the firebase-common the Firebase stand-in replaces): only the members the bundled fragments use.
package registry;

public class ListenerRegistry {
    public final RegistryOwner owner;
    public final java.util.HashMap<Object, Object> listenersByKey = new java.util.HashMap<>();
    public final java.util.concurrent.ConcurrentLinkedQueue<Object> listenerQueue = new java.util.concurrent.ConcurrentLinkedQueue<>();
    public ListenerRegistry(RegistryOwner owner) { this.owner = owner; }
}
