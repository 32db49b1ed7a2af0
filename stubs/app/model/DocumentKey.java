// Stand-in for a renamed Firestore internal (DocumentKey): a document's path.
package app.model;

public class DocumentKey {
    public static final DocumentKey EMPTY = new DocumentKey(new PathBound(""));

    public final PathBound path;

    public DocumentKey(PathBound path) {
        this.path = path;
    }
}
