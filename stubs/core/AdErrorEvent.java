// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package core;

public class AdErrorEvent {
    public final AdEventType type;
    public final String message;
    public final String location;
    public final String bidId;
    public final Object request;
    public AdErrorEvent(AdEventType type, String message, String location, String bidId, Object request, int mask, int marker) {
        this.type = type;
        this.message = message;
        this.location = location;
        this.bidId = bidId;
        this.request = request;
    }
}
