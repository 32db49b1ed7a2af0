// Stand-in for a bundled SDK's cache-entry type (renamed by the bundler): the type EntryStore.find returns.
package app.callbacks;

public class CacheEntry {
}
