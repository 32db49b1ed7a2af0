// Stand-in for a bundled image loader's disk-cache key (renamed by the bundler).
package loading;

public class CacheKey {
}
