// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package time;

import java.util.TimeZone;

public class DateValue {
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("UTC");
    public long millis;
}
