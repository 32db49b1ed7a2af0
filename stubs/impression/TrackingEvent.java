// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package impression;

public class TrackingEvent {
    public final TrackingEventType type;
    public final String message;
    public final String adType;
    public final String location;
    public TrackingEvent(TrackingEventType type, String message, String adType, String location, Object extra, int mask, int marker) {
        this.type = type;
        this.message = message;
        this.adType = adType;
        this.location = location;
    }
}
