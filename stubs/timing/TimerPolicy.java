// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package timing;

public class TimerPolicy {
    public final long initialDelay;
    public final long periodMillis;
    public TimerPolicy(long initialDelay, long periodMillis) {
        this.initialDelay = initialDelay;
        this.periodMillis = periodMillis;
    }
}
