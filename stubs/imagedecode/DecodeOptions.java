// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package imagedecode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import coil.size.Scale;
import sizing.TargetSize;

public class DecodeOptions {
    public Context context;
    public ColorSpace colorSpace;
    public boolean premultiplied = true;
    public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    public boolean allowRgb565;
    public TargetSize size = TargetSize.ORIGINAL;
    public Scale scale = Scale.FIT;
    public boolean limitUpscale;
}
