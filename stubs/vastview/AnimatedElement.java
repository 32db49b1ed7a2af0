// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package vastview;

import android.view.View;

public class AnimatedElement {
    public boolean animationScheduled;
    public View view;
    public Object animationHelper;
}
