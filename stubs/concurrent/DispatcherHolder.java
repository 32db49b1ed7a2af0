// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package concurrent;

public final class DispatcherHolder {
    public static final DispatcherHolder instance = new DispatcherHolder();
    private DispatcherHolder() {}
}
