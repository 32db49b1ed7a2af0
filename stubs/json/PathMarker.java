// Stand-in for the JSON-path placeholder of kotlinx-serialization-json, which that library keeps internal:
// marks a path slot that holds no key.
package json;

public final class PathMarker {
    public static final Object NONE = new Object();

    private PathMarker() {}
}
