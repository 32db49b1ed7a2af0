// Stand-in for a renamed Firestore internal: the persistence that owns the index manager.
package app.bridge;

public class IndexContext {
    public SqlDatabase persistence;
}
