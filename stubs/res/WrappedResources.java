// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package res;

import android.content.res.Resources;

public class WrappedResources {
    public final Resources resources;
    public WrappedResources(Resources resources) {
        this.resources = resources;
    }
}
