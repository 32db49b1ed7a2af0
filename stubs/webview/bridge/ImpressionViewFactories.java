// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package webview.bridge;

import android.view.ViewGroup;

public final class ImpressionViewFactories {
    private ImpressionViewFactories() {}
    public static Object viewFactory(ImpressionDependency dependency, ViewGroup adView) {
        return adView;
    }
}
