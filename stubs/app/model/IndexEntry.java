// Stand-in for a renamed Firestore internal (FieldIndex): one index of a collection group with its
// backfill sequence and offset.
package app.model;

public class IndexEntry {
    public final int id;
    public final String collectionGroup;
    public final Object segments;
    public final IndexSequence sequence;

    public IndexEntry(int id, String collectionGroup, Object segments, IndexSequence sequence) {
        this.id = id;
        this.collectionGroup = collectionGroup;
        this.segments = segments;
        this.sequence = sequence;
    }
}
