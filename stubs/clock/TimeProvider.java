// Stand-in for a renamed app-SDK clock (its SDK is not served): the wall clock.
package clock;

public class TimeProvider implements TimeSource {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
