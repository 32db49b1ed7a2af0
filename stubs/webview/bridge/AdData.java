// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package webview.bridge;

public class AdData {
    public final ImpressionDependency dependency;
    public final Object trackerFactory;
    public final Object listenerFactory;
    public final Object controllerFactory;
    public final Object viewFactory;
    public AdData(ImpressionDependency dependency, Object trackerFactory, Object listenerFactory, Object controllerFactory, Object viewFactory) {
        this.dependency = dependency;
        this.trackerFactory = trackerFactory;
        this.listenerFactory = listenerFactory;
        this.controllerFactory = controllerFactory;
        this.viewFactory = viewFactory;
    }
}
