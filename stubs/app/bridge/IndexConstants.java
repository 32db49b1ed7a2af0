// Stand-in for a renamed Firestore internal (IndexBackfiller's settings): the index context, the
// local store and the document budget of one backfill pass.
package app.bridge;

public class IndexConstants {
    public IndexContext context;
    public LocalStore localStore;
    public int maxDocuments;
}
