// Stand-in for a bundled SDK interface (renamed by the bundler): the members the bundled fragments implement.
package diskcache;

import java.io.File;

import loading.CacheKey;

public interface DiskStore {
    File getFile(CacheKey key);

    void put(CacheKey key, com.smaato.sdk.core.remoteconfig.publisher.b writer);
}
