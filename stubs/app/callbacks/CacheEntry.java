// Stand-in for a renamed SDK cache internal: one cached entry (its URL and size).
package app.callbacks;

public class CacheEntry {
    public String url;
    public long size;
}
