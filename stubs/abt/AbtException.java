// Stand-in for SDK internals (Firebase A/B testing, Crashlytics report sending, In-App Messaging; the real libraries need the firebase-common the Firebase stand-in replaces): only the members the bundled fragments use.
package abt;

public class AbtException extends Exception {
    public AbtException(String message) { super(message); }
}
