// Stand-in for SDK internals (Firebase A/B testing, Crashlytics report sending, In-App Messaging; the real libraries need the firebase-common the Firebase stand-in replaces): only the members the bundled fragments use.
package release;

public class Releaser {
    public static final Releaser DEFAULT = new Releaser();
    public final java.util.List<Object> released = new java.util.ArrayList<>();
    public void release(Object item) { released.add(item); }
}
