// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package loader;

import kotlin.Lazy;

public class ImageLoaderCore {
    public Lazy<?> lazyConfig;
}
