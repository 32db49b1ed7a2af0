// Stand-in for a renamed SDK cache internal: told when an entry was stored.
package app.session;

public interface EntryCallback {
}
