// Stand-in for a bundled image loader's cached value (renamed by the bundler): a bitmap and its extras.
package memorycache;

import android.graphics.Bitmap;

import java.util.Map;

public class CacheValue {
    public final Bitmap bitmap;
    public final Map<?, ?> extras;

    public CacheValue(Bitmap bitmap, Map<?, ?> extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
