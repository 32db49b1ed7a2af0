// Stand-in for a bundled SDK interface (renamed by the bundler): the members the bundled fragments implement.
package memorycache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface BitmapCache {
    MemoryCache.Value get(MemoryCache.Key key);

    void set(MemoryCache.Key key, Bitmap bitmap, Map<?, ?> extras, int size);

    void trimMemory(int level);
}
