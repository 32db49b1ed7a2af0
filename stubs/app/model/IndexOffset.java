// Stand-in for a renamed Firestore internal (FieldIndex.IndexOffset): read time, document key and
// largest batch id, ordered in that order.
package app.model;

import java.util.Comparator;
import java.util.Map;

public class IndexOffset implements Comparable<IndexOffset> {
    public static final Comparator<Map.Entry<Object, Object>> DOCUMENT_COMPARATOR =
            (a, b) -> fromDocument((Document) a.getValue()).compareTo(fromDocument((Document) b.getValue()));

    public final DocumentVersion readTime;
    public final DocumentKey documentKey;
    public final int largestBatchId;

    public IndexOffset(DocumentVersion readTime, DocumentKey documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    public static IndexOffset fromDocument(Document document) {
        DocumentKey key = document.key instanceof DocumentKey ? (DocumentKey) document.key : new DocumentKey(new PathBound(String.valueOf(document.key)));
        return new IndexOffset(document.readTime, key, -1);
    }

    @Override
    public int compareTo(IndexOffset other) {
        int byTime = readTime.compareTo(other.readTime);
        if (byTime != 0) {
            return byTime;
        }
        int byKey = documentKey.path.compareTo(other.documentKey.path);
        return byKey != 0 ? byKey : Integer.compare(largestBatchId, other.largestBatchId);
    }
}
