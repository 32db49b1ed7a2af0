// Stand-in for a renamed Firestore internal (MutableDocument): a document key with its read time.
package app.model;

public class Document {
    public final Object key;
    public DocumentVersion readTime = DocumentVersion.NONE;

    private Document(Object key) {
        this.key = key;
    }

    public static Document newEmpty(Object key) {
        return new Document(key);
    }
}
