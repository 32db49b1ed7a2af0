/*
 * Contract for a URL-keyed entry store with lookup, insertion, membership and readiness checks.
 */
package app.callbacks;

import app.session.EntryCallback;

public interface EntryStore {

	CacheEntry find(String url);
	void put(String url, long maxSize, EntryCallback callback);
	boolean contains(String url);
	boolean isReady();
}
