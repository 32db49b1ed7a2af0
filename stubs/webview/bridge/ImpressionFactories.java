// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package webview.bridge;

public final class ImpressionFactories {
    private ImpressionFactories() {}
    public static Object trackerFactory(ImpressionDependency dependency) {
        return dependency;
    }
    public static Object listenerFactory(ImpressionDependency dependency) {
        return dependency;
    }
    public static Object controllerFactory(ImpressionDependency dependency) {
        return dependency;
    }
}
