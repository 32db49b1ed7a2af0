// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package timers;

public class CountdownTimer {
    public String name;
    public String tag;
    public int id;
}
