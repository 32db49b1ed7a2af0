// Stand-in for a bundled SDK's cache-entry callback (renamed by the bundler): the type EntryStore.put takes.
package app.session;

public interface EntryCallback {
}
