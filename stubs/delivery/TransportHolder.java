// Stand-in for SDK internals (Firebase A/B testing, Crashlytics report sending, In-App Messaging; the real libraries need the firebase-common the Firebase stand-in replaces): only the members the bundled fragments use.
package delivery;

public class TransportHolder {
    public final Object transport;
    public TransportHolder(Object transport) { this.transport = transport; }
}
