// Stand-in for a renamed SDK cache internal: told when an entry was stored (the type EntryStore.put takes).
package app.session;

public interface EntryCallback {
}
