// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package imagedecode;

import android.graphics.drawable.Drawable;

public class DecodeResult {
    public final Drawable drawable;
    public final boolean isSampled;
    public DecodeResult(Drawable drawable, boolean isSampled) {
        this.drawable = drawable;
        this.isSampled = isSampled;
    }
}
