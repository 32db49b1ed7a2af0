// Stand-in for a renamed Firestore internal: the documents of one backfill pass and the largest
// batch id among their overlays.
package app.bridge;

import app.collection.DocumentMap;

public class IndexResult {
    public final DocumentMap documents;
    public final int batchId;

    private IndexResult(DocumentMap documents, int batchId) {
        this.documents = documents;
        this.batchId = batchId;
    }

    public static IndexResult of(DocumentMap documents, int batchId) {
        return new IndexResult(documents, batchId);
    }
}
