// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package divdefaults;

public final class Defaults {
    public static final Object errorHandler = new Object();
    private Defaults() {}
}
