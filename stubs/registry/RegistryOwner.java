// Stand-in for SDK internals (Firebase A/B testing, Crashlytics report sending, In-App Messaging; the real libraries need the firebase-common the Firebase stand-in replaces): only the members the bundled fragments use.
package registry;

public class RegistryOwner {
    public final Object lock = new Object();
}
