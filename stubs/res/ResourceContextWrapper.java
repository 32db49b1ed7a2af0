// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package res;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public class ResourceContextWrapper extends ContextWrapper {
    public ResourceContextWrapper(Context base) {
        super(base);
    }
    public static Resources superResources(ResourceContextWrapper wrapper) {
        return wrapper.getBaseContext().getResources();
    }
}
