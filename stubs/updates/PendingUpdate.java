// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package updates;

public class PendingUpdate {
    public boolean dirty;
    public Object value;
    public void publish(Object value, boolean force) {}
}
