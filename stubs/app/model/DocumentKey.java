// Stand-in for a renamed Firestore internal (DocumentKey): a document's path; keys with the same path
// are equal.
package app.model;

import java.util.List;

public final class DocumentKey {
    public final List<String> path;

    public DocumentKey(List<String> path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", path);
    }
}
