// Stand-in for a renamed Firestore internal (MutableDocument): a document is its key and its data.
package app.model;

import java.util.Map;

public final class Document {
    public final DocumentKey key;
    public final Map<String, Object> data;

    public Document(DocumentKey key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Document && key.equals(((Document) o).key) && data.equals(((Document) o).data);
    }

    @Override
    public int hashCode() {
        return 31 * key.hashCode() + data.hashCode();
    }
}
