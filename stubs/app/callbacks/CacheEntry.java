// Stand-in for a renamed SDK cache internal: one cached entry, the type EntryStore.find returns.
package app.callbacks;

public class CacheEntry {
}
