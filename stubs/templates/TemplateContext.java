// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package templates;

import android.content.Context;

public class TemplateContext {
    public final Context context;
    public final Object adapter;
    public final String prefix;
    public TemplateContext(Context context, Object adapter, String prefix) {
        this.context = context;
        this.adapter = adapter;
        this.prefix = prefix;
    }
}
