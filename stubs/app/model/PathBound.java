// Stand-in for a renamed Firestore internal (ResourcePath): a slash-separated path.
package app.model;

public class PathBound implements Comparable<PathBound> {
    public final String path;

    public PathBound(String path) {
        this.path = path;
    }

    public PathBound append(String segment) {
        return new PathBound(path.isEmpty() ? segment : path + "/" + segment);
    }

    @Override
    public int compareTo(PathBound other) {
        return path.compareTo(other.path);
    }

    @Override
    public String toString() {
        return path;
    }
}
