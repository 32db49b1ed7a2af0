// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package core;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainer extends FrameLayout {
    public AdContainer(Context context) {
        super(context);
    }
    public void reset() {}
}
